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
   * Shows only if a show was requested and nothing is on screen. showPending is cleared first so a
   * second load cannot show twice.
   */
  public void onAdLoaded() {
    if ((this.adprofit.interstitialAds.showPending) && (!this.adprofit.interstitialAds.showing))
    {
      this.adprofit.interstitialAds.showPending = false;
      Adprofit$InterstitialAds.lastShownTime = System.currentTimeMillis();

      this.adprofit.interstitialAds.interstitialAd.show();

      Adprofit.access$11600(this.adprofit);
      this.adprofit.showAd2(this.activity, null);
    }
  }

  /**
   * The interstitial reference is dropped so it is not reused. The next step is posted to the
   * activity's UI thread.
   */
  public void onAdFailedToLoad(int errorCode)
  {
    this.adprofit.interstitialAds.interstitialAd = null;
    Adprofit.access$6100(this.adprofit);

    Activity activity = this.activity;
    activity.runOnUiThread(new Adprofit$19$1(this, activity));
  }

  public void onAdLeftApplication()
  {
  }

  /**
   * lastShownTime is stamped on show, open and close, so any interval measured from it starts at
   * the latest of these.
   */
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
