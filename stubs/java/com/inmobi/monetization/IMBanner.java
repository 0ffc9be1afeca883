// Stand-in for the InMobi 4.x banner view. It shows nothing; loadBanner reports a fill on the main
// looper, or a failure when a test sets fail.
package com.inmobi.monetization;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class IMBanner extends View {
    /** Set only by tests: every later load reports onBannerRequestFailed. */
    public static boolean fail;

    private IMBannerListener listener;

    public IMBanner(Activity activity, String siteId, int sizeId) {
        super(activity);
    }

    public void setIMBannerListener(IMBannerListener listener) {
        this.listener = listener;
    }

    /**
     * Ignored: the stub never reloads by itself, while the real banner refreshes at this interval.
     */
    public void setRefreshInterval(int seconds) {
    }

    public void loadBanner() {
        final boolean failed = fail;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (listener == null) {
                    return;
                }
                if (failed) {
                    listener.onBannerRequestFailed(IMBanner.this, IMErrorCode.NO_FILL);
                } else {
                    listener.onBannerRequestSucceeded(IMBanner.this);
                }
            }
        });
    }

    public void stopLoading() {
    }

    public void pause() {
    }

    public void release() {
        listener = null;
    }
}
