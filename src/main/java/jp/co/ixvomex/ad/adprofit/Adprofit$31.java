package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;

class Adprofit$31
  implements Runnable
{
  final Adprofit adprofit;
  private final Activity activity;

  Adprofit$31(Adprofit adprofit, Activity activity)
  {
    this.adprofit = adprofit;
    this.activity = activity;
  }

  public void run()
  {
    // The failure flag is set on whichever thread runs this. showAd2 is then posted to the activity's UI
    // thread.
    this.adprofit.adType57Failed = true;

    Activity activity = this.activity;
    activity.runOnUiThread(new Adprofit$31$1(this, activity));
  }
}
