/*
 * Reports which of the checked apps are installed by sending their names as one comma-joined,
 * URL-encoded parameter in a GET fired from a new thread.
 */
package jp.co.weltalin.android.ads.net.install;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.util.List;

import jp.co.weltalin.android.ads.http.HttpSender;

public final class InstallCheckSender {

    /**
     * Reports the installed packages as a GET to url with package_name=a,b added to its query, on a
     * worker thread; the reply is not read.
     */
    public static void send(final Context context, String url, List<String> installedPackages) {
        // A url that already has a query gets '&'. For example, [a.b, c.d] becomes
        // package_name=a.b%2Cc.d because Uri.encode also encodes the comma, and an empty list
        // sends an empty value.
        final String requestUrl = url + (url.contains("?") ? "&" : "?") + "package_name="
                + Uri.encode(TextUtils.join(",", installedPackages));
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpSender.send(context, requestUrl, null);
            }
        }).start();
    }
}
