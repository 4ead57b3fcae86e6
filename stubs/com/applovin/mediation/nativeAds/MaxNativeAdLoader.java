// Stand-in for the AppLovin MAX SDK: loads a native ad view headed with its ad unit id, or fails
// for an empty or "null" id.
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

import adstub.StubAds;

public class MaxNativeAdLoader {

    private final String adUnitId;
    private final Context context;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        StubAds.post(() -> {
            if (StubAds.fails(adUnitId)) {
                listener.onNativeAdLoadFailed(adUnitId, new MaxError(StubAds.why("ad unit id", adUnitId)));
                return;
            }
            MaxNativeAdView view = new MaxNativeAdView(context);
            view.setText("AppLovin native ad " + adUnitId);
            listener.onNativeAdLoaded(view, new MaxAd() { });
        });
    }
}
