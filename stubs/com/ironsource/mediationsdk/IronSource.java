// Stand-in for the IronSource SDK: ads load unless the app key given to init is empty or "null";
// a shown interstitial is opened and then closed. Every answer is posted to the main looper.
package com.ironsource.mediationsdk;

import android.app.Activity;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import adstub.StubAds;

public class IronSource {

    public enum AD_UNIT { INTERSTITIAL, BANNER }

    private static String appKey;
    private static InterstitialListener interstitialListener;
    private static boolean interstitialReady;

    /**
     * Only stores the key; the real SDK initialises the listed ad units.
     */
    public static void init(Activity activity, String key, AD_UNIT... adUnits) {
        appKey = key;
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        StubAds.post(() -> {
            if (StubAds.fails(appKey)) {
                interstitialListener.onInterstitialAdLoadFailed(new IronSourceError(508, StubAds.why("app key", appKey)));
            } else {
                interstitialReady = true;
                interstitialListener.onInterstitialAdReady();
            }
        });
    }

    public static void showInterstitial() {
        StubAds.post(() -> {
            if (!interstitialReady) {
                interstitialListener.onInterstitialAdShowFailed(new IronSourceError(509, "No interstitial is loaded"));
                return;
            }
            interstitialReady = false;
            interstitialListener.onInterstitialAdOpened();
            interstitialListener.onInterstitialAdShowSucceeded();
            interstitialListener.onInterstitialAdClosed();
        });
    }

    /**
     * Ignores the size, which the real SDK uses for the banner.
     */
    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        StubAds.post(() -> banner.answerLoad(appKey));
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        if (banner != null && banner.getParent() != null) {
            ((android.view.ViewGroup) banner.getParent()).removeView(banner);
        }
    }

    /**
     * Empty here; the real SDK uses these lifecycle calls to track the activity.
     */
    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
