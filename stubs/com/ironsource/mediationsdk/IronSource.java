// Stand-in for the IronSource mediation SDK: not the real SDK; called members only.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.sdk.InitializationListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

public class IronSource {
    private static LevelPlayInterstitialListener interstitialListener;

    public enum AD_UNIT { BANNER, INTERSTITIAL, REWARDED_VIDEO }

    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    public static void init(Context context, String appKey, InitializationListener listener, AD_UNIT... adUnits) {
        // Always completes later on the main looper, ignoring key and units.
        post(listener::onInitializationComplete);
    }

    public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void removeInterstitialListener() {
        interstitialListener = null;
    }

    public static void loadInterstitial() {
        // Always ready, never a load failure.
        post(() -> {
            if (interstitialListener != null) {
                interstitialListener.onAdReady(new AdInfo());
            }
        });
    }

    public static void showInterstitial(Activity activity) {
        // Always opens, succeeds and closes in one post; never fails.
        post(() -> {
            LevelPlayInterstitialListener listener = interstitialListener;
            if (listener != null) {
                AdInfo adInfo = new AdInfo();
                listener.onAdOpened(adInfo);
                listener.onAdShowSucceeded(adInfo);
                listener.onAdClosed(adInfo);
            }
        });
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        post(() -> {
            if (banner.listener != null) {
                banner.listener.onAdLoaded(new AdInfo());
            }
        });
    }
}
