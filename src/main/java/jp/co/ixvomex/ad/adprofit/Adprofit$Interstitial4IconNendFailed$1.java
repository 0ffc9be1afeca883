/*
 * Runnable built by Interstitial4IconNendFailed that clears the icon grid in its container and
 * passes the same container to showAd2.
 */
package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Nend fallback for the interstitial icon grid. It is skipped once adType37Failed is set, and
 * it clears nendAd before showAd2.
 */
class Adprofit$Interstitial4IconNendFailed$1 implements Runnable {
   private final Adprofit adprofit;
   private final ViewGroup container;
   private final Activity activity;
   final Adprofit$Interstitial4IconNendFailed failed;

   Adprofit$Interstitial4IconNendFailed$1(Adprofit$Interstitial4IconNendFailed failed, Adprofit adprofit, ViewGroup container, Activity activity) {
      this.failed = failed;
      this.adprofit = adprofit;
      this.container = container;
      this.activity = activity;
   }

   @Override
   public void run() {
      if(!this.adprofit.adType37Failed) {
         this.adprofit.adType37Failed = true;
         // Each direct child is cast to ViewGroup and emptied, so the grid cells stay in place; a
         // child that is not a ViewGroup throws ClassCastException.
         int childCount = this.container.getChildCount();

         // With childCount 0 the loop is skipped and showAd2 still runs.
         for(int i = 0; i < childCount; ++i) {
            ((ViewGroup)this.container.getChildAt(i)).removeAllViews();
         }

         if(this.adprofit.currentBanner != null && this.adprofit.currentBanner.nendAd != null) {
            this.adprofit.currentBanner.nendAd.release();
            this.adprofit.currentBanner.nendAd = null;
         }

         this.adprofit.showAd2(this.activity, this.container);
      }

   }
}
