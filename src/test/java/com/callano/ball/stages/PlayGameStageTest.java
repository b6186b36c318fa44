/*
 * Plays the game stage under the headless backend, one rule per test: dragging the guard ball with
 * a mouse joint, attack balls that chase, pay gold and score, levelling up, the fifth-level boss
 * and its gold drops, upgrade costs, pause and the sound switch. Each test starts a fresh game
 * from the menu's Play button. Box2D contacts are handed straight to the stage's listener methods
 * as mocks, so a hit's fixtures, point and push are chosen exactly rather than waited for.
 */
package com.callano.ball.stages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.WorldManifold;
import com.callano.ball.HeadlessGame;
import com.callano.ball.actors.menu.MStartBtnActor;
import com.callano.ball.actors.menu.PauseMenuActor;
import com.callano.ball.actors.menu.SoundMenuActor;
import com.callano.ball.actors.play.AttackBallActor;
import com.callano.ball.actors.play.BloodBarActor;
import com.callano.ball.actors.play.BossBallActor;
import com.callano.ball.actors.play.CueBallActor;
import com.callano.ball.actors.play.FlopGoldActor;
import com.callano.ball.actors.play.GuardBallActor;
import com.callano.ball.actors.play.RangeWallActor;
import com.callano.ball.actors.play.StrikeEff;
import com.callano.ball.actors.upgrade.CueBallMenuActor;
import com.callano.ball.actors.upgrade.GuarBallMenuActor;
import com.callano.ball.actors.upgrade.RangeMenuActor;
import com.callano.ball.actors.upgrade.SpeedMenuActor;
import com.callano.ball.config.SaveBase;
import com.callano.ball.main.MainGame;
import com.callano.ball.utils.IAdShow;

import org.junit.Before;
import org.junit.Test;

public class PlayGameStageTest {

	private final IAdShow adShow = mock(IAdShow.class);
	private MainGame game;
	private PlayGameStage stage;
	private SaveBase save;
	/**
	 * Held by reference to the config's vector; every offset below goes through cpy() so the start
	 * point itself never moves.
	 */
	private Vector2 centre;
	private GuardBallActor guard;

	@Before
	public void play() throws Exception {
		HeadlessGame.start();
		game = HeadlessGame.loaded(adShow);
		HeadlessGame.tap(HeadlessGame.actor(MStartBtnActor.class));
		stage = (PlayGameStage) HeadlessGame.stage();
		save = SaveBase.getInstance();
		centre = save.gameConfig.INITIAL_POSTION;
		guard = HeadlessGame.actor(GuardBallActor.class);
	}

	/** A contact as Box2D reports it, with the user data of fixture A and of fixture B in either order. */
	private static Contact contact(Object a, Object b, Vector2 point) {
		// Other getters on these mocks return Mockito's defaults, null or zero.
		Fixture fixtureA = mock(Fixture.class);
		Fixture fixtureB = mock(Fixture.class);
		when(fixtureA.getUserData()).thenReturn(a);
		when(fixtureB.getUserData()).thenReturn(b);
		WorldManifold manifold = mock(WorldManifold.class);
		// The manifold has one point, the place where the hit lands.
		when(manifold.getPoints()).thenReturn(new Vector2[] { point });
		Contact contact = mock(Contact.class);
		when(contact.getFixtureA()).thenReturn(fixtureA);
		when(contact.getFixtureB()).thenReturn(fixtureB);
		when(contact.getWorldManifold()).thenReturn(manifold);
		return contact;
	}

	private static ContactImpulse impulse(float normal) {
		ContactImpulse impulse = mock(ContactImpulse.class);
		// One normal impulse, the strength of the push between the two bodies.
		when(impulse.getNormalImpulses()).thenReturn(new float[] { normal });
		return impulse;
	}

	@Test
	public void dragInsideTheRingPullsTheGuardBall() {
		Vector2 from = guard.getGuardBallBody().getPosition().cpy();
		// A touch near the bottom of the screen hooks nothing.
		HeadlessGame.tap(540, 100);
		assertNull(guard.getMouseJointTarget());

		// Screen y 740 is world y 1180, 300 pixels above 880; the test expects that to land 3
		// units above the start point, and the drag 200 pixels right to land 2 units right.
		stage.touchDown(540, 1920 - 880 - 300, 0, 0);
		assertEquals(centre.y + 3, guard.getMouseJointTarget().y, 0.01f);
		stage.touchDragged(740, 1920 - 880 - 300, 0);
		assertEquals(centre.x + 2, guard.getMouseJointTarget().x, 0.01f);
		HeadlessGame.renderFrames(game, 30);
		Vector2 target = guard.getMouseJointTarget();
		// After 30 frames the guard ball must be more than a unit closer to the target than where
		// it began.
		assertTrue(guard.getGuardBallBody().getPosition().dst(target) < from.dst(target) - 1);

		stage.touchUp(740, 1920 - 880 - 300, 0, 0);
		assertNull(guard.getMouseJointTarget());
	}

