package com.callano.ball.actors.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.callano.ball.config.SaveBase;
import com.callano.ball.main.MainGame;

/**
 * 声音按钮
 * 
 *
 */
public class SoundMenuActor extends Actor {
	private Sprite soundSprite;
	/**
	 * The actor is 100 wider and 50 taller than the sprite, which enlarges the touch area.
	 */
	public SoundMenuActor(TextureAtlas ta) {
		soundSprite=new Sprite(ta.findRegion("sound"));
		// The icon starts in the colour of the saved sound state.
		if(!SaveBase.getInstance().gameConfig.isPlaySound){
			soundSprite.setColor(Color.BLACK);
		}
		setWidth(soundSprite.getWidth()+100);
		setHeight(soundSprite.getHeight()+50);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		soundSprite.draw(batch, parentAlpha);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// The 50-unit offset places the icon inside the padded bounds.
		soundSprite.setPosition(getX()+50, getY()+50);
	}
	/**
	 * 切换声音开关，更新按钮颜色并暂停/播放背景音乐
	 */
	public void checkSoundSprite() {
		// This flips the saved flag, and the icon colour and music follow the new state.
		if(SaveBase.getInstance().gameConfig.isPlaySound){
			SaveBase.getInstance().gameConfig.isPlaySound=false;
			soundSprite.setColor(Color.BLACK);
			MainGame.bgMusic.pause();
		}else{
			SaveBase.getInstance().gameConfig.isPlaySound=true;
			soundSprite.setColor(Color.WHITE);
			MainGame.bgMusic.play();
		}
	}

}
