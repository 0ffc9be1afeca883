/*
 * The Adprofit and activity are held strongly until run. run calls showAd2 again with no layout,
 * so the next choice is made with the AppLovin failure already recorded.
 */
package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;

/**
 * Posted by showAd2 when no AppLovin ad was ready; the failure flag is already set. Moves on to the
 * next ad with no container.
 */
class Adprofit$AppLovinFailedTask implements Runnable {
    final Adprofit adprofit;
    private final Activity activity;

    Adprofit$AppLovinFailedTask(Adprofit adprofit, Activity activity) {
        this.adprofit = adprofit;
        this.activity = activity;
    }

    public void run() {
        this.adprofit.showAd2(this.activity, null);
    }
}
