package jp.co.ixvomex.ad.adprofit;

import android.webkit.WebView;

class Adprofit$21
  implements Runnable
{
  final Adprofit adprofit;
  private final Adprofit$AdprofitNormalWebViewClient client;
  private final WebView webView;
  private final String url;

  Adprofit$21(Adprofit adprofit, Adprofit$AdprofitNormalWebViewClient client, WebView webView, String url)
  {
    this.adprofit = adprofit;
    this.client = client;
    this.webView = webView;
    this.url = url;
  }

  /**
   * Delayed check: does nothing if the client reports loadFinished. Otherwise it calls
   * notifyWebViewTimeout with the same view, client and url.
   */
  public void run()
  {
    if (this.client.loadFinished)
      return;

    Adprofit.notifyWebViewTimeout(this.webView, this.client, this.url);
  }
}
