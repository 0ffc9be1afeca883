/*
 * Turns an ad response into a displayed view and a listener callback, running on the main thread
 * after RequestCallback posts it. It rejects unknown ad types, parses the ads JSON with the parser
 * for the type and picks one ad. It then optionally reports which advertised packages are
 * installed, builds the view with the factory for the type, centers and attaches it, and sends the
 * impression tracking request. Last, it notifies the listener from the ad's status; each early
 * exit reports through notifyFailed instead.
 */
package jp.co.weltalin.android.ads.banner;

import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import jp.co.weltalin.android.ads.factory.AdBrowserViewFactory;
import jp.co.weltalin.android.ads.factory.AppliListBannerFactory;
import jp.co.weltalin.android.ads.factory.BannerAdViewFactory;
import jp.co.weltalin.android.ads.factory.WebViewAdFactory;
import jp.co.weltalin.android.ads.model.AdBase;
import jp.co.weltalin.android.ads.model.AdItem;
import jp.co.weltalin.android.ads.model.BannerAd;
import jp.co.weltalin.android.ads.model.ListBannerAd;
import jp.co.weltalin.android.ads.model.PremiumBannerAd;
import jp.co.weltalin.android.ads.model.YdnBannerAd;
import jp.co.weltalin.android.ads.net.install.InstallCheckSender;
import jp.co.weltalin.android.ads.request.AdResponse;
import jp.co.weltalin.android.ads.net.tracking.TrackingSender;
import jp.co.weltalin.android.ads.net.tracking.TrackingUrlBuilder;
import jp.co.weltalin.android.ads.parser.BannerListParser;
import jp.co.weltalin.android.ads.parser.BannerParser;
import jp.co.weltalin.android.ads.parser.PremiumBannerParser;
import jp.co.weltalin.android.ads.parser.YdnBannerParser;
import jp.co.weltalin.android.ads.util.AppFilter;
import jp.co.weltalin.android.ads.util.Logger;
import jp.co.weltalin.android.ads.util.PackageNameExtractor;

import org.json.JSONException;

final class ResponseHandler implements Runnable {
    final RequestCallback requestCallback;
    final AdResponse response;

    ResponseHandler(RequestCallback requestCallback, AdResponse response) {
        this.requestCallback = requestCallback;
        this.response = response;
    }
    
