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

  public Adprofit$MyZalteRenInterstitialListener(Adprofit paramAdprofit, Activity paramActivity)
  {
    this.adprofitRef = new WeakReference(paramAdprofit);
    this.activityRef = new WeakReference(paramActivity);
  }

  public void onDismissScreen(r paramR)
  {
    Adprofit localAdprofit = (Adprofit)this.adprofitRef.get();
    Activity localActivity = (Activity)this.activityRef.get();
    if ((localAdprofit == null) || (localActivity == null))
      return;
    localAdprofit.interstitialAds.showing = false;
    Adprofit$InterstitialAds.lastShownTime = System.currentTimeMillis();
    localAdprofit.runDismissCallback();
  }

  public void onFailedToReceiveAd(r paramR)
  {
    Adprofit localAdprofit = (Adprofit)this.adprofitRef.get();
    Activity localActivity = (Activity)this.activityRef.get();
    if ((localAdprofit == null) || (localActivity == null))
      return;
    // Forgotten on failure so that a later success does not reuse this instance.
    localAdprofit.interstitialAds.zalterenInterstitial = null;
    // Example: with interval 30000 and a current time of 100000, lastShownTime becomes 69999, so
    // 30001 ms already count as elapsed.
    localAdprofit.adType8Failed = true;
    // backdate so the pending interstitial is not held back by the interval
    if (localAdprofit.interstitialAds.ready)
      Adprofit$InterstitialAds.lastShownTime = System.currentTimeMillis() - localAdprofit.interstitialAds.minInterval - 1L;
    localActivity.runOnUiThread(new Adprofit$MyZalteRenInterstitialListener$2(this, localAdprofit, localActivity));
  }

  public void onPresentScreen(r paramR)
  {
    Adprofit localAdprofit = (Adprofit)this.adprofitRef.get();
    Activity localActivity = (Activity)this.activityRef.get();
    if ((localAdprofit == null) || (localActivity == null))
      return;
    localAdprofit.interstitialAds.showing = true;
    Adprofit$InterstitialAds.lastShownTime = System.currentTimeMillis();
    localAdprofit.runShowCallback();
  }

  public void onReceiveAd(r paramR)
  {
    Adprofit localAdprofit = (Adprofit)this.adprofitRef.get();
    Activity localActivity = (Activity)this.activityRef.get();
    if ((localAdprofit == null) || (localActivity == null))
      return;
    // As in the AdMob listener, a received ad is kept for showInterstitial unless a show is pending
    // and none is on screen. Moving every fill aside and requesting the next one would never end.
    if ((!localAdprofit.interstitialAds.ready) || (localAdprofit.interstitialAds.showing))
      return;
    localAdprofit.updateInterstitialState(false);
    localActivity.runOnUiThread(new Adprofit$MyZalteRenInterstitialListener$1(this, localAdprofit, localActivity));
  }

  public void onTouchAd(r paramR)
  {
  }
}
