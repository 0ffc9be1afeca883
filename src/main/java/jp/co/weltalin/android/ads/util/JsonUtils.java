/*
 * Null-tolerant JSON readers, so that optional keys in ad replies read as null or -1 instead of
 * throwing.
 */
package jp.co.weltalin.android.ads.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Optional getters: a missing or JSON null key gives null (-1 for an int). A value of the wrong
 * type still throws JSONException.
 */
public final class JsonUtils {

    public static String getString(JSONObject json, String key) throws JSONException {
        return json.isNull(key) ? null : json.getString(key);
    }

    public static int getInt(JSONObject json, String key) throws JSONException {
        // A stored -1 reads the same as a missing key, so -1 cannot mark a real value.
        return json.isNull(key) ? -1 : json.getInt(key);
    }

    public static JSONObject getJSONObject(JSONObject json, String key) throws JSONException {
        return json.isNull(key) ? null : json.getJSONObject(key);
    }

    public static JSONArray getJSONArray(JSONObject json, String key) throws JSONException {
        return json.isNull(key) ? null : json.getJSONArray(key);
    }
}
