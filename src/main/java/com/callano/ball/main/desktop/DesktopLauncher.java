package com.callano.ball.main.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.lwjgl3.DefaultLwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Window;
import com.callano.ball.main.MainGame;
import com.callano.ball.utils.IAdShow;

import org.lwjgl.glfw.GLFW;

/**
 * 桌面启动, to run the game on a computer. The desktop has no ad network: each ad call and the
 * exit tip are only logged. It has no BACK key either: Escape stands for it.
 */
public class DesktopLauncher implements IAdShow {

	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle(MainGame.TITLE);
		// Half of 1080x1920 in each direction, so the window keeps the 9:16 shape.
		config.setWindowedMode(540, 960);
		new Lwjgl3Application(new MainGame(new DesktopLauncher()), config) {
			@Override
			public Lwjgl3Input createInput(Lwjgl3Window window) {
				return new DefaultLwjgl3Input(window) {
					@Override
					public int getGdxKeyCode(int lwjglKeyCode) {
						// Escape arrives as BACK, so the back-key exit tip and double-press exit
						// can be tried on a computer. Every other key maps as usual.
						return lwjglKeyCode == GLFW.GLFW_KEY_ESCAPE ? Input.Keys.BACK : super.getGdxKeyCode(lwjglKeyCode);
					}
				};
			}
		};
	}

	@Override
	public void showBannerAds(boolean show) {
		Gdx.app.log("ads", "showBannerAds " + show);
	}

	@Override
	public boolean isBannerAdsShowAds() {
		// No banner is ever made here, so none is ever reported as shown.
		return false;
	}

	@Override
	public void showInterstitialAds(boolean show) {
		Gdx.app.log("ads", "showInterstitialAds " + show);
	}

	@Override
	public void showExitTip() {
		Gdx.app.log("ads", "再按一次退出程序");
	}
}
