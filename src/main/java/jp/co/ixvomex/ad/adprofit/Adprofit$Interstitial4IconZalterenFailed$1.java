package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * ZalteRen fallback for the interstitial icon grid. It is skipped once zalterenIconDestroyed is
 * set, and it clears iconAd4 before showAd2.
 */
class Adprofit$Interstitial4IconZalterenFailed$1 implements Runnable {
   private final Adprofit adprofit;
   private final ViewGroup container;
   private final Activity activity;
   final Adprofit$Interstitial4IconZalterenFailed failed;

   Adprofit$Interstitial4IconZalterenFailed$1(Adprofit$Interstitial4IconZalterenFailed failed, Adprofit adprofit, ViewGroup container, Activity activity) {
      this.failed = failed;
      this.adprofit = adprofit;
      this.container = container;
      this.activity = activity;
   }

   @Override
   public void run() {
      if(!this.adprofit.zalterenIconDestroyed) {
         Adprofit.clearZalteRenIcon(this.adprofit);
         int childCount = this.container.getChildCount();

         // Empties each child instead of removing it, so the row layouts stay in the container.
         // Every child must be a ViewGroup or the cast fails.
         for(int i = 0; i < childCount; ++i) {
            ((ViewGroup)this.container.getChildAt(i)).removeAllViews();
         }

         if(this.adprofit.currentBanner != null && this.adprofit.currentBanner.iconAd4 != null) {
            this.adprofit.currentBanner.iconAd4.release();
            this.adprofit.currentBanner.iconAd4 = null;
         }

         this.adprofit.showAd2(this.activity, this.container);
      }

   }
}
