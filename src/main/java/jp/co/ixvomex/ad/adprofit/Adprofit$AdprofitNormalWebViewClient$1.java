/*
 * Runnable built from an AdprofitNormalWebViewClient. It takes the client's ad view out of its
 * container and releases it. It then records the client's ad type in the matching adTypeNNFailed
 * flag and asks Adprofit for another ad in the same container through showAd2.
 */
package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import jp.co.ixvomex.ad.util.MyHelpers;

class Adprofit$AdprofitNormalWebViewClient$1 implements Runnable {
   final Adprofit$AdprofitNormalWebViewClient client;

   Adprofit$AdprofitNormalWebViewClient$1(Adprofit$AdprofitNormalWebViewClient client) {
      this.client = client;
   }

   @Override
   public void run() {
      Activity activity = (Activity)this.client.activityRef.get();
      Adprofit adprofit = (Adprofit)this.client.adprofitRef.get();
      View view = (View)this.client.viewRef.get();
      ViewGroup container = (ViewGroup)this.client.containerRef.get();
      // All four are weak references; if any has been collected, nothing is removed and no other
      // ad is requested.
      if(activity != null && adprofit != null && view != null && container != null) {
         // The view is taken out before showAd2 receives the container, so the container no longer
         // holds it.
         container.removeView(view);
         MyHelpers.releaseView(view);
         // Example: adType 46 sets adType46Failed, breaks out of the switch and calls
         // showAd2(activity, container); adType 55 reaches the same call as the last case.
         switch(this.client.adType) {
         // Types -1 and 999 end the chain with resetAdFlags and return without calling showAd2.
         // Unlisted types go straight to showAd2.
         case -1:
         case 999:
            adprofit.resetAdFlags();
            return;
         case 22:
            adprofit.adType22Failed = true;
            break;
         case 23:
            adprofit.adType23Failed = true;
            break;
         case 25:
            adprofit.adType25Failed = true;
            break;
         case 29:
            adprofit.adType29Failed = true;
            break;
         case 33:
            adprofit.adType33Failed = true;
            break;
         case 46:
            adprofit.adType46Failed = true;
            break;
         case 47:
            adprofit.adType47Failed = true;
            break;
         case 48:
            adprofit.adType48Failed = true;
            break;
         case 49:
            adprofit.adType49Failed = true;
            break;
         case 50:
            adprofit.adType50Failed = true;
            break;
         case 51:
            adprofit.adType51Failed = true;
            break;
         case 52:
            adprofit.adType52Failed = true;
            break;
         case 53:
            adprofit.adType53Failed = true;
            break;
         case 54:
            adprofit.adType54Failed = true;
            break;
         case 55:
            adprofit.adType55Failed = true;
         }

         adprofit.showAd2(activity, container);
      }

   }
}
