/*
 * Displays an AdMob native ad by writing the ad's headline into this TextView; setStyles only
 * keeps the style object it is given.
 */
package com.solrezo.Scho.adManager.admob;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * View of tips_list_activity that shows an AdMob native ad's headline.
 */
public class TemplateView extends TextView {

    private NativeTemplateStyle styles;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(NativeTemplateStyle styles) {
        this.styles = styles;
    }

    public void setNativeAd(NativeAd nativeAd) {
        // The headline replaces any earlier text, so a second ad overwrites the first.
        setText(nativeAd.getHeadline());
    }
}
