package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;

import java.lang.ref.WeakReference;

/**
 * Interstitial listener. Open and close toggle showing, and a load shows the ad only when a show
 * was requested and none is on screen.
 */
class Adprofit$MyAdMobInterstitialListener extends AdListener
{
  WeakReference<Activity> activityRef;
  WeakReference<Adprofit> adprofitRef;

  public Adprofit$MyAdMobInterstitialListener(Adprofit paramAdprofit, Activity paramActivity)
  {
    this.adprofitRef = new WeakReference(paramAdprofit);
    this.activityRef = new WeakReference(paramActivity);
  }

  public void onAdClosed()
  {
    Adprofit localAdprofit = (Adprofit)this.adprofitRef.get();
    if (localAdprofit == null)
      return;
    localAdprofit.interstitialAds.showing = false;
    Adprofit$InterstitialAds.lastShownTime = System.currentTimeMillis();
    localAdprofit.runDismissCallback();
  }

  public void onAdFailedToLoad(int paramInt)
  {
    Adprofit localAdprofit = (Adprofit)this.adprofitRef.get();
    Activity localActivity = (Activity)this.activityRef.get();
    if ((localAdprofit == null) || (localActivity == null))
      return;
    // Forgotten on failure. onAdLoaded calls show on this field, so it must be set again before
    // another load succeeds.
    localAdprofit.interstitialAds.adMobInterstitial = null;
    localAdprofit.adType1Failed = true;
    localActivity.runOnUiThread(new Adprofit$MyAdMobInterstitialListener$1(this, localAdprofit, localActivity));
  }

  public void onAdLeftApplication()
  {
  }

  public void onAdLoaded()
  {
    Adprofit localAdprofit = (Adprofit)this.adprofitRef.get();
    Activity localActivity = (Activity)this.activityRef.get();
    // If the guard returns, ready stays set, so a request made while an ad is showing
    // stays pending for a later load.
    if ((localAdprofit == null) || (localActivity == null) || (!localAdprofit.interstitialAds.ready) || (localAdprofit.interstitialAds.showing))
      return;
    localAdprofit.interstitialAds.ready = false;
    // Stamped before show(), so the interval counts from the attempt even if onAdOpened never
    // fires.
    Adprofit$InterstitialAds.lastShownTime = System.currentTimeMillis();
    localAdprofit.interstitialAds.adMobInterstitial.show();
    localAdprofit.updateInterstitialState(false);
    localAdprofit.showAd2(localActivity, null);
  }

  public void onAdOpened()
  {
    Adprofit localAdprofit = (Adprofit)this.adprofitRef.get();
    if (localAdprofit == null)
      return;
    localAdprofit.interstitialAds.showing = true;
    Adprofit$InterstitialAds.lastShownTime = System.currentTimeMillis();
    localAdprofit.runShowCallback();
  }
}
