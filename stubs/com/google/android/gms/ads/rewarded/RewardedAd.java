// Stand-in for the Google Mobile Ads SDK: a type the project only names.
package com.google.android.gms.ads.rewarded;

public class RewardedAd {
}
