/*
 * Main menu screen: it only builds a MenuStage from the game and the ad handler, and BaseScreen
 * acts and draws that stage every frame.
 */
package com.callano.ball.screens;

import com.callano.ball.main.MainGame;
import com.callano.ball.stages.MenuStage;
import com.callano.ball.utils.IAdShow;

/**
 * 主菜单屏幕
 */
public class MenuScreen extends BaseScreen {

	public MenuScreen(MainGame mainGame, IAdShow adShow) {
		super(mainGame, adShow);
		stage = new MenuStage(mainGame, adShow);
	}
}
