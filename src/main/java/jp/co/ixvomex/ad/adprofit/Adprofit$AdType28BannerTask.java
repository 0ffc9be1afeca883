/*
 * run writes adType28Failed before it calls showAd2, so that call already sees type 28 as failed.
 * The activity and container are held strongly, not weakly, until the task runs on the thread it
 * was posted to.
 */
package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Banner task for ad type 28, posted by showAd2. No SDK for this type is part of the app, so the
 * type is marked failed and showAd2 asks for the next ad in the same container.
 */
class Adprofit$AdType28BannerTask implements Runnable {
    final Adprofit adprofit;
    private final Activity activity;
    private final ViewGroup container;

    Adprofit$AdType28BannerTask(Adprofit adprofit, Activity activity, ViewGroup container) {
        this.adprofit = adprofit;
        this.activity = activity;
        this.container = container;
    }

    public void run() {
        this.adprofit.adType28Failed = true;
        this.adprofit.showAd2(this.activity, this.container);
    }
}
