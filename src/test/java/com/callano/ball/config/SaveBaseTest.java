/*
 * Checks that SaveBase.getInstance falls back to a new game's values, level 1 and no continue
 * button, both when no save file exists and when the file holds text it cannot read.
 */
package com.callano.ball.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.badlogic.gdx.Gdx;
import com.callano.ball.HeadlessGame;

import org.junit.Test;

public class SaveBaseTest {

	@Test
	public void aMissingOrUnreadableSaveGivesAFreshGame() throws Exception {
		HeadlessGame.start();
		SaveBase missing = SaveBase.getInstance();
		assertEquals(1, missing.scoreConfig.getCurrentLevel());
		assertFalse(missing.isShowContinue);

		// HeadlessGame.start deleted the data folder, so the first read found no file; this puts
		// plain text where the save lives, and forgetSaves makes the next getInstance read it.
		Gdx.files.local("data/dd.bin").writeString("not a save", false);
		HeadlessGame.forgetSaves();
		SaveBase unreadable = SaveBase.getInstance();
		assertEquals(1, unreadable.scoreConfig.getCurrentLevel());
		assertEquals(0, unreadable.levelConfig.getCurrentGold());
		assertFalse(unreadable.isShowContinue);
	}
}
