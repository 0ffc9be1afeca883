/*
 * Keeps the Adprofit and Activity that its owner listener hands in, and holds both strongly until
 * run, when the ad chain moves on through showAd2.
 */
package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;

/**
 * Posted to the UI thread when an interstitial was received; continues with showAd2 and no
 * container.
 */
class Adprofit$MyZalteRenInterstitialListener$1 implements Runnable {
    private final Adprofit adprofit;
    private final Activity activity;

    /**
     * The owner is accepted but never stored, so this task does not keep the listener reachable
     * after it is posted.
     */
    Adprofit$MyZalteRenInterstitialListener$1(Adprofit$MyZalteRenInterstitialListener owner, Adprofit adprofit, Activity activity) {
        this.adprofit = adprofit;
        this.activity = activity;
    }

    public void run() {
        adprofit.showAd2(activity, null);
    }
}
