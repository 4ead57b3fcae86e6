/*
 * Shows a full-screen splash with a progress bar counting to 100, while Volley fetches a JSON ad
 * configuration from ConstantData.adsJson and copies its fields into ConstantData statics. The
 * "adsType" value then picks one of four ad paths: AppLovin MAX, Unity, AdMob, or IronSource for
 * any other value. Each path shows an interstitial and opens HomeActivity when the ad closes,
 * fails or, for IronSource, after a 7-second timer. The IronSource timer and listener share
 * isadLoadTimeFinish so that only the first of them navigates, and isfirst so that only the first
 * ready ad is shown. A request or parse error skips ads and opens HomeActivity at once.
 */
package com.solrezo.Scho;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.solrezo.Scho.adManager.admob.AdmobAds;
import com.solrezo.Scho.adManager.admob.AdmobCloseListner;
import com.solrezo.Scho.adManager.applovin.ApplovinAds;
import com.solrezo.Scho.adManager.applovin.CloseEventHandler;
import com.solrezo.Scho.adManager.ironsource.IronSourceAdsClass;
import com.solrezo.Scho.adManager.unity.Unity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Splash extends Activity  {
    private ProgressDialog progressDialog;
    private ProgressBar pbSplash;
    private TextView tvLoadingTime;
    /**
     * Progress steps done, 0 to 100; the background thread in beginProgress writes it and
     * runnables posted to the UI thread read it.
     */
    private int counter = 0;
    private Handler handler = new Handler();
    /**
     * Milliseconds slept per step, so 100 steps × 50 ms fill the bar in about 5 seconds.
     */
    public int waited = 50;
    boolean toast=false;

    /**
     * Set once the 7-second timer or an IronSource callback has taken over navigation, so the
     * other path backs off.
     */
    boolean isadLoadTimeFinish=false;
    /**
     * Counts IronSource ready callbacks; it starts at 1, so only the first callback passes the
     * show check.
     */
    private int isfirst=1;

    Unity unityAds=new Unity(this);
    IronSourceAdsClass ironSourceAdsClass=new IronSourceAdsClass();
    private AppLovinInterstitialAdDialog applovinterstitialAd;
    private AppLovinAd appLovinAd;

    ApplovinAds applovinAds=new ApplovinAds(this);
    private MaxInterstitialAd interstitialAd;
    private int retryAttempt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splashscreen);
        pbSplash = findViewById(R.id.pbSplash);
        tvLoadingTime = findViewById(R.id.loading);
        // The configuration request is queued before the AppLovin SDK starts below, so both run at
        // the same time.
        loadAdsData();

        // MAX is chosen as the mediation provider before initializing; the init listener is empty,
        // so no later step waits for it.
        AppLovinSdk.getInstance(this).setMediationProvider( "max" );
        AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener()
        {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
            }
        } );

    }

    public void loadAdsData(){
        // The dialog cannot be cancelled by back or an outside touch; it stays until a response or
        // error callback, onPause or onDestroy dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait....");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The progress thread runs on its own; the bar is only visual and does not hold back
        // navigation.
        beginProgress();

        RequestQueue queue = Volley.newRequestQueue(this);
        final StringRequest stringRequest = new StringRequest(Request.Method.GET,ConstantData.adsJson,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jObject = new JSONObject(response);
                            // Only the first element of "ADS_STATION" is read; an empty array
                            // throws JSONException, no network is chosen and HomeActivity opens.
                            JSONArray arr = jObject.getJSONArray("ADS_STATION");
                            JSONObject obj = arr.getJSONObject(0);
                            // getString throws on any missing key, so every key read here must be
                            // present or the whole configuration falls into the catch block.
                            ConstantData.adsType = obj.getString("adsType");

                            ConstantData.unityinterstitialAds = obj.getString("unityInterstitial");
                            ConstantData.unitybannerAdsId = obj.getString("unityBanner");
                            ConstantData.unityGameId = obj.getString("unityGameId");
                            ConstantData.ironsourceId = obj.getString("ironsourceAppkey");
                            ConstantData.maxinterstitialAds = obj.getString("max_interstital");
                            ConstantData.maxnativeAds = obj.getString("max_nativeads");
                            ConstantData.maxbannerAdsId = obj.getString("max_banner");
                            ConstantData.isMAX_NativeON_with_otherNetwork = obj.getString("isMAX_NativeON_with_otherNetwork");

                            ConstantData.admobinterstitialAds = obj.getString("admob_interstital");
                            ConstantData.admobnativeAds = obj.getString("admob_nativeads");
                            ConstantData.admobbannerAdsId = obj.getString("admob_banner");
                            // "GUID" is read from the top-level object, not from the ADS_STATION
                            // entry; TipListActivity lists its items.
                            ConstantData.guidData = jObject.getJSONArray("GUID");

                            // Comparison ignores case, and any other value picks IronSource:
                            // "AdMob" runs loadAdmob, while "xyz" or "" runs showIron.
                            if (ConstantData.adsType.equalsIgnoreCase("face")) {
                                loadMaxInit();
                            }else if(ConstantData.adsType.equalsIgnoreCase("unity")){
                                loadUnity();
                            }else if(ConstantData.adsType.equalsIgnoreCase("admob")){
                                loadAdmob();
                            }else{
                                showIron();
                            }

                            // The toast appears after the chosen ad path has already started.
                            Toast.makeText(Splash.this, "Current NETWORK:"+ConstantData.adsType , Toast.LENGTH_SHORT).show();
                        } catch (JSONException e) {
                            // Every key is read before an ad network starts, so after a parse
                            // failure no ad navigates and HomeActivity opens here, as on a request error.
                            Intent mainIntent = new Intent(Splash.this, HomeActivity.class);
                            startActivity(mainIntent);
                        }
                        // Runs on both success and parse failure.
                        progressDialog.dismiss();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();
                        // Stops the queue's dispatch threads; the queue is built in this call, so
                        // no other request uses it.
                        queue.stop();
                        Intent mainIntent = new Intent(Splash.this, HomeActivity.class);
                        startActivity(mainIntent);
                    }
                });
        queue.add(stringRequest);

    }

    private void loadAdmob(){
        // HomeActivity opens and the splash finishes only inside the close callback.
        ConstantData.loadInterDialog(this);
        AdmobAds admobAds = new AdmobAds(this);
        admobAds.load_Admob_Interstitial(new AdmobCloseListner() {
            @Override
            public void onInterstitialClose() {
                Intent mainIntent = new Intent(Splash.this, HomeActivity.class);
                startActivity(mainIntent);
                finish();
            }
        });
    }


    private void showIron(){
        ConstantData.loadInterDialog(this);
        // Concatenating with "" turns a null ironsourceId into the string "null" instead of
        // throwing here; both interstitial and banner units are registered.
        IronSource.init(this,""+ConstantData.ironsourceId, IronSource.AD_UNIT.INTERSTITIAL,IronSource.AD_UNIT.BANNER);
        // Without a network no load is requested, so no load callback fires and the 7-second timer
        // is what opens HomeActivity.
        if (IronSourceAdsClass.isNetworkAvailable(this)) {
            IronSource.loadInterstitial();
        }

        // Fallback timer: if an ad becomes ready at 3 s, it is shown and the flag is set, so at 7
        // s this only closes the dialog.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ConstantData.closeInterDialog();
                if (!isadLoadTimeFinish) {
                    Intent mainIntent = new Intent(Splash.this, HomeActivity.class);
                    startActivity(mainIntent);
                    isadLoadTimeFinish = true;
                }
            }
        }, 7000);

        // The listener is registered after loadInterstitial is called and shares
        // isadLoadTimeFinish and isfirst with the timer above.
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {

                // Later ready callbacks only increase the counter, so a reload cannot show a
                // second ad over the splash; nor is an ad shown once the timer opened HomeActivity.
                if (isfirst== 1 && !isadLoadTimeFinish) {
                    IronSource.showInterstitial();
                    isadLoadTimeFinish = true;
                }
                isfirst += 1;

            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError error) {
                ConstantData.closeInterDialog();
                // If the timer has already opened HomeActivity, a late load failure only closes
                // the dialog.
                if (isadLoadTimeFinish) {
                    return;
                }
                isadLoadTimeFinish = true;
                Intent mainIntent = new Intent(Splash.this, HomeActivity.class);
                startActivity(mainIntent);
            }

            @Override
            public void onInterstitialAdOpened() {
            }

            @Override
            public void onInterstitialAdClosed() {

                // Ad close is the only IronSource path here that also finishes Splash.
                ConstantData.closeInterDialog();
                isadLoadTimeFinish = true;
                Intent mainIntent = new Intent(Splash.this, HomeActivity.class);
                startActivity(mainIntent);
                finish();
            }

            @Override
            public void onInterstitialAdShowSucceeded() {
            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError error) {
                // The flag, already set by the show, stops the timer, so HomeActivity opens here.
                ConstantData.closeInterDialog();
                isadLoadTimeFinish = true;
                Intent mainIntent = new Intent(Splash.this, HomeActivity.class);
                startActivity(mainIntent);
            }

            @Override
            public void onInterstitialAdClicked() {
            }
        });
    }
    private void loadMaxInit(){
        ConstantData.loadInterDialog(this);
        // Navigation happens only in onAdClose, so HomeActivity opens after the interstitial is
        // dismissed.
        applovinAds.load_Applovin_Interstitial(new CloseEventHandler() {
            @Override
            public void onAdClose() {
                Intent mainIntent = new Intent(Splash.this, HomeActivity.class);
                startActivity(mainIntent);
                finish();
            }
        });
    }


    private void loadUnity(){
        ConstantData.loadInterDialog(this);
        unityAds.load_Unity_Interstitial("");
        // The show is scheduled 2000 ms after the load, and showUnity waits another 3000 ms, so it
        // is attempted about 5 s after loading starts.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
               showUnity();
            }
        }, 2000);
    }

    private void beginProgress() {
        // Sleeping runs on a background thread so the UI is not blocked; the field handler, built
        // when the activity is constructed, posts each update.
        new Thread() {

            public void run() {

                // Runs 100 times; an InterruptedException is swallowed and the loop continues.
                while (counter < 100) {
                    try {
                        counter++;
                        handler.post(new Runnable() {
                            public void run() {
                                pbSplash.setProgress(counter);
                                tvLoadingTime.setText("loading " +counter);

                            }
                        });

                        // Do something that takes some time to simulate a long process
                        sleep(waited);

                    } catch (InterruptedException e) {
                        e.toString();
                    }
                }

            }
        }.start();
    }



    private void showUnity() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                Intent mainIntent = new Intent(Splash.this, HomeActivity.class);
                // The HomeActivity intent is handed to show_Unity_Interstitial instead of being
                // started here, and the splash finishes right after.
                unityAds.show_Unity_Interstitial(mainIntent);
                finish();
            }
        }, 3000);
    }

    private void showMessage(String message) {
        // toast is false by default, so messages go to the log under tag "TAG".
        if (toast == true)
            Toast.makeText(this, ""+message, Toast.LENGTH_SHORT).show();
        else
            Log.d("TAG", ""+message);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The dialog is created in onCreate through loadAdsData, so it exists by the time onPause
        // runs, for example when HomeActivity opens.
        progressDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        progressDialog.dismiss();
    }
}
