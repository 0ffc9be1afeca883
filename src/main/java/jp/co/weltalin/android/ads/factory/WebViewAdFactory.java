/*
 * Builds a WebView showing an ad's HTML when the ad's status is exactly "isad", and returns null
 * for a null ad or any other status. The context, ad and bCookie come from the constructor, and
 * the link handler keeps using them after createView returns. Every link the page tries to load is
 * passed unchanged to AdBrowserLauncher with bCookie, and an ACTION_VIEW intent is the fallback
 * when no activity takes it. Unlike the scheme-rewriting factory, this one also sets an initial
 * scale from the screen density.
 */
package jp.co.weltalin.android.ads.factory;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import jp.co.weltalin.android.ads.adcomponent.BrowserWebView;
import jp.co.weltalin.android.ads.util.AdBrowserLauncher;
import jp.co.weltalin.android.ads.util.DisplayUtil;
import jp.co.weltalin.android.ads.util.Logger;
import jp.co.weltalin.android.ads.model.BannerAd;

public final class WebViewAdFactory {

    Context context = null;
    private BannerAd ad = null;
    /**
     * Handed unchanged to AdBrowserLauncher.launch; may be null and is never checked here.
     */
    String bCookie = null;

    // コンストラクタ
    public WebViewAdFactory(Context context, BannerAd ad, String bCookie) {
        this.context = context;
        this.ad = ad;
        this.bCookie = bCookie;
    }

    /**
     * AdオブジェクトからViewを生成します<BR>
     * <BR>
     * 
     * @return View View、もしくは広告取得に失敗した場合はnullが返されます
     */
    public final View createView() {
        // adオブジェクトがnullの場合は処理を終了
        if (this.ad == null) {
            return null;
        }

        // adオブジェクトの広告ステータスを確認し、広告が無ければ処理を終了します
        String adstatus = ad.getStatus();
        Logger.debug("AD status is : " + ((adstatus == null) ? "null" : adstatus));
        // The comparison is exact and case-sensitive; a null status logs as "null" and returns
        // null below.
        boolean isAd = (adstatus != null) && adstatus.equals("isad");
        if (!isAd) {
            return null;
        }

        // WebViewを生成します
        BrowserWebView webView = new BrowserWebView(this.context);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 広告枠にアドブラウザをかます場合は、アドブラウザを起動
                if (ad == null) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            .setAction(Intent.ACTION_VIEW)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } else {
                    // Any scheme goes to the ad browser as-is; there is no rewriting of custom
                    // schemes here.
                    try {
                        AdBrowserLauncher.launch(context, url, bCookie);
                    } catch (ActivityNotFoundException anf) {
                        // This fallback call is not inside a try, so an ActivityNotFoundException
                        // from it is not caught in this method.
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                .setAction(Intent.ACTION_VIEW)
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                }
                // Returning true keeps the WebView from navigating itself, so the ad HTML stays on
                // screen.
                return true;
            }
        });
        // Resources are fetched fresh on every load. Width and height are dp times density: 300 by
        // 250 at density 1.5 give 450 by 375 pixels, a negative width means MATCH_PARENT and a
        // negative height falls back to 50 dp.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 広告の幅、縦幅を設定
        webView.setLayoutParams(new FrameLayout.LayoutParams((int) (ad.getWidth() >= 0 ? (double) ad
                .getWidth() * DisplayUtil.getDensity(context) : FrameLayout.LayoutParams.MATCH_PARENT),
                (int) (ad.getHeight() >= 0 ? (double) ad
                .getHeight() * DisplayUtil.getDensity(context) : 50.0 * DisplayUtil.getDensity(context))
        ));
        // デフォルトの表示サイズを設定、density ベースでの比率が渡されるため 100倍する
        webView.setInitialScale((int) (DisplayUtil.getDensity(context) * 100));
        // 縦方向のスクロールバーを内容に重ねて表示
        webView.setVerticalScrollbarOverlay(true);
        // HTMLを表示
        webView.loadDataWithBaseURL(null, ad.getHtml(), "text/html", "utf-8", null);
        // The returned view starts at a scale of density times 100 percent, for example 150 at
        // density 1.5, with the loaded HTML using a null base URL.
        return webView;
    }
}
