// Stand-in for the InMobi 4.x interstitial. loadInterstitial reports loaded (state READY) or, when a
// test sets fail, failed, on the main looper; show reports the screen shown and then dismissed.
package com.inmobi.monetization;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class IMInterstitial {
    /** Set only by tests: every later load reports onInterstitialFailed. */
    public static boolean fail;

    public enum State {
        INIT, READY
    }

    private IMInterstitialListener listener;
    private State state = State.INIT;

    public IMInterstitial(Activity activity, String siteId) {
    }

    public void setIMInterstitialListener(IMInterstitialListener listener) {
        this.listener = listener;
    }

    public void loadInterstitial() {
        final boolean failed = fail;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                state = failed ? State.INIT : State.READY;
                if (listener == null) {
                    return;
                }
                if (failed) {
                    listener.onInterstitialFailed(IMInterstitial.this, IMErrorCode.NO_FILL);
                } else {
                    listener.onInterstitialLoaded(IMInterstitial.this);
                }
            }
        });
    }

    public State getState() {
        return state;
    }

    public void show() {
        if (state != State.READY) {
            return;
        }
        state = State.INIT;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (listener != null) {
                    listener.onShowInterstitialScreen(IMInterstitial.this);
                }
                if (listener != null) {
                    listener.onDismissInterstitialScreen(IMInterstitial.this);
                }
            }
        });
    }

    /**
     * Does nothing here, so a load already posted still reports. InMobi stops the pending request.
     */
    public void stopLoading() {
    }
}
