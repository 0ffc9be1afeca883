package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.doubleclick.PublisherAdView;

class Adprofit$18
  implements Runnable
{
  final Adprofit adprofit;
  private final ViewGroup container;
  private final PublisherAdView publisherAdView;
  private final Activity activity;

  Adprofit$18(Adprofit adprofit, ViewGroup container, PublisherAdView publisherAdView, Activity activity)
  {
    this.adprofit = adprofit;
    this.container = container;
    this.publisherAdView = publisherAdView;
    this.activity = activity;
  }

  public void run()
  {
    // Skipped when adType21Failed is already set. Otherwise the view is detached and destroyed, and
    // its listener and the dfpView slot are cleared before showAd2 tries the next source.
    if (this.adprofit.adType21Failed)
      return;

    this.adprofit.adType21Failed = true;
    this.container.removeView(this.publisherAdView);
    this.publisherAdView.destroy();
    this.publisherAdView.setAdListener(null);
    this.adprofit.currentBanner.dfpView = null;
    this.adprofit.showAd2(this.activity, this.container);
  }
}
