/*
 * libGDX entry point. It fixes a 1080 by 1920 virtual screen size in static fields and opens the
 * loading screen with the ad interface it received from the platform launcher.
 */
package com.callano.ball.main;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.callano.ball.screens.BaseScreen;
import com.callano.ball.screens.LoadScreen;
import com.callano.ball.utils.IAdShow;

/**
 * 程序的主接口
 */
public class MainGame extends Game {
	
	/**
	 * 游戏的名字
	 */
	public static final String TITLE = "ball";
	/**
	 * 游戏的版本信息
	 */
	public static final String VERSION = "0.0.0.0.reallyEarly";
	
	/**
	 * 项目的屏幕尺寸
	 */
	public static float w;
	/**
	 * These static fields are 0 until create runs, and GameConfig reads them when it is
	 * constructed.
	 */
	public static float h;
	
	/**
	 * 资源管理器的实例
	 */
	public static AssetManager res;
	
	/**
	 * 背景音乐
	 */
	public static Music bgMusic;
	
	/**
	 * 显示广告接口
	 */
	private IAdShow adShow;
	
	public MainGame(IAdShow adShow){
		this.adShow = adShow;
	}

	@Override
	public void create() {
		// Set before the first screen is built so that anything that reads w and h during loading
		// sees the real size.
		w = 1080;
		h = 1920;
		
		updateScreen(new LoadScreen(this, adShow));
	}
	
	/**
	 * 切换屏幕
	 * @param screen
	 */
	public void updateScreen(BaseScreen screen) {
		// Game.setScreen hides the current screen and shows the new one.
		this.setScreen(screen);
	}

}
