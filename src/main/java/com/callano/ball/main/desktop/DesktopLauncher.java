package com.callano.ball.main.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.callano.ball.main.MainGame;
import com.callano.ball.utils.IAdShow;

/**
 * 桌面启动, to run the game on a computer. The desktop has no ad network: each ad call and the
 * exit tip are only logged.
 */
public class DesktopLauncher implements IAdShow {

	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle(MainGame.TITLE);
		config.setWindowedMode(540, 960);
		new Lwjgl3Application(new MainGame(new DesktopLauncher()), config);
	}

	@Override
	public void showBannerAds(boolean show) {
		Gdx.app.log("ads", "showBannerAds " + show);
	}

	@Override
	public boolean isBannerAdsShowAds() {
		return false;
	}

	@Override
	public void showTablePlaqueAds(boolean show) {
		Gdx.app.log("ads", "showTablePlaqueAds " + show);
	}

	@Override
	public void showExitTip() {
		Gdx.app.log("ads", "再按一次退出程序");
	}
}
