package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;

import com.socdm.d.adgeneration.ADGConsts$ADGErrorCode;
import com.socdm.d.adgeneration.interstitial.a;

import java.lang.ref.WeakReference;

/**
 * Interstitial listener. A loaded ad is shown only if a show was requested and no interstitial is
 * currently on screen.
 */
class Adprofit$MyAdGenerationInterstitialListener extends a
{
  WeakReference<Adprofit> adprofitRef;
  WeakReference<Activity> activityRef;

  public Adprofit$MyAdGenerationInterstitialListener(Adprofit paramAdprofit, Activity paramActivity)
  {
    this.adprofitRef = new WeakReference(paramAdprofit);
    this.activityRef = new WeakReference(paramActivity);
  }

  public void onCloseInterstitial()
  {
    Adprofit localAdprofit = (Adprofit)this.adprofitRef.get();
    if (localAdprofit == null)
      return;
    localAdprofit.interstitialAds.showing = false;
    Adprofit$InterstitialAds.lastShownTime = System.currentTimeMillis();
    localAdprofit.runDismissCallback();
  }

  public void onFailedToReceiveAd(ADGConsts$ADGErrorCode paramADGErrorCode)
  {
    Adprofit localAdprofit = (Adprofit)this.adprofitRef.get();
    Activity localActivity = (Activity)this.activityRef.get();
    if ((localAdprofit == null) || (localActivity == null))
      return;
    // Forgotten on failure. onReceiveAd dereferences this field, so it must be set again before
    // another load reports success.
    localAdprofit.interstitialAds.adgInterstitial = null;
    localAdprofit.adType45Failed = true;
    localActivity.runOnUiThread(new Adprofit$MyAdGenerationInterstitialListener$1(this, localAdprofit, localActivity));
  }

  public void onOpenUrl()
  {
  }

  public void onReceiveAd()
  {
    Adprofit localAdprofit = (Adprofit)this.adprofitRef.get();
    Activity localActivity = (Activity)this.activityRef.get();
    // If the guard returns, ready stays set, so a request made while an ad is showing
    // remains pending.
    if ((localAdprofit == null) || (localActivity == null) || (!localAdprofit.interstitialAds.ready) || (localAdprofit.interstitialAds.showing))
      return;
    // Cleared before show(), so a repeated onReceiveAd finds no pending request.
    localAdprofit.interstitialAds.ready = false;
    Adprofit$InterstitialAds.lastShownTime = System.currentTimeMillis();
    // show() may return false. In that case showing stays false and no show callback runs, but the
    // asterisk interstitial and showAd2 still follow.
    if (localAdprofit.interstitialAds.adgInterstitial.show())
    {
      Adprofit$InterstitialAds.lastShownTime = System.currentTimeMillis();
      localAdprofit.interstitialAds.showing = true;
      localAdprofit.runShowCallback();
    }
    localAdprofit.updateInterstitialState(false);
    localAdprofit.showAd2(localActivity, null);
  }
}
