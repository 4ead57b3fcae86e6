// Stand-in for the Google Mobile Ads SDK: loads a native ad headed with its ad unit id, or fails
// for an empty or "null" id.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import adstub.StubAds;

public class AdLoader {

    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener nativeAdListener;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        adUnitId = builder.adUnitId;
        nativeAdListener = builder.nativeAdListener;
        adListener = builder.adListener;
    }

    /**
     * Ignores the request and makes no network call, unlike the real loader.
     */
    public void loadAd(AdRequest request) {
        StubAds.post(() -> {
            if (StubAds.fails(adUnitId)) {
                adListener.onAdFailedToLoad(new LoadAdError(StubAds.why("ad unit id", adUnitId)));
            } else {
                nativeAdListener.onNativeAdLoaded(new NativeAd("AdMob native ad " + adUnitId));
            }
        });
    }

    public static class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeAdListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        /**
         * Drops the options, which the real builder applies to loaded native ads.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
