/*
 * Links one WebView's load events to Adprofit. Per client, at most one outcome is acted on,
 * success or failure, and loadFinished guards this. Events from any other WebView are told apart
 * by comparing them with viewRef. Every link to the owner, views and activity is weak, so the
 * client the WebView holds does not keep them alive.
 */
package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;

/**
 * Client of one web ad (banner or interstitial) of the given ad type. The first page finished
 * reports the ad: to loadedCallback for an interstitial, otherwise to onReceiveAdView as a banner
 * in its container. A load error (or the timeout, reported as an error) runs the fallback on the UI
 * thread. Either one ends the load, so loadFinished is set and later reports are ignored. Links
 * the ad opens (taps, or pages in new windows, which share this client) go to the browser.
 */
class Adprofit$AdprofitNormalWebViewClient extends WebViewClient {
    /**
     * If a needed reference has cleared when an event arrives, the event is dropped. loadFinished
     * is already set by then, so nothing will report this load afterwards.
     */
    WeakReference<Adprofit> adprofitRef;
    WeakReference<WebView> viewRef;
    WeakReference<Activity> activityRef;
    WeakReference<ViewGroup> containerRef;
    int adType;
    boolean loadFinished;
    /**
     * When this is non-null it takes the success report in place of onReceiveAdView; when it is
     * null the ad is treated as a banner.
     */
    Adprofit$AdprofitInterstitial$LoadedCallback loadedCallback;

    Adprofit$AdprofitNormalWebViewClient(Adprofit adprofit, WebView view, Activity activity, ViewGroup container, int adType) {
        this.adprofitRef = new WeakReference<>(adprofit);
        this.viewRef = new WeakReference<>(view);
        this.activityRef = new WeakReference<>(activity);
        this.containerRef = new WeakReference<>(container);
        this.adType = adType;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Pages opened in new windows finish too; only the first finish of the ad's own view
        // counts.
        if (this.loadFinished || view != this.viewRef.get())
            return;
        // This is set before the references are checked, so a later error for the same load is
        // ignored even when the owner or views are gone.
        this.loadFinished = true;
        if (this.loadedCallback != null) {
            this.loadedCallback.onAdLoaded(view, this.adType);
            return;
        }
        Adprofit adprofit = this.adprofitRef.get();
        Activity activity = this.activityRef.get();
        ViewGroup container = this.containerRef.get();
        if (adprofit == null || activity == null || container == null)
            return;
        adprofit.onReceiveAdView(container, view, activity);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (this.loadFinished || view != this.viewRef.get())
            return;
        this.loadFinished = true;
        Activity activity = this.activityRef.get();
        if (activity == null)
            return;
        // Posting keeps the fallback on the UI thread whichever thread reported the error; with no
        // live activity the failure goes unreported.
        activity.runOnUiThread(new Adprofit$AdprofitNormalWebViewClient$1(this));
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The ad page itself may redirect while it loads; after that a new URL is a tap on the ad.
        if (view == this.viewRef.get() && !this.loadFinished)
            return false;
        // Any other view, or the ad after its load has ended, lands here: the URL goes to an
        // ACTION_VIEW intent, and returning true keeps the WebView from loading it. With no live
        // activity the URL is dropped.
        Activity activity = this.activityRef.get();
        if (activity != null)
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        return true;
    }
}
