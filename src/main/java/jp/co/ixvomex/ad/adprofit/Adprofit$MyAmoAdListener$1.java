/*
 * The view is removed before showAd2 runs, so the container is empty when the next banner fills
 * it. Every reference is strong until run, and run must run on the UI thread because it changes
 * the view hierarchy.
 */
package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;
import android.view.ViewGroup;

import com.amoad.AMoAdView;

/**
 * Failure follow-up for one banner view, run on the UI thread: the failed view is removed and
 * showAd2 refills the same container.
 */
class Adprofit$MyAmoAdListener$1 implements Runnable {
    private final ViewGroup parent;
    private final AMoAdView child;
    private final Adprofit adprofit;
    private final Activity activity;

    Adprofit$MyAmoAdListener$1(Adprofit$MyAmoAdListener owner, ViewGroup parent, AMoAdView child, Adprofit adprofit, Activity activity) {
        this.parent = parent;
        this.child = child;
        this.adprofit = adprofit;
        this.activity = activity;
    }

    public void run() {
        parent.removeView(child);
        adprofit.showAd2(activity, parent);
    }
}
