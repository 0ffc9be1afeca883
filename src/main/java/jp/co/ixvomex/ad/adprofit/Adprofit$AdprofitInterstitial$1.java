/*
 * Runnable that showIconAd posts to the UI thread so the owning Adprofit's shown icon ad receives
 * onShown.
 */
package jp.co.ixvomex.ad.adprofit;

class Adprofit$AdprofitInterstitial$1 implements Runnable {
   private final Adprofit adprofit;
   final Adprofit$AdprofitInterstitial interstitial;

   Adprofit$AdprofitInterstitial$1(Adprofit$AdprofitInterstitial interstitial, Adprofit adprofit) {
      this.interstitial = interstitial;
      this.adprofit = adprofit;
   }

   @Override
   public void run() {
      // Null before showInterstitial fills it and after setShowing(false) releases it.
      if(this.adprofit.interstitialAds.shownIconAd != null) {
         this.adprofit.interstitialAds.shownIconAd.onShown();
      }

   }
}
