/*
 * Runnable built by ImobileIconFailed with strong references to the owner, container, icon layout
 * and activity; it takes the icon layout out of the container and hands the same container to
 * showAd2.
 */
package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Fallback for a failed i-mobile icon. It does nothing once adType31Failed is set, and
 * imobileIconAd is released and emptied before showAd2 runs.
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
      // Checking and setting the flag together means only the first run removes the layout and
      // calls showAd2; repeats do nothing until the flag is cleared.
      if(!this.adprofit.adType31Failed) {
         this.adprofit.adType31Failed = true;
         this.container.removeView(this.iconLayout);
         if(this.adprofit.currentBanner != null && this.adprofit.currentBanner.imobileIconAd != null) {
            this.adprofit.currentBanner.imobileIconAd.release();
            this.adprofit.currentBanner.imobileIconAd = null;
         }

         this.adprofit.showAd2(this.activity, this.container);
      }

   }
}
