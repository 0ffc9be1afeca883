/*
 * Builds the ad request URL from serverUrl and the unit, space, keyword and test options, then
 * fetches and parses the reply on a new thread and passes the result to the listener. The reply
 * must be a JSON object with ad_type and an ads array. The keys install_check_url, bcookie, yc and
 * tc are optional and become null when they are missing.
 */
package jp.co.weltalin.android.ads.request;

import android.content.Context;
import android.net.Uri;

import jp.co.weltalin.android.ads.http.HttpResult;
import jp.co.weltalin.android.ads.http.HttpSender;
import jp.co.weltalin.android.ads.model.AdSettings;
import jp.co.weltalin.android.ads.util.JsonUtils;
import jp.co.weltalin.android.ads.util.Logger;

import org.json.JSONObject;

public final class RequestDispatcher {

    /**
     * The ad server; runs and tests point it at a local server.
     */
    public static String serverUrl = "https://adserver.example/v1/ad";

    /**
     * Requests an ad on a worker thread and calls the listener once there: onSuccess with the
     * parsed reply, onError when nothing came back or the reply is not the expected JSON.
     */
    public static void dispatch(final Context context, String adUnitId, String spaceId, AdSettings adSettings,
            boolean testMode, final AdResponseListener listener, String keyword) {
        StringBuilder url = new StringBuilder(serverUrl);
        // Only unit_id chooses between '?' and '&', and every later parameter always uses '&'. For
        // example, a server URL ending in /yad with unit u1 and keyword "a b" gives
        // /yad?unit_id=u1&keyword=a%20b.
        url.append(serverUrl.contains("?") ? '&' : '?').append("unit_id=").append(Uri.encode(adUnitId));
        if (spaceId != null) {
            url.append("&space_id=").append(Uri.encode(spaceId));
        }
        if (keyword != null) {
            url.append("&keyword=").append(Uri.encode(keyword));
        }
        if (testMode) {
            url.append("&test=1");
        }
        final String requestUrl = url.toString();

        // Each call starts its own thread, so the replies to two dispatches can arrive in either
        // order.
        new Thread(new Runnable() {
            @Override
            public void run() {
                AdResponse response = null;
                try {
                    HttpResult result = HttpSender.send(context, requestUrl, null);
                    // A null result or body leaves response null, which leads to onError without
                    // any exception being logged.
                    if (result != null && result.getBody() != null) {
                        JSONObject json = new JSONObject(result.getBody());
                        // getString and getJSONArray throw when ad_type or ads is missing, which
                        // lands in the catch; the other four values go through JsonUtils and may
                        // be absent.
                        response = new AdResponse(json.getString("ad_type"), json.getJSONArray("ads").toString(),
                                JsonUtils.getString(json, "install_check_url"), JsonUtils.getString(json, "bcookie"),
                                JsonUtils.getString(json, "yc"), JsonUtils.getString(json, "tc"));
                    }
                } catch (Exception e) {
                    Logger.error("Invalid ad response");
                    Logger.error(e.toString());
                }
                // The listener is called outside the try, so an exception thrown by onSuccess is
                // never logged as an invalid response and never turns into a second call to
                // onError.
                if (response == null) {
                    listener.onError();
                } else {
                    listener.onSuccess(response);
                }
            }
        }).start();
    }
}
