package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;
import android.view.ViewGroup;

import com.socdm.d.adgeneration.ADG;

class Adprofit$30
  implements Runnable
{
  final Adprofit adprofit;
  private final ViewGroup container;
  private final ADG adg;
  private final Activity activity;

  Adprofit$30(Adprofit adprofit, ViewGroup container, ADG adg, Activity activity)
  {
    this.adprofit = adprofit;
    this.container = container;
    this.adg = adg;
    this.activity = activity;
  }

  public void run()
  {
    // Skipped once adType45Failed is set. Otherwise the view is detached, its listener cleared, the
    // view destroyed and adgAd emptied before showAd2 tries again.
    if (this.adprofit.adType45Failed)
      return;

    this.adprofit.adType45Failed = true;
    this.container.removeView(this.adg);
    this.adg.setAdListener(null);
    this.adg.destroyAdView();
    this.adprofit.currentBanner.adgAd = null;
    this.adprofit.showAd2(this.activity, this.container);
  }
}
