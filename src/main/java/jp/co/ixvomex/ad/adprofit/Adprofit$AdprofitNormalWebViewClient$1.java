package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import jp.co.ixvomex.ad.util.MyHelpers;

/**
 * Removes and releases the failed view, then runs the handler for its ad type before requesting
 * the next ad. Nothing happens if any weakly held object is gone.
 */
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
      if(activity != null && adprofit != null && view != null && container != null) {
         container.removeView(view);
         MyHelpers.releaseView(view);
         switch(this.client.adType) {
         // Types -1 and 999 end the chain with onAllAdsFailed and return without calling showAd2.
         // Unlisted types go straight to showAd2.
         case -1:
         case 999:
            adprofit.onAllAdsFailed();
            return;
         case 22:
            Adprofit.handleAdType22(adprofit);
            break;
         case 23:
            Adprofit.handleAdType23(adprofit);
            break;
         case 25:
            Adprofit.handleAdType25(adprofit);
            break;
         case 29:
            Adprofit.handleAdType29(adprofit);
            break;
         case 33:
            Adprofit.handleAdType33(adprofit);
            break;
         case 46:
            Adprofit.handleAdType46(adprofit);
            break;
         case 47:
            Adprofit.handleAdType47(adprofit);
            break;
         case 48:
            Adprofit.handleAdType48(adprofit);
            break;
         case 49:
            Adprofit.handleAdType49(adprofit);
            break;
         case 50:
            Adprofit.handleAdType50(adprofit);
            break;
         case 51:
            Adprofit.handleAdType51(adprofit);
            break;
         case 52:
            Adprofit.handleAdType52(adprofit);
            break;
         case 53:
            Adprofit.handleAdType53(adprofit);
            break;
         case 54:
            Adprofit.handleAdType54(adprofit);
            break;
         case 55:
            Adprofit.handleAdType55(adprofit);
         }

         adprofit.showAd2(activity, container);
      }

   }
}