    @Override
    public final void run() {
        
        // Rejects any type outside BaseAdView's list before parsing, null included, so the
        // branches below see one of the four known types.
        if (!BaseAdView.isValidAdType(response.getAdType())) {

            String errMessage = "YJAdView does not support this AdType : "+response.getAdType() ;
            Logger.error(errMessage);
            requestCallback.adView.notifyFailed(new AdItem(errMessage));
            return ;
        }
        
        String ads = response.getAds();
        AdBase ad = null;

        List<AdBase> resultList = null ;
        
        String adType = response.getAdType();
        
        // Each parser yields a list of AdBase; a JSON error from any of them ends the run with a
        // failure notice and no view.
        try {
            if (adType == null) {
                Logger.error("AdType is null");
                resultList = null ;
            } else if (adType.equals("premium_banner")) {
                resultList = PremiumBannerParser.parsePremiumBanners(ads);
            } else if (adType.equals("ydn_banner")) {
                resultList = YdnBannerParser.parseYdnBanners(ads);
            } else if (adType.equals("appli_banner")) {
                resultList = BannerParser.parseBanners(ads);
            } else if (adType.equals("appli_list_banner")) {
                resultList = BannerListParser.parseListBanners(ads);
            } else {
                // Unreachable
                Logger.error("Invalid AdType : " + adType);
                resultList = null ;
            }
        } catch (JSONException e) {
            Logger.error("Failed to parse AD JSON");
            requestCallback.adView.notifyFailed(new AdItem("Failed to parse AD JSON"));
            return ;
        }
        
        // An empty list leaves ad null, reported as a failure below. A single result, or any type
        // other than appli_banner, takes the first entry as is, so three premium_banner entries
        // yield the first; only appli_banner with two or more entries goes through ranking.
        if (resultList.size() == 0) {
            ad = null;
        } else if (resultList.size() == 1 || !adType.equals("appli_banner")) {
            ad = resultList.get(0);
        } else {
            
            // Entries that are not BannerAd are dropped, because RankComparator compares
            // BannerAd items.
            List<BannerAd> bannerList = new ArrayList<BannerAd>();
            
            for (AdBase base : resultList) {
                if (base instanceof BannerAd) {
                    bannerList.add((BannerAd) base);
                }
            }
            
            // Sorted by ascending order before AppFilter.selectAd chooses among them using the
            // context; if it returns null the run fails just as with an empty list.
            Collections.sort(bannerList, new RankComparator(requestCallback.adView));
            ad = AppFilter.selectAd(requestCallback.adView.context, bannerList);
        }
        
        if (ad == null) {
            Logger.warn("AD JSON has no AD");
            requestCallback.adView.notifyFailed(new AdItem("AD JSON has no AD"));
            return ;
        }

        // When an install check URL is given, report the installed packages
        String installCheckUrl = response.getInstallCheckUrl();
        // A null or empty URL skips the install check. For appli_banner the names come from the
        // whole parsed list, not only the chosen ad; for appli_list_banner they come from the
        // chosen ad's own list; other types get none and only log an error.
        if (!TextUtils.isEmpty(installCheckUrl)) {
            List<String> packageNames = null ;
            if (adType.equals("appli_banner")) {
                packageNames = PackageNameExtractor.extract(resultList);
            } else if (adType.equals("appli_list_banner")) {
                if (ad instanceof ListBannerAd) {
                    packageNames = ((ListBannerAd) ad).getPackageNames();
                }
            }
            
            if (packageNames == null) {
                Logger.error("Install check url exists but packageName does not exist");
            } else {
                List<String> installedPackages = AppFilter.getInstalledPackages(
                        requestCallback.adView.context, packageNames);
                // Only the installed names are sent; if none of the packages are installed,
                // nothing is sent.
                if (installedPackages.size() > 0) {
                    InstallCheckSender.send(requestCallback.adView.context,
                            installCheckUrl, installedPackages);
                } else {
                    Logger.debug("All apps are not installed");
                }
            }
        }
        
        // The new view is stored on the ad view before it is added; a null view is only logged,
        // and tracking and the status notice still follow.
        requestCallback.adView.adContentView = createAdView(ad, requestCallback);
        if (requestCallback.adView.adContentView != null) {
            // Centering first sets the gravity on the params the FrameLayout will use when the
            // view is added.
            requestCallback.adView.centerAdView();
            requestCallback.adView.addView(requestCallback.adView.adContentView);
        } else {
            Logger.error("AD View is null");
        }

        // Impression tracking runs whenever the ad has an imps URL, whatever its status; only
        // premium_banner adds extra parameters built from the response's cookie and tracking
        // values, other types pass null.
        String impsUrl = ad.getImpsUrl();
        if (impsUrl != null) {
            HashMap<String, String> impExtraParams = null;
            if (response.getAdType().equals("premium_banner")) {
                String bCookie = response.getBCookie();
                String yc = response.getTrackingYc();
                String tc = response.getTrackingTc();
                impExtraParams = new TrackingUrlBuilder(bCookie, yc, tc).build();
            }
            TrackingSender.send(requestCallback.adView.context, impsUrl, impExtraParams);
        }

        // The status picks one listener callback; a null or unrecognised status sends none, so the
        // listener hears nothing for this request.
        String status = ad.getStatus();
        if (status == null) {
            Logger.error("AD status is null");
        } else if (status.equals("isad")) {
            requestCallback.adView.notifyLoaded();
        } else if (status.equals("noad")) {
            requestCallback.adView.notifyNoAvailableAd();
        } else if (status.equals("error")) {
            requestCallback.adView.notifyFailed(new AdItem("AD status is error"));
        }
    }
    
    
    /**
     * Chooses the factory from the response's ad type and requires the ad to be the matching model
     * class; a mismatch logs and returns null, which run treats as having no view.
     */
    private View createAdView (AdBase data, RequestCallback requestCallback) {
        View view = null;
        String adType = response.getAdType();
        
        if (adType.equals("premium_banner")) {
            if (data instanceof PremiumBannerAd) {
                PremiumBannerAd bannerData = (PremiumBannerAd) data;
                BannerAdViewFactory factory = new BannerAdViewFactory(requestCallback.adView.context, bannerData);
                view = factory.createView() ;
            } else {
                Logger.error("Cannot cast AdViewData to PremiumBannerData");
                return null ;
            }
        } else if (adType.equals("ydn_banner")) {
            if (data instanceof YdnBannerAd) {
                YdnBannerAd bannerData = (YdnBannerAd) data;
                // The YDN, appli and list factories also receive the response's getBCookie value;
                // the premium factory gets only the context and the ad.
                AdBrowserViewFactory factory = new AdBrowserViewFactory(requestCallback.adView.context, bannerData,
                        response.getBCookie());
                view = factory.createView();
            } else {
                Logger.error("Cannot cast AdViewData to YdnBannerData");
                return null ;
            }
        } else if (adType.equals("appli_banner")) {
            if (data instanceof BannerAd) {
                BannerAd bannerData = (BannerAd) data;
                WebViewAdFactory factory = new WebViewAdFactory(requestCallback.adView.context, bannerData,
                        response.getBCookie());
                view = factory.createView();
            } else {
                Logger.error("Cannot cast AdViewData to BannerData");
                return null ;
            }
        } else if (adType.equals("appli_list_banner")) {
            if (data instanceof ListBannerAd) {
                ListBannerAd bannerData = (ListBannerAd) data;
                AppliListBannerFactory factory = new AppliListBannerFactory(requestCallback.adView.context, bannerData,
                        response.getBCookie());
                view = factory.createView();
            } else {
                Logger.error("Cannot cast AdViewData to ListBannerData");
                return null ;
            }
        } else {
            // Unreachable
            Logger.error("Invalid AdType : " + adType);
            return null ;
        }
        return view;
    }
}
