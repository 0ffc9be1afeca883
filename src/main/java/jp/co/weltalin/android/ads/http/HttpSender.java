/*
 * Sends a request only if the INTERNET permission is granted. It uses the Apache client on Android
 * 2.2 (Froyo, API 8) and older and HttpURLConnection on newer versions, and runs either one
 * through RequestRunner.
 */
package jp.co.weltalin.android.ads.http;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.HashMap;

import jp.co.weltalin.android.ads.util.Logger;

public final class HttpSender {

    public static HttpResult send(Context context, String url, HashMap<String, String> headers) {
        RequestRunner runner = null;

        // Without the permission, null is returned and no request object is created.
        boolean hasPermission = (context.checkCallingOrSelfPermission(Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED);
        if (!hasPermission) {
            Logger.error("Failed to request.");
            Logger.error("Missing permission: INTERNET");
            return null;
        }

        boolean isFroyoOrOlder = (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.FROYO);
        if (isFroyoOrOlder) {
            runner = new RequestRunner(new ApacheHttpRequest(url, headers));
        } else {
            runner = new RequestRunner(new UrlConnectionRequest(url, headers));
        }
        // RequestRunner can also return null, when the URL is null or cannot be parsed.
        return runner.execute();
    }

}
