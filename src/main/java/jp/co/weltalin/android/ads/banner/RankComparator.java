/*
 * Orders BannerAd items by ascending getOrder value, so orders 3, 1, 2 sort to 1, 2, 3;
 * ResponseHandler sorts appli banners this way before one is selected.
 */
package jp.co.weltalin.android.ads.banner;

import java.util.Comparator;

import jp.co.weltalin.android.ads.model.BannerAd;

final class RankComparator implements Comparator<BannerAd> {
    final BaseAdView adView;

    RankComparator(BaseAdView adView) {
        this.adView = adView;
    }
    
    @Override
    public final int compare(BannerAd data1, BannerAd data2) {
        final int order1 = data1.getOrder();
        final int order2 = data2.getOrder();
        return (order1 > order2) ? 1 : ((order1 == order2) ? 0 : -1);
    }
}
