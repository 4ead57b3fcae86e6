// Stand-in for the Google Mobile Ads SDK: the listener of banner and native loads.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
