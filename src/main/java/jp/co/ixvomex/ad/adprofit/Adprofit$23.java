package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;
import android.view.ViewGroup;

import com.millennialmedia.android.MMAdView;

class Adprofit$23
  implements Runnable
{
  final Adprofit adprofit;
  private final ViewGroup container;
  private final MMAdView mmAdView;
  private final Activity activity;

  Adprofit$23(Adprofit adprofit, ViewGroup container, MMAdView mmAdView, Activity activity)
  {
    this.adprofit = adprofit;
    this.container = container;
    this.mmAdView = mmAdView;
    this.activity = activity;
  }

  public void run()
  {
    // No-op when millennialFailed is set. Otherwise the view is detached and showAd2 continues. The
    // currentBanner slot is not cleared on this path.
    if (this.adprofit.millennialFailed)
      return;

    this.adprofit.millennialFailed = true;
    this.container.removeView(this.mmAdView);
    this.adprofit.showAd2(this.activity, this.container);
  }
}
