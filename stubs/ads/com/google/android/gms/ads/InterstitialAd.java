// Stand-in for Google's ads SDK (not served here, and an ad service is not rebuilt): every load
// succeeds, answered on the main thread after loadAd has returned; show() is closed at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    AdListener listener;
    boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                loaded = true;
                listener.onAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Closes at once; the SDK waits until the user dismisses the ad.
     */
    public void show() {
        loaded = false;
        listener.onAdClosed();
    }
}
