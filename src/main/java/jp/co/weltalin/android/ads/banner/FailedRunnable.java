/*
 * Runnable posted by notifyFailed that hands the failure AdItem to the view's current listener,
 * doing nothing if none is set.
 */
package jp.co.weltalin.android.ads.banner;

import jp.co.weltalin.android.ads.model.AdItem;

final class FailedRunnable implements Runnable {
    final BaseAdView adView;
    final AdItem error;

    FailedRunnable(BaseAdView adView, AdItem error) {
        this.adView = adView;
        this.error = error;
    }
    
    @Override
    public final void run() {
        if (adView.listener != null) {
            adView.listener.onFailed(error);
        }
    }
}
