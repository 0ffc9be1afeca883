/*
 * Builds the WebView used by the in-app browser: shared setup from WebViewUtils, JavaScript on, no
 * focus, long presses swallowed, and an initial zoom matched to screen density.
 */
package jp.co.weltalin.android.ads.adcomponent;

import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import jp.co.weltalin.android.ads.util.DisplayUtil;
import jp.co.weltalin.android.ads.util.WebViewUtils;

public final class BrowserWebView
        extends WebView {

    /**
     * コンストラクタ
     *
     * @param context Context
     */
    public BrowserWebView(Context context) {
        super(context);
        WebViewUtils.configure(this);
        // This runs after configure, so JavaScript ends up enabled whatever configure set.
        getSettings().setJavaScriptEnabled(true);
        // The check covers API levels 11 through 16 inclusive.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
            // 既定のJavaScriptインターフェースを削除
            removeJavascriptInterface("searchBoxJavaBridge_");
        }
        setFocusable(false);
        setOnLongClickListener(new WebViewLongClickListener(this));
        // The scale is a percentage: density 1.5 gives 150 and density 2.0 gives 200, and the int
        // cast drops any fraction.
        setInitialScale((int) (DisplayUtil.getDensity(context) * 100.0F));
    }
}
