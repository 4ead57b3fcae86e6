/*
 * Lists the guide titles from ConstantData.guidData in a RecyclerView and, depending on
 * ConstantData.adsType, loads banner and native ads for one network. A tapped row sends its
 * position as the "pos" extra to TipListActivity2, routed through showInterstitial so that an
 * interstitial runs first. For IronSource the interstitial listener decides when the next screen
 * starts and whether this one finishes. onResume and onPause are forwarded to the IronSource SDK.
 */
package com.solrezo.Scho;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class TipListActivity extends AppCompatActivity{
    /**
     * Last tapped row position, sent as "pos"; the bind error path also reuses it, with 0 before
     * any tap.
     */
    int tmpPos=0;
    /**
     * Created only in the IronSource branch by loadBannerIron; row clicks pass it to destroyBanner
     * before leaving.
     */
    IronSourceBannerLayout banner;
    IronSourceAdsClass ironSourceAdsClass =new IronSourceAdsClass();

    ApplovinAds applovinAds=new ApplovinAds(this);

    Unity unityads=new Unity(this);

    AdmobAds admobAds=new AdmobAds(this);


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tips_list_activity);

        // Relies on Splash having filled the ConstantData fields; without them adsType is empty
        // and takes the last branch, with the MAX native ad off.
        if (ConstantData.adsType.equalsIgnoreCase("face")) {
            loadNativeFB();
            loadBannerFB();
            loadFbInit();
        }else if(ConstantData.adsType.equalsIgnoreCase("unity")){
            // The MAX native ad loads only when the flag string equals "true", ignoring case, and
            // only after the SDK init callback fires.
            if(ConstantData.isMAX_NativeON_with_otherNetwork.equalsIgnoreCase("true")) {
                AppLovinSdk.getInstance(this).setMediationProvider("max");
                AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
                    @Override
                    public void onSdkInitialized(final AppLovinSdkConfiguration configuration){
                        loadNativeFB();
                    }
                });
            }
            loadInitUnity();
            loadBannerUnity();
        }else if(ConstantData.adsType.equalsIgnoreCase("admob")){
            loadAdmobBanner();
            loadAdmobInit();
            loadAdmobNative();
        }else{
            if(ConstantData.isMAX_NativeON_with_otherNetwork.equalsIgnoreCase("true")) {
                AppLovinSdk.getInstance(this).setMediationProvider("max");
                AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
                    @Override
                    public void onSdkInitialized(final AppLovinSdkConfiguration configuration){
                        loadNativeFB();
                    }
                });
            }
            loadBannerIron();
            loadInitIron();
        }

        // A LinearLayoutManager gives a vertical single-column list.
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // guidData stays empty if the configuration request failed or its parse stopped early,
        // and the list is then empty.
        MyRecyclerViewAdapter adapter = new MyRecyclerViewAdapter(this, ConstantData.guidData);
        recyclerView.setAdapter(adapter);
    }




    public class MyRecyclerViewAdapter extends RecyclerView.Adapter<MyRecyclerViewAdapter.ViewHolder> {



        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            // attachToRoot is false because RecyclerView attaches the row itself; the parent only
            // supplies layout params.
            View view = mInflater.inflate(R.layout.adp_tips_list, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
                try {
                    // position indexes straight into the JSON array; a non-object entry or a
                    // missing "title" throws JSONException.
                    JSONObject obj = mData.getJSONObject(position);
                    holder.tvGuideTitle.setText(obj.getString("title"));
                    holder.layListBtn.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            IronSource.destroyBanner(banner);
                            // The stored position is the final parameter captured when this row
                            // was bound.
                            tmpPos=position;

                            Intent intent=new Intent(TipListActivity.this, TipListActivity2.class)
                                    .putExtra("pos", tmpPos);

                            showInterstitial(intent);
                        }
                    });
                } catch (JSONException e) {
                    // On a bad row, TipListActivity2 starts at once during binding with the
                    // previous tmpPos, not this row.
                    Intent intent=new Intent(TipListActivity.this, TipListActivity2.class)
                            .putExtra("pos", tmpPos);
                    startActivity(intent);
                }
        }

        @Override
        public int getItemCount() {
            // The count is the JSON array length, so the array must not be null.
            return mData.length();
        }

        private JSONArray mData;
        private LayoutInflater mInflater;

        MyRecyclerViewAdapter(Context context, JSONArray data) {
            this.mInflater = LayoutInflater.from(context);
            this.mData = data;
        }

        public class ViewHolder extends RecyclerView.ViewHolder{
            TextView tvGuideTitle;
            LinearLayout layListBtn;
            ViewHolder(View itemView) {
                super(itemView);
                tvGuideTitle=itemView.findViewById(R.id.tvGuideTitle);
                layListBtn=itemView.findViewById(R.id.layListBtn);
            }
        }


    }

    private void loadInitUnity(){
        unityads.load_Unity_Interstitial("");
    }

    private void loadBannerFB(){
        LinearLayout layout=findViewById(R.id.layAds);
        // AppLovin banner into layAds; the native-style unit below goes into native_ad_container.
        applovinAds.show_Banner(layout);
    }
    private void loadNativeFB(){
        LinearLayout layout=findViewById(R.id.native_ad_container);
        applovinAds.show_Banner_Front(layout);
    }
 private void loadAdmobBanner(){
     LinearLayout layout=findViewById(R.id.layAds);
        // AdMob uses the same layAds container as the other banners.
        admobAds.show_Admob_Banner(layout);
    }
    private void loadAdmobNative(){
        TemplateView template=findViewById(R.id.my_template);
        // The AdMob native ad renders into the TemplateView in the layout.
        admobAds.show_Admob_Native(template);
    }
    private void loadFbInit(){

    }

    private void loadBannerUnity(){
        LinearLayout layout=findViewById(R.id.layAds);
        unityads.show_Unity_Banner(layout,"");
    }

    private void loadAdmobInit(){

    }

    private void loadBannerIron(){
        final FrameLayout bannerContainer = findViewById(R.id.bannerContainer);
        // A standard-size banner is inserted at index 0 of the container, full width and
        // wrap-content height.
        banner = IronSource.createBanner(this, ISBannerSize.BANNER);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        bannerContainer.addView(banner, 0, layoutParams);

        banner.setBannerListener(new BannerListener() {
            @Override
            public void onBannerAdLoaded() {
            }

            @Override
            public void onBannerAdLoadFailed(IronSourceError error) {
                // The container is cleared on the UI thread, so a failed banner leaves no empty
                // space whichever thread calls back.
                runOnUiThread(new Runnable() {
                    @Override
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

// load ad into the created banner
        IronSource.loadBanner(banner);
    }
    private void loadInitIron(){

    }

    // Register the onResume of the IronSource SDK before you call the showInterstitial API.
    @Override
    protected void onResume() {
        super.onResume();
        IronSource.onResume(this);
    }
    // Register the onPause of the IronSource SDK before you call the showInterstitial API.
    @Override
    protected void onPause() {
        super.onPause();
        IronSource.onPause(this);
    }

    /**
     * "face" and "admob" start the next screen only when the ad closes and keep this activity; the
     * IronSource branch also finishes it.
     */
    public void showInterstitial(Intent intent) {
        if (ConstantData.adsType.equalsIgnoreCase("face")) {
            applovinAds.load_Applovin_Interstitial(new CloseEventHandler() {
                @Override
                public void onAdClose() {
                    startActivity(intent);
                }
            });
        }else if(ConstantData.adsType.equalsIgnoreCase("unity")){
            // Unity gets the intent and controls when it starts.
            unityads.show_Unity_Interstitial(intent);
        }else if(ConstantData.adsType.equalsIgnoreCase("admob")){
            admobAds.load_Admob_Interstitial(new AdmobCloseListner() {
                @Override
                public void onInterstitialClose() {
                    startActivity(intent);
                }
            });
        }else{
            // Every IronSource listener outcome below closes this dialog before navigating.
            ConstantData.loadInterDialog(this);
            // Without a network no load is requested and no listener callback fires, so the
            // next screen opens at once, as after a failed load.
            if (isNetworkAvailable(this)) {
                IronSource.loadInterstitial();
            } else {
                ConstantData.closeInterDialog();
                startActivity(intent);
                finish();
            }
            InterstitialListener interstitialListener = new InterstitialListener() {
                @Override
                public void onInterstitialAdReady() {
                    // The ad is shown as soon as loading completes, with no first-callback check
                    // as in Splash.
                    IronSource.showInterstitial();
                }

                @Override
                public void onInterstitialAdLoadFailed(IronSourceError error) {
                    ConstantData.closeInterDialog();
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onInterstitialAdOpened() {
                }

                @Override
                public void onInterstitialAdClosed() {
                    ConstantData.closeInterDialog();
                    Log.d("TAG", "The ad was dismissed.");
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onInterstitialAdShowSucceeded() {
                }

                @Override
                public void onInterstitialAdShowFailed(IronSourceError error) {
                    ConstantData.closeInterDialog();
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onInterstitialAdClicked() {
                }
            };
            // Registered after the load request and replaces any earlier interstitial listener,
            // such as the one from Splash.
            IronSource.setInterstitialListener(interstitialListener);
        }
    }
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Connected only when an active network exists and reports isConnected; no active network
        // returns false.
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }



}
