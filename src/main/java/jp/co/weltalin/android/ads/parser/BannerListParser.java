/*
 * Turns a JSON array string into ListBannerAd objects, one per array element and in array order,
 * returned as AdBase so callers can hold them alongside other banner types. parseListBanners walks
 * the array and hands each element to parseListBanner, which reads HTML, optional size, order,
 * package names and status. Any JSONException propagates and no partial list is returned, whether
 * it comes from malformed text, a non-object element or a package entry without package_name.
 */
package jp.co.weltalin.android.ads.parser;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import jp.co.weltalin.android.ads.util.JsonUtils;
import jp.co.weltalin.android.ads.util.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import jp.co.weltalin.android.ads.model.AdBase;
import jp.co.weltalin.android.ads.model.ListBannerAd;

public final class BannerListParser {

    /**
     * An empty array "[]" yields an empty list, never null.
     */
    public static List<AdBase> parseListBanners(String jsonStr) throws JSONException {
        List<AdBase> listBanners = new ArrayList<>();
        JSONArray array = new JSONArray(jsonStr);
        for (int i = 0; i < array.length(); i++) {
            JSONObject listBanner = array.getJSONObject(i);
            listBanners.add(parseListBanner(listBanner));
        }
        return listBanners;
    }

    private static ListBannerAd parseListBanner(JSONObject jsonObj) throws JSONException {
        ListBannerAd listBanner;
        Logger.log("[ PARSE APPLI LIST BANNER DATA ]");

        listBanner = new ListBannerAd();
        listBanner.setHtml(JsonUtils.getString(jsonObj, "adhtml"));
        Logger.log("AD html : " + listBanner.getHtml());

        // Size sits at image.banner.width and image.banner.height; if either object is absent,
        // width and height stay -1.
        JSONObject image = JsonUtils.getJSONObject(jsonObj, "image");
        if (image != null) {
            JSONObject bannerSize = JsonUtils.getJSONObject(image, "banner");
            if (bannerSize != null) {
                listBanner.setWidth(JsonUtils.getInt(bannerSize, "width"));
                Logger.log("Banner width : " + listBanner.getWidth());

                listBanner.setHeight(JsonUtils.getInt(bannerSize, "height"));
                Logger.log("Banner height : " + listBanner.getHeight());
            }
        }

        listBanner.setOrder(JsonUtils.getInt(jsonObj, "order"));
        Logger.log("Order : " + listBanner.getOrder());

        // Each element must be an object with a package_name string, so
        // [{"package_name":"a.b"},{"package_name":""}] gives the list [a.b] because empty names
        // are dropped.
        JSONArray packageNamesArray = JsonUtils.getJSONArray(jsonObj, "android_package_name");
        if (packageNamesArray != null) {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < packageNamesArray.length(); i++) {
                String packageName = packageNamesArray.getJSONObject(i).getString("package_name");
                if (!TextUtils.isEmpty(packageName)) {
                    list.add(packageName);
                }
            }
            listBanner.setPackageNames(list);
            Logger.log("Package name : " + listBanner.getPackageNames().toString());
        }

        listBanner.setStatus(JsonUtils.getString(jsonObj, "status"));
        Logger.log("Status : " + listBanner.getStatus());

        return listBanner;
    }
}
