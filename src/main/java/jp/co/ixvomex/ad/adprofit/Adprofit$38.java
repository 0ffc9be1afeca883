/*
 * Builds and shows an alert for the activity unless the activity is finishing. A non-empty title
 * hands off to Adprofit$AdprofitWebAlertDialog.show. Otherwise a native AlertDialog shows the
 * message with one or two buttons, and listeners record clicks and the impression.
 */
package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;
import android.app.AlertDialog;

class Adprofit$38
  implements Runnable
{
  final Adprofit adprofit;
  private final Activity activity;
  private final String title;
  private final String message;
  private final String url;
  private final String positiveLabel;
  private final String negativeLabel;

  Adprofit$38(Adprofit adprofit, Activity activity, String title, String message, String url, String positiveLabel, String negativeLabel)
  {
    this.adprofit = adprofit;
    this.activity = activity;
    this.title = title;
    this.message = message;
    this.url = url;
    this.positiveLabel = positiveLabel;
    this.negativeLabel = negativeLabel;
  }

  public void run()
  {
    if (this.activity.isFinishing()) {
      return;
    }

    // title must be non-null. On the web-dialog path the message, url and labels go unused.
    if (this.title.length() > 0)
    {
      Adprofit$AdprofitWebAlertDialog.show(this.activity, this.title);
    }
    else
    {
      AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
      builder.setTitle("");

      builder.setMessage(this.message);

      if ((this.url != null) && (this.positiveLabel != null) && (this.negativeLabel != null))
      {
        builder.setPositiveButton(this.positiveLabel, 
           new Adprofit$38$1(this, this.positiveLabel, this.url, this.activity));

        builder.setNegativeButton(this.negativeLabel, 
          new Adprofit$38$2(this, this.negativeLabel));
      }
      else
      {
        // When only some of the url and the two labels are present, the positive label wins if it
        // is set. For example, a null url with positive label "OK" gives a single "OK" button.
        String label = this.positiveLabel != null ? this.positiveLabel : this.negativeLabel;

        builder.setPositiveButton(label,
          new Adprofit$38$3(this, label));
      }

      AlertDialog dialog = builder.create();
      dialog.setOnShowListener(new Adprofit$38$4(this));
      dialog.show();
    }
  }
}
