/*
 * Moves the activity's WebView forward one page on click; canGoForward guards the call, so a click
 * with no forward history is ignored.
 */
package jp.co.weltalin.android.ads.adcomponent;

import android.view.View;

final class ForwardClickListener
        implements View.OnClickListener {
    final YJAdSdkBrowserActivity activity;

    ForwardClickListener(YJAdSdkBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.webView.canGoForward()) {
            activity.webView.goForward();
        }
    }
}
