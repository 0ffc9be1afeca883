package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Icon variant of the failure step: it empties each slot container but keeps the containers
 * themselves.
 */
class Adprofit$MyAsteriskIcon4Failed$1 implements Runnable {

    public void run() {
        // Once adType30Failed is set, a late failure leaves the views as they are.
        if (adprofit.adType30Failed)
            return;
        adprofit.adType30Failed = true;
        int childCount = group.getChildCount();
        // Every child of group must be a ViewGroup; any other View child throws
        // ClassCastException.
        for (int i=0; i < childCount; ++i)
            ((ViewGroup)group.getChildAt(i)).removeAllViews();
        // currentBanner may be null and iconAd may already be cleared, so both are checked.
        if ((adprofit.currentBanner != null) && (adprofit.currentBanner.iconAd != null)) {
            adprofit.currentBanner.iconAd.destroy();
            Adprofit.destroyIconAds(adprofit.currentBanner.container);
            adprofit.currentBanner.iconAd = null;
            adprofit.currentBanner.container = null;
        }
        adprofit.showAd2(activity, group);
    }

    final Adprofit$MyAsteriskIcon4Failed owner;
    private final Adprofit adprofit;
    private final Activity activity;
    private final ViewGroup group;

    Adprofit$MyAsteriskIcon4Failed$1(Adprofit$MyAsteriskIcon4Failed owner, Adprofit adprofit, ViewGroup group, Activity activity) {
        this.owner = owner;
        this.adprofit = adprofit;
        this.group = group;
        this.activity = activity;
    }
}
