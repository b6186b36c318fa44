/*
 * Counts up from 0 to the total score, read once at construction, and draws a leading image, the
 * digits and an "xp" image in a row. Each counting step in act rebuilds the digit sprites through
 * updateNumber, and draw only lays them out, so before the first act only the leading image shows.
 * isNumShowFinish reports when the count has reached its target.
 */
package com.callano.ball.actors.menu;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.callano.ball.config.SaveBase;
import com.callano.ball.main.MainGame;

/**
 * 显示现积分
 * 
 */
public class NowScoreShowActor extends Actor {
	private int nowNumber;
	private int targetNumber;
	private Sprite[] numSprites;
	private Sprite xpSprite;
	private Sprite noteSprite;
	private TextureAtlas ta;
	
	private String type="num_";
	private boolean isNumShowFinish = false;

	public NowScoreShowActor() {
		TextureAtlas playTa = MainGame.res.get("imgs/play.txt", TextureAtlas.class);
		xpSprite = new Sprite(playTa.findRegion("xp"));
		noteSprite = new Sprite(MainGame.res.get("imgs/dq.png", Texture.class));
		ta = MainGame.res.get("imgs/number.pack", TextureAtlas.class);
		targetNumber = SaveBase.getInstance().scoreConfig.getTotalScore();
		setHeight(xpSprite.getHeight());
	}


	@Override
	public void act(float delta) {
		if (nowNumber < targetNumber || numSprites == null) {
			// The step is the remaining gap times delta times 10, so the count eases out: target
			// 1000 at delta 0.016 adds 160, then 134 (840 × 0.16, truncated by the int compound
			// assignment), and so on, while the floor of 1 finishes the last few points.
			double increment = (targetNumber - nowNumber) * delta * 10;
			if (increment < 1) {
				increment = 1;
			}
			nowNumber += increment;
			// Clamping stops overshoot and marks the count as done. A zero target enters this
			// branch once, so 0 is shown.
			if (nowNumber >= targetNumber) {
				nowNumber = targetNumber;
				isNumShowFinish = true;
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
		// numSprites[0] holds the ones digit, so the top index goes leftmost: for 305 the array is
		// 5,0,3 and the 3 is drawn first.
		for (int i = numSprites.length - 1; i >= 0; i--) {
			numX += numSprites[i].getWidth();
			float x =noteSprite.getX()+noteSprite.getWidth()+ 20 + numSprites[i].getWidth() * (numSprites.length - 1 - i);
			float y = getY();
			numSprites[i].setPosition(x, y);
			numSprites[i].draw(batch, parentAlpha);
		}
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
		// This width assumes that every digit is as wide as the first one.
		setWidth(numSprites[0].getWidth() * getScaleX() * numSprites.length);
		setHeight(numSprites[0].getHeight() * getScaleY());
	}


	public boolean isNumShowFinish() {
		return isNumShowFinish;
	}
	
}