	@Test
	public void attackBallsChaseTheCueBallAndPayForHitsAndKnockouts() {
		// One frame spawns an attack ball about 5.9 units from the start point; 90 more frames
		// bring it over a unit closer.
		game.render();
		AttackBallActor ball = HeadlessGame.actor(AttackBallActor.class);
		float spawn = ball.getAttackBallBody().getPosition().dst(centre);
		assertEquals(5.9f, spawn, 0.05f);
		HeadlessGame.renderFrames(game, 90);
		assertTrue(ball.getAttackBallBody().getPosition().dst(centre) < spawn - 1);

		// Gold 5 plus a hit with push 20.7 gives 65; a push of 10 pays nothing; the same hit with
		// fixtures A and B swapped pays again, reaching 125, so both fixture orders are
		// recognised.
		save.levelConfig.setCurrentGold(5);
		stage.postSolve(contact(guard, ball, centre), impulse(20.7f));
		assertEquals(65, save.levelConfig.getCurrentGold());
		StrikeEff effect = HeadlessGame.actor(StrikeEff.class);
		// show adds the effect to the given stage at a point.
		effect.show(stage, centre, 0);
		assertTrue(stage.getActors().contains(effect, true));
		stage.postSolve(contact(guard, ball, centre), impulse(10));
		assertEquals(65, save.levelConfig.getCurrentGold());
		stage.postSolve(contact(ball, guard, centre), impulse(20.7f));
		assertEquals(125, save.levelConfig.getCurrentGold());

		// Once hit it stops chasing; it scores only when it is past the wall, and only once.
		stage.beginContact(contact(ball, guard, centre));
		// 5.5 units out gives no score; 6 units out, after two frames, gives 20 points and one
		// more gold, and takes the ball off the stage while another attack ball is present.
		ball.getAttackBallBody().setTransform(centre.cpy().add(5.5f, 0), 0);
		game.render();
		assertEquals(0, save.scoreConfig.getTotalScore());
		ball.getAttackBallBody().setTransform(centre.cpy().add(6, 0), 0);
		HeadlessGame.renderFrames(game, 2);
		assertEquals(20, save.scoreConfig.getTotalScore());
		assertEquals(20, save.scoreConfig.getCurrentScore());
		assertEquals(126, save.levelConfig.getCurrentGold());
		assertNull(ball.getParent());
		assertNotNull(HeadlessGame.actor(AttackBallActor.class));
	}

	@Test
	public void reachingTheNeededScoreRaisesTheLevelAndResetsTheCurrentScore() {
		// 210 meets the first level's need, so one frame moves to level 2, clears the current
		// score and sets the need to 400.
		save.scoreConfig.setCurrentScore(210);
		game.render();
		assertEquals(2, save.scoreConfig.getCurrentLevel());
		assertEquals(0, save.scoreConfig.getCurrentScore());
		assertEquals(400, save.scoreConfig.getCurrentNeedsScore());
	}

	@Test
	public void bossComesOnTheFifthLevelTakesHitsInItsArcAndItsDeathGivesTheNextLevel() {
		// Level 5 brings the boss on the next frame, with 2500 blood, a blood bar and a needed
		// score equal to its blood.
		save.scoreConfig.setCurrentLevel(5);
		game.render();
		BossBallActor boss = HeadlessGame.actor(BossBallActor.class);
		assertEquals(2500, boss.getBlood(), 0);
		assertNotNull(HeadlessGame.actor(BloodBarActor.class));
		assertEquals(2500, save.scoreConfig.getCurrentNeedsScore());

		Vector2 bossAt = boss.getBossBallBody().getPosition();
		// A hit 0.6 above the boss's centre does no damage; the same push 0.6 below takes 300
		// blood and pays 90 gold from a fresh game's 0, whichever fixture is the boss.
		stage.postSolve(contact(guard, boss, bossAt.cpy().add(0, 0.6f)), impulse(30));
		assertEquals(2500, boss.getBlood(), 0);
		stage.postSolve(contact(boss, guard, bossAt.cpy().add(0, -0.6f)), impulse(30));
		assertEquals(2200, boss.getBlood(), 0);
		assertEquals(90, save.levelConfig.getCurrentGold());

		// The next frame drops a FlopGoldActor; a contact with the guard adds its gold at once,
		// and one more frame takes it away.
		game.render();
		FlopGoldActor pickup = HeadlessGame.actor(FlopGoldActor.class);
		stage.beginContact(contact(pickup, guard, centre));
		assertEquals(90 + pickup.getGold(), save.levelConfig.getCurrentGold());
		game.render();
		assertNull(pickup.getParent());

		// Blood 0 ends the boss on the next frame: level 6, total score from 0 to 500, need 1200,
		// and the boss and its bar are gone.
		boss.setBlood(0);
		game.render();
		assertEquals(6, save.scoreConfig.getCurrentLevel());
		assertEquals(500, save.scoreConfig.getTotalScore());
		assertEquals(1200, save.scoreConfig.getCurrentNeedsScore());
		assertNull(HeadlessGame.actor(BossBallActor.class));
		assertNull(HeadlessGame.actor(BloodBarActor.class));
	}

