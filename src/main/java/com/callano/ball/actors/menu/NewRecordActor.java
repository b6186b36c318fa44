/*
 * Draws the record.png texture, scaled 2.5 times, at the position the actor had at its last act.
 */
package com.callano.ball.actors.menu;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.callano.ball.main.MainGame;

/**
 * 新纪录
 * 
 */
public class NewRecordActor extends Actor {
	private Sprite recordSprite;
	public NewRecordActor() {
		recordSprite = new Sprite(MainGame.res.get("imgs/record.png", Texture.class));
		// The bounds are taken before scaling, so they stay at the unscaled size while the image,
		// scaled about its centre origin, spills past them.
		setWidth(recordSprite.getWidth());
		setHeight(recordSprite.getHeight());
		recordSprite.setScale(2.5f);
	}

	public void draw(Batch batch,float parentAlpha){
		recordSprite.draw(batch, parentAlpha);
		super.draw(batch, parentAlpha);
	}

	@Override
	public void act(float delta) {
		recordSprite.setPosition(getX(), getY());
		super.act(delta);
	}

}
