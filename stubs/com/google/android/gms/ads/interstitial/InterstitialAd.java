// Stand-in for the Google Mobile Ads SDK: an interstitial that loads unless its ad unit id is
// empty or "null", and when shown is shown and then dismissed.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import adstub.StubAds;

public class InterstitialAd {

    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        StubAds.post(() -> {
            if (StubAds.fails(adUnitId)) {
                loadCallback.onAdFailedToLoad(new LoadAdError(StubAds.why("ad unit id", adUnitId)));
            } else {
                loadCallback.onAdLoaded(new InterstitialAd());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * This stub shows on every call, whereas the SDK fails a second show of one ad.
     */
    public void show(Activity activity) {
        StubAds.post(() -> {
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        });
    }
}
