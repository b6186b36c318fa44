package com.callano.ball;

import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.callano.ball.config.OldScore;
import com.callano.ball.config.SaveBase;
import com.callano.ball.main.MainGame;
import com.callano.ball.screens.MenuScreen;
import com.callano.ball.utils.IAdShow;

import java.lang.reflect.Field;
import java.nio.IntBuffer;

/**
 * Headless libGDX for the tests: a GL20 mock that compiles and links every shader, a 1080x1920
 * Graphics, an Input that catches BACK, and a save folder emptied before each test.
 */
public class HeadlessGame {

	private static boolean started;

	public static void start() throws Exception {
		if (!started) {
			HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
			config.updatesPerSecond = -1;
			new HeadlessApplication(new ApplicationAdapter() {
			}, config);
			GL20 gl = mock(GL20.class);
			when(gl.glCreateShader(anyInt())).thenReturn(1);
			when(gl.glCreateProgram()).thenReturn(1);
			doAnswer(invocation -> ((IntBuffer) invocation.getArgument(2)).put(0, 1)).when(gl)
					.glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any(IntBuffer.class));
			doAnswer(invocation -> ((IntBuffer) invocation.getArgument(2)).put(0, 1)).when(gl)
					.glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any(IntBuffer.class));
			Gdx.gl = Gdx.gl20 = gl;
			Graphics graphics = mock(Graphics.class);
			when(graphics.getWidth()).thenReturn(1080);
			when(graphics.getHeight()).thenReturn(1920);
			when(graphics.getDeltaTime()).thenReturn(1 / 60f);
			Gdx.graphics = graphics;
			Input input = spy(Gdx.input);
			doReturn(true).when(input).isCatchBackKey();
			Gdx.input = input;
			started = true;
		}
		Gdx.files.local("data").deleteDirectory();
		Field save = SaveBase.class.getDeclaredField("INSTANCE");
		save.setAccessible(true);
		save.set(null, null);
		OldScore.INSTANCE = null;
	}

	/**
	 * Starts the game as MainGame.create does and renders the loading screen until the menu shows.
	 */
	public static MainGame loaded(IAdShow adShow) throws Exception {
		start();
		MainGame game = new MainGame(adShow);
		game.create();
		renderUntil(game, MenuScreen.class);
		return game;
	}

	/** Renders frames, as the backend does, until the given screen shows or 2000 frames have passed. */
	public static void renderUntil(MainGame game, Class<?> screen) throws InterruptedException {
		for (int i = 0; i < 2000 && !screen.isInstance(game.getScreen()); i++) {
			game.render();
			Thread.sleep(1);
		}
	}

	/** The stage that the current screen made, which took the input. */
	public static InputProcessor stage() {
		return Gdx.input.getInputProcessor();
	}

	/** A tap at a point of the 1080x1920 world, given in screen coordinates as a player touches. */
	public static void tap(float x, float y) {
		stage().touchDown((int) x, (int) (1920 - y), 0, 0);
		stage().touchUp((int) x, (int) (1920 - y), 0, 0);
	}
}
