/*
 * The player's ball: a damped dynamic circle at INITIAL_POSTION whose sprite follows its body
 * every act. Each act also ends the round when the ball's centre passes the range wall's radius
 * plus its own. It then sets GAME_STATUS to 3 and isShowScore, and shows an interstitial ad with a
 * one in three chance. updateCueBallRadius resizes the ball in place from levelConfig.
 */
package com.callano.ball.actors.play;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.callano.ball.config.B2DVars;
import com.callano.ball.config.SaveBase;
import com.callano.ball.utils.AngleUtil;
import com.callano.ball.utils.IAdShow;

public class CueBallActor extends Actor {

	private Sprite cueBallSprite;
	private Body cueBallBody;
	private float cueBallRadius;
	private RangeWallActor rangeWallActor;
	
	private IAdShow adShow;

	public CueBallActor(World world, RangeWallActor rangeWallActor, TextureAtlas ta,IAdShow adShow) {

		this.adShow=adShow;
		
		this.cueBallRadius = SaveBase.getInstance().levelConfig.getCueRadius();
		this.rangeWallActor = rangeWallActor;

		this.cueBallSprite = new Sprite(ta.findRegion("cueball"));

		BodyDef bdf = new BodyDef();
		bdf.type = BodyDef.BodyType.DynamicBody;
		bdf.position.set(SaveBase.getInstance().gameConfig.INITIAL_POSTION);
		// Linear damping makes the ball slow down on its own after a hit.
		bdf.linearDamping=1.5f;

		FixtureDef fdf = new FixtureDef();
		CircleShape cs = new CircleShape();
		cs.setRadius(cueBallRadius / B2DVars.PPM);
		fdf.shape = cs;
		fdf.restitution = 0.5f;
		fdf.density = 5f;
		fdf.friction = 20f;

		fdf.filter.categoryBits = B2DVars.BIT_CUE_BALL;
		// Collides with the boss, the outer wall and attack balls, never with the guard ball or
		// other cue balls.
		fdf.filter.maskBits = B2DVars.BIT_BOSS_BALL | B2DVars.BIT_WALL | B2DVars.BIT_ATTACK_BALL;

		this.cueBallBody = world.createBody(bdf);
		this.cueBallBody.setUserData(this);
		this.cueBallBody.createFixture(fdf).setUserData(this);
		cs.dispose();

		Vector2 v = cueBallBody.getPosition();

		setWidth(cueBallRadius * 2);
		setHeight(cueBallRadius * 2);
		setX(v.x * B2DVars.PPM - cueBallRadius);
		setY(v.y * B2DVars.PPM - cueBallRadius);

		cueBallSprite.setSize(getWidth(), getHeight());
		cueBallSprite.setPosition(getX(), getY());
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		cueBallSprite.draw(batch, parentAlpha);
	}

	@Override
	public void act(float delta) {
		super.act(delta);

		setX(cueBallBody.getPosition().x * B2DVars.PPM - cueBallRadius);
		setY(cueBallBody.getPosition().y * B2DVars.PPM - cueBallRadius);

		this.cueBallSprite.setPosition(getX(), getY());

		this.checkCueIsOutOfBounds();
	}

	private void checkCueIsOutOfBounds() {
		Vector2 v = cueBallBody.getPosition();
		float x = AngleUtil.calculateDistance(v, SaveBase.getInstance().gameConfig.INITIAL_POSTION);
		
		// The limit in meters is (range radius + ball radius) / PPM; e.g. 300 px and 20 px with
		// PPM 100 give 3.2 m from INITIAL_POSTION.
		if (x > (this.rangeWallActor.getRangeRadius() + cueBallRadius) / B2DVars.PPM) {
			SaveBase.getInstance().gameConfig.GAME_STATUS=3;
			SaveBase.getInstance().isShowScore=true;
			
			// random(0, 2) is inclusive, so r is 0 one time in three.
			int r=MathUtils.random(0, 2);
			if(r==0) {
				adShow.showInterstitialAds(true);
			}
		}
	}

	public float getCueBallRadius() {
		return cueBallRadius;
	}
	
	public void updateCueBallRadius() {
		this.cueBallRadius = SaveBase.getInstance().levelConfig.getCueRadius();
		
		// Resizes the shape of the first fixture, the only one the constructor creates, without
		// making a new body.
		this.cueBallBody.getFixtureList().get(0).getShape().setRadius(cueBallRadius/B2DVars.PPM);
		
		// Actor bounds and sprite are recomputed from the new radius so the drawing matches the
		// body at once.
		Vector2 v = cueBallBody.getPosition();

		setWidth(cueBallRadius * 2);
		setHeight(cueBallRadius * 2);
		setX(v.x * B2DVars.PPM - cueBallRadius);
		setY(v.y * B2DVars.PPM - cueBallRadius);

		cueBallSprite.setSize(getWidth(), getHeight());
		cueBallSprite.setPosition(getX(), getY());
	}

	public Body getCueBallBody() {
		return cueBallBody;
	}

}
