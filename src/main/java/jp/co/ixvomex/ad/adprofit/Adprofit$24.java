package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;
import android.view.ViewGroup;

class Adprofit$24
  implements Runnable
{
  final Adprofit adprofit;
  private final Activity activity;
  private final ViewGroup container;

  Adprofit$24(Adprofit adprofit, Activity activity, ViewGroup container)
  {
    this.adprofit = adprofit;
    this.activity = activity;
    this.container = container;
  }

  /**
   * Marks type 28 failed and then asks showAd2 for the next ad in the same container, with no
   * loaded-flag check.
   */
  public void run()
  {
    this.adprofit.adType28Failed = true;
    this.adprofit.showAd2(this.activity, this.container);
  }
}
