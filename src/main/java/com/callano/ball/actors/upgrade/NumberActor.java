/*
 * Draws a non-negative integer as a row of digit sprites from the number atlas. Each time a value
 * is set, updateNumber rebuilds the sprite array and resets the actor's size, and draw lays the
 * digits out from the actor's position.
 */
package com.callano.ball.actors.upgrade;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.callano.ball.main.MainGame;

public class NumberActor extends Actor {

	protected Sprite[] sps;
	protected String type = "num_";
	protected int number = 0;
	protected TextureAtlas ta;

	public NumberActor(){
		ta = MainGame.res.get("imgs/number.pack", TextureAtlas.class);
		// Starting at 0 means sps holds at least one sprite before any draw or size query.
		updateNumber(0);
	}

	@Override
	public void act(float delta) {
		super.act(delta);

	}

	private void updateNumber(int number){
		String str = String.valueOf(number);
		int bit  = str.length();
		sps = new Sprite[bit];
		// sps[0] holds the lowest digit
		for (int i = 0; i < sps.length; i++) {
			// Example: 305 gives 5, 0 and 3 for i = 0, 1, 2.
			int t = number/(int)Math.pow(10,i)%10;
			// Looks up the atlas region named by type whose index equals the digit.
			TextureRegion tr = ta.findRegion(type, t);
			Sprite sp = new Sprite(tr);
			sps[i] = sp;
		}
        // The width assumes every digit region is as wide as sps[0].
        this.setWidth(sps[0].getWidth()*this.getScaleX()*sps.length);
        this.setHeight(sps[0].getHeight()*this.getScaleY());
		this.number = number;
	}

	public void setNumber(int number){
		updateNumber(number);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);

		for (int i = sps.length - 1; i >= 0; i--) {
			// Puts the highest digit on the left: for 305, sps[2] = 3 sits at offset 0, sps[1] = 0
			// at one digit width and sps[0] = 5 at two.
			float x = this.getX() + sps[i].getWidth()*(sps.length-1-i);
			float y = this.getY();
			sps[i].setPosition(x, y);
			sps[i].draw(batch, parentAlpha);
		}
	}
}
