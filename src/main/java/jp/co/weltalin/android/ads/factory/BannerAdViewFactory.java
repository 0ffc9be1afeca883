/*
 * Builds a WebView that shows a single banner image for an ad whose status is exactly "isad", or
 * returns null. createView checks the status, and createBannerAdView then requires a portrait
 * image URL, wraps it in a small HTML page with a random query suffix, and attaches a
 * BannerTouchListener. Tapping the banner opens the ad's link URL through UrlOpenRunnable, which
 * reads this factory's context. The page's img onError writes "error" into a hidden div that the
 * script's getMessage() returns; otherwise it returns "ok".
 */
package jp.co.weltalin.android.ads.factory;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.FrameLayout;

import java.util.Random;

import jp.co.weltalin.android.ads.adcomponent.BrowserWebView;
import jp.co.weltalin.android.ads.util.DisplayUtil;
import jp.co.weltalin.android.ads.util.Logger;
import jp.co.weltalin.android.ads.model.PremiumBannerAd;

/**
 * BannerAdViewFactoryオブジェクト
 * <p>
 * <blockquote><jp> PremiumAd用のViewを生成します。<BR>
 * 
 * BannerAdViewFactoryクラスは、 PremiumAdの広告取得に成功する事によって取得したPremiumAd情報を元に PremiumAd用のViewを
 * 生成します。<BR>
 * 
 * 本クラス生成時に各種パラメータの設定が必要です。<BR>
 * 
 * </jp></blockquote>
 */
public final class BannerAdViewFactory {

	/**
	 * Read from outside by UrlOpenRunnable as factory.context to start the link activity.
	 */
	Context context;
	private PremiumBannerAd ad;

	// コンストラクタ
	public BannerAdViewFactory(Context context, PremiumBannerAd ad) {
		this.context = context;
		this.ad = ad;
	}

	/**
	 * PremiumAdオブジェクトからViewを生成します<BR>
	 * <BR>
	 * 
	 * @return View 生成されたView、もしくは広告取得に失敗した場合はnullが返されます
	 */
	public final View createView() {
		String adstatus;
		boolean isAd;

		// adオブジェクトが存在している場合
		if (this.ad != null) {

			// adオブジェクトの広告ステータスを確認し、広告が存在している場合は各Viewを生成
			adstatus = ad.getStatus();
			Logger.debug("AD status is : " + ((adstatus == null) ? "null" : adstatus));
			// Only the exact status "isad" builds a view; null or any other value ends in the
			// final return null.
			isAd = (adstatus != null) && adstatus.equals("isad");
			if (isAd) {
				// This can still be null, when the ad has no portrait URL.
				return createBannerAdView();
			}
		}
		// 広告取得できなかった場合
		return null;
	}

	// WebViewに画像を設定する
	private BrowserWebView createBannerAdView() {
		// Only null is rejected: an empty string passes and yields an image src of just the
		// suffix, such as "?v42.0".
		if (ad.getPortrait() == null) {
			Logger.warn("BannerPortrait link does not exist.");
			return null;
		}

		// WebViewを生成します
		BrowserWebView webView = new BrowserWebView(context);
		// Parts of the view that the image does not cover let the parent show through.
		webView.setBackgroundColor(Color.TRANSPARENT);
		// Cached copies are used whenever present, so the changing query suffix is what makes each
		// page request a new image URL. The height set below is the ad's dp height times density,
		// or 50 dp when negative, and the width always matches the parent.
		webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

		// 広告の幅、縦幅を設定
		webView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				(int) (ad.getHeight() >= 0 ? (double) ad.getHeight() * DisplayUtil.getDensity(context) : 50.0 * DisplayUtil
						.getDensity(context))));

		// A random suffix keeps the image out of caches, e.g. "a.png" becomes "a.png?v123.0".
		String imageUrl = appendCacheBuster(ad.getPortrait());
		// The page disables zoom, stretches the image to 100% of the view, and receives the URL by
		// text substitution for the #AD_IMAGE_URL# marker after the markup is built.
		String html = new StringBuilder()
				.append("<html>")
				.append("<head>")
				.append("<meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,minimum-scale=1.0,maximum-scale=1.0,user-scalable=0\" />")
				.append("<script>function getMessage() {return document.getElementById('message').innerHTML;}</script>")
				.append("</head>")
				.append("<body style='margin:0;padding:0;'>")
				.append("<img src='#AD_IMAGE_URL#' onError='document.getElementById(\"message\").innerHTML=\"error\"' width=\"100%\" height=\"100%\"/>")
				.append("<div id='message' style='display:none;'>ok</div>")
				.append("</body>")
				.append("</html>")
				.toString()
				.replace("#AD_IMAGE_URL#", imageUrl);
		webView.loadDataWithBaseURL("about:blank", html, "text/html", "UTF-8", null);

		// The listener gets this factory so the thread it starts can reach context.
		webView.setOnTouchListener(new BannerTouchListener(this, ad));
		return webView;
	}

	/**
	 * nextInt(900000) returns 0 to 899999, and the double cast adds ".0", so "a.png" becomes
	 * "a.png?v123.0"; a URL that already has a query gets a second "?".
	 */
	private static String appendCacheBuster(String url) {
		return url + "?v" + ((double) new Random().nextInt(900000));
	}

}
