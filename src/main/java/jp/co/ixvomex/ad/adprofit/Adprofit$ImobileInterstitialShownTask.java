/*
 * The activity is held strongly until run. After a successful show, the flow still re-enters
 * showAd2, passing null for the layout.
 */
package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;

/**
 * Posted by showAd2 after the i-mobile interstitial was shown. Continues with showAd2 and no
 * container.
 */
class Adprofit$ImobileInterstitialShownTask implements Runnable {
    final Adprofit adprofit;
    private final Activity activity;

    Adprofit$ImobileInterstitialShownTask(Adprofit adprofit, Activity activity) {
        this.adprofit = adprofit;
        this.activity = activity;
    }

    public void run() {
        this.adprofit.showAd2(this.activity, null);
    }
}
