/*
 * Checks, through PackageManager lookups, whether the apps behind banner ads are installed. It
 * serves both ad choice (the first ad whose app is missing) and the install report (which of the
 * given names are present).
 */
package jp.co.weltalin.android.ads.util;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import jp.co.weltalin.android.ads.model.AdBase;
import jp.co.weltalin.android.ads.model.BannerAd;

/**
 * Installed-app checks through the PackageManager. From API 30 the host app must be able to see
 * the packages (package visibility), or they all look not installed.
 */
public final class AppFilter {

    /**
     * Returns the first ad whose app is not installed, or null when every app is installed. The
     * list comes already sorted.
     */
    public static AdBase selectAd(Context context, List<BannerAd> ads) {
        // The first ad whose app is missing wins, so the order of the list decides the choice; an
        // empty list gives null, and n ads cost at most n lookups.
        for (BannerAd ad : ads) {
            if (!isInstalled(context, ad.getPackageName())) {
                return ad;
            }
        }
        return null;
    }

    /**
     * Returns the installed ones among packageNames, in their order; never null.
     */
    public static List<String> getInstalledPackages(Context context, List<String> packageNames) {
        List<String> installed = new ArrayList<String>();
        for (String packageName : packageNames) {
            if (isInstalled(context, packageName)) {
                installed.add(packageName);
            }
        }
        return installed;
    }

    /**
     * Tells whether packageName is known to the PackageManager. Only the success or failure of the
     * lookup matters, and the flags value 0 asks for no extra info.
     */
    private static boolean isInstalled(Context context, String packageName) {
        if (packageName == null) {
            // A null name counts as not installed, so selectAd picks an ad that has no package
            // name.
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
