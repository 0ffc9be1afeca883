package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * UI-thread step after a failure: it removes the current view, releases the current ad and moves
 * on through showAd2.
 */
class Adprofit$MyAsteriskFailed$1 implements Runnable {


    public void run() {
        // Once adType30Failed is set, a late failure leaves the views as they are.
        if (adprofit.adType30Failed)
            return;
        adprofit.adType30Failed = true;

        parent.removeView(child);
        // Both checks are needed because currentBanner may be null and iconAd may already have
        // been cleared.
        if ((adprofit.currentBanner != null) && (adprofit.currentBanner.iconAd != null)) {
            adprofit.currentBanner.iconAd.destroy();
            Adprofit.destroyIconAds(adprofit.currentBanner.container);
            // Nulling both fields stops this teardown from running twice on the same ad.
            adprofit.currentBanner.iconAd = null;
            adprofit.currentBanner.container = null;
        }
        adprofit.showAd2(activity, parent);
    }

    final Adprofit$MyAsteriskFailed owner;
    private final Adprofit adprofit;
    private final Activity activity;
    private final ViewGroup parent;
    private final ViewGroup child;

    Adprofit$MyAsteriskFailed$1(Adprofit$MyAsteriskFailed owner, Adprofit adprofit, ViewGroup parent, ViewGroup child, Activity activity) {
        this.owner = owner;
        this.adprofit = adprofit;
        this.parent = parent;
        this.child = child;
        this.activity = activity;
    }
}
