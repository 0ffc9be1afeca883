/*
 * Appends the tracking parameters to the impression URL and fires a GET from a new thread, so the
 * caller never waits and never sees a failure.
 */
package jp.co.weltalin.android.ads.net.tracking;

import android.content.Context;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

import jp.co.weltalin.android.ads.http.HttpSender;

public final class TrackingSender {

    /**
     * Sends the impression as a GET to impsUrl with the params added to its query, on a worker
     * thread; the reply is not read. params may be null.
     */
    public static void send(final Context context, String impsUrl, HashMap<String, String> params) {
        StringBuilder url = new StringBuilder(impsUrl);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Only the first parameter gets '?' when impsUrl has no query, and every later one
                // gets '&'. Keys and values are encoded, and HashMap iteration leaves the
                // parameter order unfixed.
                url.append(url.indexOf("?") < 0 ? '?' : '&').append(Uri.encode(entry.getKey())).append('=')
                        .append(Uri.encode(entry.getValue()));
            }
        }
        final String requestUrl = url.toString();
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpSender.send(context, requestUrl, null);
            }
        }).start();
    }
}
