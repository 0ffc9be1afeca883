/*
 * Starts the in-app browser activity and passes it the url and the B cookie as intent extras.
 */
package jp.co.weltalin.android.ads.util;

import android.content.Context;
import android.content.Intent;

import jp.co.weltalin.android.ads.adcomponent.YJAdSdkBrowserActivity;

public final class AdBrowserLauncher {

    /**
     * Opens url in the in-app browser, which sets bCookie for it first. Throws
     * ActivityNotFoundException when the activity is not in the manifest; callers fall back to an
     * external viewer.
     */
    public static void launch(Context context, String url, String bCookie) {
        Intent intent = new Intent(context, YJAdSdkBrowserActivity.class);
        intent.putExtra(YJAdSdkBrowserActivity.EXTRA_URL, url);
        // A null bCookie is still put into the intent, so the extra is present but its value is
        // null.
        intent.putExtra(YJAdSdkBrowserActivity.EXTRA_B_COOKIE, bCookie);
        // The context may be the application context, not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
