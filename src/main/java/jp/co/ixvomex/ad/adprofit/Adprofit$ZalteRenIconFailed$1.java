package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Fallback for a failed ZalteRen icon. It does nothing once adType34Failed is set, so a
 * late callback cannot touch a container that has already been torn down.
 */
class Adprofit$ZalteRenIconFailed$1 implements Runnable {
   private final Adprofit adprofit;
   private final Activity activity;
   private final ViewGroup container;
   private final ViewGroup iconView;
   final Adprofit$ZalteRenIconFailed failed;

   Adprofit$ZalteRenIconFailed$1(Adprofit$ZalteRenIconFailed failed, Adprofit adprofit, ViewGroup container, ViewGroup iconView, Activity activity) {
      this.failed = failed;
      this.adprofit = adprofit;
      this.container = container;
      this.iconView = iconView;
      this.activity = activity;
   }

   @Override
   public void run() {
      if(!this.adprofit.adType34Failed) {
         this.adprofit.adType34Failed = true;
         this.container.removeView(this.iconView);
         // The zalterenAd slot is released and emptied before showAd2 runs.
         if(this.adprofit.currentBanner != null && this.adprofit.currentBanner.zalterenAd != null) {
            this.adprofit.currentBanner.zalterenAd.release();
            this.adprofit.currentBanner.zalterenAd = null;
         }

         this.adprofit.showAd2(this.activity, this.container);
      }

   }
}
