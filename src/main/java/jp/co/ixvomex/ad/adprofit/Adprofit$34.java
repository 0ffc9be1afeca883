/*
 * Runnable wrapper that, when executed, asks showAd2 for the next ad using the captured activity
 * and a null container.
 */
package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;

class Adprofit$34
  implements Runnable
{
  final Adprofit adprofit;
  private final Activity activity;

  Adprofit$34(Adprofit adprofit, Activity activity)
  {
    this.adprofit = adprofit;
    this.activity = activity;
  }

  public void run()
  {
    this.adprofit.showAd2(this.activity, null);
  }
}
