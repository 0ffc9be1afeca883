// Stand-in for the ZalteRen interstitial, obfuscated `as` in the build the app used: a(listener) sets
// the listener, a() and show() show it, isReady() tells whether it loaded. It loads when created and
// reports the result on the main looper (a failure when a test sets fail); a show reports the screen
// presented and then dismissed.
package jp.zalteren.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class as {
    /** Set only by tests: every later load reports onFailedToReceiveAd. */
    public static boolean fail;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final r ad = new r();
    private cd listener;
    private boolean ready;

    public as(Context context, String publisherId) {
        final boolean failed = fail;
        handler.post(new Runnable() {
            public void run() {
                ready = !failed;
                if (listener == null) {
                    return;
                }
                if (failed) {
                    listener.onFailedToReceiveAd(ad);
                } else {
                    listener.onReceiveAd(ad);
                }
            }
        });
    }

    public void a(cd listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    /** Shows the ad once it has loaded; posted after the load, so a call right after creation works. */
    public void a() {
        handler.post(new Runnable() {
            public void run() {
                if (!ready) {
                    return;
                }
                ready = false;
                if (listener != null) {
                    listener.onPresentScreen(ad);
                }
                if (listener != null) {
                    listener.onDismissScreen(ad);
                }
            }
        });
    }

    public void show() {
        a();
    }
}
