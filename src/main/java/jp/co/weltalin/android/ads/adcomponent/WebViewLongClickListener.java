/*
 * Swallows every long press on the WebView: returning true marks it handled, so the view's default
 * long-press handling does not run.
 */
package jp.co.weltalin.android.ads.adcomponent;

import android.view.View;

final class WebViewLongClickListener
        implements View.OnLongClickListener {
    final BrowserWebView webView;

    WebViewLongClickListener(BrowserWebView webView) {
        this.webView = webView;
    }

    @Override
    public final boolean onLongClick(View v) {
        return true;
    }
}
