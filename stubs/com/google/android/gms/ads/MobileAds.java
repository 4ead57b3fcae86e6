// Stand-in for the Google Mobile Ads SDK: initialisation answers its listener on the main looper.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import adstub.StubAds;

public class MobileAds {

    private static boolean initialized;

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        initialized = true;
        StubAds.post(() -> listener.onInitializationComplete(new InitializationStatus() { }));
    }
}
