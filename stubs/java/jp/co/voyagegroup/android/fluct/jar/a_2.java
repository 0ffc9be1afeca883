// Stand-in for the fluct (Zucks) interstitial, obfuscated `a_2` as the app names it: a(listener) sets
// the listener, a() and show() show it, isReady() tells whether it loaded. It loads when created and
// reports the result on the main looper (a failure when a test sets fail); a show reports shown and
// then closed. The listener type is the stand-in's own, for the app's Adprofit$MyZucksInterstitialListener.
package jp.co.voyagegroup.android.fluct.jar;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class a_2 {
    /** Set only by tests: every later load reports onFailedToLoad. */
    public static boolean fail;

    public interface Listener {
        void onLoaded();

        void onFailedToLoad();

        void onShown();

        void onClosed();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Listener listener;
    private boolean ready;

    public a_2(Context context, String mediaId) {
        final boolean failed = fail;
        handler.post(new Runnable() {
            public void run() {
                ready = !failed;
                if (listener == null) {
                    return;
                }
                if (failed) {
                    listener.onFailedToLoad();
                } else {
                    listener.onLoaded();
                }
            }
        });
    }

    public void a(Listener listener) {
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
                    listener.onShown();
                }
                if (listener != null) {
                    listener.onClosed();
                }
            }
        });
    }

    public void show() {
        a();
    }
}
