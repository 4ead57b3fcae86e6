// Stand-in for the Unity Ads SDK: initialised by a game id that is not empty or "null", it loads
// any such placement, and a loaded placement shown is completed. Answers come on the main looper.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

import java.util.HashSet;
import java.util.Set;

import adstub.StubAds;

public class UnityAds {

    public enum UnityAdsLoadError { INITIALIZE_FAILED, NO_FILL }

    public enum UnityAdsShowError { NOT_READY }

    public enum UnityAdsShowCompletionState { COMPLETED }

    private static String gameId;
    private static final Set<String> loaded = new HashSet<>();

    /**
     * This takes effect at once and ignores testMode, whereas the SDK initialises asynchronously.
     */
    public static void initialize(Context context, String id, boolean testMode) {
        gameId = id;
    }

    public static boolean isInitialized() {
        return !StubAds.fails(gameId);
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        StubAds.post(() -> {
            if (!isInitialized()) {
                listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INITIALIZE_FAILED, StubAds.why("game id", gameId));
            } else if (StubAds.fails(placementId)) {
                listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.NO_FILL, StubAds.why("placement", placementId));
            } else {
                loaded.add(placementId);
                listener.onUnityAdsAdLoaded(placementId);
            }
        });
    }

    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        StubAds.post(() -> {
            if (loaded.remove(placementId)) {
                listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
            } else {
                listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "The placement \"" + placementId + "\" is not loaded");
            }
        });
    }
}
