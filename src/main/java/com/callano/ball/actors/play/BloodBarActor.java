/*
 * Draws a boss health bar from three sprites, drawn back, fill, then top, placed 425 px above the
 * screen centre. Each act the fill width becomes the full bar width times the boss's current blood
 * over its starting blood.
 */
package com.callano.ball.actors.play;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.callano.ball.main.MainGame;

public class BloodBarActor extends Actor {

	private Sprite bloodBarB;
	private Sprite bloodBarC;
	private Sprite bloodBarE;
	
	private BossBallActor bossBallActor;
	private float bossBlood;
	public BloodBarActor(BossBallActor bossBallActor,float bossBlood,TextureAtlas ta) {
		
		this.bossBallActor=bossBallActor;
		this.bossBlood=bossBlood;
		this.bloodBarB=new Sprite(ta.findRegion("bloodbarB"));
		this.bloodBarC=new Sprite(ta.findRegion("bloodbarC"));
		this.bloodBarE=new Sprite(ta.findRegion("bloodbarE"));
		
		setWidth(bloodBarB.getWidth());
		setHeight(bloodBarB.getHeight());
		setPosition(MainGame.w/2-getWidth()/2, MainGame.h/2+425);
		
		bloodBarB.setPosition(getX(), getY());
		bloodBarB.setSize(getWidth(), getHeight());
		
		// The top sprite is 80% of the bar width, centred horizontally and raised 5 px.
		bloodBarE.setSize(getWidth()*0.8f, bloodBarE.getHeight());
		bloodBarE.setPosition(MainGame.w/2-bloodBarE.getWidth()/2, getY()+5);
		
		bloodBarC.setPosition(getX(), getY());
		bloodBarC.setSize(getWidth(), getHeight());
		
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		
		this.bloodBarB.draw(batch);
		this.bloodBarC.draw(batch);
		this.bloodBarE.draw(batch);
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		
		updateBloodBarCWidth();
	}
	
	private void updateBloodBarCWidth() {
		float w=this.getWidth();
		float ratio=bossBallActor.getBlood()/bossBlood;
		// E.g. starting blood 2500 and current blood 1250 give half width; once blood goes
		// negative the ratio is negative and the fill keeps its last width.
		w=w*ratio;
		
		if(w>=0) {
			bloodBarC.setSize(w, this.getHeight());
		}
	}
	
}
