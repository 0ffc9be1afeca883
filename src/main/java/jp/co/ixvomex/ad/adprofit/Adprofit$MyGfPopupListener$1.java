/*
 * Keeps the Adprofit and Activity that its owner listener hands in, and holds both strongly until
 * run, when the ad chain continues through showAd2.
 */
package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;

/**
 * Runs showAd2 on the UI thread after the popup reported a view error. No container is passed.
 */
class Adprofit$MyGfPopupListener$1 implements Runnable {
    private final Adprofit adprofit;
    private final Activity activity;

    /**
     * The owner is accepted but never stored; only adprofit and activity are kept, so only those
     * two stay reachable until run.
     */
    Adprofit$MyGfPopupListener$1(Adprofit$MyGfPopupListener owner, Adprofit adprofit, Activity activity) {
        this.adprofit = adprofit;
        this.activity = activity;
    }

    public void run() {
        adprofit.showAd2(activity, null);
    }
}
