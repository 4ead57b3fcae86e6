// Stand-in for the IronSource SDK: a banner that shows the app key once loaded.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.widget.TextView;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

import adstub.StubAds;

public class IronSourceBannerLayout extends TextView {

    private BannerListener listener;

    IronSourceBannerLayout(Activity activity) {
        super(activity);
    }

    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }

    void answerLoad(String appKey) {
        if (StubAds.fails(appKey)) {
            listener.onBannerAdLoadFailed(new IronSourceError(606, StubAds.why("app key", appKey)));
        } else {
            // Shows plain text where the real layout displays a fetched ad.
            setText("IronSource banner " + appKey);
            listener.onBannerAdLoaded();
        }
    }
}
