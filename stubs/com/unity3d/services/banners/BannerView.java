// Stand-in for the Unity Ads SDK: a banner that shows its placement once loaded.
package com.unity3d.services.banners;

import android.app.Activity;
import android.widget.TextView;

import com.unity3d.ads.UnityAds;

import adstub.StubAds;

public class BannerView extends TextView {

    private final String placementId;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
    }

    /**
     * Failures are silent here, whereas the SDK reports them to a banner listener.
     */
    public void load() {
        StubAds.post(() -> {
            if (UnityAds.isInitialized() && !StubAds.fails(placementId)) {
                setText("Unity banner " + placementId);
            }
        });
    }
}
