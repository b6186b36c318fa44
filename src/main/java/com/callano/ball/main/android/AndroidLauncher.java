/*
 * Android activity that hosts the game. It embeds the game view, starts ad setup and analytics,
 * and implements IAdShow so the game can request banner ads, interstitial ads and an exit toast.
 * Whether ads are ready lives in the flag of the current AdInit task. Banner display is polled by
 * a Timer whose ticks are posted to bannerHandler, which runs on the main thread and can therefore
 * add views. The timer, task and tick count are shared by showBannerAds, the handler and
 * onDestroy.
 */
package com.callano.ball.main.android;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.callano.ball.main.MainGame;
import com.callano.ball.utils.IAdShow;
import com.umeng.analytics.game.UMGameAgent;
import com.wandoujia.ads.sdk.Ads;

import java.util.Timer;
import java.util.TimerTask;

@SuppressLint({ "HandlerLeak", "InlinedApi" })
public class AndroidLauncher extends AndroidApplication implements IAdShow {

    private AdInit adInit;

    // Becomes true once a banner view has been added; the game reads it through
    // isBannerAdsShowAds.
    private boolean isShowAdsSuccess = false;
    private Timer timer;
    private TimerTask task;
    // Counts timer ticks since the last retry; the handler resets it after five.
    private int timeIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        // The game gets this activity as its ad interface; its view is then added on top of the
        // main layout.
        View gameView = initializeForView(new MainGame(this), config);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        this.addContentView(gameView, params);

        initADS();

        // 自己使用DEBUG模式时，注意要在发布应用时去掉该行
        UMGameAgent.setDebugMode(true);
        UMGameAgent.init(this);
    }

    /**
     * 初始化广告
     */
    private void initADS() {
        // An AsyncTask can run only once, so a retry needs a new AdInit; once one task has
        // succeeded, no further task is started.
        if (null == adInit || !adInit.isAdInitSuccess) {
            adInit = new AdInit(this);
            adInit.execute();
        }
    }

    @Override
    public void showBannerAds(boolean show) {
        initADS();

        // 定时器: the timer of an earlier call is stopped first, so only one polls.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                // The timer thread only counts and posts a message; all view work happens in
                // bannerHandler.
                timeIndex++;
                bannerHandler.sendEmptyMessage(1);
            }
        };
        // The first tick comes after 2 s and then every 2 s, until the handler finds ads ready and
        // cancels the timer.
        timer.schedule(task, 2000, 2000);
    }

    @Override
    public boolean isBannerAdsShowAds() {
        return isShowAdsSuccess;
    }

    @Override
    public void showInterstitialAds(boolean show) {
        // Does nothing until the SDK reports success. adInit is assigned in onCreate, so onCreate
        // must have run first.
        if (show)
            if (adInit.isAdInitSuccess) {
                Ads.showInterstitial(this, AdInit.INTERSTITIAL);
            }
    }

    @Override
    public void showExitTip() {
        // Posting to the handler lets this be called from the game's thread while the toast
        // appears on the main thread.
        exitTipHandler.sendEmptyMessage(1);
    }

    // 定时检查并显示横幅广告
    protected final Handler bannerHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // On success the banner is added full-width over the content and the polling
                    // timer stops.
                    if (adInit.isAdInitSuccess) {
                        View view = Ads.createBannerView(
                                AndroidLauncher.this,
                                AdInit.BANNER);
                        RelativeLayout.LayoutParams params = new
                                RelativeLayout
                                        .LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT);
                        AndroidLauncher.this.addContentView(view, params);

                        isShowAdsSuccess = true;
                        timer.cancel();
                    } else {
                        // After five failed ticks, about 10 s, the count resets and initialization
                        // is retried; ticks 1 to 4 only mark the banner as not shown.
                        if (5 == timeIndex) {
                            timeIndex = 0;
                            initADS();
                        }
                        isShowAdsSuccess = false;
                    }
                    break;
                default:
                    break;
            }
        };
    };

    final Handler exitTipHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Toast.makeText(getApplicationContext(), "再按一次退出程序",
                            Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards resume and pause to the analytics agent after libGDX's own handling.
        UMGameAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMGameAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the polling timer so that no ticks are posted after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
