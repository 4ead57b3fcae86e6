package com.solrezo.Scho.adManager.unity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.solrezo.Scho.ConstantData;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

/**
 * Helper that loads and shows Unity Ads interstitials and banners for the Context passed in.
 */
public class Unity {

    /**
     * When true, ad results appear as toasts instead of log lines.
     */
    boolean toast = false;
    Context context;

    /**
     * show_Unity_Interstitial and show_Unity_Banner cast the context, so pass an Activity.
     */
    public Unity(Context context) {
        this.context = context;
    }

    // ****************** Interstitial Ad ********************//
    public void load_Unity_Interstitial(String message) {
        if (!UnityAds.isInitialized()) {
            // Initialized only on first use; false turns test mode off.
            UnityAds.initialize(context, ConstantData.unityGameId, false);
        }
        // Only loads; a failed load is just logged, and showing is left to
        // show_Unity_Interstitial.
        UnityAds.load(ConstantData.unityinterstitialAds, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                // message only prefixes the logged result.
                showMessage(message + "Unity interstitial loaded");
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String errorMessage) {
                showMessage(message + errorMessage);
            }
        });
    }

    /**
     * Shows the loaded interstitial and starts the intent once it completes; when none is loaded
     * the show fails and the intent starts then. The caller may finish right after this call.
     */
    public void show_Unity_Interstitial(final Intent intent) {
        // Any loading dialog closes before the ad covers the screen.
        ConstantData.closeInterDialog();
        UnityAds.show((Activity) context, ConstantData.unityinterstitialAds, new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String errorMessage) {
                showMessage(errorMessage);
                // The intent starts on failure too, so the next screen always opens.
                context.startActivity(intent);
            }

            @Override
            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                showMessage("The ad was shown.");
                context.startActivity(intent);
            }
        });
    }

    // Banner
    public void show_Unity_Banner(LinearLayout layAds, String message) {
        // Fixed 320 by 50 banner; each call adds another view to layAds.
        BannerView bannerView = new BannerView((Activity) context, ConstantData.unitybannerAdsId, new UnityBannerSize(320, 50));
        layAds.addView(bannerView);
        bannerView.load();
    }

    private void showMessage(String message) {
        if (toast)
            Toast.makeText(context, "" + message, Toast.LENGTH_SHORT).show();
        else
            Log.d("TAG", "" + message);
    }
}
