/*
 * Game-wide settings that are serialized with the save data: a debug switch, layout constants
 * taken from the screen size, the sound switch, the current game status and an attack-ball flag.
 */
package com.callano.ball.config;

import com.badlogic.gdx.math.Vector2;
import com.callano.ball.main.MainGame;

import java.io.Serializable;

/**
 * 游戏中的常用配置
 */
public class GameConfig implements Serializable {

	private static final long serialVersionUID = -159747237494214748L;

	/**
	 * 是否为调试模式
	 */
	public boolean isDebug = false;

	public final float ORIGIN_OFFSET = 80;

	public final float WALL_SEGMENT_NUM = 64;

	/**
	 * Read from MainGame.w when the object is built; with w = 1080 this is 540 - 24 = 516.
	 */
	public final float WALL_RADIUS = MainGame.w / 2 - 24;

	public final float W_EDGE_WIDTH = 2;

	public final float N_EDGE_WIDTH = 1.6f;

	/**
	 * Computed once at construction from MainGame.w and h, so those must already be set; with 1080
	 * by 1920 it gives (540/100, 880/100) = (5.4, 8.8).
	 */
	public final Vector2 INITIAL_POSTION = new Vector2((MainGame.w / 2)
			/ B2DVars.PPM, ((MainGame.h / 2) - ORIGIN_OFFSET) / B2DVars.PPM);
	
	public final float menu_bottom_removing = 100;
	public final float offset_10 = 10;

	public boolean isPlaySound;//是否播放声音
	
	public int GAME_STATUS; //游戏的当前状态

	public boolean isCreateAttackBall;

	public GameConfig() {
		isPlaySound = true;
		GAME_STATUS = 1;
	} 
}
