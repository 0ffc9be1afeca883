/*
 * Converts a JSON array string into BannerAd objects, one per element in array order, and returns
 * them typed as AdBase. Each element supplies adhtml, an optional image.banner size block, order,
 * android_package_name and status, all read through JsonUtils. A malformed string or a non-object
 * element throws JSONException, and nothing is returned.
 */
package jp.co.weltalin.android.ads.parser;

import java.util.ArrayList;
import java.util.List;

import jp.co.weltalin.android.ads.util.JsonUtils;
import jp.co.weltalin.android.ads.util.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import jp.co.weltalin.android.ads.model.AdBase;
import jp.co.weltalin.android.ads.model.BannerAd;

public final class BannerParser {

    /**
     * "[]" gives an empty list; each BannerAd is fully populated before it is added.
     */
    public static List<AdBase> parseBanners(String jsonStr) throws JSONException {
        List<AdBase> banners = new ArrayList<>();
        JSONArray array = new JSONArray(jsonStr);
        for (int i = 0; i < array.length(); i++) {
            JSONObject banner = array.getJSONObject(i);
            Logger.log("[ PARSE APPLI BANNER DATA ]");

            BannerAd builder = new BannerAd();
            builder.setHtml(JsonUtils.getString(banner, "adhtml"));
            Logger.log("AD html : " + builder.getHtml());

            // Width and height are set only when both image and image.banner are present;
            // otherwise they keep BannerAd's -1.
            JSONObject image = JsonUtils.getJSONObject(banner, "image");
            if (image != null) {
                JSONObject bannerSize = JsonUtils.getJSONObject(image, "banner");
                if (bannerSize != null) {
                    builder.setWidth(JsonUtils.getInt(bannerSize, "width"));
                    Logger.log("Banner width : " + builder.getWidth());

                    builder.setHeight(JsonUtils.getInt(bannerSize, "height"));
                    Logger.log("Banner height : " + builder.getHeight());
                }
            }

            builder.setOrder(JsonUtils.getInt(banner, "order"));
            Logger.log("Order : " + builder.getOrder());

            // Here the package name is a single string, unlike the array of objects that
            // BannerListParser reads under the same key.
            builder.setPackageName(JsonUtils.getString(banner, "android_package_name"));
            Logger.log("Package name : " + builder.getPackageName());

            builder.setStatus(JsonUtils.getString(banner, "status"));
            Logger.log("Status : " + builder.getStatus());

            banners.add(builder);
        }
        return banners;
    }
}
