/*
 * Turns one app-list banner ad into a WebView sized in device pixels and loaded with the ad's
 * HTML. The view's client holds this factory, so link clicks reach the shared browser helpers with
 * its context and B cookie. Each createView call builds a new view.
 */
package jp.co.weltalin.android.ads.factory;

import android.content.Context;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.FrameLayout;

import jp.co.weltalin.android.ads.adcomponent.BrowserWebView;
import jp.co.weltalin.android.ads.model.ListBannerAd;
import jp.co.weltalin.android.ads.util.DisplayUtil;

/**
 * Builds the WebView of an app list banner; its links go through AdBrowserWebViewClient.
 */
public final class AppliListBannerFactory extends AdViewFactory {

    private ListBannerAd ad = null;

    public AppliListBannerFactory(Context context, ListBannerAd ad, String bCookie) {
        super(context, bCookie);
        this.ad = ad;
    }

    /**
     * Null unless the status is exactly "isad". A negative width means MATCH_PARENT and a negative
     * height 50dp, as in the other factories.
     */
    public final View createView() {
        // A null ad, or any other status including null, gives no view at all rather than an empty
        // WebView.
        if (ad == null || !"isad".equals(ad.getStatus())) {
            return null;
        }
        float density = DisplayUtil.getDensity(context);
        BrowserWebView webView = new BrowserWebView(context);
        webView.setWebViewClient(new AdBrowserWebViewClient(this));
        // Nothing is served from cache, so each load of the ad markup fetches its resources again.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setVerticalScrollbarOverlay(true);
        // With density 2.0, width 320 and height -1 give 640 by 100 px, and a width of -1 gives
        // MATCH_PARENT; the int cast drops fractional pixels.
        webView.setLayoutParams(new FrameLayout.LayoutParams(
                ad.getWidth() >= 0 ? (int) (ad.getWidth() * density) : FrameLayout.LayoutParams.MATCH_PARENT,
                (int) ((ad.getHeight() >= 0 ? ad.getHeight() : 50) * density)));
        webView.loadDataWithBaseURL(null, ad.getHtml(), "text/html", "utf-8", null);
        return webView;
    }
}
