/*
 * Stand-in for Google Mobile Ads' banner view (ad service, not rebuilt): an empty frame that
 * never shows an ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** No ad is ever served, so the view stays empty. */
    public void loadAd(AdRequest adRequest) {
    }
}
