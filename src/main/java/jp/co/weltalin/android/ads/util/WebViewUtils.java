/*
 * Applies the common settings to an ad WebView: zoom is switched off and the horizontal scroll bar
 * is hidden.
 */
package jp.co.weltalin.android.ads.util;

import android.webkit.WebSettings;
import android.webkit.WebView;

public final class WebViewUtils {

    /**
     * Settings shared by every ad WebView: no zoom and no horizontal scrolling.
     */
    public static void configure(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        webView.setHorizontalScrollBarEnabled(false);
    }
}
