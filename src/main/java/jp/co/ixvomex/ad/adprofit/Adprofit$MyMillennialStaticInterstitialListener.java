/*
 * Inherits every callback of the type-26 listener unchanged and overrides only markFailed.
 */
package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;

/**
 * Interstitial listener of ad type 38 (Millennial static interstitial): the type-26 listener, but a
 * failed fetch marks type 38 failed.
 */
class Adprofit$MyMillennialStaticInterstitialListener extends Adprofit$MyMillennialInterstitialListener {
    public Adprofit$MyMillennialStaticInterstitialListener(Adprofit adprofit, Activity activity) {
        super(adprofit, activity);
    }

    /**
     * This is the only override; display, the overlay state and the fallback on failure all run as
     * in the parent.
     */
    @Override
    void markFailed(Adprofit adprofit) {
        adprofit.adType38Failed = true;
    }
}
