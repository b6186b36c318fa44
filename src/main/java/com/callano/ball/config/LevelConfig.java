/*
 * Upgrade state for the main screen: gold held plus four levels, each level raising one stat and
 * the price of its next upgrade. The base radii and speed are set only in the constructor; each
 * getter adds the level's bonus on demand, so saving the levels is enough to restore every stat.
 */
package com.callano.ball.config;

import java.io.Serializable;

/**
 * 主页面升级配置信息
 */
public class LevelConfig implements Serializable {

    private static final long serialVersionUID = -1692077815882836891L;

    private int currentGold;// 当前玩家持有的金币
    private int cueLevel;// 主球的等级
    private float cueBallRadius;// 主球的大小
    private int rangeLevel;// 范围的等级
    private float rangeRadius;// 范围的大小
    private int guarLevel;// 守护球的等级
    private float guardBallRadius;// 守护球的大小
    private int speedLevel;// 速度的等级
    private float speed;// 速度

    public LevelConfig() {
        currentGold = 0;
        cueLevel = 0;
        cueBallRadius = 60;
        rangeLevel = 0;
        rangeRadius = 200;
        guarLevel = 0;
        guardBallRadius = 50;
        speedLevel = 0;
        speed = 38;
    }

    public int getCurrentGold() {
        return currentGold;
    }

    public void setCurrentGold(int currentGold) {
        this.currentGold = currentGold;
    }

    public int getCueNeedsGold() {
        // The cost grows by 50 per level: level 0 costs 50 and level 2 costs 150; the range, guard
        // and speed costs below use the same formula.
        return 50 * (cueLevel + 1);
    }

    public float getCueRadius() {
        // Five units per level on top of the base of 60, so level 3 gives 60 + 15 = 75; the range
        // and guard radii grow the same way.
        return cueBallRadius + cueLevel * 5;
    }

    public int getRangeNeedsGold() {
        return 50 * (rangeLevel + 1);
    }

    public float getRangeRadius() {
        return rangeRadius + rangeLevel * 5;
    }

    public int getGuarNeedsGold() {
        return 50 * (guarLevel + 1);
    }

    public float getGuarRadius() {
        return guardBallRadius + guarLevel * 5;
    }

    public int getSpeedNeedsGold() {
        return 50 * (speedLevel + 1);
    }

    public float getSpeed() {
        // One unit per level, so speed level 4 gives 38 + 4 = 42.
        return speed + speedLevel;
    }

    public int getCueLevel() {
        return cueLevel;
    }

    public void setCueLevel(int cueLevel) {
        this.cueLevel = cueLevel;
    }

    public int getRangeLevel() {
        return rangeLevel;
    }

    public void setRangeLevel(int rangeLevel) {
        this.rangeLevel = rangeLevel;
    }

    public int getGuarLevel() {
        return guarLevel;
    }

    public void setGuarLevel(int guarLevel) {
        this.guarLevel = guarLevel;
    }

    public int getSpeedLevel() {
        return speedLevel;
    }

    public void setSpeedLevel(int speedLevel) {
        this.speedLevel = speedLevel;
    }

}
