/*
 * A dynamic circular Box2D body with a sprite that chases the cue ball by force until
 * setCollide(true) is called. After that it drifts, counts act calls and is taken off once it lies
 * beyond the wall ring. Each act copies the body position from meters to pixels through
 * B2DVars.PPM, placing the actor's corner one radius left of and below the body centre. Removal
 * credits score and gold in SaveBase. Unless the group has cleared isCreateNextBall, it also
 * raises gameConfig.isCreateAttackBall so AttackBallGroup spawns a replacement.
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

public class AttackBallActor extends Actor {

	private World world;
	private Sprite attackBallSprite;
	private Body attackBallBody;

	private float attackBallRadius;
	private float speed;
	private CueBallActor cueBallActor;
	private int score;

	/**
	 * Stays false while the ball is steering; once true the steering force stops and survivalTime
	 * starts growing.
	 */
	private boolean isCollide=false;

	/**
	 * Cleared by AttackBallGroup when it has already spawned a replacement for this ball, so this
	 * ball's later removal does not request another.
	 */
	private boolean isCreateNextBall=true;
	
	/**
	 * Counts act calls since the collide flag was set, not seconds.
	 */
	private int survivalTime=0;

	public AttackBallActor(World world, float attackBallRadius, float bdfX, float bdfY, CueBallActor cueBallActor,
			float speed, TextureAtlas ta) {

		this.world = world;
		this.attackBallRadius = attackBallRadius;
		this.speed = speed;
		this.cueBallActor = cueBallActor;
		
		this.score=SaveBase.getInstance().scoreConfig.getAttBallScore();

		attackBallSprite = new Sprite(ta.findRegion("attackball"));

		BodyDef bdf = new BodyDef();
		bdf.type = BodyDef.BodyType.DynamicBody;
		bdf.position.set(bdfX, bdfY);
		// Starts moving at 1.5 m/s along +x; the steering force in act then turns it toward the
		// cue ball.
		bdf.linearVelocity.set(1.5f, 0);

		FixtureDef fdf = new FixtureDef();
		CircleShape cs = new CircleShape();
		cs.setRadius(attackBallRadius / B2DVars.PPM);
		fdf.shape = cs;
		fdf.density = 1f;
		fdf.friction = 0f;
		fdf.restitution = 0.3f;

		// Collides with the boss, other attack balls, the guard ball and the cue ball, and never
		// with the outer wall.
		fdf.filter.categoryBits = B2DVars.BIT_ATTACK_BALL;
		fdf.filter.maskBits = B2DVars.BIT_BOSS_BALL | B2DVars.BIT_ATTACK_BALL | B2DVars.BIT_GUARD_BALL | B2DVars.BIT_CUE_BALL;

		attackBallBody = world.createBody(bdf);
		attackBallBody.createFixture(fdf).setUserData(this);
		cs.dispose();

		Vector2 v = attackBallBody.getPosition();

		setWidth(attackBallRadius * 2);
		setHeight(attackBallRadius * 2);
		setX(v.x * B2DVars.PPM - attackBallRadius);
		setY(v.y * B2DVars.PPM - attackBallRadius);

		attackBallSprite.setSize(getWidth(), getHeight());
		attackBallSprite.setPosition(getX(), getY());

	}

	@Override
	public void act(float delta) {
		super.act(delta);
		setX(attackBallBody.getPosition().x * B2DVars.PPM - attackBallRadius);
		setY(attackBallBody.getPosition().y * B2DVars.PPM - attackBallRadius);

		attackBallSprite.setPosition(getX(), getY());
		
		if(!isCollide) {
			Body cueBallBody = cueBallActor.getCueBallBody();

			Vector2 vel = attackBallBody.getLinearVelocity();

			float degrees = AngleUtil.calcAngle(
					new Vector2(attackBallBody.getPosition().x, attackBallBody.getPosition().y),
					new Vector2(cueBallBody.getPosition().x, cueBallBody.getPosition().y));

			float cos = MathUtils.cosDeg(degrees);
			float sin = MathUtils.sinDeg(degrees);

			float m = attackBallBody.getMass();

			// Force = mass × (desired velocity − current velocity); e.g. speed 2, angle 0,
			// velocity (1.5, 0) and mass 1 give a force of (0.5, 0).
			Vector2 desiredVel = new Vector2(speed * cos, speed * sin);
			desiredVel.sub(vel);
			desiredVel.scl(m);

			this.attackBallBody.applyForce(desiredVel,
					new Vector2(cueBallBody.getPosition().x, cueBallBody.getPosition().y), true);
		}else {
			survivalTime++;
			this.checkRemove();
		}
		
	}

	private void checkRemove() {
		Vector2 v1 = attackBallBody.getPosition();
		float distance = AngleUtil.calculateDistance(v1, SaveBase.getInstance().gameConfig.INITIAL_POSTION);
		
		float w = SaveBase.getInstance().gameConfig.WALL_RADIUS;
		// wall width
		float width=3;
		
		// The removal threshold is the ball radius plus the wall radius plus twice the 3 px wall
		// width, in meters. E.g. WALL_RADIUS 300, radius 20 and PPM 100 give 0.2 + 3.06 = 3.26 m
		// from INITIAL_POSTION.
		float d=(w+2*width)/B2DVars.PPM;
		
		failRemove(distance,attackBallRadius/B2DVars.PPM+d);
	}

	private void failRemove(float distance,float removeDistance) {
		if (distance > removeDistance) {
			//计算分数
			SaveBase.getInstance().scoreConfig.setTotalScore(SaveBase.getInstance().scoreConfig.getTotalScore()+score);
			SaveBase.getInstance().scoreConfig.setCurrentScore(SaveBase.getInstance().scoreConfig.getCurrentScore()+score);
			
			//添加金币
			SaveBase.getInstance().levelConfig.setCurrentGold(SaveBase.getInstance().levelConfig.getCurrentGold()+SaveBase.getInstance().scoreConfig.getAttBallGold());
			// The body is destroyed right after the actor leaves its parent, so attackBallBody
			// must not be used after this.
			remove();
			world.destroyBody(attackBallBody);
			if(isCreateNextBall) {
				SaveBase.getInstance().gameConfig.isCreateAttackBall = true;
			}
		}
	}

	public Body getAttackBallBody() {
		return attackBallBody;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		attackBallSprite.draw(batch, parentAlpha);
	}

	public void setCollide(boolean isCollide) {
		this.isCollide = isCollide;
	}

	public int getSurvivalTime() {
		return survivalTime;
	}

	public boolean isCreateNextBall() {
		return isCreateNextBall;
	}

	public void setCreateNextBall(boolean isCreateNextBall) {
		this.isCreateNextBall = isCreateNextBall;
	}

}
