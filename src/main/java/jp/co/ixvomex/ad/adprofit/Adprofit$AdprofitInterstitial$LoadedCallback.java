/*
 * Receives load results for one interstitial through a weak reference, so every callback becomes a
 * no-op once that interstitial is collected. A loaded ad view is stored with its type and, if a
 * show was already requested, displayed at once. A loaded icon container is only stored. A failure
 * sets adType30Failed and passes control to showAd2.
 */
package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

class Adprofit$AdprofitInterstitial$LoadedCallback {
   private WeakReference<Adprofit$AdprofitInterstitial> interstitialRef;

   public Adprofit$AdprofitInterstitial$LoadedCallback(Adprofit$AdprofitInterstitial interstitial) {
      this.interstitialRef = new WeakReference<>(interstitial);
   }

   protected final void onAdLoaded(View adView, int adType) {
      Adprofit$AdprofitInterstitial interstitial = this.interstitialRef.get();
      if(interstitial != null) {
         String message = "loaded interstitial adView " + interstitial.adView;
         interstitial.adView = adView;
         interstitial.adType = adType;
         // lastShownTime is stamped before showInterstitial, so it changes even when the activity
         // is gone and nothing starts.
         if(interstitial.shouldShow) {
            Adprofit$InterstitialAds.lastShownTime = System.currentTimeMillis();
            Adprofit$AdprofitInterstitial.showInterstitial(interstitial);
            Adprofit adprofit = interstitial.adprofitRef.get();
            Activity activity = interstitial.activityRef.get();
            // The banner update and showAd run only while both the owner and the activity are
            // still alive.
            if(adprofit != null && activity != null) {
               adprofit.updateInterstitialState(false);
               adprofit.showAd(activity, (ViewGroup)null);
            }
         }
      }

   }

   protected final void onIconViewLoaded(View iconContainer) {
      Adprofit$AdprofitInterstitial interstitial = this.interstitialRef.get();
      if(interstitial != null) {
         String message = "loaded interstitial adView " + interstitial.adView;
         interstitial.iconContainer = iconContainer;
      }

   }

   protected final void onAdFailed() {
      Adprofit$AdprofitInterstitial interstitial = this.interstitialRef.get();
      if(interstitial != null) {
         Adprofit adprofit = interstitial.adprofitRef.get();
         Activity activity = interstitial.activityRef.get();
         // If either has been collected the failure is dropped: no flag is set and no other source
         // is tried.
         if(adprofit != null && activity != null) {
            adprofit.adType30Failed = true;
            adprofit.showAd2(activity, null);
         }
      }

   }
}
