// Stand-in for the Chartboost SDK's static rewarded video calls. A video is always cached unless a test
// sets fail; showRewardedVideo reports displayed, completed, dismissed and closed to the delegate, and
// cacheRewardedVideo reports cached (or failed), on the main looper.
package com.chartboost.sdk;

import android.os.Handler;
import android.os.Looper;

import com.chartboost.sdk.Model.CBError$CBImpressionError;

public final class Chartboost {
    /** Set only by tests: no video is cached and caching reports a failure. */
    public static boolean fail;

    private static ChartboostDelegate delegate;

    private Chartboost() {
    }

    public static void setDelegate(ChartboostDelegate chartboostDelegate) {
        delegate = chartboostDelegate;
    }

    /**
     * Ignores location: every location counts as cached unless fail is set.
     */
    public static boolean hasRewardedVideo(String location) {
        return !fail;
    }

    public static void cacheRewardedVideo(final String location) {
        final boolean failed = fail;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (delegate == null) {
                    return;
                }
                if (failed) {
                    delegate.didFailToLoadRewardedVideo(location, CBError$CBImpressionError.NO_AD);
                } else {
                    delegate.didCacheRewardedVideo(location);
                }
            }
        });
    }

    public static void showRewardedVideo(final String location) {
        if (fail) {
            cacheRewardedVideo(location);
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                ChartboostDelegate d = delegate;
                if (d == null || !d.shouldDisplayRewardedVideo(location)) {
                    return;
                }
                d.didDisplayRewardedVideo(location);
                // The reward is always 0, not the amount set for the ad as in the real SDK.
                d.didCompleteRewardedVideo(location, 0);
                d.didDismissRewardedVideo(location);
                d.didCloseRewardedVideo(location);
            }
        });
    }

    public static void closeImpression() {
    }
}
