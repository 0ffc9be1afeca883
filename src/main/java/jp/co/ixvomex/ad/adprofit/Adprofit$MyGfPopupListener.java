/*
 * Watches a GameFeat popup shown through Adprofit's interstitialAds, and only the view-error
 * callback acts. On error, if Adprofit and the activity are still reachable through the weak
 * references, it drops gameFeatController, sets adType32Failed and posts a runnable to the UI
 * thread.
 */
package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;

import java.lang.ref.WeakReference;

import jp.basicinc.gamefeat.android.sdk.view.listener.GameFeatPopupListener;

class Adprofit$MyGfPopupListener implements GameFeatPopupListener {

    WeakReference<Adprofit> adprofitRef;
    WeakReference<Activity> activityRef;

    public Adprofit$MyGfPopupListener(Adprofit adprofit, Activity activity) {
        adprofitRef = new WeakReference<>(adprofit);
        activityRef = new WeakReference<>(activity);
    }

    public void onViewError() {
        Adprofit adprofit = adprofitRef.get();
        final Activity activity = activityRef.get();
        if ((adprofit == null) || (activity == null))
            return;
        adprofit.interstitialAds.gameFeatController = null;
        adprofit.adType32Failed = true;

        activity.runOnUiThread(new Adprofit$MyGfPopupListener$1(this, adprofit, activity));
    }

    public void onClickFinished() {}

    public void onViewSuccess() {}

    public void onDismiss() {
    }

    public void onClickClosed() {}

}
