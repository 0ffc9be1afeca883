// Stand-in for the nend interstitial entry (obfuscated `aq` in the build the app used). a(listener) sets
// the listener; the app clears it with a(null). The load, show and release members and the Listener
// type are the stand-in's own, for the app's wrapper Adprofit$MyNendInterstitial.
// A load reports loaded on the main looper (a failure when a test sets fail); a show reports shown and
// then closed.
package net.nend.android;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class aq {
    /** Set only by tests: every later load reports onFailed. */
    public static boolean fail;

    public interface Listener {
        void onLoaded();

        void onFailed();

        void onShown();

        void onClosed();
    }

    private static Object listener;
    private static boolean loaded;

    private aq() {
    }

    public static void a(Object interstitialListener) {
        listener = interstitialListener;
    }

    public static void loadAd(Context context, String apiKey, int spotId) {
        final boolean failed = fail;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                loaded = !failed;
                if (!(listener instanceof Listener)) {
                    return;
                }
                if (failed) {
                    ((Listener) listener).onFailed();
                } else {
                    ((Listener) listener).onLoaded();
                }
            }
        });
    }

    public static boolean isLoaded() {
        return loaded;
    }

    public static void showAd(Activity activity) {
        if (!loaded) {
            return;
        }
        loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (listener instanceof Listener) {
                    ((Listener) listener).onShown();
                }
                if (listener instanceof Listener) {
                    ((Listener) listener).onClosed();
                }
            }
        });
    }

    public static void releaseAd() {
        loaded = false;
    }
}
