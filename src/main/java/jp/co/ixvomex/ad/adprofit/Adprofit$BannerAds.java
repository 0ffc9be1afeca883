package jp.co.ixvomex.ad.adprofit;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.inmobi.monetization.IMBanner;
import com.socdm.d.adgeneration.ADG;

import jp.co.voyagegroup.android.fluct.jar.FluctView;
import jp.co.weltalin.android.ads.b_2;
import jp.focas.adroute.AdrouteView;

/**
 * Per-banner set of network views and icon ads. All fields start null. The icon failure runnables
 * release and null the icon slot they own.
 */
class Adprofit$BannerAds {
   AdrouteView adrouteView;
   Adprofit$MMAdRefreshHandler refreshHandler;
   IMBanner imobileBanner;
   AdprofitIconAd iconAd1;
   b_2 publicAdView;
   AdView adMobBanner2;
   PublisherAdView dfpBanner;
   String adId;
   AdView adMobBanner;
   FluctView fluctView;
   AdprofitIconAd iconAd2;
   AdprofitIconAd iconAd3;
   AdprofitIconAd iconAd4;
   AdprofitIconAd iconAd5;
   com.appvador.ad.AdView appVadorView;
   ADG adgBanner;
   ViewGroup container;

   private Adprofit$BannerAds() {
   }

   Adprofit$BannerAds(byte unused) {
      this();
   }
}
