// Stand-in for the Millennial Media 5.x interstitial. fetch reports a fill (or, when a test sets fail,
// a failure) on the main looper; display reports the overlay launched and then closed.
package com.millennialmedia.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MMInterstitial implements MMAd {
    /** Set only by tests: every later fetch reports requestFailed. */
    public static boolean fail;

    private RequestListener listener;
    private boolean available;

    public MMInterstitial(Context context) {
    }

    public void setApid(String apid) {
    }

    public void setListener(RequestListener listener) {
        this.listener = listener;
    }

    /**
     * The request's targeting is ignored here. Millennial Media sends it with the fetch.
     */
    public void fetch(MMRequest request) {
        final boolean failed = fail;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                available = !failed;
                if (listener == null) {
                    return;
                }
                if (failed) {
                    listener.requestFailed(MMInterstitial.this, new MMException("no fill"));
                } else {
                    listener.requestCompleted(MMInterstitial.this);
                }
            }
        });
    }

    public boolean isAdAvailable() {
        return available;
    }

    public boolean display() {
        if (!available) {
            return false;
        }
        available = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (listener != null) {
                    listener.MMAdOverlayLaunched(MMInterstitial.this);
                }
                if (listener != null) {
                    listener.MMAdOverlayClosed(MMInterstitial.this);
                }
            }
        });
        return true;
    }
}
