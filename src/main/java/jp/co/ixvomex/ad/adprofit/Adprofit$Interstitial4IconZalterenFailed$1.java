/*
 * Runnable built by Interstitial4IconZalterenFailed that empties each cell of the icon grid in its
 * container and passes the same container to showAd2.
 */
package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * ZalteRen fallback for the interstitial icon grid. It is skipped once adType34Failed is
 * set, and it clears zalterenAd before showAd2.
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
      // ZalteRenIconFailed$1 uses the same adType34Failed flag, so once either handler runs, the
      // other does nothing.
      if(!this.adprofit.adType34Failed) {
         this.adprofit.adType34Failed = true;
         // Each direct child is cast to ViewGroup and emptied rather than removed; a child that is
         // not a ViewGroup throws ClassCastException.
         int childCount = this.container.getChildCount();

         for(int i = 0; i < childCount; ++i) {
            ((ViewGroup)this.container.getChildAt(i)).removeAllViews();
         }

         if(this.adprofit.currentBanner != null && this.adprofit.currentBanner.zalterenAd != null) {
            this.adprofit.currentBanner.zalterenAd.release();
            this.adprofit.currentBanner.zalterenAd = null;
         }

         this.adprofit.showAd2(this.activity, this.container);
      }

   }
}
