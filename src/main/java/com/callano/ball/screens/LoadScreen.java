/*
 * Shows a full-screen logo with a loading percentage while textures, atlases and music are queued
 * into a new shared AssetManager stored in MainGame.res. Each render frame advances loading; once
 * it reports done, the background music is fetched, set to loop and started if the saved config
 * allows sound, and the menu screen replaces this one. show() must run before render, since it
 * creates the batch, sprite, font and asset manager that render uses.
 */
package com.callano.ball.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.callano.ball.config.SaveBase;
import com.callano.ball.main.MainGame;
import com.callano.ball.utils.IAdShow;

public class LoadScreen extends BaseScreen {
    private SpriteBatch logoBatch;
    private BitmapFont font;
    private Sprite logoSprite;

    public LoadScreen(MainGame mainGame, IAdShow adShow) {
        super(mainGame, adShow);
    }

    @Override
    public void show() {
        //显示logo
        logoBatch = new SpriteBatch();
        Texture tx = new Texture(Gdx.files.internal("imgs/logo.jpg"));
        logoSprite = new Sprite(tx);
        // Stretched to the window size in pixels, so the logo's aspect ratio is not preserved.
        logoSprite.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        logoSprite.setPosition(0, 0);
        font = new BitmapFont(Gdx.files.internal("imgs/font.fnt"),false);
        init();
    }

    private void init(){
        // A new manager replaces whatever MainGame.res held before, and every asset below is only
        // queued here; nothing is loaded until render calls update().
        MainGame.res = new AssetManager();  //初始化资源管理器,进行资源加载

        MainGame.res.load("imgs/bg.jpg", Texture.class);
        MainGame.res.load("imgs/bg1.png", Texture.class);
        MainGame.res.load("imgs/menu_bg.jpg", Texture.class);
        MainGame.res.load("imgs/menu.png", Texture.class);
        MainGame.res.load("imgs/menu.txt", TextureAtlas.class);
        MainGame.res.load("imgs/number.png", Texture.class);
        MainGame.res.load("imgs/number.pack", TextureAtlas.class);
        MainGame.res.load("imgs/play.png", Texture.class);
        MainGame.res.load("imgs/play.txt", TextureAtlas.class);
        MainGame.res.load("imgs/ls.png", Texture.class);
        MainGame.res.load("imgs/dq.png", Texture.class);
        MainGame.res.load("imgs/record.png", Texture.class);
        MainGame.res.load("imgs/shadow.png", Texture.class);

        MainGame.res.load("sound/bgmuisc.mp3", Music.class);
        MainGame.res.load("sound/bossmuisc.wav", Music.class);
        MainGame.res.load("sound/bossvigorously.wav", Music.class);
        MainGame.res.load("sound/putongmuisc.wav", Music.class);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        
        // update() loads part of the queue and returns true only when everything has finished, so
        // the logo and progress are drawn every frame until then.
        if(!MainGame.res.update()){
            logoBatch.begin();
            logoSprite.draw(logoBatch);
            // getProgress() is a fraction from 0 to 1 and float concatenation keeps the decimal,
            // so half-loaded shows "50.0%", drawn 100 px left of the right edge at y = 100.
            font.draw(logoBatch, MainGame.res.getProgress() * 100 + "%", Gdx.graphics.getWidth() - 100, 100);
            logoBatch.end();
        }
        else{
            // Fetched from the finished manager rather than created, so the same Music object
            // stays reachable through MainGame.bgMusic after this screen.
            MainGame.bgMusic = MainGame.res.get("sound/bgmuisc.mp3", Music.class);
            MainGame.bgMusic.setLooping(true);
            if (SaveBase.getInstance().gameConfig.isPlaySound) {
                MainGame.bgMusic.play();
            }
            mainGame.updateScreen(new MenuScreen(mainGame, adShow));
        }
    }

    @Override
    public void dispose() {
        // Frees only the logo, batch and font; the assets in MainGame.res are left for later
        // screens.
        logoBatch.dispose();
        logoSprite.getTexture().dispose();
        font.dispose();
    }
}
