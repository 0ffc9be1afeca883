package jp.co.weltalin.android.ads.factory;

import android.content.ActivityNotFoundException;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class AdBrowserWebViewClient extends WebViewClient {

    final AdViewFactory factory;

    AdBrowserWebViewClient(AdViewFactory factory) {
        this.factory = factory;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // With no bCookie the link goes straight to an external viewer. Otherwise the ad
        // browser is tried first, with the external viewer as a fallback.
        if (factory.bCookie == null) {
            AdViewFactory.openInBrowser(factory.context, url);
        } else {
            try {
                factory.openInAdBrowser(url);
            } catch (ActivityNotFoundException anf) {
                // アドブラウザが起動できない場合は外部ブラウザで開く
                AdViewFactory.openInBrowser(factory.context, url);
            }
        }
        // Returning true keeps the WebView from navigating itself.
        return true;
    }
}
