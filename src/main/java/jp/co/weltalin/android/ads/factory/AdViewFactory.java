package jp.co.weltalin.android.ads.factory;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import jp.co.weltalin.android.ads.util.AdBrowserLauncher;
import jp.co.weltalin.android.ads.util.Logger;

/**
 * Base of the factories whose links go through AdBrowserWebViewClient.
 */
public abstract class AdViewFactory {

    /**
     * Package-private so that AdBrowserWebViewClient can read them. browserUrl is the value handed
     * to the ad browser, the response's B cookie.
     */
    Context context = null;
    String browserUrl = null;

    AdViewFactory(Context context, String browserUrl) {
        this.context = context;
        this.browserUrl = browserUrl;
    }

    /**
     * Throws ActivityNotFoundException when the ad browser is not in the manifest.
     */
    void openInAdBrowser(String url) {
        AdBrowserLauncher.launch(context, url, browserUrl);
    }

    static void openInBrowser(Context context, String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException anf) {
            Logger.warn("No application can open " + url);
        }
    }
}
