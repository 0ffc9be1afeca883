/*
 * Watches a WebView's load progress and serves its requests for new windows. If progress updates
 * arrive past a 10-second limit, a timeout is reported through Adprofit.notifyWebViewTimeout. Each
 * new window gets a fresh WebView that shares the same AdprofitNormalWebViewClient.
 */
package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;
import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class Adprofit$20 extends WebChromeClient
{
  final Adprofit adprofit;
  private final Adprofit$AdprofitNormalWebViewClient client;
  private final String url;
  private final Activity activity;
  /**
   * This is set when the object is constructed, so the 10000 ms limit counts from construction
   * rather than from the start of any particular load.
   */
  long startTime = System.currentTimeMillis();

  Adprofit$20(Adprofit adprofit, Adprofit$AdprofitNormalWebViewClient client, String url, Activity activity)
  {
    this.adprofit = adprofit;
    this.client = client;
    this.url = url;
    this.activity = activity;
  }

  public void onProgressChanged(WebView p_webview, int p_newprogress)
  {
    long l = System.currentTimeMillis();

    // Progress events are the only clock here. If progress is still below 100 more than 10000 ms
    // after this client was built, notifyWebViewTimeout is called.
    if ((p_newprogress < 100) && (l - this.startTime > 10000L))
    {
      String message = "webview original timeout " + p_newprogress;

      Adprofit.notifyWebViewTimeout(p_webview, this.client, this.url);
    }
  }

  public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message msg)
  {
    // The child WebView is built on the stored activity. Returning true after sendToTarget tells
    // WebView that a new window was supplied.
    WebView wv = new WebView(activity);
    wv.setWebViewClient(client);
    ((WebView.WebViewTransport)msg.obj).setWebView(wv);
    msg.sendToTarget();
    return true;
  }
}
