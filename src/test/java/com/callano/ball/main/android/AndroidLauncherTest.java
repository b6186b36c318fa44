/*
 * Runs the Android launcher activity under Robolectric and follows it through its life: the views
 * it lays out, the analytics calls on create, resume and pause, an ad start that runs in the
 * background, an interstitial, a banner that appears after polling, the exit toast, and no banner
 * after the activity is destroyed. The SDK calls show up as log lines, so most checks read
 * ShadowLog.
 */
package com.callano.ball.main.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {

    /**
     * True when the tag has an INFO entry beginning with the message; a prefix match is needed
     * because the logged text carries trailing details such as the package name or a placement.
     */
    private static boolean logged(String tag, String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.type == Log.INFO && item.msg.startsWith(message)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void launcherStartsTheGameAndShowsAdsAndTheExitTip() throws Exception {
        // Background AsyncTask work is queued on this executor and runs only at runAll, so the
        // test can check the state before the ad start has run.
        PausedExecutorService adExecutor = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(adExecutor);
        ActivityController<AndroidLauncher> controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        AndroidLauncher launcher = controller.get();

        // Child 0 is the layout for the banner and child 1 the game's GL view; a banner later
        // becomes child 2.
        ViewGroup content = launcher.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof RelativeLayout);
        assertTrue(content.getChildAt(1) instanceof GLSurfaceView);
        assertTrue(logged("UMGameAgent", "init"));
        assertTrue(logged("UMGameAgent", "onResume"));

        // The ad SDK starts off the UI thread; its result reaches the UI thread afterwards.
        assertTrue(ShadowLog.getLogsForTag("Ads").isEmpty());
        // Runs the queued background start, then drains the main looper so the result posted there
        // is handled.
        adExecutor.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("Ads", "init"));
        assertTrue(logged("Ads", "preLoad interstitial"));

        launcher.showInterstitialAds(true);
        assertTrue(logged("Ads", "showInterstitial"));

        // Each menu asks for the banner; only the last timer polls.
        launcher.showBannerAds(true);
        launcher.showBannerAds(true);
        // Polls for up to ten seconds, 50 ms apart, idling the looper each time so whatever the
        // banner timer posts to the main thread runs.
        long end = System.currentTimeMillis() + 10000;
        while (!launcher.isBannerAdsShowAds() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(launcher.isBannerAdsShowAds());
        // The view that Ads.createBannerView makes, with the text Ad, was added as a third child.
        assertEquals(3, content.getChildCount());
        assertEquals("Ad", ((TextView) content.getChildAt(2)).getText().toString());

        launcher.showExitTip();
        shadowOf(Looper.getMainLooper()).idle();
        // The exit tip is a toast posted to the main looper, so it only shows after idle.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());

        controller.pause();
        assertTrue(logged("UMGameAgent", "onPause"));

        // Closing the activity stops the polling, so no banner comes after it.
        launcher.showBannerAds(true);
        controller.stop().destroy();
        // Waits 2.1 seconds and drains the looper; a count still at 3 shows nothing was added
        // after destroy.
        Thread.sleep(2100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, content.getChildCount());
    }
}
