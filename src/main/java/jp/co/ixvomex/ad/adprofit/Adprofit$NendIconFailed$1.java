/*
 * Holds strong references to the owner, activity, container and icon view, because it runs after
 * the weak-reference checks in its outer listener have passed.
 */
package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Fallback for a failed nend icon banner. It does nothing once adType37Failed is set; otherwise
 * the banner is removed, nendAd released and emptied, and showAd2 refills the container.
 */
class Adprofit$NendIconFailed$1 implements Runnable {
    private final Adprofit adprofit;
    private final Activity activity;
    private final ViewGroup container;
    private final ViewGroup iconView;
    final Adprofit$NendIconFailed failed;

    Adprofit$NendIconFailed$1(Adprofit$NendIconFailed failed, Adprofit adprofit, ViewGroup container, ViewGroup iconView, Activity activity) {
        this.failed = failed;
        this.adprofit = adprofit;
        this.container = container;
        this.iconView = iconView;
        this.activity = activity;
    }

    public void run() {
        // adType37Failed makes this fallback run once: a second posted copy, or a later failure,
        // returns here without touching the views.
        if (this.adprofit.adType37Failed)
            return;
        // The flag is set before the view is removed and showAd2 is called, so a re-entrant
        // failure during showAd2 also returns early.
        this.adprofit.adType37Failed = true;
        this.container.removeView(this.iconView);
        // currentBanner and its nendAd may already be null; either case skips the release.
        if (this.adprofit.currentBanner != null && this.adprofit.currentBanner.nendAd != null) {
            this.adprofit.currentBanner.nendAd.release();
            this.adprofit.currentBanner.nendAd = null;
        }
        // Unlike the interstitial fallbacks, the container is passed, so showAd2 puts the next
        // banner where the icon banner was.
        this.adprofit.showAd2(this.activity, this.container);
    }
}
