package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Handles a failed asterisk interstitial. The references are weak, so a task still queued after
 * the Adprofit or Activity is gone just returns.
 */
class Adprofit$InterstitialAsteriskFailed implements Runnable
{
  WeakReference<Adprofit> adprofitRef;
  WeakReference<Activity> activityRef;

  public Adprofit$InterstitialAsteriskFailed(Adprofit adprofit, Activity activity)
  {
    this.adprofitRef = new WeakReference(adprofit);
    this.activityRef = new WeakReference(activity);
  }

  public void run()
  {
    Adprofit adprofit = (Adprofit)this.adprofitRef.get();
    Activity activity = (Activity)this.activityRef.get();
    if ((adprofit == null) || (activity == null))
      return;
    // Requires interstitialIcon to be set. A second run, after the field has been nulled
    // below, would throw a NullPointerException.
    adprofit.interstitialAds.interstitialIcon.destroy();
    adprofit.interstitialAds.interstitialIcon = null;
    adprofit.adType30Failed = true;
    activity.runOnUiThread(new Adprofit$InterstitialAsteriskFailed$1(this, adprofit, activity));
  }
}
