/*
 * The Adprofit and activity are held strongly until run. run calls showAd2 with a null layout, and
 * that call sees imobileFailed already set.
 */
package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;

/**
 * Posted by showAd2 after the i-mobile interstitial spot was not ready; imobileFailed is already
 * set. Moves on to the next ad with no container.
 */
class Adprofit$ImobileInterstitialFailedTask implements Runnable {
    final Adprofit adprofit;
    private final Activity activity;

    Adprofit$ImobileInterstitialFailedTask(Adprofit adprofit, Activity activity) {
        this.adprofit = adprofit;
        this.activity = activity;
    }

    public void run() {
        this.adprofit.showAd2(this.activity, null);
    }
}
