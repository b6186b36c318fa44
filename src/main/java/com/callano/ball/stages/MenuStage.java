/*
 * Builds the main menu and acts as its own input processor. The constructor shows the banner ad,
 * fits the camera to the game's virtual size and adds the background and start button; the score
 * display and continue button appear only when one-shot flags in SaveBase ask for them, and
 * drawScore clears both flags. After the current-score actor finishes, draw adds a single
 * new-record label. A touch on start resets the save data before play, while continue keeps it.
 * Pressing back twice within two seconds saves and exits.
 */
package com.callano.ball.stages;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.callano.ball.actors.menu.MContinueBtnActor;
import com.callano.ball.actors.menu.MStartBtnActor;
import com.callano.ball.actors.menu.NewRecordActor;
import com.callano.ball.actors.menu.NowScoreShowActor;
import com.callano.ball.actors.menu.OldScoreShowActor;
import com.callano.ball.config.OldScore;
import com.callano.ball.config.SaveBase;
import com.callano.ball.main.MainGame;
import com.callano.ball.screens.PlayGameScreen;
import com.callano.ball.utils.IAdShow;

/**
 * 游戏主菜单
 *
 */
public class MenuStage extends Stage implements InputProcessor {
    private MainGame mainGame;
    private OrthographicCamera camera;
    private Image bgImg;
    private MStartBtnActor mStartBtnActor;
    private MContinueBtnActor mContinueBtnActor;
    private NowScoreShowActor nssa;         //最近一次分数
    /**
     * drawScore always overwrites this value; when it does not run, nssa stays null and the flag
     * is never read.
     */
    private boolean isShowNewRecord = true; //true：显示新纪录文本   false：不显示
    private boolean isExit = false;
    /**
     * Holds the time of the first back press and is null whenever isExit is false.
     */
    private Long keyTime = null;
    private IAdShow adShow;

    public MenuStage(MainGame mainGame, IAdShow adShow) {
        this.adShow = adShow;
        this.adShow.showBannerAds(true);
        camera = new OrthographicCamera();
        // Actor positions below are in these virtual game units, not screen pixels.
        camera.setToOrtho(false, MainGame.w, MainGame.h);
        this.mainGame = mainGame;
        getViewport().setCamera(camera);

        bgImg = new Image(MainGame.res.get("imgs/menu_bg.jpg", Texture.class));
        addActor(bgImg);

        //开始按钮
        mStartBtnActor = new MStartBtnActor();
        // Centred horizontally, 400 units below the vertical middle.
        mStartBtnActor.setPosition(MainGame.w / 2F - mStartBtnActor.getWidth() / 2, MainGame.h / 2F - 400);
        addActor(mStartBtnActor);

        // Registering the stage directly routes touches and keys to the touchDown and keyDown
        // overrides below.
        Gdx.input.setInputProcessor(this);
        // Catching the back key sends it to keyDown instead of letting the system close the app.
        Gdx.input.setCatchBackKey(true);

        //判断是否需要显示分数
        if (SaveBase.getInstance().isShowScore)
            drawScore();

        //判断是否需要显示继续按钮
        if (SaveBase.getInstance().isShowContinue) {
            mContinueBtnActor = new MContinueBtnActor();
            float x = MainGame.w / 2F - mContinueBtnActor.getWidth() / 2;
            // 800 units below the middle, which puts it 400 units below the start button.
            float y = MainGame.h / 2F - 800;
            mContinueBtnActor.setPosition(x, y);
            addActor(mContinueBtnActor);
        }
    }

    //绘制分数
    private void drawScore() {
        //历史最高分
        if (OldScore.getInstance().getOldScore() > 0) {
            OldScoreShowActor ossa = new OldScoreShowActor();
            ossa.setPosition(MainGame.w / 4F, MainGame.h / 2F - 140);
            addActor(ossa);
        }
        //最近一次分数
        nssa = new NowScoreShowActor();
        nssa.setPosition(MainGame.w / 4F, MainGame.h / 2F - 20);
        addActor(nssa);

        // Compared before the record is saved, so this uses the previous best: with an old best of
        // 120 and a total of 150, the label is shown and 150 then becomes the new best.
        if (OldScore.getInstance().getOldScore() < SaveBase.getInstance().scoreConfig.getTotalScore()) {
            isShowNewRecord = true;
        } else {
            isShowNewRecord = false;
        }

        int oldScore = OldScore.getInstance().getOldScore();
        int nowScore = SaveBase.getInstance().scoreConfig.getTotalScore();

        //是否保存历史最高分数
        if (nowScore > oldScore) {
            // Save failures are only printed, so the menu still opens.
            try {
                OldScore.getInstance().setOldScore(SaveBase.getInstance().scoreConfig.getTotalScore());
                OldScore.getInstance().setOldLevel(SaveBase.getInstance().scoreConfig.getCurrentLevel());
                OldScore.getInstance().saveOldData();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Cleared so that coming back to the menu without a new game shows neither the score nor
        // the continue button.
        SaveBase.getInstance().isShowScore = false;
        SaveBase.getInstance().isShowContinue = false;
    }

    @Override
    public void draw() {
        Gdx.graphics.setTitle("FPS:" + Gdx.graphics.getFramesPerSecond());

        // Clearing isShowNewRecord right after adding the actor means the label is added only
        // once.
        if (nssa != null && nssa.isNumShowFinish() && isShowNewRecord) {
            NewRecordActor nra = new NewRecordActor();
            // Placed directly above the current-score display.
            nra.setPosition(nssa.getX(), nssa.getY() + nssa.getHeight());
            addActor(nra);
            isShowNewRecord = false;
        }
        super.draw();
    }

    @Override
    public void act() {
        super.act();
        //处理退出事件
        if(isExit){
            // Disarms the exit after 2000 ms: a second back press 1500 ms after the first exits,
            // but one at 2500 ms only shows the tip again.
            if(System.currentTimeMillis()-keyTime>=2000){
                isExit = false;
                keyTime = null;
            }
        }
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // Converts y-down screen coordinates into the stage's camera space so that hit() tests
        // against actor positions.
        Vector3 v = new Vector3(screenX, screenY, 0);
        getCamera().unproject(v);
        Actor actor = hit(v.x, v.y, true);
        if (actor instanceof MStartBtnActor) {
            // Starting resets the saved game state first, while continue on the next branch keeps
            // it.
            SaveBase.getInstance().initSaveBase();
            SaveBase.getInstance().gameConfig.GAME_STATUS = 1;
            mainGame.updateScreen(new PlayGameScreen(mainGame, adShow));
        }
        if (actor instanceof MContinueBtnActor) {
            SaveBase.getInstance().gameConfig.GAME_STATUS = 1;
            mainGame.updateScreen(new PlayGameScreen(mainGame, adShow));
        }
        // Every touch is consumed, hit or miss, and because Stage's own touchDown is not called,
        // no touch-down events are sent to actors.
        return true;
    }

    @Override
    public boolean keyDown(int keyCode) {
        if (Gdx.input.isCatchBackKey()) {
            if (keyCode == Keys.BACK) {
                if(!isExit) {
                    isExit = true;
                    adShow.showExitTip();
                    keyTime = System.currentTimeMillis();
                }
                else{
                    try {
                        // A failed save is only printed, and the app still exits.
                        SaveBase.getInstance().saveData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Gdx.app.exit();
                }
            }
        }
        // Stage's own key handling still runs, so actors with keyboard focus get the key.
        return super.keyDown(keyCode);
    }

}
