package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;
import android.view.ViewGroup;

import com.appvador.ad.AdView;

class Adprofit$29
  implements Runnable
{
  final Adprofit adprofit;
  private final ViewGroup container;
  private final AdView adView;
  private final Activity activity;

  Adprofit$29(Adprofit adprofit, ViewGroup container, AdView adView, Activity activity)
  {
    this.adprofit = adprofit;
    this.container = container;
    this.adView = adView;
    this.activity = activity;
  }

  /**
   * Unlike the guarded fallbacks, this always runs fully. The view is detached and the
   * appVadorAd slot cleared before showAd2.
   */
  public void run()
  {
    this.container.removeView(this.adView);
    this.adView.b();
    this.adprofit.currentBanner.appVadorAd = null;
    this.adprofit.showAd2(this.activity, this.container);
  }
}
