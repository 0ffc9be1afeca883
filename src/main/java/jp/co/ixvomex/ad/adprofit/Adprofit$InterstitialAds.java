/*
 * Store for every interstitial source Adprofit has prepared, one field per network, plus display
 * state shared with AdprofitInterstitial. hasAd reports whether any source is set. pause and
 * resume call class c with the imobileInterstitial id when one is stored. destroyAds detaches or
 * releases each set source before clearAll drops the references.
 * AdprofitInterstitial.showInterstitial moves interstitialIcon into shownIconAd and sets showing,
 * and setShowing(false) releases shownIconAd.
 */
package jp.co.ixvomex.ad.adprofit;

import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.inmobi.monetization.IMInterstitial;
import com.jirbo.adcolony.AdColony;
import com.millennialmedia.android.MMInterstitial;
import com.socdm.d.adgeneration.interstitial.ADGInterstitial;
import com.unity3d.ads.android.UnityAds;

import jp.zalteren.android.as;
import jp.basicinc.gamefeat.android.sdk.controller.GameFeatAppController;
import jp.co.imobile.sdkads.android.c;
import jp.co.voyagegroup.android.fluct.jar.a_2;

import net.nend.android.aq;

class Adprofit$InterstitialAds {
   public InterstitialAd adMobInterstitial;
   public long minInterval = 60000L;
   public InterstitialAd adMobSecond;
   public String unityZoneId;
   public ADGInterstitial adgInterstitial;
   public Adprofit$MyNendInterstitial nendInterstitial;
   public boolean isLoading;
   public as zalterenInterstitial;
   public Adprofit$AdprofitInterstitial medibaWebInterstitial;
   public String chartboostId;
   public IMInterstitial inMobiInterstitial;
   public GameFeatAppController gameFeatController;
   /**
    * Survives destroyAds and clearAll; only setShowing(false) releases and nulls it.
    */
   public AdprofitIconAd shownIconAd;
   public MMInterstitial millennialSecond;
   public Adprofit$AdprofitInterstitial amoAdWebInterstitial;
   public Adprofit$AdprofitInterstitial imobileWebInterstitial;
   public String adColonyZoneId;
   public Adprofit$AdprofitInterstitial nendWebInterstitial;
   public Adprofit$AdprofitInterstitial asteriskInterstitial;
   public Adprofit$AdprofitInterstitial ownInterstitial;
   /**
    * Set true by showInterstitial and overwritten by every setShowing call.
    */
   public boolean showing;
   /**
    * Static, so one System.currentTimeMillis timestamp is shared by all instances; setShowing and
    * LoadedCallback.onAdLoaded write it.
    */
   public static long lastShownTime;
   public PublisherInterstitialAd dfpInterstitial;
   public a_2 zucksInterstitial;
   /**
    * Pending icon: showInterstitial moves it to shownIconAd, and destroyAds releases it.
    */
   public AdprofitIconAd interstitialIcon;
   public MMInterstitial millennialInterstitial;
   public String imobileInterstitial;
   public long requestTime;
   public boolean appLovinEnabled;
   public boolean unityAdsReady;
   public boolean ready;
   public boolean disabled;
   public boolean defaultLoaded;
   public boolean interstitialFlag;

   Adprofit$InterstitialAds() {
   }

   /**
    * True when any source object is non-null or unityAdsReady or appLovinEnabled is set; presence
    * alone counts, not whether loading finished. clearAll resets every field tested here, so right
    * after clearAll or destroyAds this returns false.
    */
   public final boolean hasAd() {
      return this.adMobInterstitial != null || this.adMobSecond != null || this.inMobiInterstitial != null || this.millennialInterstitial != null || this.millennialSecond != null || this.imobileWebInterstitial != null || this.nendWebInterstitial != null || this.amoAdWebInterstitial != null || this.medibaWebInterstitial != null || this.asteriskInterstitial != null || this.dfpInterstitial != null || this.zalterenInterstitial != null || this.gameFeatController != null || this.nendInterstitial != null || this.ownInterstitial != null || this.imobileInterstitial != null || this.zucksInterstitial != null || this.unityAdsReady || this.adgInterstitial != null || this.chartboostId != null || this.adColonyZoneId != null || this.unityZoneId != null || this.appLovinEnabled;
   }

