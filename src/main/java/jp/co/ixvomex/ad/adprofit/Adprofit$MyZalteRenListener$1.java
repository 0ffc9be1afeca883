/*
 * Handles a ZalterenView banner failure on the UI thread. It removes the view from its container
 * and calls showAd2 with that container.
 */
package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;
import android.view.ViewGroup;

import jp.zalteren.android.ZalterenView;

/**
 * Failure follow-up for one ZalterenView, run on the UI thread.
 */
class Adprofit$MyZalteRenListener$1
  implements Runnable
{
  private final Adprofit adprofit;
  private final Activity activity;
  private final ViewGroup group;
  private final ZalterenView view;

  Adprofit$MyZalteRenListener$1(Adprofit$MyZalteRenListener paramMyZalteRenListener, Adprofit adprofit, ViewGroup viewGroup, ZalterenView zalterenView, Activity activity)
  {
    this.adprofit = adprofit;
    this.group = viewGroup;
    this.view = zalterenView;
    this.activity = activity;
  }

  public void run()
  {
    // adType8Failed is a one-shot guard. Once it is set, here or by the ZalteRen interstitial
    // listener's failure handler, later failures leave the view in place and skip showAd2.
    if (this.adprofit.adType8Failed)
      return;
    this.adprofit.adType8Failed = true;
    this.group.removeView(this.view);
    this.adprofit.showAd2(this.activity, this.group);
  }
}
