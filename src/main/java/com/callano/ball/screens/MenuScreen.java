package com.callano.ball.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.callano.ball.main.MainGame;
import com.callano.ball.stages.MenuStage;
import com.callano.ball.utils.IAdShow;

/**
 * 主菜单屏幕
 */
public class MenuScreen extends BaseScreen {

	private MenuStage menuStage;

	public MenuScreen(MainGame mainGame, IAdShow adShow) {
		super(mainGame, adShow);
		menuStage = new MenuStage(mainGame, adShow);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		menuStage.act();
		menuStage.draw();
	}
}
