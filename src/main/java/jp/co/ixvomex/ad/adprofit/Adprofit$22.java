package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

class Adprofit$22
  implements Runnable
{
  final Adprofit adprofit;
  private final ViewGroup container;
  private final AdView adView;
  private final Activity activity;

  Adprofit$22(Adprofit adprofit, ViewGroup container, AdView adView, Activity activity)
  {
    this.adprofit = adprofit;
    this.container = container;
    this.adView = adView;
    this.activity = activity;
  }

  public void run()
  {
    // Skipped once adMobFailed is set. Otherwise the view is detached and destroyed and its
    // listener cleared, and adMob2View emptied before showAd2 tries another source.
    if (this.adprofit.adMobFailed) {
      return;
    }

    this.adprofit.adMobFailed = true;
    this.container.removeView(this.adView);
    this.adView.destroy();
    this.adView.setAdListener(null);
    this.adprofit.currentBanner.adMob2View = null;
    this.adprofit.showAd2(this.activity, this.container);
  }
}
