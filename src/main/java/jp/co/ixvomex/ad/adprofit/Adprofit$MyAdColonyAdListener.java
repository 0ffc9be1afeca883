/*
 * Tracks one AdColony interstitial for its Adprofit. When playback starts, it sets the shared
 * showing flag, stamps lastShownTime, runs the show callback, clears the interstitial state with
 * updateInterstitialState(false) and posts showAd2 to the UI thread. When the attempt finishes,
 * whether the ad was shown, skipped or unfilled, it clears showing, stamps the time again and runs
 * the dismiss callback.
 */
package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;

import com.jirbo.adcolony.AdColonyAd;
import com.jirbo.adcolony.AdColonyAdListener;

import java.lang.ref.WeakReference;

class Adprofit$MyAdColonyAdListener
  implements AdColonyAdListener
{
  WeakReference<Activity> activityRef;
  WeakReference<Adprofit> adprofitRef;

  public Adprofit$MyAdColonyAdListener(Adprofit adprofit, Activity activity)
  {
    this.adprofitRef = new WeakReference(adprofit);
    this.activityRef = new WeakReference(activity);
  }

  public void onAdColonyAdAttemptFinished(AdColonyAd ad)
  {
    String str = "AdColonyAdListener onAdColonyAdAttemptFinished shown=" + ad.shown() + " notShown=" + ad.notShown() + " canceled=" + ad.canceled() + " noFill=" + ad.noFill() + " skipped=" + ad.skipped();
    Adprofit adprofit = (Adprofit)this.adprofitRef.get();
    // Only the Adprofit is needed to finish, so the dismiss path still runs after the activity has
    // been collected.
    if (adprofit == null)
      return;
    adprofit.interstitialAds.showing = false;
    // lastShownTime is static, so this stamp is shared by every Adprofit instance.
    Adprofit$InterstitialAds.lastShownTime = System.currentTimeMillis();
    adprofit.runDismissCallback();
  }

  public void onAdColonyAdStarted(AdColonyAd ad)
  {
    String str = "AdColonyAdListener onAdColonyAdStarted shown=" + ad.shown() + " notShown=" + ad.notShown() + " canceled=" + ad.canceled() + " noFill=" + ad.noFill() + " skipped=" + ad.skipped();
    Adprofit adprofit = (Adprofit)this.adprofitRef.get();
    Activity activity = (Activity)this.activityRef.get();
    if ((adprofit == null) || (activity == null))
      return;
    adprofit.interstitialAds.showing = true;
    Adprofit$InterstitialAds.lastShownTime = System.currentTimeMillis();
    adprofit.runShowCallback();
    adprofit.updateInterstitialState(false);
    activity.runOnUiThread(new Adprofit$MyAdColonyAdListener$1(this, adprofit, activity));
  }
}
