/*
 * Draws the atlas's "pause" region inside padded bounds, tinting it black when checkPause gets
 * true and white otherwise.
 */
package com.callano.ball.actors.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * 暂停/继续按钮
 * 
 *
 */
public class PauseMenuActor extends Actor {
	private Sprite pauseSprite;
	public PauseMenuActor(TextureAtlas ta) {
		pauseSprite=new Sprite(ta.findRegion("pause"));
		// The extra 100 of width and 50 of height, with the sprite offset by 50 in act, pad the
		// touch area by 50 on the left, right and bottom.
		setWidth(pauseSprite.getWidth()+100);
		setHeight(pauseSprite.getHeight()+50);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		pauseSprite.draw(batch, parentAlpha);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		pauseSprite.setPosition(getX()+50, getY()+50);
	}
	/**
	 * 根据是否暂停设置按钮颜色
	 */
	public void checkPause(boolean pauseColor) {
		if(pauseColor){
			pauseSprite.setColor(Color.BLACK);
		}else{
			pauseSprite.setColor(Color.WHITE);
		}
	}

}
