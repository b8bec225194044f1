/*
 * Stand-in for Facebook Audience Network's InterstitialAd (ad service, not rebuilt): every load
 * answers "no fill" to its listener's onError, later, on the main looper; nothing is ever loaded
 * or shown.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    public void loadAd(LoadAdConfig loadAdConfig) {
        listener = loadAdConfig.listener;
        loadAd();
    }

    /** Loads again with the listener of the last load config. */
    public void loadAd() {
        final InterstitialAdListener adListener = listener;
        if (adListener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    adListener.onError(InterstitialAd.this, AdError.NO_FILL);
                }
            });
        }
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }

    public static class LoadAdConfig {
        final InterstitialAdListener listener;

        LoadAdConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }

    public static class LoadConfigBuilder {
        private InterstitialAdListener listener;

        public LoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadAdConfig build() {
            return new LoadAdConfig(listener);
        }
    }
}
