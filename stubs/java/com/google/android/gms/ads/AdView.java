// Stand-in for the Google Play services ads (AdMob) banner view. It shows nothing and loads nothing
// real: loadAd reports a fill to the listener later on the main looper, or a failure when a test
// sets fail.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {
    /** Set only by tests: every later load reports onAdFailedToLoad instead of onAdLoaded. */
    public static boolean fail;

    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    /**
     * Ignored, as is setAdSize; the real view throws IllegalStateException if loadAd runs before
     * both are set.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        final boolean failed = fail;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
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

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
