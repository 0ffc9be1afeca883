/*
 * Holds the owner and activity strongly until run, then lets showAd2 choose the next ad with no
 * container.
 */
package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;

/**
 * Posted by showAd2 when Unity Ads could not show; the failure flag is already set. Moves on to the
 * next ad with no container.
 */
class Adprofit$UnityAdsFailedTask implements Runnable {
    /**
     * adprofit is package-visible and final, while activity is private.
     */
    final Adprofit adprofit;
    private final Activity activity;

    Adprofit$UnityAdsFailedTask(Adprofit adprofit, Activity activity) {
        this.adprofit = adprofit;
        this.activity = activity;
    }

    public void run() {
        this.adprofit.showAd2(this.activity, null);
    }
}
