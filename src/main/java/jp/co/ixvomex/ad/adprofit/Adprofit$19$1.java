/*
 * It keeps its parent only to reach parent.adprofit. run then calls showAd2 with the stored
 * activity and a null layout, so the flow goes on without a banner container.
 */
package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;

/**
 * Posted to the UI thread by its parent after a failed interstitial load; continues with a null
 * container.
 */
class Adprofit$19$1 implements Runnable {
    final Adprofit$19 parent;
    private final Activity activity;

    Adprofit$19$1(Adprofit$19 parent, Activity activity) {
        this.parent = parent;
        this.activity = activity;
    }

    public void run() {
        this.parent.adprofit.showAd2(this.activity, null);
    }
}