	@Test
	public void upgradesSpendTheirCostOnlyWhenTheGoldCoversIt() {
		// 49 gold is below the cue upgrade's cost, so the tap changes neither the gold nor the
		// level.
		save.levelConfig.setCurrentGold(49);
		game.render();
		HeadlessGame.tap(HeadlessGame.actor(CueBallMenuActor.class));
		assertEquals(49, save.levelConfig.getCurrentGold());
		assertEquals(0, save.levelConfig.getCueLevel());

		// 250 gold buys one level of each of the four upgrades for 200 in all, leaving 50: cue
		// radius 65, range 205, guard radius 55, guard force 39, and the next speed level costs
		// 100.
		save.levelConfig.setCurrentGold(250);
		game.render();
		HeadlessGame.tap(HeadlessGame.actor(CueBallMenuActor.class));
		HeadlessGame.tap(HeadlessGame.actor(RangeMenuActor.class));
		HeadlessGame.tap(HeadlessGame.actor(GuarBallMenuActor.class));
		HeadlessGame.tap(HeadlessGame.actor(SpeedMenuActor.class));
		assertEquals(50, save.levelConfig.getCurrentGold());
		assertEquals(65, HeadlessGame.actor(CueBallActor.class).getCueBallRadius(), 0);
		assertEquals(205, HeadlessGame.actor(RangeWallActor.class).getRangeRadius(), 0);
		assertEquals(55, guard.getGuardBallRadius(), 0);
		assertEquals(39, guard.getMaxForce(), 0);
		assertEquals(100, save.levelConfig.getSpeedNeedsGold());
	}

	@Test
	public void pauseFreezesTheSceneAndTheMusicAndAsksForAnAd() {
		// Mocked music lets the test verify pause and play.
		MainGame.bgMusic = mock(Music.class);
		game.render();
		AttackBallActor ball = HeadlessGame.actor(AttackBallActor.class);
		HeadlessGame.tap(HeadlessGame.actor(PauseMenuActor.class));
		assertEquals(2, save.gameConfig.GAME_STATUS);
		verify(MainGame.bgMusic).pause();
		// One tap on the pause button sets status 2, pauses the music and asks for an
		// interstitial; ten frames then leave the attack ball exactly where it was.
		verify(adShow).showInterstitialAds(true);
		Vector2 at = ball.getAttackBallBody().getPosition().cpy();
		HeadlessGame.renderFrames(game, 10);
		assertEquals(at, ball.getAttackBallBody().getPosition());

		// A second tap sets status 1 and plays the music again, and one frame moves the ball.
		HeadlessGame.tap(HeadlessGame.actor(PauseMenuActor.class));
		assertEquals(1, save.gameConfig.GAME_STATUS);
		verify(MainGame.bgMusic).play();
		game.render();
		assertFalse(at.equals(ball.getAttackBallBody().getPosition()));
	}

	@Test
	public void soundButtonTurnsTheMusicAndTheHitSoundsOffAndOn() {
		MainGame.bgMusic = mock(Music.class);
		Music hit = mock(Music.class);
		// A spy on the asset manager hands out a mocked hit sound for that file, while every other
		// lookup goes to the real manager.
		MainGame.res = spy(MainGame.res);
		doReturn(hit).when(MainGame.res).get("sound/putongmuisc.wav", Music.class);
		game.render();
		AttackBallActor ball = HeadlessGame.actor(AttackBallActor.class);

		// Sound off clears isPlaySound and pauses the music; a hit then plays no sound, even with
		// a push of 1.
		HeadlessGame.tap(HeadlessGame.actor(SoundMenuActor.class));
		assertFalse(save.gameConfig.isPlaySound);
		verify(MainGame.bgMusic).pause();
		stage.postSolve(contact(guard, ball, centre), impulse(1));
		verify(hit, never()).play();

		// Sound on sets isPlaySound and plays the music, and the same weak hit now plays the
		// sound.
		HeadlessGame.tap(HeadlessGame.actor(SoundMenuActor.class));
		assertTrue(save.gameConfig.isPlaySound);
		verify(MainGame.bgMusic).play();
		stage.postSolve(contact(guard, ball, centre), impulse(1));
		verify(hit).play();
	}
}
