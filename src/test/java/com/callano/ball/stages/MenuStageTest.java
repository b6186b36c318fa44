/*
 * Drives the main menu through a headless game with a mocked ad handler: a new game from Play,
 * resuming a saved game with Continue, the score view after a game over with the stored best, and
 * the BACK key's two-press exit with its two-second window. Each test starts from an empty save
 * folder, then reloads the game or drops the loaded saves to see what was written to disk.
 */
package com.callano.ball.stages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Vector2;
import com.callano.ball.HeadlessGame;
import com.callano.ball.actors.menu.MContinueBtnActor;
import com.callano.ball.actors.menu.MStartBtnActor;
import com.callano.ball.actors.menu.NewRecordActor;
import com.callano.ball.actors.menu.NowScoreShowActor;
import com.callano.ball.actors.menu.OldScoreShowActor;
import com.callano.ball.actors.play.CueBallActor;
import com.callano.ball.config.OldScore;
import com.callano.ball.config.SaveBase;
import com.callano.ball.main.MainGame;
import com.callano.ball.screens.MenuScreen;
import com.callano.ball.screens.PlayGameScreen;
import com.callano.ball.utils.IAdShow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class MenuStageTest {

	/**
	 * A mock, so the tests can verify the banner, interstitial and exit tip calls.
	 */
	private final IAdShow adShow = mock(IAdShow.class);
	private Application app;

	@Before
	public void start() throws Exception {
		HeadlessGame.start();
		app = Gdx.app;
	}

	@After
	public void restoreApp() {
		Gdx.app = app;
	}

	/**
	 * Writes a mid-game save to disk: level 4, 900 points, 120 gold, cue level 2, status 2 (the
	 * value pausing sets) and the continue flag on.
	 */
	private static void saveAGameToContinue() throws Exception {
		SaveBase save = SaveBase.getInstance();
		save.isShowContinue = true;
		save.scoreConfig.setCurrentLevel(4);
		save.scoreConfig.setTotalScore(900);
		save.levelConfig.setCurrentGold(120);
		save.levelConfig.setCueLevel(2);
		save.gameConfig.GAME_STATUS = 2;
		save.saveData();
	}

	@Test
	public void playStartsAFreshGame() throws Exception {
		saveAGameToContinue();
		MainGame game = HeadlessGame.loaded(adShow);
		// The menu asks for the banner once as it shows.
		verify(adShow).showBannerAds(true);

		HeadlessGame.tap(HeadlessGame.actor(MStartBtnActor.class));
		assertTrue(game.getScreen() instanceof PlayGameScreen);
		SaveBase save = SaveBase.getInstance();
		// Play overwrites the saved game: level back to 1, gold 0, status 1 for playing and no
		// continue flag.
		assertEquals(1, save.scoreConfig.getCurrentLevel());
		assertEquals(0, save.levelConfig.getCurrentGold());
		assertEquals(1, save.gameConfig.GAME_STATUS);
		assertFalse(save.isShowContinue);
	}

	@Test
	public void continueResumesTheSavedGame() throws Exception {
		MainGame game = HeadlessGame.loaded(adShow);
		// With no save the menu has no Continue button; it is looked up again after a save and a
		// fresh load.
		assertNull(HeadlessGame.actor(MContinueBtnActor.class));

		saveAGameToContinue();
		game = HeadlessGame.loaded(adShow);
		assertNotNull(HeadlessGame.actor(MContinueBtnActor.class));
		HeadlessGame.tap(HeadlessGame.actor(MContinueBtnActor.class));
		assertTrue(game.getScreen() instanceof PlayGameScreen);
		SaveBase save = SaveBase.getInstance();
		assertEquals(4, save.scoreConfig.getCurrentLevel());
		assertEquals(900, save.scoreConfig.getTotalScore());
		assertEquals(120, save.levelConfig.getCurrentGold());
		assertEquals(1, save.gameConfig.GAME_STATUS);
		// Cue level 2 from the save comes back as a radius of 70, where one bought level gives 65
		// in PlayGameStageTest.
		assertEquals(70, HeadlessGame.actor(CueBallActor.class).getCueBallRadius(), 0);
	}

	@Test
	public void gameOverShowsTheScoreAndKeepsTheBestOne() throws Exception {
		MainGame game = HeadlessGame.loaded(adShow);
		HeadlessGame.tap(HeadlessGame.actor(MStartBtnActor.class));
		SaveBase.getInstance().scoreConfig.setTotalScore(300);
		CueBallActor cueBall = HeadlessGame.actor(CueBallActor.class);
		// Three units right of the start point ends the game in a single frame: status 3 and back
		// to the menu.
		Vector2 out = SaveBase.getInstance().gameConfig.INITIAL_POSTION.cpy().add(3, 0);
		cueBall.getCueBallBody().setTransform(out, 0);
		game.render();
		assertEquals(3, SaveBase.getInstance().gameConfig.GAME_STATUS);
		assertTrue(game.getScreen() instanceof MenuScreen);

		// The first score has no best before it, so it is a new record.
		assertNull(HeadlessGame.actor(OldScoreShowActor.class));
		NowScoreShowActor now = HeadlessGame.actor(NowScoreShowActor.class);
		// 120 frames let the score count up to its end before the badge is checked.
		HeadlessGame.renderFrames(game, 120);
		assertTrue(now.isNumShowFinish());
		assertNotNull(HeadlessGame.actor(NewRecordActor.class));
		// Clearing the cached OldScore makes getInstance read the stored best from disk, which now
		// holds 300 at level 1.
		OldScore.INSTANCE = null;
		assertEquals(300, OldScore.getInstance().getOldScore());
		assertEquals(1, OldScore.getInstance().getOldLevel());

		// A lower score shows the best one beside it, no badge, and leaves the best as it was.
		SaveBase.getInstance().isShowScore = true;
		SaveBase.getInstance().scoreConfig.setTotalScore(150);
		SaveBase.getInstance().saveData();
		// Reloading with isShowScore saved opens the menu on the score view again, this time with
		// 150 against the best of 300.
		game = HeadlessGame.loaded(adShow);
		assertNotNull(HeadlessGame.actor(OldScoreShowActor.class));
		now = HeadlessGame.actor(NowScoreShowActor.class);
		HeadlessGame.renderFrames(game, 120);
		assertTrue(now.isNumShowFinish());
		assertNull(HeadlessGame.actor(NewRecordActor.class));
		OldScore.INSTANCE = null;
		assertEquals(300, OldScore.getInstance().getOldScore());
	}

	@Test
	public void backTwiceInPlaySavesAContinuableGameAndExits() throws Exception {
		MainGame game = HeadlessGame.loaded(adShow);
		HeadlessGame.tap(HeadlessGame.actor(MStartBtnActor.class));
		SaveBase.getInstance().scoreConfig.setTotalScore(40);
		// A mocked app records exit() instead of ending the test run.
		Gdx.app = mock(Application.class);

		HeadlessGame.stage().keyDown(Input.Keys.BACK);
		verify(adShow).showExitTip();
		verify(Gdx.app, never()).exit();
		// After one press nothing is saved yet; the save file appears only with the exit.
		assertFalse(Gdx.files.local("data/dd.bin").exists());

		// A frame passes between the presses, well inside the two-second window.
		game.render();
		HeadlessGame.stage().keyDown(Input.Keys.BACK);
		verify(Gdx.app).exit();
		// Dropping the loaded saves makes the next getInstance read the file the exit wrote:
		// continue flag on, score 40.
		HeadlessGame.forgetSaves();
		assertTrue(SaveBase.getInstance().isShowContinue);
		assertEquals(40, SaveBase.getInstance().scoreConfig.getTotalScore());
	}

	@Test
	public void backAfterTwoSecondsShowsTheTipAgain() throws Exception {
		MainGame game = HeadlessGame.loaded(adShow);
		Gdx.app = mock(Application.class);
		HeadlessGame.stage().keyDown(Input.Keys.BACK);
		// 2050 ms passes the two-second window, so the second press counts as a first one again
		// and shows the tip instead of exiting.
		Thread.sleep(2050);
		game.render();
		HeadlessGame.stage().keyDown(Input.Keys.BACK);
		verify(adShow, times(2)).showExitTip();
		verify(Gdx.app, never()).exit();

		HeadlessGame.stage().keyDown(Input.Keys.BACK);
		verify(Gdx.app).exit();
		// Exiting from the menu writes the save file as well.
		assertTrue(Gdx.files.local("data/dd.bin").exists());
	}
}
