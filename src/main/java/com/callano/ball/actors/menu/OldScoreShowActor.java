/*
 * Counts up from 0 to the old score, read once at construction from OldScore, and draws a leading
 * image, the digits and an "xp" image in a row. Each step in act rebuilds the digit sprites with
 * updateNumber, and draw positions them. The loop runs only while the value is below the target,
 * so with a target of 0 no digits are built and draw shows only the leading image, with no xp
 * image.
 */
package com.callano.ball.actors.menu;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.callano.ball.config.OldScore;
import com.callano.ball.main.MainGame;

/**
 * 历史积分
 *
 */
public class OldScoreShowActor extends Actor {
    private int nowNumber;
    private int targetNumber;
    private Sprite[] numSprites;
    private Sprite xpSprite;
    private Sprite noteSprite;
    private TextureAtlas ta;

    private String type = "num_";

    public OldScoreShowActor() {
        TextureAtlas playTa = MainGame.res.get("imgs/play.txt", TextureAtlas.class);
        xpSprite = new Sprite(playTa.findRegion("xp"));
        noteSprite = new Sprite(MainGame.res.get("imgs/ls.png", Texture.class));
        ta = MainGame.res.get("imgs/number.pack", TextureAtlas.class);
        targetNumber = OldScore.getInstance().getOldScore();
        setHeight(xpSprite.getHeight());
    }


    @Override
    public void act(float delta) {
        if (nowNumber < targetNumber) {
            // The step shrinks with the remaining gap, and once it drops under 1 it is raised to 1
            // so the count still ends: a gap of 5 at delta 0.016 gives 0.8, which becomes 1.
            double increment = (targetNumber - nowNumber) * delta * 10;
            if (increment < 1) {
                increment = 1;
            }
            nowNumber += increment;
            if (nowNumber >= targetNumber) {
                nowNumber = targetNumber;
            }
            updateNumber(nowNumber);
        }

        super.act(delta);
    }

    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // 图片显示
        noteSprite.setPosition(getX(), getY());
        noteSprite.draw(batch, parentAlpha);
        // 数字显示
        float numX = 0;
        if (numSprites == null || numSprites.length <= 0) {
            return;
        }
        for (int i = numSprites.length - 1; i >= 0; i--) {
            numX += numSprites[i].getWidth();
            // Digits start 20 past the leading image, and each sits one digit width right of the
            // next more significant digit.
            float x = noteSprite.getX() + noteSprite.getWidth() + 20 + numSprites[i].getWidth() * (numSprites.length - 1 - i);
            float y = getY();
            numSprites[i].setPosition(x, y);
            numSprites[i].draw(batch, parentAlpha);
        }
        // numX now holds the total digit width, so the xp image starts 30 past the last digit.
        xpSprite.setPosition(noteSprite.getWidth() + numX + getX() + 50, getY());
        xpSprite.draw(batch, parentAlpha);

    }

    /**
     * 得到分数，更新numSprites
     *
     * @param number
     */
    private void updateNumber(int number) {
        String str = String.valueOf(number);
        int bit = str.length();
        numSprites = new Sprite[bit];
        for (int i = 0; i < numSprites.length; i++) {
            int t = number / (int) (Math.pow(10, i)) % 10;
            TextureRegion tr = ta.findRegion(type, t);
            Sprite sp = new Sprite(tr);
            numSprites[i] = sp;
        }
        setWidth(numSprites[0].getWidth() * getScaleX() * numSprites.length);
        setHeight(numSprites[0].getHeight() * getScaleY());
    }
}