   public final void pause() {
      // A null id skips the call, so pausing with no imobileInterstitial stored does nothing.
      if(this.imobileInterstitial != null) {
         c.c(this.imobileInterstitial);
      }

   }

   public final void resume() {
      if(this.imobileInterstitial != null) {
         c.a(this.imobileInterstitial);
      }

   }

   /**
    * Each set source gets its own detach or release call, then clearAll drops every reference.
    * Sources with no step here, such as millennialInterstitial and dfpInterstitial, are only
    * dropped.
    */
   public final void destroyAds() {
      if(this.adMobInterstitial != null) {
         this.adMobInterstitial.setAdListener(null);
      }

      if(this.adMobSecond != null) {
         this.adMobSecond.setAdListener(null);
      }

      if(this.inMobiInterstitial != null) {
         this.inMobiInterstitial.setIMInterstitialListener(null);
         this.inMobiInterstitial.stopLoading();
      }

      // releaseDebug also sets AdprofitInterstitial.current to null, once for each web
      // interstitial released here.
      if(this.imobileWebInterstitial != null) {
         Adprofit$AdprofitInterstitial.releaseDebug(this.imobileWebInterstitial);
      }

      if(this.nendWebInterstitial != null) {
         Adprofit$AdprofitInterstitial.releaseDebug(this.nendWebInterstitial);
      }

      if(this.amoAdWebInterstitial != null) {
         Adprofit$AdprofitInterstitial.releaseDebug(this.amoAdWebInterstitial);
      }

      if(this.medibaWebInterstitial != null) {
         Adprofit$AdprofitInterstitial.releaseDebug(this.medibaWebInterstitial);
      }

      // The icon is released, but its field stays set until clearAll below.
      if(this.interstitialIcon != null) {
         this.interstitialIcon.release();
      }

      if(this.asteriskInterstitial != null) {
         Adprofit$AdprofitInterstitial.releaseDebug(this.asteriskInterstitial);
      }

      GameFeatAppController gameFeat = this.gameFeatController;
      if(this.nendInterstitial != null) {
         aq.a(null);
         Adprofit$MyNendInterstitial nend = this.nendInterstitial;
         Adprofit$MyNendInterstitial.releaseNend();
      }

      if(this.ownInterstitial != null) {
         Adprofit$AdprofitInterstitial.releaseDebug(this.ownInterstitial);
      }

      String spotId = this.imobileInterstitial;
      if(this.zucksInterstitial != null) {
         this.zucksInterstitial.a(null);
      }

      boolean unityReady = this.unityAdsReady;
      if(this.adgInterstitial != null) {
         this.adgInterstitial.dismiss();
         this.adgInterstitial.setAdListener(null);
      }

      // Chartboost and UnityAds are reached through static calls, so the stored id only decides
      // whether these calls run.
      if(this.chartboostId != null) {
         Chartboost.closeImpression();
         Chartboost.setDelegate(null);
      }

      // AdColony.cancelVideo runs whenever a zone id is stored, whether or not a video is playing.
      if(this.adColonyZoneId != null) {
         AdColony.cancelVideo();
      }

      boolean extra = this.appLovinEnabled;
      if(this.unityZoneId != null) {
         UnityAds.setListener(null);
      }

      // clearAll runs last, so every step above still sees its reference.
      this.clearAll();
   }

   /**
    * Drops references without releasing anything. minInterval, requestTime, showing, isLoading and
    * shownIconAd keep their values.
    */
   public final void clearAll() {
      this.adMobInterstitial = null;
      this.adMobSecond = null;
      this.inMobiInterstitial = null;
      this.millennialInterstitial = null;
      this.millennialSecond = null;
      this.imobileWebInterstitial = null;
      this.nendWebInterstitial = null;
      this.amoAdWebInterstitial = null;
      this.medibaWebInterstitial = null;
      this.interstitialIcon = null;
      this.dfpInterstitial = null;
      this.asteriskInterstitial = null;
      this.zalterenInterstitial = null;
      this.gameFeatController = null;
      this.nendInterstitial = null;
      this.ownInterstitial = null;
      this.imobileInterstitial = null;
      this.zucksInterstitial = null;
      this.unityAdsReady = false;
      this.adgInterstitial = null;
      this.chartboostId = null;
      this.adColonyZoneId = null;
      this.unityZoneId = null;
      this.appLovinEnabled = false;
   }
}
