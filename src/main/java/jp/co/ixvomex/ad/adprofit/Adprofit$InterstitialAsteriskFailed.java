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

  public Adprofit$InterstitialAsteriskFailed(Adprofit paramAdprofit, Activity paramActivity)
  {
    this.adprofitRef = new WeakReference(paramAdprofit);
    this.activityRef = new WeakReference(paramActivity);
  }

  public void run()
  {
    Adprofit localAdprofit = (Adprofit)this.adprofitRef.get();
    Activity localActivity = (Activity)this.activityRef.get();
    if ((localAdprofit == null) || (localActivity == null))
      return;
    // Requires interstitialIcon to be set. A second run, after the field has been nulled
    // below, would throw a NullPointerException.
    localAdprofit.interstitialAds.interstitialIcon.destroy();
    localAdprofit.interstitialAds.interstitialIcon = null;
    localAdprofit.adType30Failed = true;
    localActivity.runOnUiThread(new Adprofit$InterstitialAsteriskFailed$1(this, localAdprofit, localActivity));
  }
}
