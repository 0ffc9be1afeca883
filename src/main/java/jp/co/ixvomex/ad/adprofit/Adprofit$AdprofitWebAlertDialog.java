/*
 * Dialog that shows a url in a WebView from the adprofit_alert_web layout; the layout and view ids
 * are looked up by name at run time. The newest instance is kept in the static current. Its
 * listeners report each display and clear current on cancel, and dismissCurrent cancels the
 * tracked dialog.
 */
package jp.co.ixvomex.ad.adprofit;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

class Adprofit$AdprofitWebAlertDialog extends Dialog {
   static Adprofit$AdprofitWebAlertDialog current = null;

   static void clearCurrent() {
      current = null;
   }

   @SuppressLint("NewApi")
   private Adprofit$AdprofitWebAlertDialog(Activity activity, String url) {
      super(activity);
      // Window features must be requested before setContentView.
      this.requestWindowFeature(1);
      int layoutId = activity.getResources().getIdentifier("adprofit_alert_web", "layout", activity.getPackageName());
      this.setContentView(layoutId);
      // A newer dialog replaces an older one in current without cancelling it.
      current = this;
      WebView webView = (WebView)this.findViewById(activity.getResources().getIdentifier("adpAlertWebView", "id", activity.getPackageName()));
      webView.setScrollBarStyle(0);
      webView.setWebViewClient(new Adprofit$AdprofitWebAlertDialog$AdprofitAlertWebViewClient(new WeakReference<>(activity)));
      webView.getSettings().setJavaScriptEnabled(true);
      webView.loadUrl(url);
      this.setCanceledOnTouchOutside(true);
      this.setOnShowListener(new Adprofit$AdprofitWebAlertDialog$1(this));
      this.setOnCancelListener(new Adprofit$AdprofitWebAlertDialog$2(this, webView));
   }

   public static void show(Activity activity, String url) {
      (new Adprofit$AdprofitWebAlertDialog(activity, url)).show();
   }

   public static void dismissCurrent() {
      Adprofit$AdprofitWebAlertDialog dialog = current;
      if(dialog != null) {
         // Cleared before cancel, and the cancel listener clears it again, so a nested call finds
         // no dialog.
         current = null;
         dialog.cancel();
      }

   }
}
