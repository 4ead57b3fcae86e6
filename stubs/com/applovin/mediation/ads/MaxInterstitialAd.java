// Stand-in for the AppLovin MAX SDK: an interstitial that loads unless its ad unit id is empty or
// "null", and when shown is displayed and then hidden.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import adstub.StubAds;

public class MaxInterstitialAd implements MaxAd {

    private final String adUnitId;
    private MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        StubAds.post(() -> {
            if (StubAds.fails(adUnitId)) {
                listener.onAdLoadFailed(adUnitId, new MaxError(StubAds.why("ad unit id", adUnitId)));
            } else {
                ready = true;
                listener.onAdLoaded(this);
            }
        });
    }

    public void showAd() {
        StubAds.post(() -> {
            if (!ready) {
                listener.onAdDisplayFailed(this, new MaxError("The interstitial is not loaded"));
                return;
            }
            ready = false;
            listener.onAdDisplayed(this);
            // Hidden at once; MAX hides only when the user closes the ad.
            listener.onAdHidden(this);
        });
    }
}
