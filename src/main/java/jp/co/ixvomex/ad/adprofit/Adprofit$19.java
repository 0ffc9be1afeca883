/*
 * Follows the dfpInterstitial lifecycle. On load it shows the interstitial when one was requested
 * and none is showing. On failure it drops the ad, sets adType21Failed and posts a follow-up to
 * the UI thread. On open and close it updates interstitialAds.showing and lastShownTime.
 */
package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;

class Adprofit$19 extends AdListener
{
  final Adprofit adprofit;
  private final Activity activity;

  Adprofit$19(Adprofit adprofit, Activity activity)
  {
    this.adprofit = adprofit;
    this.activity = activity;
  }

  /**
   * Shows only if a show was requested and nothing is on screen. ready is cleared first so a
   * second load cannot show twice.
   */
  public void onAdLoaded() {
    if ((this.adprofit.interstitialAds.ready) && (!this.adprofit.interstitialAds.showing))
    {
      this.adprofit.interstitialAds.ready = false;
      Adprofit$InterstitialAds.lastShownTime = System.currentTimeMillis();

      // lastShownTime is stamped before show() and again by onAdOpened and onAdClosed, so it holds
      // the latest of those three moments.
      this.adprofit.interstitialAds.dfpInterstitial.show();

      this.adprofit.updateInterstitialState(false);
      this.adprofit.showAd2(this.activity, null);
    }
  }

  public void onAdFailedToLoad(int errorCode)
  {
    this.adprofit.interstitialAds.dfpInterstitial = null;
    this.adprofit.adType21Failed = true;

    Activity activity = this.activity;
    activity.runOnUiThread(new Adprofit$19$1(this, activity));
  }

  public void onAdLeftApplication()
  {
  }

  public void onAdOpened()
  {
    this.adprofit.interstitialAds.showing = true;
    Adprofit$InterstitialAds.lastShownTime = System.currentTimeMillis();
  }

  public void onAdClosed()
  {
    this.adprofit.interstitialAds.showing = false;
    Adprofit$InterstitialAds.lastShownTime = System.currentTimeMillis();
  }
}
