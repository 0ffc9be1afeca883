/*
 * Feeds WebView load progress into the activity's window progress bar and hides the bar once
 * loading reaches 100.
 */
package jp.co.weltalin.android.ads.adcomponent;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class ProgressWebChromeClient
        extends WebChromeClient {
    final YJAdSdkBrowserActivity activity;

    ProgressWebChromeClient(YJAdSdkBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        // The WebView reports progress from 0 to 100, while the activity's progress scale runs
        // from 0 to 10000, so 45 becomes 4500 and 100 becomes 10000.
        activity.setProgress(newProgress * 100);
        if (newProgress == 100) {
            activity.setProgressBarVisibility(false);
        }
    }
}
