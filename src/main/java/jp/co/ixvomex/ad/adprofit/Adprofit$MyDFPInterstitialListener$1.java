/*
 * The Adprofit and activity are held strongly until the UI thread runs this task. showAd2 then
 * continues with no layout.
 */
package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;

/**
 * Runs showAd2 on the UI thread after a failed interstitial load. No container is passed.
 */
class Adprofit$MyDFPInterstitialListener$1 implements Runnable {
    private final Adprofit adprofit;
    private final Activity activity;

    Adprofit$MyDFPInterstitialListener$1(Adprofit$MyDFPInterstitialListener owner, Adprofit adprofit, Activity activity) {
        this.adprofit = adprofit;
        this.activity = activity;
    }

    public void run() {
        adprofit.showAd2(activity, null);
    }
}
