/*
 * Follows AppLovin display events for an interstitial. Method b sets the shared showing flag,
 * stamps lastShownTime, runs the show callback, clears the interstitial state and posts showAd2 to
 * the UI thread. Method a_ clears showing, stamps the time again and runs the dismiss callback.
 */
package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

import java.lang.ref.WeakReference;

class Adprofit$MyAdDisplayListener
  implements AppLovinAdDisplayListener
{
  WeakReference<Activity> activityRef;
  WeakReference<Adprofit> adprofitRef;

  public Adprofit$MyAdDisplayListener(Adprofit adprofit, Activity activity)
  {
    this.adprofitRef = new WeakReference(adprofit);
    this.activityRef = new WeakReference(activity);
  }

  public final void a_(AppLovinAd ad)
  {
    Adprofit adprofit = (Adprofit)this.adprofitRef.get();
    // Only the Adprofit is required here, so the dismiss path still runs after the activity has
    // been collected.
    if (adprofit == null)
      return;
    adprofit.interstitialAds.showing = false;
    Adprofit$InterstitialAds.lastShownTime = System.currentTimeMillis();
    adprofit.runDismissCallback();
  }

  public final void b(AppLovinAd ad)
  {
    Adprofit adprofit = (Adprofit)this.adprofitRef.get();
    Activity activity = (Activity)this.activityRef.get();
    if ((adprofit == null) || (activity == null))
      return;
    adprofit.interstitialAds.showing = true;
    Adprofit$InterstitialAds.lastShownTime = System.currentTimeMillis();
    adprofit.runShowCallback();
    adprofit.updateInterstitialState(false);
    activity.runOnUiThread(new Adprofit$MyAdDisplayListener$1(this, adprofit, activity));
  }
}
