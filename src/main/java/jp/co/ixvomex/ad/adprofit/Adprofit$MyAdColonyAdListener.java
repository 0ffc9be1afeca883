package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;

import com.jirbo.adcolony.AdColonyAd;
import com.jirbo.adcolony.AdColonyAdListener;

import java.lang.ref.WeakReference;

/**
 * Video interstitial listener. Both start and finish stamp lastShownTime, which is static and so
 * shared by every Adprofit instance.
 */
class Adprofit$MyAdColonyAdListener
  implements AdColonyAdListener
{
  WeakReference<Activity> activityRef;
  WeakReference<Adprofit> adprofitRef;

  public Adprofit$MyAdColonyAdListener(Adprofit paramAdprofit, Activity paramActivity)
  {
    this.adprofitRef = new WeakReference(paramAdprofit);
    this.activityRef = new WeakReference(paramActivity);
  }

  public void onAdColonyAdAttemptFinished(AdColonyAd paramAdColonyAd)
  {
    String str = "AdColonyAdListener onAdColonyAdAttemptFinished shown=" + paramAdColonyAd.shown() + " notShown=" + paramAdColonyAd.notShown() + " canceled=" + paramAdColonyAd.canceled() + " noFill=" + paramAdColonyAd.noFill() + " skipped=" + paramAdColonyAd.skipped();
    Adprofit localAdprofit = (Adprofit)this.adprofitRef.get();
    // Finishing needs only Adprofit, so the dismiss callback still runs after the Activity has
    // been collected.
    if (localAdprofit == null)
      return;
    localAdprofit.interstitialAds.showing = false;
    // Stamped again on finish, so any interval measured from lastShownTime starts when the ad
    // closed, not when it opened.
    Adprofit$InterstitialAds.lastShownTime = System.currentTimeMillis();
    localAdprofit.runDismissCallback();
  }

  public void onAdColonyAdStarted(AdColonyAd paramAdColonyAd)
  {
    String str = "AdColonyAdListener onAdColonyAdStarted shown=" + paramAdColonyAd.shown() + " notShown=" + paramAdColonyAd.notShown() + " canceled=" + paramAdColonyAd.canceled() + " noFill=" + paramAdColonyAd.noFill() + " skipped=" + paramAdColonyAd.skipped();
    Adprofit localAdprofit = (Adprofit)this.adprofitRef.get();
    Activity localActivity = (Activity)this.activityRef.get();
    // Starting also needs the Activity, because showAd2 is posted to its UI thread.
    if ((localAdprofit == null) || (localActivity == null))
      return;
    localAdprofit.interstitialAds.showing = true;
    Adprofit$InterstitialAds.lastShownTime = System.currentTimeMillis();
    localAdprofit.runShowCallback();
    localAdprofit.updateInterstitialState(false);
    localActivity.runOnUiThread(new Adprofit$MyAdColonyAdListener$1(this, localAdprofit, localActivity));
  }
}
