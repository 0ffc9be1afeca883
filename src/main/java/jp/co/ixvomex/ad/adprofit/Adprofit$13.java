package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;
import android.view.ViewGroup;

import com.inmobi.monetization.IMBanner;

class Adprofit$13
  implements Runnable
{
  final Adprofit adprofit;
  private final ViewGroup container;
  private final IMBanner banner;
  private final Activity activity;

  Adprofit$13(Adprofit adprofit, ViewGroup container, IMBanner banner, Activity activity)
  {
    this.adprofit = adprofit;
    this.container = container;
    this.banner = banner;
    this.activity = activity;
  }

  public void run()
  {
    // A loaded banner wins over this fallback, so the run is a no-op when inMobiFailed is set.
    // Loading is stopped and the listener cleared before showAd2 moves on.
    if (this.adprofit.inMobiFailed)
      return;

    this.adprofit.inMobiFailed = true;
    this.container.removeView(this.banner);
    this.banner.stopLoading();
    this.banner.setIMBannerListener(null);
    this.adprofit.currentBanner.inMobiBanner = null;
    this.adprofit.showAd2(this.activity, this.container);
  }
}
