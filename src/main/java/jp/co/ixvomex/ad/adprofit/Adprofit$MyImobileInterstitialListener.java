/*
 * Maps i-mobile interstitial events onto Adprofit's shared interstitial state. Show completion
 * sets showing, stamps the static lastShownTime and fires the show callback. Click completion and
 * close completion both clear showing, restamp the time and fire the dismiss callback. A failure
 * drops imobileInterstitial, sets imobileFailed and posts a runnable to the UI thread. Adprofit
 * and the activity are weakly held, and each acting callback returns early once either is gone.
 */
package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;

import java.lang.ref.WeakReference;

import jp.co.imobile.sdkads.android.FailNotificationReason;
import jp.co.imobile.sdkads.android.ImobileSdkAdListener;

class Adprofit$MyImobileInterstitialListener extends ImobileSdkAdListener {

    WeakReference<Adprofit> adprofitRef;
    WeakReference<Activity> activityRef;

    public Adprofit$MyImobileInterstitialListener(Adprofit adprofit, Activity activity) {
        adprofitRef = new WeakReference<>(adprofit);
        activityRef = new WeakReference<>(activity);

    }

    public void onAdReadyCompleted() {
    }

    public void onAdShowCompleted() {
        Adprofit adprofit = adprofitRef.get();
        Activity activity = activityRef.get();
        if ((adprofit == null) || (activity == null))
            return;
        adprofit.interstitialAds.showing = true;
        Adprofit$InterstitialAds.lastShownTime = System.currentTimeMillis();
        adprofit.runShowCallback();
        return;

    }

    /**
     * A click is handled exactly like a close: it clears showing and fires the dismiss callback.
     */
    public void onAdCliclkCompleted() {
        Adprofit adprofit = adprofitRef.get();
        Activity activity = activityRef.get();
        if ((adprofit == null) || (activity == null))
            return;
        adprofit.interstitialAds.showing = false;
        Adprofit$InterstitialAds.lastShownTime = System.currentTimeMillis();
        adprofit.runDismissCallback();
        return;
    }

     public void onAdCloseCompleted() {
        Adprofit adprofit = adprofitRef.get();
        Activity activity = activityRef.get();
        if ((adprofit == null) || (activity == null))
            return;
        adprofit.interstitialAds.showing = false;
        Adprofit$InterstitialAds.lastShownTime = System.currentTimeMillis();
        adprofit.runDismissCallback();
        return;
    }

    public void onFailed(FailNotificationReason error) {

        String msg = ("createInterstitialImobile onFailed error=" + error);//$NON-NLS-1$
        Adprofit adprofit = adprofitRef.get();
        final Activity activity = activityRef.get();
        if ((adprofit == null) || (activity == null))
            return;

        // The reference and the flag are updated before the UI-thread runnable is queued, so both
        // already hold when it runs.
        adprofit.interstitialAds.imobileInterstitial = null;
        adprofit.imobileFailed = true;

        activity.runOnUiThread(new Adprofit$MyImobileInterstitialListener$1(this, adprofit, activity));
        return;
    }

}
