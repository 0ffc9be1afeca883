package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * UI-thread step after a failure: it removes the current view, releases the current ad and moves
 * on through showAd2.
 */
class Adprofit$MyAsteriskFailed$1 implements Runnable {


    public void run() {
        // Once adSlotNLoaded is set, a late failure leaves the views as they are.
        if (adprofit.adSlotNLoaded)
            return;
        Adprofit.access$7300(adprofit);

        parent.removeView(child);
        // Both checks are needed because currentBanner may be null and asteriskAd may already have
        // been cleared.
        if ((adprofit.currentBanner != null) && (adprofit.currentBanner.asteriskAd != null)) {
            adprofit.currentBanner.asteriskAd.g();
            Adprofit.access$10100(adprofit.currentBanner.asteriskContainer);
            // Nulling both fields stops this teardown from running twice on the same ad.
            adprofit.currentBanner.asteriskAd = null;
            adprofit.currentBanner.asteriskContainer = null;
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
