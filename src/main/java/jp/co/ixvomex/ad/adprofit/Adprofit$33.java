package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;
import android.view.ViewGroup;

import jp.co.weltalin.android.ads.PublicAdView;

class Adprofit$33
  implements Runnable
{
  final Adprofit adprofit;
  private final ViewGroup container;
  private final PublicAdView bannerView;
  private final Activity activity;

  Adprofit$33(Adprofit adprofit, ViewGroup container, PublicAdView bannerView, Activity activity)
  {
    this.adprofit = adprofit;
    this.container = container;
    this.bannerView = bannerView;
    this.activity = activity;
  }

  public void run() {
    // Skipped when adType19Failed is set. Otherwise the view is detached, the yjAdView slot
    // cleared, and showAd2 moves on in the same container.
    if (this.adprofit.adType19Failed)
      return;

    this.adprofit.adType19Failed = true;
    this.container.removeView(this.bannerView);
    this.bannerView.clearAdView();
    this.bannerView.setListener(null);
    this.adprofit.currentBanner.yjAdView = null;
    this.adprofit.showAd2(this.activity, this.container);
  }
}
