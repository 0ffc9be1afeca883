package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;
import android.view.ViewGroup;

class Adprofit$2
  implements Runnable
{
  final Adprofit adprofit;

  Adprofit$2(Adprofit adprofit)
  {
    this.adprofit = adprofit;
  }

  public void run()
  {
    // Only the runnable currently held in pendingRequest acts. A superseded one, or any run
    // before isSdkReady, sets active again.
    if (this != Adprofit.pendingRequest) {
      Adprofit.active = true;
    } else if (!Adprofit.isSdkReady) {
      Adprofit.active = true;
    } else if (this.adprofit.adObjectParams != null) {
      Activity activity = this.adprofit.adObjectParams.activityRef.get();
      ViewGroup container = this.adprofit.adObjectParams.layoutRef.get();
      // Either reference may come back null. resetAdFlags runs regardless, but showAd runs only
      // when both still exist.
      this.adprofit.resetAdFlags();

      if ((activity != null) && (container != null))
        this.adprofit.showAd(activity, container);
    }
  }
}
