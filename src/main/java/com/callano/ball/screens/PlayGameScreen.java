/*
 * Game screen: it only builds a PlayGameStage from the game and the ad handler, and BaseScreen
 * acts and draws that stage every frame.
 */
package com.callano.ball.screens;

import com.callano.ball.main.MainGame;
import com.callano.ball.stages.PlayGameStage;
import com.callano.ball.utils.IAdShow;

/**
 * 游戏屏幕
 */
public class PlayGameScreen extends BaseScreen {

	public PlayGameScreen(MainGame mainGame, IAdShow adShow) {
		super(mainGame, adShow);
		stage = new PlayGameStage(mainGame, adShow);
	}
}
