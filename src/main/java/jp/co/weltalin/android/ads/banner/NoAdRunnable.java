/*
 * Runnable posted by notifyNoAvailableAd; calls onNotExistAvailableAd on the current listener, or
 * does nothing if none is set.
 */
package jp.co.weltalin.android.ads.banner;

final class NoAdRunnable implements Runnable {
    final BaseAdView adView;

    NoAdRunnable(BaseAdView adView) {
        this.adView = adView;
    }
    
    @Override
    public final void run() {
        if (adView.listener != null) {
            adView.listener.onNotExistAvailableAd();
        }
    }
}
