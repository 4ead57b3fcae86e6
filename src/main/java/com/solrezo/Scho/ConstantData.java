package com.solrezo.Scho;

import android.app.ProgressDialog;
import android.content.Context;

import org.json.JSONArray;

/**
 * Values shared by the screens: the configuration URL, the ad ids and tips that Splash reads from
 * it, and the loading dialog shown while an interstitial loads.
 */
public class ConstantData {

    /**
     * Where Splash fetches the ad configuration; it points at this machine's configuration server.
     */
    public static String adsJson = "http://localhost:8080/ads.json";

    // Filled by Splash from the first element of "ADS_STATION"; ids are null until the configuration
    // arrives, while the network, the MAX native switch and the tips start empty or off, so the
    // screens open without it.
    public static String adsType = "";
    public static String unityinterstitialAds;
    public static String unitybannerAdsId;
    public static String unityGameId;
    public static String ironsourceId;
    public static String maxinterstitialAds;
    public static String maxnativeAds;
    public static String maxbannerAdsId;
    public static String isMAX_NativeON_with_otherNetwork = "false";
    public static String admobinterstitialAds;
    public static String admobnativeAds;
    public static String admobbannerAdsId;

    /**
     * The "GUID" tips, each with "title" and "details".
     */
    public static JSONArray guidData = new JSONArray();

    /**
     * Only one dialog is tracked at a time; closeInterDialog dismisses it and loadInterDialog
     * replaces it.
     */
    private static ProgressDialog interDialog;

    /**
     * Shows the loading dialog over the given screen; a dialog still open from an earlier call is
     * closed first, so one closeInterDialog leaves none open.
     */
    public static void loadInterDialog(Context context) {
        closeInterDialog();
        interDialog = new ProgressDialog(context);
        interDialog.setMessage("Loading Ad....");
        // Neither touch nor back closes it, so every ad outcome has to call closeInterDialog.
        interDialog.setCanceledOnTouchOutside(false);
        interDialog.setCancelable(false);
        interDialog.show();
    }

    /**
     * Does nothing when no dialog is open, so it may be called on every outcome, even twice.
     */
    public static void closeInterDialog() {
        if (interDialog != null) {
            interDialog.dismiss();
            // Cleared so a later call does not dismiss the same dialog again.
            interDialog = null;
        }
    }
}
