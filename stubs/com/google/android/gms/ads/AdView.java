// Stand-in for the Google Mobile Ads SDK: a banner that shows its ad unit id once loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.TextView;

import adstub.StubAds;

public class AdView extends TextView {

    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Unlike the SDK, no AdListener hears of a load or a failure.
     */
    public void loadAd(AdRequest request) {
        StubAds.post(() -> {
            if (!StubAds.fails(adUnitId)) {
                setText("AdMob banner " + adUnitId);
            }
        });
    }
}
