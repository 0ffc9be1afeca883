/*
 * Runnable that the Chartboost delegate posts to the UI thread after a rewarded video is
 * displayed. It calls showAd2 with the activity and a null parent.
 */
package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;

class Adprofit$MyChartboostDelegate$1 implements Runnable {


    public void run() {
        adprofit.showAd2(activity, null);
    }

    final Adprofit$MyChartboostDelegate owner;
    private final Adprofit adprofit;
    private final Activity activity;

    Adprofit$MyChartboostDelegate$1(Adprofit$MyChartboostDelegate owner, Adprofit adprofit, Activity activity) {
        this.owner = owner;
        this.adprofit = adprofit;
        this.activity = activity;
    }
}
