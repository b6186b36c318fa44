/*
 * Keeps a historical score and level in a singleton that is loaded lazily from the local file
 * data/old.jar with Java serialization and written back to that file.
 */
package com.callano.ball.config;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import java.io.Serializable;

import org.apache.commons.lang.SerializationUtils;

/**
 * 存储历史数据(序列化)
 */
public class OldScore implements Serializable {

    private static final long serialVersionUID = 2885366587324327912L;

    public static OldScore INSTANCE;

    /**历史积分*/
    private int oldScore;
    /**历史等级*/
    private int oldLevel;

    private OldScore(){}

    /**
     * On the first call it restores the instance from data/old.jar if the file exists, or else
     * starts at score 0 and level 0. Later calls return the cached object.
     */
    public static OldScore getInstance(){
        if(INSTANCE == null) {

            FileHandle oldS = Gdx.files.local("data/old.jar");
            if(oldS.exists()) {
                INSTANCE = (OldScore) SerializationUtils.deserialize(oldS.readBytes());
            }else{
                INSTANCE = new OldScore();
            }
        }
        return  INSTANCE;
    }

    public int getOldScore() {
        return oldScore;
    }

    public void setOldScore(int oldScore) {
        this.oldScore = oldScore;
    }

    public int getOldLevel() {
        return oldLevel;
    }

    public void setOldLevel(int oldLevel) {
        this.oldLevel = oldLevel;
    }

    /**
     * Overwrites the file rather than appending. It then clears the continue flag on the SaveBase
     * instance in memory only; that change reaches disk only when SaveBase.saveData runs.
     */
    public void saveOldData() throws Exception{
        byte[] bs = SerializationUtils.serialize(this);

        FileHandle dataS = Gdx.files.local("data/old.jar");

        dataS.writeBytes(bs, false);

        SaveBase.getInstance().isShowContinue = false;
    }
}
