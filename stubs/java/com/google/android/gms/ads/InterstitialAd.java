/*
 * Stand-in for Google Mobile Ads' InterstitialAd (ad service, not rebuilt): every load answers
 * "no fill" to its listener, later, on the main looper; nothing is ever loaded or shown.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        if (adListener != null) {
            adListener.answerNoFill();
        }
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
