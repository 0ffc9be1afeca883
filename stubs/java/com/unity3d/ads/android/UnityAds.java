// Stand-in for the Unity Ads 1.x static calls. An ad can be shown unless a test sets fail; show reports
// shown, video completed (not skipped) and hidden to the listener on the main looper.
package com.unity3d.ads.android;

import android.os.Handler;
import android.os.Looper;

public final class UnityAds {
    /** Set only by tests: canShow is false and show shows nothing. */
    public static boolean fail;

    private static IUnityAdsListener listener;
    private static String zoneId;

    private UnityAds() {
    }

    public static void setListener(IUnityAdsListener unityAdsListener) {
        listener = unityAdsListener;
    }

    /**
     * Always true here. Unity Ads returns false for a zone it does not know.
     */
    public static boolean setZone(String zone) {
        zoneId = zone;
        return true;
    }

    public static boolean canShow() {
        return !fail;
    }

    public static boolean show() {
        if (fail) {
            return false;
        }
        final String zone = zoneId;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (listener != null) {
                    listener.onShow();
                }
                if (listener != null) {
                    listener.onVideoCompleted(zone, false);
                }
                if (listener != null) {
                    listener.onHide();
                }
            }
        });
        return true;
    }
}
