/*
 * Executing this calls showAd2 with the activity captured at construction and null in place of a
 * container view.
 */
package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;

class Adprofit$35
  implements Runnable
{
  final Adprofit adprofit;
  private final Activity activity;

  Adprofit$35(Adprofit adprofit, Activity activity)
  {
    this.adprofit = adprofit;
    this.activity = activity;
  }

  public void run()
  {
    this.adprofit.showAd2(this.activity, null);
  }
}
