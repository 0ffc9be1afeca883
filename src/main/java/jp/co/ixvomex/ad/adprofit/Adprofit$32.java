/*
 * When run, it calls showAd2 for the stored activity with no container, so the next ad is
 * requested without a layout.
 */
package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;

class Adprofit$32
  implements Runnable
{
  final Adprofit adprofit;
  private final Activity activity;

  Adprofit$32(Adprofit adprofit, Activity activity)
  {
    this.adprofit = adprofit;
    this.activity = activity;
  }

  public void run()
  {
    this.adprofit.showAd2(this.activity, null);
  }
}
