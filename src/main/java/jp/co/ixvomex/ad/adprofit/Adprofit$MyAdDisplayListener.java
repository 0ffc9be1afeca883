package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

import java.lang.ref.WeakReference;

/**
 * Display listener. b marks the interstitial as showing and a_ marks it closed, matching the open
 * and close handlers of the other interstitial listeners.
 */
class Adprofit$MyAdDisplayListener
  implements AppLovinAdDisplayListener
{
  WeakReference<Activity> activityRef;
  WeakReference<Adprofit> adprofitRef;

  public Adprofit$MyAdDisplayListener(Adprofit paramAdprofit, Activity paramActivity)
  {
    this.adprofitRef = new WeakReference(paramAdprofit);
    this.activityRef = new WeakReference(paramActivity);
  }

  public final void a_(AppLovinAd paramAppLovinAd)
  {
    Adprofit localAdprofit = (Adprofit)this.adprofitRef.get();
    if (localAdprofit == null)
      return;
    localAdprofit.interstitialAds.showing = false;
    Adprofit$InterstitialAds.lastShownTime = System.currentTimeMillis();
    // The dismiss callback runs even when the Activity is already gone, since only Adprofit is
    // required.
    localAdprofit.runDismissCallback();
  }

  public final void b(AppLovinAd paramAppLovinAd)
  {
    Adprofit localAdprofit = (Adprofit)this.adprofitRef.get();
    Activity localActivity = (Activity)this.activityRef.get();
    if ((localAdprofit == null) || (localActivity == null))
      return;
    localAdprofit.interstitialAds.showing = true;
    Adprofit$InterstitialAds.lastShownTime = System.currentTimeMillis();
    localAdprofit.runShowCallback();
    localAdprofit.updateInterstitialState(false);
    localActivity.runOnUiThread(new Adprofit$MyAdDisplayListener$1(this, localAdprofit, localActivity));
  }
}
