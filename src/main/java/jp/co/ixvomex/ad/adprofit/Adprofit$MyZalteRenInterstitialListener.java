package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;

import java.lang.ref.WeakReference;

import jp.zalteren.android.cd;
import jp.zalteren.android.r;

/**
 * Interstitial listener. Present and dismiss events toggle showing, stamp lastShownTime and run
 * the show or dismiss callback.
 */
class Adprofit$MyZalteRenInterstitialListener
  implements cd
{
  WeakReference<Activity> activityRef;
  WeakReference<Adprofit> adprofitRef;

  public Adprofit$MyZalteRenInterstitialListener(Adprofit adprofit, Activity activity)
  {
    this.adprofitRef = new WeakReference(adprofit);
    this.activityRef = new WeakReference(activity);
  }

  public void onDismissScreen(r ad)
  {
    Adprofit adprofit = (Adprofit)this.adprofitRef.get();
    Activity activity = (Activity)this.activityRef.get();
    if ((adprofit == null) || (activity == null))
      return;
    adprofit.interstitialAds.showing = false;
    Adprofit$InterstitialAds.lastShownTime = System.currentTimeMillis();
    adprofit.runDismissCallback();
  }

  public void onFailedToReceiveAd(r ad)
  {
    Adprofit adprofit = (Adprofit)this.adprofitRef.get();
    Activity activity = (Activity)this.activityRef.get();
    if ((adprofit == null) || (activity == null))
      return;
    // Forgotten on failure so that a later success does not reuse this instance.
    adprofit.interstitialAds.zalterenInterstitial = null;
    // Example: with interval 30000 and a current time of 100000, lastShownTime becomes 69999, so
    // 30001 ms already count as elapsed.
    adprofit.adType8Failed = true;
    // backdate so the pending interstitial is not held back by the interval
    if (adprofit.interstitialAds.ready)
      Adprofit$InterstitialAds.lastShownTime = System.currentTimeMillis() - adprofit.interstitialAds.minInterval - 1L;
    activity.runOnUiThread(new Adprofit$MyZalteRenInterstitialListener$2(this, adprofit, activity));
  }

  public void onPresentScreen(r ad)
  {
    Adprofit adprofit = (Adprofit)this.adprofitRef.get();
    Activity activity = (Activity)this.activityRef.get();
    if ((adprofit == null) || (activity == null))
      return;
    adprofit.interstitialAds.showing = true;
    Adprofit$InterstitialAds.lastShownTime = System.currentTimeMillis();
    adprofit.runShowCallback();
  }

  public void onReceiveAd(r ad)
  {
    Adprofit adprofit = (Adprofit)this.adprofitRef.get();
    Activity activity = (Activity)this.activityRef.get();
    if ((adprofit == null) || (activity == null))
      return;
    // As in the AdMob listener, a received ad is kept for showInterstitial unless a show is pending
    // and none is on screen. Moving every fill aside and requesting the next one would never end.
    if ((!adprofit.interstitialAds.ready) || (adprofit.interstitialAds.showing))
      return;
    adprofit.updateInterstitialState(false);
    activity.runOnUiThread(new Adprofit$MyZalteRenInterstitialListener$1(this, adprofit, activity));
  }

  public void onTouchAd(r ad)
  {
  }
}
