/*
 * Callback that the AdmobAds interstitial flow calls when its ad ends or fails.
 */
package com.solrezo.Scho.adManager.admob;

public interface AdmobCloseListner {

    public void onInterstitialClose();


}
