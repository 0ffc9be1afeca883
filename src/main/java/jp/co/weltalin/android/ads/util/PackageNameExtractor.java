/*
 * Gathers the package names of banner ads, which are the names the install check is asked about.
 */
package jp.co.weltalin.android.ads.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import jp.co.weltalin.android.ads.model.AdBase;
import jp.co.weltalin.android.ads.model.BannerAd;

public final class PackageNameExtractor {

    /**
     * The package names of the BannerAds in the list, in order; ads without one are skipped.
     */
    public static List<String> extract(List<AdBase> ads) {
        List<String> packageNames = new ArrayList<String>();
        for (AdBase ad : ads) {
            // Non-banner ads, null entries and null or empty names are skipped, but duplicate
            // names are kept.
            if (ad instanceof BannerAd && !TextUtils.isEmpty(((BannerAd) ad).getPackageName())) {
                packageNames.add(((BannerAd) ad).getPackageName());
            }
        }
        return packageNames;
    }
}
