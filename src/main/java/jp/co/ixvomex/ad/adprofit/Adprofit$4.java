package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

class Adprofit$4
  implements Runnable
{
  final Adprofit adprofit;
  private final ViewGroup container;
  private final AdView adView;
  private final Activity activity;

  Adprofit$4(Adprofit adprofit, ViewGroup container, AdView adView, Activity activity)
  {
    this.adprofit = adprofit;
    this.container = container;
    this.adView = adView;
    this.activity = activity;
  }

  public void run()
  {
    // No-op once adType1Failed is set. Otherwise the view is detached and destroyed, its listener
    // and the adMobView slot cleared, and showAd2 continues.
    if (this.adprofit.adType1Failed)
      return;

    this.adprofit.adType1Failed = true;
    this.container.removeView(this.adView);
    this.adView.destroy();
    this.adView.setAdListener(null);
    this.adprofit.currentBanner.adMobView = null;
    this.adprofit.showAd2(this.activity, this.container);
  }
}
