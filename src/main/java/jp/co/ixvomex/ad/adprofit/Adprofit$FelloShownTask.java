/*
 * The activity is held strongly until run. The showAd2 call that follows a shown interstitial gets
 * no layout.
 */
package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;

/**
 * Posted by onFelloInterstitialShow. Continues with showAd2 and no container.
 */
class Adprofit$FelloShownTask implements Runnable {
    final Adprofit adprofit;
    private final Activity activity;

    Adprofit$FelloShownTask(Adprofit adprofit, Activity activity) {
        this.adprofit = adprofit;
        this.activity = activity;
    }

    public void run() {
        this.adprofit.showAd2(this.activity, null);
    }
}
