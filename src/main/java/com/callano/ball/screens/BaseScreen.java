package com.callano.ball.screens;

import com.badlogic.gdx.ScreenAdapter;
import com.callano.ball.main.MainGame;
import com.callano.ball.utils.IAdShow;

/**
 * 屏幕的基类
 */
public abstract class BaseScreen extends ScreenAdapter {

	protected MainGame mainGame;

	protected IAdShow adShow;

	public BaseScreen(MainGame mainGame, IAdShow adShow) {
		this.mainGame = mainGame;
		this.adShow = adShow;
	}
}
