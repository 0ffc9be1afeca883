// Stand-in for the Google Play services ads (AdMob) interstitial. loadAd reports a fill (or, when a
// test sets fail, a failure) on the main looper; show reports opened and then closed.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    /** Set only by tests: every later load reports onAdFailedToLoad instead of onAdLoaded. */
    public static boolean fail;

    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /**
     * Ignored, and loadAd never checks for it; the real interstitial throws IllegalStateException
     * when loadAd runs without an ad unit ID.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        load(fail);
    }

    /** Reports the load of a request to the listener, a failure when failed. */
    protected void load(final boolean failed) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                loaded = !failed;
                if (listener == null) {
                    return;
                }
                if (failed) {
                    listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                } else {
                    listener.onAdLoaded();
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (listener != null) {
                    listener.onAdOpened();
                }
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        });
    }
}
