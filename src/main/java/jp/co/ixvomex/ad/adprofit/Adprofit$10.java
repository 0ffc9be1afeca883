/*
 * Gives up on the imobileView banner in the given container and asks showAd2 for the next ad in
 * that same container, unless imobileFailed is already set.
 */
package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;
import android.view.ViewGroup;

class Adprofit$10
  implements Runnable
{
  final Adprofit adprofit;
  private final ViewGroup container;
  private final ViewGroup adView;
  private final Activity activity;

  Adprofit$10(Adprofit adprofit, ViewGroup container, ViewGroup adView, Activity activity)
  {
    this.adprofit = adprofit;
    this.container = container;
    this.adView = adView;
    this.activity = activity;
  }

  public void run()
  {
    if (this.adprofit.imobileFailed)
      return;

    // The flag is set before showAd2, so a second run of this runnable returns at the guard above.
    this.adprofit.imobileFailed = true;
    this.container.removeView(this.adView);
    this.adprofit.currentBanner.imobileView = null;
    this.adprofit.showAd2(this.activity, this.container);
  }
}
