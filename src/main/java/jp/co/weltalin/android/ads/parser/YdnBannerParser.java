/*
 * Converts a JSON array string into YdnBannerAd objects, one per element in array order, returned
 * as AdBase. Each element contributes adhtml, an optional image.banner width and height, rank and
 * status. Malformed input throws JSONException before any list is returned.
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
import jp.co.weltalin.android.ads.model.YdnBannerAd;

/**
 * JSON形式の文字列をYdnBannerAdに変換するクラスです。
 */
public final class YdnBannerParser {

    /**
     * JSON形式の文字列をYdnBannerAdに変換します。
     *
     * @param jsonStr 解析可能なJSON形式の文字列
     * @return 引数文字列をリスト化したYdnBannerAd
     * @throws JSONException 解析不可能な文字列の場合
     */
    public static List<AdBase> parseYdnBanners(String jsonStr) throws JSONException {
        List<AdBase> banners = new ArrayList<>();
        JSONArray array = new JSONArray(jsonStr);
        // Elements are parsed one at a time; a non-object element throws from getJSONObject and
        // aborts the loop.
        for (int i = 0; i < array.length(); i++) {
            JSONObject banner = array.getJSONObject(i);
            Logger.log("[ PARSE YDN BANNER DATA ]");

            YdnBannerAd builder = new YdnBannerAd();

            builder.setHtml(JsonUtils.getString(banner, "adhtml"));
            Logger.log("AD html : " + builder.getHtml());

            // Without image or image.banner, width and height keep YdnBannerAd's default of -1.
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

            // Rank is read from the top level of each element, not from the size block.
            builder.setRank(JsonUtils.getInt(banner, "rank"));
            Logger.log("Rank : " + builder.getRank());

            builder.setStatus(JsonUtils.getString(banner, "status"));
            Logger.log("Status : " + builder.getStatus());

            banners.add(builder);
        }
        return banners;
    }
}
