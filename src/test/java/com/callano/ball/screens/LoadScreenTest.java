/*
 * Starts the game on the headless backend and checks the loading path: create sizes the world from
 * the mocked 1080x1920 graphics and shows LoadScreen, frames rendered until MenuScreen appears
 * finish loading every asset, the play atlas has its regions, and the background music is the
 * asset manager's own instance.
 */
package com.callano.ball.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.callano.ball.HeadlessGame;
import com.callano.ball.main.MainGame;
import com.callano.ball.utils.IAdShow;

import org.junit.Test;

public class LoadScreenTest {

	@Test
	public void startLoadsEveryAssetThenShowsTheMenu() throws Exception {
		HeadlessGame.start();
		MainGame game = new MainGame(mock(IAdShow.class));
		game.create();
		assertEquals(1080, MainGame.w, 0);
		assertEquals(1920, MainGame.h, 0);
		assertTrue(game.getScreen() instanceof LoadScreen);

		HeadlessGame.renderUntil(game, MenuScreen.class);
		assertTrue(game.getScreen() instanceof MenuScreen);
		assertEquals(1, MainGame.res.getProgress(), 0);
		assertTrue(MainGame.res.get("imgs/play.txt", TextureAtlas.class).findRegion("speedskill") != null);
		// assertSame, so the field must hold the very object that was loaded, not a second one.
		assertSame(MainGame.res.get("sound/bgmuisc.mp3", Music.class), MainGame.bgMusic);
	}
}
