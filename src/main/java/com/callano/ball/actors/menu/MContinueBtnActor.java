/*
 * Draws the "continue" region of the menu atlas through a private ImageButton that is never added
 * to a stage, so this actor supplies the button's position and, with the button's size, its hit
 * bounds.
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
 * 继续按钮
 * 
 *
 */
public class MContinueBtnActor extends Actor {
	private ImageButton continueBtn;

	public MContinueBtnActor() {
		TextureAtlas ta = MainGame.res.get("imgs/menu.txt", TextureAtlas.class);
		continueBtn = new ImageButton(new SpriteDrawable(new Sprite(ta.findRegion("continue"))));
		
		setWidth(continueBtn.getWidth());
		setHeight(continueBtn.getHeight());
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// The button is outside the actor tree, so its position is copied here on every frame.
		continueBtn.setPosition(getX(), getY());
		continueBtn.draw(batch, parentAlpha);
	}
	
	

}
