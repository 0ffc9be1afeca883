// Stand-in for the i-mobile static facade (obfuscated `c` in the build the app used):
// a/b(Activity, pub, media, spot) register a full-screen or inline spot, a(spot, listener) sets its
// listener, a(spot) starts it (the first start loads), b(spot) tells whether it is ready, c(spot)
// stops it, a(Activity, spot) shows it full screen, a(Activity, spot, view) shows it inline, b()
// releases everything. Loads report ready on the main looper, or a failure when a test sets fail;
// showing reports shown (and, full screen, closed). Nothing is drawn.
package jp.co.imobile.sdkads.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class c {
    /** Set only by tests: every later load reports onFailed. */
    public static boolean fail;

    private static final Map<String, ImobileSdkAdListener> listeners = new HashMap<String, ImobileSdkAdListener>();
    private static final Set<String> registered = new HashSet<String>();
    private static final Set<String> ready = new HashSet<String>();

    private c() {
    }

    public static void a(Activity activity, String publisherId, String mediaId, String spotId) {
        registered.add(spotId);
    }

    public static void b(Activity activity, String publisherId, String mediaId, String spotId) {
        registered.add(spotId);
    }

    public static void a(String spotId, ImobileSdkAdListener listener) {
        listeners.put(spotId, listener);
    }

    public static void a(final String spotId) {
        if (!registered.remove(spotId)) {
            return;
        }
        final boolean failed = fail;
        post(new Runnable() {
            public void run() {
                ImobileSdkAdListener listener = listeners.get(spotId);
                if (!failed) {
                    ready.add(spotId);
                }
                if (listener == null) {
                    return;
                }
                if (failed) {
                    listener.onFailed(FailNotificationReason.NO_AD);
                } else {
                    listener.onAdReadyCompleted();
                }
            }
        });
    }

    public static boolean b(String spotId) {
        return ready.contains(spotId);
    }

    public static void c(String spotId) {
    }

    public static void a(Activity activity, final String spotId) {
        if (!ready.remove(spotId)) {
            return;
        }
        post(new Runnable() {
            public void run() {
                ImobileSdkAdListener listener = listeners.get(spotId);
                if (listener != null) {
                    listener.onAdShowCompleted();
                    listener.onAdCloseCompleted();
                }
            }
        });
    }

    public static void a(Activity activity, final String spotId, ViewGroup view) {
        post(new Runnable() {
            public void run() {
                ImobileSdkAdListener listener = listeners.get(spotId);
                if (ready.contains(spotId) && listener != null) {
                    listener.onAdShowCompleted();
                }
            }
        });
    }

    public static void b() {
        listeners.clear();
        registered.clear();
        ready.clear();
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
