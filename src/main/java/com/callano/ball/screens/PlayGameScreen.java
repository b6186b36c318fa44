package com.callano.ball.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.callano.ball.main.MainGame;
import com.callano.ball.stages.PlayGameStage;
import com.callano.ball.utils.IAdShow;

/**
 * 游戏屏幕
 */
public class PlayGameScreen extends BaseScreen {

	private PlayGameStage playGameStage;

	public PlayGameScreen(MainGame mainGame, IAdShow adShow) {
		super(mainGame, adShow);
		playGameStage = new PlayGameStage(mainGame, adShow);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		playGameStage.act();
		playGameStage.draw();
	}
}
