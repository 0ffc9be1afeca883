package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Fallback for a failed i-mobile icon. It does nothing once imobileIconDestroyed is set, and
 * iconAd2 is released and emptied before showAd2 runs.
 */
class Adprofit$ImobileIconFailed$1 implements Runnable {
   private final Adprofit adprofit;
   private final Activity activity;
   final Adprofit$ImobileIconFailed failed;
   private final LinearLayout iconLayout;
   private final ViewGroup container;

   Adprofit$ImobileIconFailed$1(Adprofit$ImobileIconFailed failed, Adprofit adprofit, ViewGroup container, LinearLayout iconLayout, Activity activity) {
      this.failed = failed;
      this.adprofit = adprofit;
      this.container = container;
      this.iconLayout = iconLayout;
      this.activity = activity;
   }

   @Override
   public void run() {
      if(!this.adprofit.imobileIconDestroyed) {
         Adprofit.clearImobileIcon(this.adprofit);
         this.container.removeView(this.iconLayout);
         if(this.adprofit.currentBanner != null && this.adprofit.currentBanner.iconAd2 != null) {
            this.adprofit.currentBanner.iconAd2.release();
            this.adprofit.currentBanner.iconAd2 = null;
         }

         this.adprofit.showAd2(this.activity, this.container);
      }

   }
}
