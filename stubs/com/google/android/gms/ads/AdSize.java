// Stand-in for the Google Mobile Ads SDK: the banner sizes.
package com.google.android.gms.ads;

public class AdSize {

    public static final AdSize BANNER = new AdSize();
}
