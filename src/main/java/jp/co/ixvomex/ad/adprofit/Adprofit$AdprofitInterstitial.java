/*
 * Wraps one web or icon interstitial: its loaded view, icon container and type, plus weak
 * references to its Adprofit and Activity. It drives the display state kept in Adprofit's
 * InterstitialAds. showInterstitial starts AdprofitInterstitialActivity and records the instance
 * in the static current, and setShowing(false) and releaseDebug clear current again. The icon ad
 * moves from interstitialIcon to shownIconAd when shown, gets onShown through showIconAd, is
 * paused by pauseIconAd and is released when setShowing(false) runs.
 */
package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public class Adprofit$AdprofitInterstitial {
   protected View adView;
   private static int defaultTextColor = Color.GRAY;
   protected View iconContainer;
   /**
    * Read by LoadedCallback.onAdLoaded: when true, a view that arrives later is shown at once.
    */
   boolean shouldShow;
   protected int adType;
   /**
    * A single static slot, so only one interstitial is tracked across all instances at a time.
    */
   protected static Adprofit$AdprofitInterstitial current;
   /**
    * Weak references, so a pending interstitial keeps neither the activity nor the owner alive;
    * the methods that use them skip their work once they are collected.
    */
   WeakReference<Activity> activityRef;
   WeakReference<Adprofit> adprofitRef;

   public final Adprofit getAdprofit() {
      return this.adprofitRef.get();
   }

   Adprofit$AdprofitInterstitial(Adprofit adprofit, Activity activity) {
      this.adprofitRef = new WeakReference<>(adprofit);
      this.activityRef = new WeakReference<>(activity);
   }

   /**
    * Ready when either a full ad view or an icon container has been loaded.
    */
   static boolean isReady(Adprofit$AdprofitInterstitial interstitial) {
      new StringBuilder("isReadyAd ").append(interstitial.adView != null).toString();
      return interstitial.adView != null || interstitial.iconContainer != null;
   }

   // Opens the interstitial activity and moves the pending icon ad to the shown slot.
   static void showInterstitial(Adprofit$AdprofitInterstitial interstitial) {
      Activity activity = interstitial.activityRef.get();
      // Nothing happens if the activity or the owner has been collected. In that case showing
      // and current are left unchanged.
      if(activity != null) {
         Intent intent = new Intent(activity, AdprofitInterstitialActivity.class);
         Adprofit adprofit = interstitial.adprofitRef.get();
         if(adprofit != null) {
            adprofit.interstitialAds.showing = true;
            if(adprofit.interstitialAds.interstitialIcon != null) {
               adprofit.interstitialAds.shownIconAd = adprofit.interstitialAds.interstitialIcon;
               adprofit.interstitialAds.interstitialIcon = null;
            }

            current = interstitial;
            activity.startActivity(intent);
         }
      }

   }

   /**
    * lastShownTime is stamped for true and false alike; only false releases the shown icon ad and
    * clears current.
    */
   protected final void setShowing(boolean showing) {
      Adprofit adprofit = this.adprofitRef.get();
      if(adprofit != null) {
         adprofit.interstitialAds.showing = showing;
         Adprofit$InterstitialAds.lastShownTime = System.currentTimeMillis();
         if(!showing) {
            if(adprofit.interstitialAds.shownIconAd != null) {
               adprofit.interstitialAds.shownIconAd.release();
               adprofit.interstitialAds.shownIconAd = null;
            }

            current = null;
         }
      }

   }

   protected final void showIconAd() {
      Activity activity = this.activityRef.get();
      if(activity != null) {
         Adprofit adprofit = this.adprofitRef.get();
         if(adprofit != null) {
            activity.runOnUiThread(new Adprofit$AdprofitInterstitial$1(this, adprofit));
         }
      }

   }

   /**
    * Unlike showIconAd, this calls the icon ad on the caller's thread.
    */
   protected final void pauseIconAd() {
      final Adprofit adprofit = this.adprofitRef.get();
      if(adprofit != null) {
         if(adprofit.interstitialAds.shownIconAd != null) {
            adprofit.interstitialAds.shownIconAd.pause();
         }
      }

   }

   static void releaseDebug(Adprofit$AdprofitInterstitial interstitial) {
      String message = "release xxx adType=" + interstitial.adType + "," + interstitial.adView;
      // Only type 30 releases views here; for other types the fields are just cleared.
      switch(interstitial.adType) {
      case 30:
         AdprofitIconAd.releaseIconView(interstitial.adView);
         if(interstitial.iconContainer != null) {
            // iconContainer is cast to ViewGroup, so a plain View there throws ClassCastException;
            // each direct child is released in turn.
            int childCount = ((ViewGroup)interstitial.iconContainer).getChildCount();
            for(int i = 0; i < childCount; ++i) {
               AdprofitIconAd.releaseIconView(((ViewGroup)interstitial.iconContainer).getChildAt(i));
            }
         }
         break;
      default:
         break;
      }

      interstitial.adView = null;
      interstitial.iconContainer = null;
      // current is cleared even when it points to a different interstitial.
      current = null;
   }
}
