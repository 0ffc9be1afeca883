/*
 * WebView subclass that only changes its defaults in the constructor; page loading, settings and
 * clients are left to whoever creates it.
 */
package jp.co.ixvomex.ad.adprofit;

import android.content.Context;
import android.graphics.Color;
import android.webkit.WebView;

/**
 * WebView for web banners and web interstitials. It is transparent and does not scroll, so the ad
 * page shows over the game like the SDK banners do.
 */
public class AdprofitWebView extends WebView {
    public AdprofitWebView(Context context) {
        super(context);
        // A transparent background lets the page's empty areas show the views underneath.
        setBackgroundColor(Color.TRANSPARENT);
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
    }
}
