/*
 * Stand-in for the ad SDK, which no package registry serves. It shows no real ads: init accepts,
 * the banner is a plain view with the word "Ad", and preloads and interstitials are only logged.
 */
package com.wandoujia.ads.sdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

public class Ads {

    private static final String TAG = "Ads";

    public enum AdFormat {
        banner, interstitial
    }

    public static void init(Context context, String appId, String secretKey) {
        Log.i(TAG, "init " + appId);
    }

    public static void preLoad(String placementId, AdFormat format) {
        Log.i(TAG, "preLoad " + format + " " + placementId);
    }

    public static View createBannerView(Activity activity, String placementId) {
        TextView banner = new TextView(activity);
        banner.setText("Ad");
        banner.setTextColor(Color.BLACK);
        banner.setBackgroundColor(Color.LTGRAY);
        return banner;
    }

    public static void showInterstitial(Activity activity, String placementId) {
        Log.i(TAG, "showInterstitial " + placementId);
    }
}
