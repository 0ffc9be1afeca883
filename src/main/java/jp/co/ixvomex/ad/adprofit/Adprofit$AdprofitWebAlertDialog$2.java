/*
 * Cancel listener for the web alert dialog: it clears the static current dialog, runs its callback
 * when one is set and releases the dialog's WebView.
 */
package jp.co.ixvomex.ad.adprofit;

import android.content.DialogInterface;
import android.webkit.WebView;

import jp.co.ixvomex.ad.util.MyHelpers;

class Adprofit$AdprofitWebAlertDialog$2 implements DialogInterface.OnCancelListener {
   private final WebView webView;
   private final Runnable onCancelCallback;
   final Adprofit$AdprofitWebAlertDialog dialog;

   Adprofit$AdprofitWebAlertDialog$2(Adprofit$AdprofitWebAlertDialog dialog, WebView webView) {
      this.dialog = dialog;
      this.onCancelCallback = null;
      this.webView = webView;
   }

   @Override
   public void onCancel(DialogInterface dialogInterface) {
      // Since every cancel arrives here, dismissCurrent, a back press and an outside touch all
      // clear current the same way.
      Adprofit$AdprofitWebAlertDialog.clearCurrent();
      if(this.onCancelCallback != null) {
         this.onCancelCallback.run();
      }

      MyHelpers.releaseView(this.webView);
   }
}
