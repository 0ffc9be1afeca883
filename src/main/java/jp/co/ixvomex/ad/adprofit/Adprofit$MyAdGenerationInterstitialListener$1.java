/*
 * Runnable the Ad Generation interstitial listener posts to the UI thread after a load failure; it
 * calls showAd2 with the captured activity and a null container.
 */
package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;

class Adprofit$MyAdGenerationInterstitialListener$1
  implements Runnable
{
  private final Adprofit adprofit;
  private final Activity activity;

  Adprofit$MyAdGenerationInterstitialListener$1(Adprofit$MyAdGenerationInterstitialListener paramMyAdGenerationInterstitialListener, Adprofit adprofit, Activity activity)
  {
    this.adprofit = adprofit;
    this.activity = activity;
  }

  public void run()
  {
    this.adprofit.showAd2(this.activity, null);
  }
}
