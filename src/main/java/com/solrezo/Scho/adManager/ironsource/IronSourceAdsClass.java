/*
 * Gives the ad code a connectivity check by forwarding to TipListActivity.isNetworkAvailable and
 * returning its result unchanged.
 */
package com.solrezo.Scho.adManager.ironsource;

import android.content.Context;

import com.solrezo.Scho.TipListActivity;

/**
 * IronSource helper of the screens.
 */
public class IronSourceAdsClass {

    public static boolean isNetworkAvailable(Context context) {
        return TipListActivity.isNetworkAvailable(context);
    }
}
