/*
 * Bundles the game, upgrade and score settings and two display flags into one singleton. The
 * singleton is loaded lazily from data/dd.bin with Java serialization and saved back as a whole.
 * Because the three configs are fields, one serialize call writes all of them.
 */
package com.callano.ball.config;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import java.io.Serializable;

import org.apache.commons.lang.SerializationUtils;

/**
 * 保存数据的基类
 */
public class SaveBase implements Serializable {

	private static final long serialVersionUID = -1096203426924331618L;

	private static SaveBase INSTANCE;

	/**
	 * 是否显示继续游戏
	 */
	public boolean isShowContinue = false;

	/**
	 * 是否显示得分
	 */
	public boolean isShowScore = false;

	/**
	 * 游戏配置
	 */
	public GameConfig gameConfig;

	/**
	 * 升级配置
	 */
	public LevelConfig levelConfig;

	/**
	 * 得分配置
	 */
	public ScoreConfig scoreConfig;

	private SaveBase() {
		gameConfig = new GameConfig();
		levelConfig = new LevelConfig();
		scoreConfig = new ScoreConfig();
	}

	/**
	 * Replaces the shared instance with fresh defaults; any reference obtained earlier from
	 * getInstance still points to the old object.
	 */
	public void initSaveBase() {
		INSTANCE = new SaveBase();
	}

	/**
	 * On the first call, a missing file or any exception while reading or casting the bytes leads
	 * to a new default instance, so a corrupt save falls back to defaults.
	 */
	public static SaveBase getInstance() {
		if (INSTANCE == null) {
			FileHandle dataS = Gdx.files.local("data/dd.bin");
			if (dataS.exists()) 
				try {
					INSTANCE = (SaveBase) SerializationUtils.deserialize(dataS
						.readBytes());
				} catch (Exception e) {
					INSTANCE = new SaveBase();
				}
			else {
				INSTANCE = new SaveBase();
			}
		}
		return INSTANCE;
	}

	public void saveData() throws Exception {
		byte[] bs = SerializationUtils.serialize(this);

		FileHandle dataS = Gdx.files.local("data/dd.bin");
		// Overwrites the whole file (append is false).
		dataS.writeBytes(bs, false);
	}

}
