/*
 * Wraps AppLovin MAX so that screens can load ads into their own layouts with the unit ids held in
 * ConstantData. Banners and native ads go into a LinearLayout the caller passes. The interstitial
 * opens the shared loading dialog, shows the ad as soon as it loads, and reports the end through a
 * CloseEventHandler. Load and show failures only produce a message through showMessage.
 */
package com.solrezo.Scho.adManager.applovin;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.solrezo.Scho.ConstantData;

/**
 * Helper that loads AppLovin MAX banner, native and interstitial ads into views owned by the
 * Context passed in.
 */
public class ApplovinAds {

    /**
     * When true, ad results appear as toasts instead of log lines.
     */
    boolean toast = false;
    /**
     * This serves as the SDK's context and, for interstitials, is cast to Activity, so
     * load_Applovin_Interstitial needs an Activity here or the cast throws ClassCastException.
     */
    Context context;

    public ApplovinAds(Context context) {
        this.context = context;
    }

    // Banner
    public void show_Banner(LinearLayout layAds) {
        // The view is added before it loads, so the slot holds an empty banner until the ad
        // arrives.
        MaxAdView adView = new MaxAdView(ConstantData.maxbannerAdsId, context);
        layAds.addView(adView);
        adView.loadAd();
    }

    // ****************** Native Ad ********************//
    public void show_Banner_Front(final LinearLayout nativeAdContainer) {
        MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader(ConstantData.maxnativeAds, context);
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
                // Clearing first keeps a single native ad in the container when this method runs
                // again on the same layout.
                nativeAdContainer.removeAllViews();
                nativeAdContainer.addView(nativeAdView);
            }

            @Override
            public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
                showMessage("Native Ad Failed To Load:" + error.getMessage());
            }
        });
        nativeAdLoader.loadAd();
    }

    // ****************** Interstitial Ad ********************//
    public void load_Applovin_Interstitial(final CloseEventHandler closeEventHandler) {
        // The dialog is closed on load success and on load failure; a display failure comes after
        // onAdLoaded, so the dialog is already closed by then.
        ConstantData.loadInterDialog(context);
        // Every outcome closes the loading dialog and calls the handler once, so the caller always
        // goes on.
        final MaxInterstitialAd interstitialAd = new MaxInterstitialAd(ConstantData.maxinterstitialAds, (Activity) context);
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                ConstantData.closeInterDialog();
                interstitialAd.showAd();
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                showMessage("The ad was shown.");
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                // The handler runs when the shown ad is dismissed, not when it appears, so the
                // caller's next step comes after the ad.
                closeEventHandler.onAdClose();
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                ConstantData.closeInterDialog();
                showMessage("On AdFailedtoLoad():" + error.getMessage());
                closeEventHandler.onAdClose();
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                showMessage("The ad failed to show.");
                closeEventHandler.onAdClose();
            }
        });
        interstitialAd.loadAd();
    }

    /**
     * Messages go to logcat under the tag "TAG" unless toast is true; the "" + prefix turns a null
     * message into the text "null".
     */
    private void showMessage(String message) {
        if (toast)
            Toast.makeText(context, "" + message, Toast.LENGTH_SHORT).show();
        else
            Log.d("TAG", "" + message);
    }
}
