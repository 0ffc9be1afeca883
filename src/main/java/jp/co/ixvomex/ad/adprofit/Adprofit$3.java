package jp.co.ixvomex.ad.adprofit;

import android.view.View;
import android.view.ViewGroup;

class Adprofit$3
  implements Runnable
{
  final Adprofit adprofit;
  private final ViewGroup container;
  private final View child;

  Adprofit$3(Adprofit adprofit, ViewGroup container, View child)
  {
    this.adprofit = adprofit;
    this.container = container;
    this.child = child;
  }

  public void run()
  {
    // Any children besides the new one are handed to destroyBannerAds with the old bannerAds. That
    // must happen before the swap below, or the new banner would be passed.
    if (this.container.getChildCount() != 1) {
      Adprofit.destroyBannerAds(this.container, this.adprofit.bannerAds, this.child);
    }

    this.container.bringChildToFront(this.child);

    // Promotes the current banner and starts a fresh holder, so the next load fills an empty
    // BannerAds.
    this.adprofit.bannerAds = this.adprofit.currentBanner;
    this.adprofit.currentBanner = new Adprofit$BannerAds();
    
    this.adprofit.notifyBannerLoaded();
  }
}
