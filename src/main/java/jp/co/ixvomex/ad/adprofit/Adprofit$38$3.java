/*
 * Single-button handler, used when the URL or either label is absent. It records a click with its
 * label if analyticsTracker is set, and opens nothing.
 */
package jp.co.ixvomex.ad.adprofit;

import android.content.DialogInterface;

import com.google.android.gms.analytics.d;

class Adprofit$38$3
  implements DialogInterface.OnClickListener
{
  final Adprofit$38 parent;
  private final String label;

  Adprofit$38$3(Adprofit$38 parent, String label)
  {
    this.parent = parent;
    this.label = label;
  }

  public void onClick(DialogInterface dialog, int which)
  {
    if (Adprofit.analyticsTracker != null)
      Adprofit.analyticsTracker.a(new d().a("Alert").b("Click").c(this.label).a());
  }
}
