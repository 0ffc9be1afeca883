/*
 * It reposts itself on the main looper. Each run checks that the banner is still reachable and
 * still attached, then requests an ad and schedules the next run. Not reposting ends the chain, so
 * removing the view from its layout stops the refreshes.
 */
package jp.co.ixvomex.ad.adprofit;

import android.os.Handler;
import android.os.Looper;

import com.millennialmedia.android.MMAdView;

import java.lang.ref.WeakReference;

/**
 * Refreshes a Millennial banner: once started, it requests a new ad every interval seconds on the
 * main thread. It stops by itself once the banner has been collected or removed from its layout.
 */
class Adprofit$MMAdRefreshHandler extends Handler implements Runnable {
    private final WeakReference<MMAdView> adViewRef;
    private final long intervalMillis;

    Adprofit$MMAdRefreshHandler(MMAdView adView, int intervalSeconds) {
        super(Looper.getMainLooper());
        this.adViewRef = new WeakReference<>(adView);
        // The multiplication is done in long, so 30 seconds becomes 30000 ms and large values
        // cannot overflow int.
        this.intervalMillis = intervalSeconds * 1000L;
    }

    void start() {
        // The first request comes one interval after start, not at once.
        postDelayed(this, this.intervalMillis);
    }

    public void run() {
        MMAdView adView = this.adViewRef.get();
        // A banner that was collected or detached stops the chain here, because nothing reposts.
        if (adView == null || adView.getParent() == null)
            return;
        adView.getAd();
        postDelayed(this, this.intervalMillis);
    }
}
