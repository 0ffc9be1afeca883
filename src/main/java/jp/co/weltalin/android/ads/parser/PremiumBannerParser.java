/*
 * Converts a JSON array string into PremiumBannerAd objects, one per element in array order, typed
 * as AdBase. From each element it reads portrait, height and pr from image.banner, the first
 * link's url, imps_url and status. Any JSONException stops the whole parse.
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
import jp.co.weltalin.android.ads.model.PremiumBannerAd;

public final class PremiumBannerParser {

    /**
     * An empty array yields an empty list.
     */
    public static List<AdBase> parsePremiumBanners(String jsonStr) throws JSONException {
        List<AdBase> banners = new ArrayList<>();
        JSONArray array = new JSONArray(jsonStr);
        for (int i = 0; i < array.length(); i++) {
            JSONObject banner = array.getJSONObject(i);
            Logger.log("[ PARSE PREMIUM BANNER DATA ]");

            PremiumBannerAd builder = new PremiumBannerAd();

            JSONObject image = JsonUtils.getJSONObject(banner, "image");
            if (image != null) {
                JSONObject bannerSize = JsonUtils.getJSONObject(image, "banner");
                if (bannerSize != null) {
                    // Portrait, height and pr are read only when image.banner exists; otherwise
                    // portrait stays null, height stays -1 and pr stays false.
                    builder.setPortrait(JsonUtils.getString(bannerSize, "portrait"));
                    Logger.log("Banner portrait : " + builder.getPortrait());

                    builder.setHeight(JsonUtils.getInt(bannerSize, "height"));
                    Logger.log("Banner height : " + builder.getHeight());

                    // The has and isNull checks make a missing or null pr read as false instead of
                    // throwing; a value that is neither a boolean nor the string true or false
                    // still makes getBoolean throw.
                    builder.setPr(bannerSize.has("pr") && !bannerSize.isNull("pr") && bannerSize.getBoolean("pr"));
                    Logger.log("Banner pr : " + builder.getPr());
                }
            }

            JSONArray link = JsonUtils.getJSONArray(banner, "link");
            if (link != null) {
                // Only the first link entry is used, and an empty link array makes
                // getJSONObject(0) throw JSONException.
                builder.setLinkUrl(JsonUtils.getString(link.getJSONObject(0), "url"));
                Logger.log("Link url : " + builder.getLinkUrl());
            }

            builder.setImpsUrl(JsonUtils.getString(banner, "imps_url"));
            Logger.log("Imps url : " + builder.getImpsUrl());

            builder.setStatus(JsonUtils.getString(banner, "status"));
            Logger.log("Status : " + builder.getStatus());

            banners.add(builder);
        }
        return banners;
    }
}
