/*
 * Drives one Ad Generation interstitial for an Adprofit. A load shows it only when a show is
 * pending (ready) and none is on screen. A failure drops the interstitial, sets adType45Failed and
 * posts showAd2. Closing clears showing, stamps lastShownTime and runs the dismiss callback.
 */
package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;

import com.socdm.d.adgeneration.ADGConsts$ADGErrorCode;
import com.socdm.d.adgeneration.interstitial.a;

import java.lang.ref.WeakReference;

class Adprofit$MyAdGenerationInterstitialListener extends a
{
  WeakReference<Adprofit> adprofitRef;
  WeakReference<Activity> activityRef;

  public Adprofit$MyAdGenerationInterstitialListener(Adprofit adprofit, Activity activity)
  {
    this.adprofitRef = new WeakReference(adprofit);
    this.activityRef = new WeakReference(activity);
  }

  public void onCloseInterstitial()
  {
    Adprofit adprofit = (Adprofit)this.adprofitRef.get();
    if (adprofit == null)
      return;
    adprofit.interstitialAds.showing = false;
    Adprofit$InterstitialAds.lastShownTime = System.currentTimeMillis();
    adprofit.runDismissCallback();
  }

  public void onFailedToReceiveAd(ADGConsts$ADGErrorCode errorCode)
  {
    Adprofit adprofit = (Adprofit)this.adprofitRef.get();
    Activity activity = (Activity)this.activityRef.get();
    if ((adprofit == null) || (activity == null))
      return;
    // Cleared before showAd2 is posted, so by the time it runs the failed interstitial is no
    // longer referenced from the shared state.
    adprofit.interstitialAds.adgInterstitial = null;
    adprofit.adType45Failed = true;
    activity.runOnUiThread(new Adprofit$MyAdGenerationInterstitialListener$1(this, adprofit, activity));
  }

  public void onOpenUrl()
  {
  }

  public void onReceiveAd()
  {
    Adprofit adprofit = (Adprofit)this.adprofitRef.get();
    Activity activity = (Activity)this.activityRef.get();
    // If the guard returns, ready stays set, so a request made while an ad is showing
    // remains pending.
    if ((adprofit == null) || (activity == null) || (!adprofit.interstitialAds.ready) || (adprofit.interstitialAds.showing))
      return;
    // Consuming ready before showing means a second load event cannot show another ad for the same
    // request.
    adprofit.interstitialAds.ready = false;
    Adprofit$InterstitialAds.lastShownTime = System.currentTimeMillis();
    // show() reports whether the ad was displayed. Only a true result sets showing and runs the
    // show callback; a false one still falls through to updateInterstitialState and showAd2.
    if (adprofit.interstitialAds.adgInterstitial.show())
    {
      Adprofit$InterstitialAds.lastShownTime = System.currentTimeMillis();
      adprofit.interstitialAds.showing = true;
      adprofit.runShowCallback();
    }
    adprofit.updateInterstitialState(false);
    adprofit.showAd2(activity, null);
  }
}
