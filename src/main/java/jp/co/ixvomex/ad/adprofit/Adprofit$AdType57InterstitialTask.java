/*
 * Unlike the banner tasks, this one keeps no container. run writes adType57Failed first, so the
 * following showAd2 call sees the flag, and that call gets null for its layout.
 */
package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;

/**
 * Interstitial task for ad type 57, posted by showAd2. No SDK for that type is part of the app
 * (only its show and close are reported, through onFelloInterstitialShow and
 * onFelloInterstitialClosed), so the type is marked failed and showAd2 moves on with no container.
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
