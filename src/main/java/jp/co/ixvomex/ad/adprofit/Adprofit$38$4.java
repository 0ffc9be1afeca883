/*
 * Each time the dialog appears, this records an "Alert" "Imp" event with an empty third string,
 * provided analyticsTracker is non-null.
 */
package jp.co.ixvomex.ad.adprofit;

import android.content.DialogInterface;

import com.google.android.gms.analytics.d;

class Adprofit$38$4
  implements DialogInterface.OnShowListener
{
  final Adprofit$38 parent;

  Adprofit$38$4(Adprofit$38 parent)
  {
    this.parent = parent;
  }

  public void onShow(DialogInterface dialog)
  {
    if (Adprofit.analyticsTracker != null)
      Adprofit.analyticsTracker.a(new d().a("Alert").b("Imp").c("").a());
  }
}
