/*
 * Holds the context and B cookie that every ad view factory shares, and gives the two ways an ad
 * link can leave the ad. One is the in-app ad browser, which gets the cookie; the other is any app
 * that handles ACTION_VIEW. openInBrowser absorbs a missing handler with a warning, while
 * openInAdBrowser lets ActivityNotFoundException reach its caller.
 */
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
     * Package-private so that AdBrowserWebViewClient can read them. bCookie is the response's B
     * cookie, handed to the ad browser.
     */
    Context context = null;
    String bCookie = null;

    /**
     * Package-private, so only classes in this package can subclass it or build one.
     */
    AdViewFactory(Context context, String bCookie) {
        this.context = context;
        this.bCookie = bCookie;
    }

    /**
     * Throws ActivityNotFoundException when the ad browser is not in the manifest.
     */
    void openInAdBrowser(String url) {
        AdBrowserLauncher.launch(context, url, bCookie);
    }

    static void openInBrowser(Context context, String url) {
        try {
            // The new-task flag lets a context that is not an Activity start the viewer.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException anf) {
            // The failure is only logged, so the caller never learns that nothing opened.
            Logger.warn("No application can open " + url);
        }
    }
}
