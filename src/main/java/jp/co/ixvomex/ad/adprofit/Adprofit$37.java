/*
 * On run, it passes the captured activity and a null container to showAd2 and does nothing else.
 */
package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;

class Adprofit$37
  implements Runnable
{
  final Adprofit adprofit;
  private final Activity activity;

  Adprofit$37(Adprofit adprofit, Activity activity)
  {
    this.adprofit = adprofit;
    this.activity = activity;
  }

  public void run()
  {
    this.adprofit.showAd2(this.activity, null);
  }
}
