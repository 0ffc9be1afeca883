package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;
import android.view.ViewGroup;

import jp.co.weltalin.android.ads.b_2;

class Adprofit$33
  implements Runnable
{
  final Adprofit adprofit;
  private final ViewGroup container;
  private final b_2 bannerView;
  private final Activity activity;

  Adprofit$33(Adprofit adprofit, ViewGroup container, b_2 bannerView, Activity activity)
  {
    this.adprofit = adprofit;
    this.container = container;
    this.bannerView = bannerView;
    this.activity = activity;
  }

  public void run() {
    // Skipped when yahooAdLoaded is set. Otherwise the view is detached, the yahooAdView slot
    // cleared, and showAd2 moves on in the same container.
    if (this.adprofit.yahooAdLoaded)
      return;

    Adprofit.access$9900(this.adprofit);
    this.container.removeView(this.bannerView);
    this.bannerView.b();
    this.bannerView.a(null);
    this.adprofit.currentBanner.yahooAdView = null;
    this.adprofit.showAd2(this.activity, this.container);
  }
}
