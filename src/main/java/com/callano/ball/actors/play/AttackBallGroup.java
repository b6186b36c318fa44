/*
 * Decides each frame, before its children act, whether to add balls. On levels divisible by 5 it
 * adds a single BossBallActor with its BloodBarActor and spawns no attack balls. On other levels
 * it places new AttackBallActors at random points of a 64-point ring outside the field. A shared
 * SaveBase flag, raised by an attack ball when it is removed, requests the next spawn.
 */
package com.callano.ball.actors.play;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.SnapshotArray;
import com.callano.ball.config.B2DVars;
import com.callano.ball.config.SaveBase;
import com.callano.ball.main.MainGame;

public class AttackBallGroup extends Group {

	private World world;
	private Array<Vector2> attackBallPositions = null;
	private CueBallActor cueBallActor = null;
	private TextureAtlas ta;
	private Group bossBloodBar;
	public AttackBallGroup(World world, CueBallActor cueBallActor, Group bossBloodBar, TextureAtlas ta) {

		this.world = world;
		this.cueBallActor = cueBallActor;
		this.bossBloodBar = bossBloodBar;
		this.ta = ta;
		this.initAttackBallPositions();
	}

	@Override
	public void act(float delta) {
		this.checkCreateBallRule();
		super.act(delta);
	}

	private void checkCreateBallRule() {
		// Returns early while any child is a boss, so only one boss is added. E.g. level 10 gives
		// 5000 blood, which is also stored as the score the boss still needs.
		if(SaveBase.getInstance().scoreConfig.getCurrentLevel()%5==0) {
			SnapshotArray<Actor> as=this.getChildren();
			for(Actor a:as) {
				if(a instanceof BossBallActor) {
					return;
				}
			}
			int blood=SaveBase.getInstance().scoreConfig.getCurrentLevel()*500;
			BossBallActor b=new BossBallActor(this.world, blood, this.cueBallActor, this.bossBloodBar, ta);
			this.addActor(b);
			SaveBase.getInstance().scoreConfig.setBossCurrentNeedsScore(blood);
			this.bossBloodBar.addActor(new BloodBarActor(b,blood,ta));
			
			return;
		}
		
		// 当前应该在那个区间创建
		int rdm = MathUtils.random(0, attackBallPositions.size-1);

		// 如果当前地图球的数量大于关卡设置数量,并且此时还不需要创建球
		if (this.getChildren().size >= SaveBase.getInstance().scoreConfig.getAttackNum()
				&& (!SaveBase.getInstance().gameConfig.isCreateAttackBall)) {
			SnapshotArray<Actor> actors = this.getChildren();
			// 判断当前地图上的对手球的生命周期
			for (Actor a : actors) {
				if (a instanceof AttackBallActor) {
					AttackBallActor aa = (AttackBallActor) a;
					if (aa.getSurvivalTime() > 300 && aa.isCreateNextBall()) {
						aa.setCreateNextBall(false);
						this.addActor(this.createAttackBall(attackBallPositions.get(rdm).x, attackBallPositions.get(rdm).y));
					}
				}
			}
		} else {
			this.addActor(this.createAttackBall(attackBallPositions.get(rdm).x, attackBallPositions.get(rdm).y));
			// Clearing the flag here means one removal yields one spawn.
			SaveBase.getInstance().gameConfig.isCreateAttackBall = false;
		}

	}

	private AttackBallActor createAttackBall(float x, float y) {
		return new AttackBallActor(world, SaveBase.getInstance().scoreConfig.getAttackRadius(), x, y, cueBallActor,
				SaveBase.getInstance().scoreConfig.getAttackSpeed(), ta);
	}

	// spawn points evenly spaced on a circle around the field
	private void initAttackBallPositions() {
		this.attackBallPositions = new Array<Vector2>();

		float radius = MainGame.w / 2 + 50;
		for (int i = 0; i < 64; i++) {
			// Angles step by 2π/64 around a centre at (w/2, h/2 − ORIGIN_OFFSET) px. E.g. i = 16
			// gives π/2, the point radius px straight above the centre, which is then divided by
			// PPM into meters.
			float angle = (i / 64f) * MathUtils.PI * 2;
			float bx = ((MainGame.w / 2 + radius * MathUtils.cos(angle)) / B2DVars.PPM);
			float by = ((MainGame.h / 2 - SaveBase.getInstance().gameConfig.ORIGIN_OFFSET + radius * MathUtils.sin(angle)) / B2DVars.PPM);
			Vector2 v = new Vector2(bx, by);
			this.attackBallPositions.add(v);
		}
	}

}
