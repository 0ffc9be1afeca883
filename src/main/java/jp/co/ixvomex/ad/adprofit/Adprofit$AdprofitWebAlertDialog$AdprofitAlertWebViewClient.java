/*
 * Handles every url the alert WebView tries to load. Each url is passed to
 * Adprofit.analyticsTracker when set. Urls containing close: just dismiss the dialog, and http,
 * https or market urls are opened with an ACTION_VIEW intent before the dialog is dismissed.
 */
package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.analytics.d;

import java.lang.ref.WeakReference;

class Adprofit$AdprofitWebAlertDialog$AdprofitAlertWebViewClient extends WebViewClient {
   private WeakReference<Activity> activityRef;

   public Adprofit$AdprofitWebAlertDialog$AdprofitAlertWebViewClient(WeakReference<Activity> activityRef) {
      this.activityRef = activityRef;
   }

   @Override
   public boolean shouldOverrideUrlLoading(WebView view, String url) {
      String message = "AdprofitAlertWebViewClient load url=" + url;
      if(Adprofit.analyticsTracker != null) {
         Adprofit.analyticsTracker.a((new d()).a("Alert").b("Click").c(url).a());
      }

      // indexOf matches close: anywhere, so a web url with close: in its path only closes the
      // dialog.
      if(url.indexOf("close:") != -1) {
         Adprofit$AdprofitWebAlertDialog.dismissCurrent();
      } else {
         // Any other scheme opens nothing but still dismisses the dialog.
         if((url.startsWith("http://") || url.startsWith("https://") || url.startsWith("market://")) && this.activityRef != null) {
            Activity activity = this.activityRef.get();
            Uri uri = Uri.parse(url);
            try {
               activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch(ActivityNotFoundException e) {
               // No app opens the link, so the alert only closes.
            }
         }

         Adprofit$AdprofitWebAlertDialog.dismissCurrent();
      }

      // Returning true stops the WebView from loading the url itself.
      return true;
   }
}
