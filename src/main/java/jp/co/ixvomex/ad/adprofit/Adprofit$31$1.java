/*
 * Adprofit$31 posts this to the UI thread after setting adType57Failed. It calls showAd2 with a
 * null container.
 */
package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;

class Adprofit$31$1
  implements Runnable
{
  final Adprofit$31 parent;
  private final Activity activity;

  Adprofit$31$1(Adprofit$31 parent, Activity activity)
  {
    this.parent = parent;
    this.activity = activity;
  }

  public void run()
  {
    this.parent.adprofit.showAd2(this.activity, null);
  }
}
