/*
 * Tracks the running score and level and derives the difficulty of each level from that level. It
 * gives the score target and random speed and radius ranges for attack balls, and the gold and
 * score an attack ball is worth.
 */
package com.callano.ball.config;

import com.badlogic.gdx.math.MathUtils;

import java.io.Serializable;

public class ScoreConfig implements Serializable {

    private static final long serialVersionUID = 1024649444868305784L;

    private int totalScore;            // 总得分
    private int currentScore;        // 当前得分
    private int currentLevel;        // 当前的等级
    private int attackNum;            // 攻击球的总个数
    private float attackRadius;        // 攻击球的半径
    private int bossCurrentNeedsScore; //当前Boss等级的需要的积分
    
    public ScoreConfig() {
        super();
        totalScore = 0;
        currentScore = 0;
        currentLevel = 1;
        attackNum = 1;
        attackRadius = 50;
        bossCurrentNeedsScore = 0;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public int getCurrentScore() {
        return currentScore;
    }

    public void setCurrentScore(int currentScore) {
        this.currentScore = currentScore;
    }

    public int getCurrentLevel() {
        return currentLevel;
    }

    public void setCurrentLevel(int currentLevel) {
        this.currentLevel = currentLevel;
    }

    /**
     * 当前等级需要的总积分
     *
     * @return
     */
    public int getCurrentNeedsScore() {
        // A non-zero boss target overrides the default of 200 per level; with no boss target,
        // level 3 needs 600.
        return bossCurrentNeedsScore == 0 ? this.getCurrentLevel() * 200 : bossCurrentNeedsScore;
    }

    /**
     * 获取攻击球的速度
     *
     * @return
     */
    public float getAttackSpeed() {
        // The range shifts up by one per level: level 2 draws uniformly from 5 to 10.
        float begin = 3 + this.currentLevelAsFloat();
        float end = 8 + this.currentLevelAsFloat();

        return MathUtils.random(begin, end);
    }

    /**
     * 获取攻击球的数量
     *
     * @return
     */
    public int getAttackNum() {

        // 等级为10的倍数时 涨1个球
        if (this.getCurrentLevel() % 10 == 0) {
            attackNum++;
        }

        return attackNum;
    }

    /**
     * 获取球球的半径
     *
     * @return
     */
    public float getAttackRadius() {
        float min = 0;
        float max = 0;

        // Levels up to 5 use 50 to 55; above that the range moves up by one per level, so level 10
        // draws from 55 to 60.
        if (this.getCurrentLevel() <= 5) {
            min = 50;
            max = 55;
        } else {
            min = 45 + this.currentLevelAsFloat();
            max = 50 + this.currentLevelAsFloat();

            if (min <= 50) {
                min = 50;
                max = 55;
            }

            if (max <= 55)
                max = 55;
        }

        // The drawn value is also stored in attackRadius, so the field holds the most recent draw.
        attackRadius = MathUtils.random(min, max);

        return attackRadius;
    }

    /**
     * 需要达成的积分
     * @return
     */
    public int getBossScore(){
        // This is half the default level target: level 4 gives 400.
        return currentLevel * 100;
    }

    public void setBossCurrentNeedsScore(int bossCurrentNeedsScore) {
        this.bossCurrentNeedsScore = bossCurrentNeedsScore;
    }

    /**
     * 攻击球可以获得的金币
     * @return
     */
    public int getAttBallGold() {
        return getCurrentLevel();
    }
    
    /**
     * 攻击球击碎可以获得的积分
     * @return
     */
    public int getAttBallScore(){
    	// Level 1 gives 20 and each further level adds 2.
    	return getCurrentLevel() * 2 + 18;
    }

    // 转换等级
    private float currentLevelAsFloat() {
        // Widens the level to float so the random ranges above use float arithmetic.
        return currentLevel;
    }
}
