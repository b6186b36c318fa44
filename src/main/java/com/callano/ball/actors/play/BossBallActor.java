/*
 * A dynamic circle of radius 60 px that enters from 750 px above the screen centre, chases the cue
 * ball by force at speed 3.5 and turns its sprite to face it. The wall stays out of its collision
 * mask until its whole circle lies inside the wall ring, then it is added. Callers lower blood
 * through setBlood. When blood reaches zero or less, the next act awards bossScore, advances the
 * level, empties the blood bar group, resets the needed score and destroys body and actor.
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
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.callano.ball.config.B2DVars;
import com.callano.ball.config.SaveBase;
import com.callano.ball.main.MainGame;
import com.callano.ball.utils.AngleUtil;

public class BossBallActor extends Actor {

	private World world;

	private float bossSize = 60;
	private Body bossBallBody;
	private float blood;
	private float speed = 3.5f;
	private Sprite bossSprite;
	private CueBallActor cueBallActor;
	private int score;
	/**
	 * False until addFixtureDef has put the wall into the mask; it then stops the per-act check.
	 */
	private boolean isAddFixtureDef=false;
	private Group bossBloodBar;
	
	/**
	 * Spawn point in meters: horizontal centre, 750 px above the vertical centre.
	 */
	private Vector2 bossPosition=new Vector2(MainGame.w/2/B2DVars.PPM,(MainGame.h/2+750)/B2DVars.PPM);

	public BossBallActor(World world, float blood, CueBallActor cueBallActor,Group bossBloodBar, TextureAtlas ta) {
		this.world = world;
		this.blood = blood;
		this.cueBallActor = cueBallActor;
		this.bossSprite = new Sprite(ta.findRegion("boss"));
		this.bossBloodBar=bossBloodBar;
		
		this.score=SaveBase.getInstance().scoreConfig.getBossScore();

		BodyDef bdf = new BodyDef();
		bdf.type = BodyDef.BodyType.DynamicBody;
		bdf.position.set(bossPosition);
		
		FixtureDef fdf=new FixtureDef();
		CircleShape cs=new CircleShape();
		cs.setRadius(bossSize/B2DVars.PPM);
		fdf.shape=cs;
		fdf.density=1.5f;
		fdf.friction=0f;
		fdf.restitution=0.5f;
		
		fdf.filter.categoryBits=B2DVars.BIT_BOSS_BALL;
		// Leaving the wall out of the mask lets the boss pass it while it is outside; addFixtureDef
		// adds the wall once the boss is inside.
		fdf.filter.maskBits=B2DVars.BIT_ATTACK_BALL|B2DVars.BIT_GUARD_BALL|B2DVars.BIT_CUE_BALL;

		this.bossBallBody = world.createBody(bdf);
		this.bossBallBody.setUserData(this);
		this.bossBallBody.createFixture(fdf).setUserData(this);
		cs.dispose();

		Vector2 v = bossBallBody.getPosition();

		setWidth(bossSize * 2);
		setHeight(this.bossSize * 2);
		setX(v.x * B2DVars.PPM - bossSize);
		setY(v.y * B2DVars.PPM - bossSize);

		this.bossSprite.setSize(this.getWidth(), this.getHeight());
		this.bossSprite.setPosition(this.getX(), this.getY());
	}

	@Override
	public void act(float delta) {

		super.act(delta);

		this.setX(bossBallBody.getPosition().x * B2DVars.PPM - bossSize);
		this.setY(bossBallBody.getPosition().y * B2DVars.PPM - bossSize);

		this.bossSprite.setPosition(this.getX(), this.getY());

		if(!isAddFixtureDef) {
			this.addFixtureDef();
		}
		
		calculateAngle();

		checkDestroy();
	}

	private void calculateAngle() {
		Body cueBallBody = this.cueBallActor.getCueBallBody();

		Vector2 bossPosition = bossBallBody.getPosition();
		Vector2 cueBallPosition = cueBallBody.getPosition();
		float angle = AngleUtil.calcAngle(bossPosition, cueBallPosition);
		// Rotation pivots on the sprite centre, and the actor's rotation is kept equal to the
		// sprite's.
		bossSprite.setOriginCenter();
		bossSprite.setRotation(angle);
		setRotation(angle);
	}

	private void checkDestroy() {
		if(blood<=0) {
			SaveBase.getInstance().scoreConfig.setTotalScore(SaveBase.getInstance().scoreConfig.getTotalScore()+score);
			
			// The new level is not a multiple of 5, so AttackBallGroup goes back to spawning
			// attack balls.
			SaveBase.getInstance().scoreConfig.setCurrentLevel(SaveBase.getInstance().scoreConfig.getCurrentLevel()+1);
			bossBloodBar.clear();
			
			SaveBase.getInstance().scoreConfig.setBossCurrentNeedsScore(0);
			// The body is destroyed before the actor leaves its parent, so nothing may use
			// bossBallBody after this.
			world.destroyBody(this.bossBallBody);
			remove();
		}else {
			//自动寻找母球
			Body cueBallBody = this.cueBallActor.getCueBallBody();
			
			Vector2 vel = bossBallBody.getLinearVelocity();
			
			float degrees=AngleUtil.calcAngle(new Vector2(bossBallBody.getPosition().x,bossBallBody.getPosition().y),
					new Vector2(cueBallBody.getPosition().x,cueBallBody.getPosition().y));
			
			float cos=MathUtils.cosDeg(degrees);
			float sin=MathUtils.sinDeg(degrees);
			
			float m=bossBallBody.getMass();
			
			// Same steering as the attack balls: force = mass × (desired − current velocity),
			// pushing the velocity toward 3.5 m/s along the angle to the cue ball.
			Vector2 desiredVel=new Vector2(speed*cos, speed*sin);
			desiredVel.sub(vel);
			desiredVel.scl(m);
			
			this.bossBallBody.applyForce(desiredVel, new Vector2(cueBallBody.getPosition().x,cueBallBody.getPosition().y),true);
		}
	}

	private void addFixtureDef() {
		Vector2 v1 = bossBallBody.getPosition();

		float distance = AngleUtil.calculateDistance(v1, SaveBase.getInstance().gameConfig.INITIAL_POSTION);
		float w = SaveBase.getInstance().gameConfig.WALL_RADIUS;
		// wall width
		float width = 3;
		float d = (w + 2 * width) / B2DVars.PPM;
		// The boss switches once its centre is closer than the ring radius minus its own radius.
		// E.g. WALL_RADIUS 300 and PPM 100 give d = 3.06 m and innerDistance = 2.46 m.
		float innerDistance =d-bossSize/B2DVars.PPM;

		if (distance < innerDistance) {
			Array<Fixture> fs=bossBallBody.getFixtureList();
			for(Fixture fixture:fs) {
			Filter ff = fixture.getFilterData();
			ff.categoryBits = B2DVars.BIT_BOSS_BALL;
			// Adds the wall to the earlier mask.
			ff.maskBits = B2DVars.BIT_WALL|B2DVars.BIT_ATTACK_BALL|B2DVars.BIT_GUARD_BALL|B2DVars.BIT_CUE_BALL;
			fixture.setFilterData(ff);
			}
			isAddFixtureDef=true;
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		this.bossSprite.draw(batch, parentAlpha);
	}

	public float getBlood() {
		return blood;
	}

	public void setBlood(float blood) {
		this.blood = blood;
	}

	public Body getBossBallBody() {
		return bossBallBody;
	}
	
}
