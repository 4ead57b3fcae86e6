/*
 * Callback that ApplovinAds runs once an interstitial has closed or has failed to load or show.
 */
package com.solrezo.Scho.adManager.applovin;

public interface CloseEventHandler {

    public void onAdClose();

}
