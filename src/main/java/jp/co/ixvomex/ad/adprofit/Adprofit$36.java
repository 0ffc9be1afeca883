/*
 * Carries one activity reference so that a later run can call showAd2 on it, with a null container
 * argument.
 */
package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;

class Adprofit$36
  implements Runnable
{
  final Adprofit adprofit;
  private final Activity activity;

  Adprofit$36(Adprofit adprofit, Activity activity)
  {
    this.adprofit = adprofit;
    this.activity = activity;
  }

  public void run()
  {
    this.adprofit.showAd2(this.activity, null);
  }
}
