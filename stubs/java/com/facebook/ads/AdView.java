/*
 * Stand-in for Facebook Audience Network's banner view (ad service, not rebuilt): an empty view
 * that never shows an ad.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /** No ad is ever served, so the view stays empty. */
    public void loadAd() {
    }
}
