/*
 * Steps the activity's WebView back one page on click; when there is no back history, the click
 * does nothing.
 */
package jp.co.weltalin.android.ads.adcomponent;

import android.view.View;

final class BackClickListener
        implements View.OnClickListener {
    final YJAdSdkBrowserActivity activity;

    BackClickListener(YJAdSdkBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.webView.canGoBack()) {
            activity.webView.goBack();
        }
    }
}
