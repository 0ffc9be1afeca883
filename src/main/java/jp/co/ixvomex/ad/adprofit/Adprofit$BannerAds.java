/*
 * Field holder with no behaviour: one slot per network's banner or icon object, plus the
 * container. Adprofit keeps it as currentBanner. The icon failure runnables release and null
 * imobileIconAd, nendAd or zalterenAd here before calling showAd2.
 */
package jp.co.ixvomex.ad.adprofit;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.inmobi.monetization.IMBanner;
import com.socdm.d.adgeneration.ADG;
import com.amoad.AMoAdView;

import jp.co.voyagegroup.android.fluct.jar.FluctView;
import jp.co.weltalin.android.ads.PublicAdView;
import jp.focas.adroute.AdrouteView;
import jp.maist.androidsdk.MaistMediaView;

class Adprofit$BannerAds {
   AdrouteView adRouteView;
   Adprofit$MMAdRefreshHandler refreshHandler;
   IMBanner inMobiBanner;
   AdprofitIconAd iconAd;
   PublicAdView yjAdView;
   AdView adMob2View;
   PublisherAdView dfpView;
   String imobileSpotId;
   AdView adMobView;
   FluctView fluctView;
   AdprofitIconAd imobileIconAd;
   AdprofitIconAd gfIconAd;
   AdprofitIconAd zalterenAd;
   AdprofitIconAd nendAd;
   com.appvador.ad.AdView appVadorAd;
   ADG adgAd;
   ViewGroup container;
   AMoAdView amoAdView;
   MaistMediaView mediaView;
   Adprofit$MyImobileView imobileView;

   Adprofit$BannerAds() {
   }
}
