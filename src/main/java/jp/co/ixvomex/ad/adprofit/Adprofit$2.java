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
    // Only the runnable currently held in pendingRunnable acts. A superseded one, or any run
    // before isSdkReady, takes the access$3300 path.
    if (this != Adprofit.pendingRunnable) {
      Adprofit.access$3300();
    } else if (!Adprofit.isSdkReady) {
      Adprofit.access$3300();
    } else if (this.adprofit.adObjectParams != null) {
      Activity activity = this.adprofit.adObjectParams.activityRef.get();
      ViewGroup container = this.adprofit.adObjectParams.containerRef.get();
      // Either reference may come back null. access$2500 runs regardless, but showAd runs only
      // when both still exist.
      Adprofit.access$2500(this.adprofit);

      if ((activity != null) && (container != null))
        this.adprofit.showAd(activity, container);
    }
  }
}
