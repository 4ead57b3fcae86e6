/*
 * Wraps Google Mobile Ads calls for a host screen: a banner placed into a LinearLayout, an
 * interstitial shown as soon as it loads, and a native ad drawn into a TemplateView. Every method
 * uses the Context given to the constructor, and the interstitial path casts it to Activity, so
 * callers pass an Activity. While an interstitial request is pending, ConstantData's loading
 * dialog is shown. The flow then ends through AdmobCloseListner on dismissal, show failure or load
 * failure. The toast flag decides whether status messages appear as a Toast or go to Log.
 */
package com.solrezo.Scho.adManager.admob;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.solrezo.Scho.ConstantData;
import com.solrezo.Scho.R;

public class AdmobAds extends AppCompatActivity {



    private RewardedAd mRewardedAd;
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    /**
     * False as initialized, so status messages go to Log unless something sets it to true.
     */
    boolean toast = false;
    Context context;
    /**
     * Stores the host context used by every ad call; onCreate runs only if this class is started
     * as an activity, so MobileAds.initialize is not reached through this constructor.
     */
    public AdmobAds(Context context){
    this.context = context;
    }
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_home);
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
    }





    // Banner
    public void show_Admob_Banner(LinearLayout layAds){
        try {
            // Each call builds a new AdView and keeps it in mAdView, replacing the earlier
            // reference; the view is added to layAds right after the load request.
            mAdView = new AdView(context);
            mAdView.setAdSize(AdSize.BANNER);
            mAdView.setAdUnitId(ConstantData.admobbannerAdsId);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            layAds.addView(mAdView);
        } catch (Exception e) {
            // Any exception during setup is caught here and goes no further; with toast false,
            // only a fixed message is logged, without the exception text.
            if (toast == true) {
                Toast.makeText(context, "ShowBannerAd Error in Retrieving code:" + e,Toast.LENGTH_SHORT).show();
            } else {
                Log.d("TAG", "ShowBannerAd Error in Retrieving code:");
            }
        }
    }



    // ****************** Interstitial Ad ********************//
    public void load_Admob_Interstitial(AdmobCloseListner admobCloseListner){
        AdRequest adRequest = new AdRequest.Builder().build();
        // The dialog opens before the request and is closed both when the ad loads and when it
        // fails to load.
        ConstantData.loadInterDialog(context);
        InterstitialAd.load(context, ConstantData.admobinterstitialAds + "", adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // The mInterstitialAd reference will be null until
                // an ad is loaded.
                ConstantData.closeInterDialog();
                mInterstitialAd = interstitialAd;
                if (mInterstitialAd != null) {
                    // Both dismissal and a failure to show call the listener, so the caller
                    // continues in either case.
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Log.d("TAG", "The ad was dismissed.");
                            admobCloseListner.onInterstitialClose();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            Log.d("TAG", "The ad failed to show.");
                            admobCloseListner.onInterstitialClose();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            Log.d("TAG", "The ad was shown.");
                        }
                    });
                    // Shown as soon as it loads; the context must be an Activity, or this cast
                    // throws ClassCastException.
                    mInterstitialAd.show((Activity)context);

                }
                Log.i("TAG", "onAdLoaded");
                if (toast == true) {
                    Toast.makeText(context, "Ad is loaded", Toast.LENGTH_SHORT).show();
                } else {
                    Log.d("TAG", "Ad is loaded");
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Handle the error
                admobCloseListner.onInterstitialClose();
                // A load failure also ends the flow through the listener, so the caller continues
                // without an ad.
                ConstantData.closeInterDialog();
                if (toast == true) {
                    Toast.makeText(context, "On AdFailedtoLoad():" + loadAdError.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Log.d("TAG", loadAdError.getMessage() + "");
                }
                // Clears the reference so a failed load leaves no earlier ad behind.
                mInterstitialAd = null;
            }

        });
    }



    // ****************** Native Ad ********************//
    public void show_Admob_Native(final TemplateView my_template){

        AdLoader adLoader = new AdLoader.Builder(context, ConstantData.admobnativeAds+"")
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        if (toast) {
                            Toast.makeText(context, "Native Ad Loaded.",Toast.LENGTH_SHORT).show();
                        } else {
                            Log.d("TAG", "Native Ad Loaded.");
                        }
                        // The template becomes visible only once an ad has arrived; the failure
                        // path below sets it to GONE instead.
                        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                        my_template.setStyles(styles);
                        my_template.setVisibility(View.VISIBLE);
                        // Show the ad.
                        my_template.setNativeAd(nativeAd);
                    }
                }
                )
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        if(toast){
                            Toast.makeText(context, "Native Ad Failed To Load:"+adError,Toast.LENGTH_SHORT).show();
                        }else{
                            Log.d("TAG", "Native Ad Failed To Load:"+adError);
                        }
                        // Hide the template when no ad is available.
                        my_template.setVisibility(View.GONE);
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder().build())
                .build();




        // One native ad request per call; the result arrives through the loaded or failed listener
        // above.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

}
