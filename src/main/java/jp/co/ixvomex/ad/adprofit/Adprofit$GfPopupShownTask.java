/*
 * The activity is held strongly until run. The showAd2 call made after the popup gets a null
 * layout, as the interstitial paths do.
 */
package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;

/**
 * Posted after the GameFeat popup was shown. Continues with showAd2 and no container.
 */
class Adprofit$GfPopupShownTask implements Runnable {
    final Adprofit adprofit;
    private final Activity activity;

    Adprofit$GfPopupShownTask(Adprofit adprofit, Activity activity) {
        this.adprofit = adprofit;
        this.activity = activity;
    }

    public void run() {
        this.adprofit.showAd2(this.activity, null);
    }
}
