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
import jp.co.weltalin.android.ads.model.YdnBannerAd;

/**
 * AdBrowserViewFactoryオブジェクト
 * <p>
 * <blockquote><jp> YDNAd用のViewを生成します。<BR>
 *
 * AdBrowserViewFactoryクラスは、YDNAdの広告取得に成功する事によって取得したYDNAd情報を元にYDNAd用のViewを生成します。<BR>
 *
 * 本クラス生成時に各種パラメータの設定が必要です。<BR>
 *
 * </jp></blockquote>
 */
public final class AdBrowserViewFactory {

    Context context = null;
    private YdnBannerAd ad = null;
    /**
     * Passed unchanged to AdBrowserLauncher.launch for rewritten links; may be null, and nothing
     * in this class checks it.
     */
    String bCookie = null;

    // コンストラクタ
    public AdBrowserViewFactory(Context context, YdnBannerAd ad, String bCookie) {
        // A null ad is accepted here and simply makes createView return null.
        this.context = context;
        this.ad = ad;
        this.bCookie = bCookie;
    }

    /**
     * YDNAdオブジェクトからViewを生成します<BR>
     * <BR>
     *
     * @return View 生成されたView、もしくは広告取得に失敗した場合はnullが返されます
     */
    public final View createView() {

        // adオブジェクトが存在している場合
        if (this.ad != null) {

            // adオブジェクトの広告ステータスを確認し、広告が存在している場合は各Viewを生成
            String adstatus = ad.getStatus();
            Logger.debug("AD status is : " + ((adstatus == null) ? "null" : adstatus));
            // The comparison is exact and case-sensitive, so a null, empty or differently cased
            // status falls through to the null result.
            boolean isAd = (adstatus != null) && adstatus.equals("isad");
            if (isAd) {

                // WebViewを生成します
                BrowserWebView webView = new BrowserWebView(this.context);
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        if (url.matches("^ydninfos://.*$")
                                || url.matches("^ydninfo://.*$")) {
                            String actualUrl = url.replace("ydninfos://", "https://");
                            actualUrl = actualUrl.replace("ydninfo://", "http://");
                            try {
                                AdBrowserLauncher.launch(context, actualUrl, bCookie);
                            } catch (ActivityNotFoundException anf) {
                                Logger.warn("Failed to open YJAdSdkBrowserActivity. Please check your AndroidManifest.xml.");
                                // This startActivity is outside any try block, so an
                                // ActivityNotFoundException thrown here leaves the callback
                                // uncaught; NEW_TASK lets the intent start from a context that is
                                // not an Activity.
                                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(actualUrl))
                                        .setAction(Intent.ACTION_VIEW)
                                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                            }
                        } else {
                            // Links in any other scheme open unchanged in an external viewer, if
                            // an app opens them.
                            AdViewFactory.openInBrowser(context, url);
                        }
                        // Returning true for every URL keeps the WebView on the ad HTML; all
                        // navigation is handed to the branches above.
                        return true;
                    }
                });
                // With caching off, the ad's resources are fetched again on each load. The size
                // set below is the ad's dp value times density: width 320 and height 50 at density
                // 2.0 give 640 by 100 pixels, a negative width means MATCH_PARENT, a negative
                // height falls back to 50 dp, and fractions are cut off by the int cast.
                webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                // 縦方向のスクロールバーを内容に重ねて表示
                webView.setVerticalScrollbarOverlay(true);
                // 広告の幅、縦幅を設定
                webView.setLayoutParams(new FrameLayout.LayoutParams((int) (ad.getWidth() >= 0 ? (double) ad.getWidth() * DisplayUtil.getDensity(context) : FrameLayout.LayoutParams.MATCH_PARENT),
                        (int) (ad.getHeight() >= 0 ? (double) ad.getHeight() * DisplayUtil.getDensity(context) : 50.0 * DisplayUtil.getDensity(context))
                ));
                // HTML表示
                webView.loadDataWithBaseURL(null, ad.getHtml(), "text/html", "utf-8", null);

                return webView;
            }

            // 広告取得できなかった場合
            return null;
        } else {

            // 広告取得できなかった場合
            return null;
        }
    }
}
