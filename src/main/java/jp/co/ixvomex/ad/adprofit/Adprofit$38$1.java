/*
 * Handles the positive button of the dialog that Adprofit$38 builds when a URL is given. When
 * analyticsTracker exists it records an "Alert" "Click" event with the button label. It then opens
 * the URL with an ACTION_VIEW intent.
 */
package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.analytics.d;

class Adprofit$38$1
  implements DialogInterface.OnClickListener
{
  final Adprofit$38 parent;
  private final String label;
  private final String url;
  private final Activity activity;

  Adprofit$38$1(Adprofit$38 parent, String label, String url, Activity activity)
  {
    this.parent = parent;
    this.label = label;
    this.url = url;
    this.activity = activity;
  }

  public void onClick(DialogInterface dialog, int which)
  {
    // The tracker check only guards the event; the navigation below runs either way.
    if (Adprofit.analyticsTracker != null) {
      Adprofit.analyticsTracker.a(new d().a("Alert").b("Click").c(this.label).a());
    }
    Uri uri = Uri.parse(this.url);

    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    this.activity.startActivity(intent);
  }
}
