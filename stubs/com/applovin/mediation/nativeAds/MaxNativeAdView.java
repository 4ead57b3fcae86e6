// Stand-in for the AppLovin MAX SDK: the view of a loaded native ad.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.widget.TextView;

public class MaxNativeAdView extends TextView {

    public MaxNativeAdView(Context context) {
        super(context);
    }
}
