/*
 * Background task that initializes the ad SDK off the UI thread. On the UI thread it then records
 * whether that worked and, on success, preloads the banner and interstitial slots. The launcher
 * reads isAdInitSuccess before it shows any ad.
 */
package com.callano.ball.main.android;

import android.os.AsyncTask;

import com.wandoujia.ads.sdk.Ads;

/**
 * 广告启动
 */
public class AdInit extends AsyncTask<Void, Void, Boolean> {

    // APP_ID
    public static final String APP_ID = "YOUR_APP_ID";
    // SECRET_KEY
    public static final String SECRET_KEY = "YOUR_SECRET_KEY";
    // Banner adslot token
    public static final String BANNER = "YOUR_BANNER_TOKEN";
    // Interstitial adslot token
    public static final String INTERSTITIAL = "YOUR_INTERSTITIAL_TOKEN";

    /**
     * 是否初始化成功
     */
    public boolean isAdInitSuccess = false;

    /**
     * Passed to the SDK as the Android context.
     */
    private AndroidLauncher androidLauncher;

    public AdInit(AndroidLauncher androidLauncher) {
        this.androidLauncher = androidLauncher;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            Ads.init(androidLauncher, APP_ID, SECRET_KEY);

            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        // This runs on the UI thread after doInBackground, so the flag becomes true only after
        // preloading has been requested.
        isAdInitSuccess = result;
        if (result) {
            Ads.preLoad(BANNER, Ads.AdFormat.banner);
            Ads.preLoad(INTERSTITIAL, Ads.AdFormat.interstitial);
        }

    }
}
