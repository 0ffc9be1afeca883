package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;

/**
 * Interstitial task for ad type 57, posted by showAd2. The app shows that interstitial itself and
 * reports it through onFelloInterstitialShow; no SDK for it is part of the app, so the type is
 * marked failed and showAd2 moves on with no container.
 */
class Adprofit$AdType57InterstitialTask implements Runnable {
    final Adprofit adprofit;
    private final Activity activity;

    Adprofit$AdType57InterstitialTask(Adprofit adprofit, Activity activity) {
        this.adprofit = adprofit;
        this.activity = activity;
    }

    public void run() {
        this.adprofit.adType57Failed = true;
        this.adprofit.showAd2(this.activity, null);
    }
}
