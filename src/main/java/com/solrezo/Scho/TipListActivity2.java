/*
 * Shows a fixed four-row list of steps and sends each row tap through an interstitial ad before
 * opening GuideDetailsActivity. ConstantData.adsType is read in onCreate and again in
 * showInterstitial. It picks one ad network ("face", "unity", "admob", or anything else for
 * IronSource) for the banner, the native slot and the interstitial, so both places must use the
 * same branch names. The IronSource banner made in loadBannerIron is kept in a field so a row tap
 * can destroy it before leaving. onResume and onPause pass lifecycle events to IronSource. The
 * "pos" extra from the launching intent is passed on unchanged to the details screen.
 */
package com.solrezo.Scho;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.solrezo.Scho.adManager.admob.AdmobAds;
import com.solrezo.Scho.adManager.admob.AdmobCloseListner;
import com.solrezo.Scho.adManager.admob.TemplateView;
import com.solrezo.Scho.adManager.applovin.ApplovinAds;
import com.solrezo.Scho.adManager.applovin.CloseEventHandler;
import com.solrezo.Scho.adManager.ironsource.IronSourceAdsClass;
import com.solrezo.Scho.adManager.unity.Unity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TipListActivity2 extends AppCompatActivity {



    /**
     * Only assigned by loadBannerIron, which runs only in the default ad branch; for the other
     * networks it is still null when a row is tapped.
     */
    IronSourceBannerLayout banner;

    /**
     * Index read from the launching intent under "pos" (0 if absent); every row forwards this same
     * value, not its own position.
     */
    int pos = 0;

    IronSourceAdsClass ironSourceAdsClass = new IronSourceAdsClass();
    /**
     * These helpers are built during field initialization, before onCreate, and receive this
     * activity as their context; AdmobAds casts that context to Activity when it shows an
     * interstitial.
     */
    ApplovinAds applovinAds = new ApplovinAds(this);
    Unity unityads = new Unity(this);
    AdmobAds admobAds = new AdmobAds(this);





    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tips_list_activity);



        pos = getIntent().getIntExtra("pos",0);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // Rows stack vertically in a single scrolling column.
        recyclerView.setLayoutManager(new LinearLayoutManager(TipListActivity2.this));

        // Ad setup branches on adsType, compared case-insensitively; showInterstitial repeats the
        // same four-way split, so a new network needs a branch in both places.
        if(ConstantData.adsType.equalsIgnoreCase("face")){
            loadNativeFB();
            loadBannerFB();

            loadFbInit();
        }
        else if (ConstantData.adsType.equalsIgnoreCase("unity")){


            // When the flag string is "true", AppLovin is switched to MAX mediation and
            // initialized first, and the native slot is filled only from the initialization
            // callback; the "face" branch instead calls loadNativeFB directly.
            if (ConstantData.isMAX_NativeON_with_otherNetwork.equalsIgnoreCase("true")) {
                AppLovinSdk.getInstance(TipListActivity2.this).setMediationProvider("max");
                AppLovinSdk.initializeSdk(TipListActivity2.this, new AppLovinSdk.SdkInitializationListener() {
                    @Override
                    public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {

                        loadNativeFB();
                    }
                });
            }
            loadInitUnity();
            loadBannerUnity();
        }
        else if(ConstantData.adsType.equalsIgnoreCase("admob")){
            loadAdmobBanner();

            loadAdmobInit();
            loadAdmobNative();

        }
        else{

            // Same optional AppLovin native setup as the unity branch, run before the IronSource
            // banner is created.
            if (ConstantData.isMAX_NativeON_with_otherNetwork.equalsIgnoreCase("true")) {
                AppLovinSdk.getInstance(TipListActivity2.this).setMediationProvider("max");
                AppLovinSdk.initializeSdk(TipListActivity2.this, new AppLovinSdk.SdkInitializationListener() {
                    @Override
                    public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {

                        loadNativeFB();
                    }
                });
            }
            loadBannerIron();
            loadInitIron();
        }





        try {
            // Four fixed entries, so getItemCount returns 4; the adapter reads only each entry's
            // "title" field.
            JSONArray data = new JSONArray("[\n" +
                    "    {\n" +
                    "      \"title\": \"Step 1\",\n" +
                    "      \"details\": \"details 1\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"title\": \"Step 2\",\n" +
                    "      \"details\": \"details 2\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"title\": \"Step 3\",\n" +
                    "      \"details\": \"details 3\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"title\": \"Step 4\",\n" +
                    "      \"details\": \"details 4\"\n" +
                    "    }" +
                    "  ]");
            MyRecyclerViewAdapter adapter = new MyRecyclerViewAdapter(TipListActivity2.this, data);
            recyclerView.setAdapter(adapter);

        } catch (JSONException e) {
            // A parse failure leaves the RecyclerView without an adapter, so the list shows no
            // rows.
            e.printStackTrace();
        }


    }

    private void loadAdmobInit() {

    }

    // this is the adapter for the RecyclerView
    public class MyRecyclerViewAdapter extends RecyclerView.Adapter<MyRecyclerViewAdapter.ViewHolder> {

        /**
         * Row data; adapter position n maps to the JSONObject at index n.
         */
        private JSONArray mData;
        private LayoutInflater mInflater;

        // data is passed into the constructor
        MyRecyclerViewAdapter(Context context, JSONArray data) {
            this.mInflater = LayoutInflater.from(context);
            this.mData = data;
        }

        // inflates the row layout from xml when needed
        @Override
        public MyRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.adp_tips_list2, parent, false);
            return new MyRecyclerViewAdapter.ViewHolder(view);
        }

        // binds the data to the TextView in each row
        @Override
        public void onBindViewHolder(MyRecyclerViewAdapter.ViewHolder holder, int position) {


            try {
                // getJSONObject and getString throw JSONException if the entry is not an object or
                // has no "title", which sends control to the catch below.
                JSONObject object = mData.getJSONObject(position);

                holder.tvGuideTitle.setText(object.getString("title"));
                holder.layListBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The banner is destroyed before the interstitial flow starts, whichever
                        // ad network is active.
                        IronSource.destroyBanner(banner);

                        Intent intent = new Intent(TipListActivity2.this, GuideDetailsActivity.class).putExtra("pos", pos);

                        // For the "face", "admob" and default networks, the intent starts only
                        // after the ad callbacks report a close or a failure, or at once in the
                        // default branch when offline.
                        showInterstitial(intent);
                    }
                });

            } catch (JSONException e) {
                // If the row's entry can't be read, the details screen is started during binding
                // itself, with no click and no interstitial.
                Intent intent = new Intent(TipListActivity2.this, GuideDetailsActivity.class).putExtra("pos", pos);
                startActivity(intent);
            }
        }

        // total number of rows
        @Override
        public int getItemCount() {
            return mData.length();
        }


        // stores and recycles views as they are scrolled off screen
        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvGuideTitle;
            LinearLayout layListBtn;
            ViewHolder(View itemView) {
                super(itemView);
                // Both views must exist in adp_tips_list2, because binding uses them without null
                // checks.
                tvGuideTitle = itemView.findViewById(R.id.tvGuideTitle);
                layListBtn = itemView.findViewById(R.id.layListBtn);
            }
        }

    }


    private void loadAdmobBanner() {
        // The admob, "face" and unity banners all go into the layAds container; IronSource uses
        // bannerContainer instead.
        LinearLayout layout = findViewById(R.id.layAds);
        admobAds.show_Admob_Banner(layout);
    }

    private void loadAdmobNative() {
        TemplateView template = findViewById(R.id.my_template);
        admobAds.show_Admob_Native(template);
    }

    private void loadBannerFB() {
        LinearLayout layout = findViewById(R.id.layAds);

        applovinAds.show_Banner(layout);
    }

    private void loadNativeFB() {
        // The native slot is filled through ApplovinAds.show_Banner_Front, both in the "face"
        // branch and when MAX native is combined with another network.
        LinearLayout layout = findViewById(R.id.native_ad_container);
        applovinAds.show_Banner_Front(layout);
    }

    private void loadInitUnity() {

        unityads.load_Unity_Interstitial("");
    }

    private void loadBannerUnity() {
        LinearLayout layout = findViewById(R.id.layAds);
        unityads.show_Unity_Banner(layout,"");
    }

    private void loadInitIron() {

    }
    private void loadFbInit() {

    }
    private void loadBannerIron() {

        FrameLayout bannerContainer = findViewById(R.id.bannerContainer);




        // The banner is inserted at index 0 of its FrameLayout, full width and its own height,
        // before any load is requested.
        banner = IronSource.createBanner(this, ISBannerSize.BANNER);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        bannerContainer.addView(banner, 0, layoutParams);
        // Of all these callbacks only a load failure acts: it removes every view from the
        // container, posted to the UI thread, so no empty banner space remains.
        banner.setBannerListener(new BannerListener() {
            @Override
            public void onBannerAdLoaded() {
            }

            @Override
            public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        bannerContainer.removeAllViews();
                    }
                });
            }

            @Override
            public void onBannerAdClicked() {
            }



            @Override
            public void onBannerAdScreenPresented() {
            }

            @Override
            public void onBannerAdScreenDismissed() {
            }

            @Override
            public void onBannerAdLeftApplication() {
            }
        });
        IronSource.loadBanner(banner);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // IronSource receives resume and pause events in every ad mode, not only the default one.
        IronSource.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        IronSource.onPause(this);
    }

    public void showInterstitial(Intent intent){

        // The "face" and "admob" branches start the intent from their close callback and leave
        // this activity on the back stack, while the default branch finishes it.
        if (ConstantData.adsType.equalsIgnoreCase("face")) {
            applovinAds.load_Applovin_Interstitial(new CloseEventHandler() {
                @Override
                public void onAdClose() {
                    startActivity(intent);
                }
            });
        }
        else if (ConstantData.adsType.equalsIgnoreCase("unity")) {

            unityads.show_Unity_Interstitial(intent);
        }
        else if(ConstantData.adsType.equalsIgnoreCase("admob")){

            admobAds.load_Admob_Interstitial(new AdmobCloseListner() {
                @Override
                public void onInterstitialClose() {
                    startActivity(intent);
                }
            });
        }
        else {

            // The loading dialog stays up until one of the listener callbacks below closes it;
            // offline, no load is requested and no callback will fire, so the next screen opens
            // at once, as after a failed load.
            ConstantData.loadInterDialog(TipListActivity2.this);

            // When offline, this activity finishes at once, yet the listener below is still
            // installed afterwards.
            if (  IronSourceAdsClass.isNetworkAvailable(TipListActivity2.this))
            {
                IronSource.loadInterstitial();
            }
            else {
                ConstantData.closeInterDialog();
                startActivity(intent);
                finish();
            }

            // The listener is set after loadInterstitial has been called; its ready, load-failed,
            // closed and show-failed callbacks are the only ways out of the loading dialog.
            IronSource.setInterstitialListener(new InterstitialListener() {
                /**
                 * Shows the interstitial as soon as it is ready.
                 */
                @Override
                public void onInterstitialAdReady() {
                    IronSource.showInterstitial();
                }

                /**
                 * No interstitial could be loaded; continue to the next screen.
                 * @param error - reason why Interstitial ad did not load
                 */
                @Override
                public void onInterstitialAdLoadFailed(IronSourceError error) {
                    ConstantData.closeInterDialog();
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onInterstitialAdOpened() {
                }

                /**
                 * The ad was closed; continue to the next screen.
                 */
                @Override
                public void onInterstitialAdClosed() {
                    Log.d("TAG", "The ad was dismissed.");
                    ConstantData.closeInterDialog();
                    startActivity(intent);
                    finish();
                }

                /**
                 * The ad could not be shown; continue to the next screen.
                 * @param error - An object which represents the reason of showInterstitial failure.
                 */
                @Override
                public void onInterstitialAdShowFailed(IronSourceError error) {
                    ConstantData.closeInterDialog();
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onInterstitialAdClicked() {
                }

                @Override
                public void onInterstitialAdShowSucceeded() {
                }
            });

        }
    }
}
