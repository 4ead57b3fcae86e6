// Stand-in for the AppLovin MAX SDK: a banner that shows its ad unit id once loaded.
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.TextView;

import adstub.StubAds;

public class MaxAdView extends TextView {

    private final String adUnitId;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void loadAd() {
        StubAds.post(() -> {
            if (!StubAds.fails(adUnitId)) {
                setText("AppLovin banner " + adUnitId);
            }
        });
    }
}
