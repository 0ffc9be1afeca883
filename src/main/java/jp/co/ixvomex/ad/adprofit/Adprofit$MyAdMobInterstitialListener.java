/*
 * Handles the first AdMob interstitial, held in adMobInterstitial. A load shows it only when ready
 * is set and nothing is showing, consuming ready before show and then calling
 * updateInterstitialState and showAd2. Opening sets showing, stamps lastShownTime and runs the
 * show callback. Closing reverses the flag and runs the dismiss callback. A load failure nulls the
 * interstitial, sets adType1Failed and posts a follow-up to the UI thread.
 */
package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;

import java.lang.ref.WeakReference;

class Adprofit$MyAdMobInterstitialListener extends AdListener
{
  WeakReference<Activity> activityRef;
  WeakReference<Adprofit> adprofitRef;

  public Adprofit$MyAdMobInterstitialListener(Adprofit adprofit, Activity activity)
  {
    this.adprofitRef = new WeakReference(adprofit);
    this.activityRef = new WeakReference(activity);
  }

  public void onAdClosed()
  {
    Adprofit adprofit = (Adprofit)this.adprofitRef.get();
    if (adprofit == null)
      return;
    adprofit.interstitialAds.showing = false;
    Adprofit$InterstitialAds.lastShownTime = System.currentTimeMillis();
    adprofit.runDismissCallback();
  }

  public void onAdFailedToLoad(int paramInt)
  {
    Adprofit adprofit = (Adprofit)this.adprofitRef.get();
    Activity activity = (Activity)this.activityRef.get();
    if ((adprofit == null) || (activity == null))
      return;
    adprofit.interstitialAds.adMobInterstitial = null;
    // Set before the runnable is posted, so the UI-thread follow-up already finds adType1Failed
    // true.
    adprofit.adType1Failed = true;
    activity.runOnUiThread(new Adprofit$MyAdMobInterstitialListener$1(this, adprofit, activity));
  }

  public void onAdLeftApplication()
  {
  }

  public void onAdLoaded()
  {
    Adprofit adprofit = (Adprofit)this.adprofitRef.get();
    Activity activity = (Activity)this.activityRef.get();
    // If the guard returns, ready stays set, so a request made while an ad is showing
    // stays pending for a later load.
    if ((adprofit == null) || (activity == null) || (!adprofit.interstitialAds.ready) || (adprofit.interstitialAds.showing))
      return;
    adprofit.interstitialAds.ready = false;
    // lastShownTime is stamped here, at the show request, and again when the ad opens; both write
    // the static field that every Adprofit shares.
    Adprofit$InterstitialAds.lastShownTime = System.currentTimeMillis();
    adprofit.interstitialAds.adMobInterstitial.show();
    adprofit.updateInterstitialState(false);
    adprofit.showAd2(activity, null);
  }

  public void onAdOpened()
  {
    Adprofit adprofit = (Adprofit)this.adprofitRef.get();
    if (adprofit == null)
      return;
    adprofit.interstitialAds.showing = true;
    Adprofit$InterstitialAds.lastShownTime = System.currentTimeMillis();
    adprofit.runShowCallback();
  }
}
