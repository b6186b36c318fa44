/*
 * Draws the "play" region of the menu atlas through a private ImageButton that is kept out of any
 * stage, with this actor carrying its position and size.
 */
package com.callano.ball.actors.menu;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.callano.ball.main.MainGame;

/**
 * 开始游戏按钮。
 * 
 *
 */
public class MStartBtnActor extends Actor {
	private ImageButton startBtn;
	public MStartBtnActor() {
		TextureAtlas ta=MainGame.res.get("imgs/menu.txt", TextureAtlas.class);
		startBtn=new ImageButton(new SpriteDrawable(new Sprite(ta.findRegion("play"))));
		
		// The actor's bounds copy the button's size, so the touch area matches the image.
		setWidth(startBtn.getWidth());
		setHeight(startBtn.getHeight());
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		
		// The unattached button follows the actor only through this copy, made on every frame.
		startBtn.setPosition(getX(), getY());
		startBtn.draw(batch,parentAlpha);
	}
	
	
}
