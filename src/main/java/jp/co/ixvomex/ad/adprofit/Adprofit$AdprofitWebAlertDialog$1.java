/*
 * Show listener for the web alert dialog. Each time the dialog appears and
 * Adprofit.analyticsTracker is set, it passes the tracker an object built from Alert, Imp and an
 * empty string.
 */
package jp.co.ixvomex.ad.adprofit;

import android.content.DialogInterface;

import com.google.android.gms.analytics.d;

class Adprofit$AdprofitWebAlertDialog$1 implements DialogInterface.OnShowListener {
   final Adprofit$AdprofitWebAlertDialog dialog;

   Adprofit$AdprofitWebAlertDialog$1(Adprofit$AdprofitWebAlertDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onShow(DialogInterface dialogInterface) {
      if(Adprofit.analyticsTracker != null) {
         Adprofit.analyticsTracker.a((new d()).a("Alert").b("Imp").c("").a());
      }

   }
}
