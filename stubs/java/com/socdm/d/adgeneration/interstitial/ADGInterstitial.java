// Stand-in for the Ad Generation interstitial. preload reports a fill (or, when a test sets fail, a
// failure) on the main looper; show returns whether an ad was ready and reports it closed.
package com.socdm.d.adgeneration.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.socdm.d.adgeneration.ADGConsts$ADGErrorCode;

public class ADGInterstitial {
    /** Set only by tests: every later preload reports onFailedToReceiveAd. */
    public static boolean fail;

    private a listener;
    private boolean loaded;

    public ADGInterstitial(Context context) {
    }

    public void setLocationId(String locationId) {
    }

    public void setAdListener(a listener) {
        this.listener = listener;
    }

    public void preload() {
        final boolean failed = fail;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                loaded = !failed;
                if (listener == null) {
                    return;
                }
                if (failed) {
                    listener.onFailedToReceiveAd(ADGConsts$ADGErrorCode.NO_AD);
                } else {
                    listener.onReceiveAd();
                }
            }
        });
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (listener != null) {
                    listener.onCloseInterstitial();
                }
            }
        });
        return true;
    }

    /**
     * Does nothing here. Ad Generation closes the interstitial that is showing.
     */
    public void dismiss() {
    }
}
