/*
 * Maps the Unity Ads video events onto the shared interstitial path of Adprofit. The show event
 * goes to onFelloInterstitialShow and the hide event to onFelloInterstitialClosed. A completed,
 * unskipped video runs runVideoCompleteCallback. The owner and activity are held weakly, so events
 * after either is collected are dropped.
 */
package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;

import com.unity3d.ads.android.IUnityAdsListener;

import java.lang.ref.WeakReference;

/**
 * Video listener of ad type 61 (Unity Ads), like the AdColony listeners: showing and hiding keep
 * showing and lastShownTime in step and run the show and dismiss callbacks, and a video watched to
 * the end runs the video-complete callback.
 */
class Adprofit$MyUnityAdsListener implements IUnityAdsListener {
    /**
     * Both references are weak; onHide and onVideoCompleted need only the owner, so they still run
     * after the activity is gone.
     */
    WeakReference<Adprofit> adprofitRef;
    WeakReference<Activity> activityRef;

    public Adprofit$MyUnityAdsListener(Adprofit adprofit, Activity activity) {
        adprofitRef = new WeakReference<>(adprofit);
        activityRef = new WeakReference<>(activity);
    }

    public void onShow() {
        final Adprofit adprofit = adprofitRef.get();
        final Activity activity = activityRef.get();
        // Starting needs the Activity, because showAd2 is posted to its UI thread.
        if ((adprofit == null) || (activity == null))
            return;
        adprofit.onFelloInterstitialShow(activity);
    }

    /**
     * Hiding goes through the same close path as the other interstitials, whatever the outcome of
     * the video.
     */
    public void onHide() {
        Adprofit adprofit = adprofitRef.get();
        if (adprofit == null)
            return;
        adprofit.onFelloInterstitialClosed();
    }

    /**
     * rewardItemKey is not used; one completion runs the callback once, and a skipped video runs
     * nothing.
     */
    public void onVideoCompleted(String rewardItemKey, boolean skipped) {
        Adprofit adprofit = adprofitRef.get();
        if ((adprofit == null) || skipped)
            return;
        adprofit.runVideoCompleteCallback();
    }
}
