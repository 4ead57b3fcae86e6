// Stand-in for the AppLovin SDK: records what it is given and answers on the main looper.
package com.applovin.sdk;

import android.content.Context;

import adstub.StubAds;

public class AppLovinSdk {

    private static AppLovinSdk instance;
    private String mediationProvider;
    private boolean initialized;

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    public static AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public void setMediationProvider(String mediationProvider) {
        this.mediationProvider = mediationProvider;
    }

    /**
     * Answers with an empty configuration and no network call, unlike the real SDK.
     */
    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        getInstance(context).initialized = true;
        if (listener != null) {
            StubAds.post(() -> listener.onSdkInitialized(new AppLovinSdkConfiguration()));
        }
    }
}
