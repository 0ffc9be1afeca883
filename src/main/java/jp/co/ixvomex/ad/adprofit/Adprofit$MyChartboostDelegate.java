/*
 * Hooks Chartboost rewarded-video events into Adprofit's interstitial state and callbacks.
 * Adprofit and the activity are held weakly. Each hook calls the superclass first and then returns
 * if what it needs has been collected. Display sets the shared showing flag, stamps lastShownTime,
 * fires the show callback, calls updateInterstitialState(false) and posts showAd2 to the UI
 * thread. Dismiss clears showing, restamps the time and fires the dismiss callback, and completion
 * fires the video-complete callback.
 */
package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;

import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError$CBImpressionError;

import java.lang.ref.WeakReference;

class Adprofit$MyChartboostDelegate extends ChartboostDelegate {

    WeakReference<Adprofit> adprofitRef;
    WeakReference<Activity> activityRef;

    public Adprofit$MyChartboostDelegate(Adprofit adprofit, Activity activity) {
        adprofitRef = new WeakReference<>(adprofit);
        activityRef = new WeakReference<>(activity);

    }



    public void didCacheRewardedVideo(String location) {
        super.didCacheRewardedVideo(location);
    }

    public void didClickRewardedVideo(String location) {
        super.didClickRewardedVideo(location);
    }

    public void didCloseRewardedVideo(String location) {
        super.didCloseRewardedVideo(location);
    }

    public void didCompleteRewardedVideo(String location, int reward) {
        super.didCompleteRewardedVideo(location, reward);
        Adprofit adprofit = adprofitRef.get();
        if (adprofit == null)
            return;
        adprofit.runVideoCompleteCallback();
    }

    public void didDismissRewardedVideo(String location) {
        super.didDismissRewardedVideo(location);
        Adprofit adprofit = adprofitRef.get();
        if (adprofit == null)
            return;
        adprofit.interstitialAds.showing = false;
        // lastShownTime is static on Adprofit$InterstitialAds, so this stamp is shared across
        // every Adprofit instance, not kept per instance.
        Adprofit$InterstitialAds.lastShownTime = System.currentTimeMillis();
        adprofit.runDismissCallback();
    }

    public void didDisplayRewardedVideo(String location) {
        super.didDisplayRewardedVideo(location);
        Adprofit adprofit = adprofitRef.get();
        final Activity activity = activityRef.get();
        if ((adprofit == null) || (activity == null))
            return;
        adprofit.interstitialAds.showing = true;
        Adprofit$InterstitialAds.lastShownTime = System.currentTimeMillis();
        adprofit.runShowCallback();
        adprofit.updateInterstitialState(false);
        activity.runOnUiThread(new Adprofit$MyChartboostDelegate$1(this, adprofit, activity));
    }

    public void didFailToLoadRewardedVideo(String location, CBError$CBImpressionError error) {
        String msg = ("ChartboostDelegate didFailToLoadRewardedVideo error=" + error);//$NON-NLS-1$
        super.didFailToLoadRewardedVideo(location, error);

    }

    /**
     * Returns the superclass answer unchanged, so this delegate adds no check of its own on
     * whether a video may be displayed.
     */
    public boolean shouldDisplayRewardedVideo(String location) {

        return super.shouldDisplayRewardedVideo(location);
    }



    public void willDisplayVideo(String location) {
        super.willDisplayVideo(location);
    }

}
