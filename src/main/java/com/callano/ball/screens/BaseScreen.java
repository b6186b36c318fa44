package com.callano.ball.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.callano.ball.main.MainGame;
import com.callano.ball.utils.IAdShow;

/**
 * 屏幕的基类: every frame it clears the screen, then acts and draws the screen's stage.
 */
public abstract class BaseScreen extends ScreenAdapter {

	protected MainGame mainGame;

	protected IAdShow adShow;

	protected Stage stage;

	public BaseScreen(MainGame mainGame, IAdShow adShow) {
		this.mainGame = mainGame;
		this.adShow = adShow;
	}

	@Override
	public void render(float delta) {
		// Clearing to opaque black first means the last frame's pixels never show under the stage.
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// A subclass constructor must set stage; a null one throws on the first frame. Acting
		// before drawing shows this frame's changes.
		stage.act();
		stage.draw();
	}
}
