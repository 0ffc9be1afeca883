/*
 * Maps the Zucks interstitial events onto the shared state of Adprofit through weak references.
 * The show and close events go to onFelloInterstitialShow and onFelloInterstitialClosed. A failed
 * load clears zucksInterstitial, sets adType56Failed and posts showAd2 to the UI thread.
 */
package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;

import java.lang.ref.WeakReference;

import jp.co.voyagegroup.android.fluct.jar.a_2;

/**
 * Interstitial listener of ad type 56 (Zucks). showAd2 shows the ad as soon as it loads when a
 * show is waiting, so only the show, close and failure events change state: shown and closed keep
 * showing and lastShownTime in step and run the show and dismiss callbacks, a failed load marks
 * type 56 failed and moves on.
 */
class Adprofit$MyZucksInterstitialListener implements a_2.Listener {
    WeakReference<Adprofit> adprofitRef;
    WeakReference<Activity> activityRef;

    public Adprofit$MyZucksInterstitialListener(Adprofit adprofit, Activity activity) {
        adprofitRef = new WeakReference<>(adprofit);
        activityRef = new WeakReference<>(activity);
    }

    /**
     * Left empty: a load on its own changes no state here.
     */
    public void onLoaded() {
    }

    public void onFailedToLoad() {
        final Adprofit adprofit = adprofitRef.get();
        final Activity activity = activityRef.get();
        if ((adprofit == null) || (activity == null))
            return;
        // Clearing the instance before setting the flag leaves showAd2 with neither this
        // interstitial nor type 56 to choose.
        adprofit.interstitialAds.zucksInterstitial = null;
        adprofit.adType56Failed = true;
        // The fallback is posted to the UI thread because showAd2 may change views, while the
        // failure may be reported from another thread.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                adprofit.showAd2(activity, null);
            }
        });
    }

    /**
     * The activity is required because onFelloInterstitialShow takes it; if it was collected, the
     * show is not recorded.
     */
    public void onShown() {
        final Adprofit adprofit = adprofitRef.get();
        final Activity activity = activityRef.get();
        if ((adprofit == null) || (activity == null))
            return;
        adprofit.onFelloInterstitialShow(activity);
    }

    /**
     * Only the owner is needed to close, so the close is still recorded after the activity is
     * gone.
     */
    public void onClosed() {
        Adprofit adprofit = adprofitRef.get();
        if (adprofit == null)
            return;
        adprofit.onFelloInterstitialClosed();
    }
}
