package com.callano.ball;

import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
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

	/**
	 * start runs before every test. The application and mocks are made once per JVM, but saves are
	 * cleared each time.
	 */
	private static boolean started;

	public static void start() throws Exception {
		if (!started) {
			HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
			// A negative rate stops the backend loop from rendering, so frames come only from the
			// tests' own render calls.
			config.updatesPerSecond = -1;
			new HeadlessApplication(new ApplicationAdapter() {
			}, config);
			GL20 gl = mock(GL20.class);
			// A mock returns 0 by default. Nonzero ids, with status 1 written into the result
			// buffer, make shader compiling and linking look successful.
			when(gl.glCreateShader(anyInt())).thenReturn(1);
			when(gl.glCreateProgram()).thenReturn(1);
			doAnswer(invocation -> ((IntBuffer) invocation.getArgument(2)).put(0, 1)).when(gl)
					.glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any(IntBuffer.class));
			doAnswer(invocation -> ((IntBuffer) invocation.getArgument(2)).put(0, 1)).when(gl)
					.glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any(IntBuffer.class));
			// These are assigned after the application is built, so they replace whatever its
			// constructor installed.
			Gdx.gl = Gdx.gl20 = gl;
			Graphics graphics = mock(Graphics.class);
			when(graphics.getWidth()).thenReturn(1080);
			when(graphics.getHeight()).thenReturn(1920);
			// Each render steps a fixed 1/60 s, so counted frames stand for known time: 120 frames
			// are 2 s.
			when(graphics.getDeltaTime()).thenReturn(1 / 60f);
			Gdx.graphics = graphics;
			Input input = mock(Input.class);
			when(input.isCatchBackKey()).thenReturn(true);
			// A one-slot array holds the processor, because the lambdas need an effectively final
			// capture. This lets stage() return whichever stage took input last.
			InputProcessor[] processor = new InputProcessor[1];
			doAnswer(invocation -> processor[0] = invocation.getArgument(0)).when(input).setInputProcessor(any());
			when(input.getInputProcessor()).thenAnswer(invocation -> processor[0]);
			Gdx.input = input;
			started = true;
		}
		// This needs Gdx.files from the application above. Each test then starts with no save on
		// disk and none in memory.
		Gdx.files.local("data").deleteDirectory();
		forgetSaves();
	}

	/** Drops the loaded saves, as a new start of the program has none in memory. */
	public static void forgetSaves() throws Exception {
		// INSTANCE is not public, so reflection clears it; OldScore's field is assigned directly.
		Field save = SaveBase.class.getDeclaredField("INSTANCE");
		save.setAccessible(true);
		save.set(null, null);
		OldScore.INSTANCE = null;
	}

	/**
	 * Starts the game as MainGame.create does and renders the loading screen until the menu shows.
	 */
	public static MainGame loaded(IAdShow adShow) throws Exception {
		forgetSaves();
		MainGame game = new MainGame(adShow);
		game.create();
		renderUntil(game, MenuScreen.class);
		return game;
	}

	/** Renders frames, as the backend does, until the given screen shows or 2000 frames have passed. */
	public static void renderUntil(MainGame game, Class<?> screen) throws InterruptedException {
		// The 2000-frame cap keeps a test from hanging if the screen never appears. The 1 ms sleep
		// gives background loading time between frames.
		for (int i = 0; i < 2000 && !screen.isInstance(game.getScreen()); i++) {
			game.render();
			Thread.sleep(1);
		}
	}

	/** The stage that the current screen made, which took the input. */
	public static Stage stage() {
		return (Stage) Gdx.input.getInputProcessor();
	}

	/** The first actor of the given type on the current stage, in groups too, or null. */
	public static <T> T actor(Class<T> type) {
		return find(stage().getRoot(), type);
	}

	private static <T> T find(Group group, Class<T> type) {
		for (Actor actor : group.getChildren()) {
			if (type.isInstance(actor)) {
				return type.cast(actor);
			}
			// The search is depth first: a matching group is returned before its children are
			// searched.
			T found = actor instanceof Group ? find((Group) actor, type) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** A touch at a point of the 1080x1920 world, given to the stage in screen coordinates. */
	public static void tap(float x, float y) {
		// Screen y grows downward from the top, and the mocked screen is 1080x1920. World y 100 is
		// therefore sent as 1820.
		stage().touchDown((int) x, (int) (1920 - y), 0, 0);
		stage().touchUp((int) x, (int) (1920 - y), 0, 0);
	}

	/** A touch on the middle of an actor, as a player presses a button. */
	public static void tap(Actor actor) {
		// Stage coordinates make this work for actors nested in groups too.
		Vector2 middle = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		tap(middle.x, middle.y);
	}

	public static void renderFrames(MainGame game, int frames) {
		for (int i = 0; i < frames; i++) {
			game.render();
		}
	}
}
