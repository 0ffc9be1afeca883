/*
 * Runnable posted to the UI thread when the second AdMob interstitial fails to load; it calls
 * showAd2 with the captured activity and a null container.
 */
package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;

class Adprofit$MyAdMob2InterstitialListener$1
  implements Runnable
{
  private final Adprofit adprofit;
  private final Activity activity;

  Adprofit$MyAdMob2InterstitialListener$1(Adprofit$MyAdMob2InterstitialListener paramMyAdMob2InterstitialListener, Adprofit adprofit, Activity activity)
  {
    this.adprofit = adprofit;
    this.activity = activity;
  }

  public void run()
  {
    this.adprofit.showAd2(this.activity, null);
  }
}
