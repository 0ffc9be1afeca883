/*
 * Defers a call to showAd2 for the captured activity, passing null as the container, until this
 * runnable is executed.
 */
package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;

class Adprofit$26
  implements Runnable
{
  final Adprofit adprofit;
  private final Activity activity;

  Adprofit$26(Adprofit adprofit, Activity activity)
  {
    this.adprofit = adprofit;
    this.activity = activity;
  }

  public void run()
  {
    this.adprofit.showAd2(this.activity, null);
  }
}
