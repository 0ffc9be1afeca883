/*
 * Couples the nend interstitial with Adprofit's shared interstitial state through weak references.
 * load starts a request, onLoaded displays only when showWhenReady is set, and onFailed clears
 * nendInterstitial and moves on. onShown and onClosed keep interstitialAds.showing and the static
 * lastShownTime in step. display and isAdAvailable let the owner show a loaded ad later.
 */
package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;

import java.lang.ref.WeakReference;

import jp.co.ixvomex.ad.util.MyListItem;
import net.nend.android.aq;

/**
 * The nend interstitial of ad type 4. load starts loading the ad of the item's spotId and apiKey;
 * once loaded it is shown at once if showWhenReady was set, otherwise it waits for display. A
 * failed load marks type 4 failed and moves on. Shown and closed keep showing and lastShownTime in
 * step and run the show and dismiss callbacks.
 */
class Adprofit$MyNendInterstitial implements aq.Listener {
    WeakReference<Adprofit> adprofitRef;
    WeakReference<Activity> activityRef;
    /**
     * Starts false; nothing in this class sets it true, and onLoaded only clears it, so the caller
     * must set it before loading if the ad is to show on arrival.
     */
    boolean showWhenReady;

    public Adprofit$MyNendInterstitial(Adprofit adprofit, Activity activity) {
        adprofitRef = new WeakReference<>(adprofit);
        activityRef = new WeakReference<>(activity);
    }

    /**
     * "spotId" must be a numeric string.
     */
    void load(MyListItem item) {
        Activity activity = activityRef.get();
        // With the activity gone nothing is requested, and no callback will follow.
        if (activity == null)
            return;
        aq.a(this);
        // A missing or non-numeric spotId makes Integer.valueOf throw a NumberFormatException
        // here, before any request is made.
        aq.loadAd(activity.getApplicationContext(), item.getValue("apiKey"), Integer.valueOf(item.getValue("spotId")));
    }

    boolean isAdAvailable() {
        return aq.isLoaded();
    }

    void display() {
        Activity activity = activityRef.get();
        // If the activity was collected, display does nothing and no error is reported.
        if (activity == null)
            return;
        aq.showAd(activity);
    }

    /**
     * Drops the loaded ad of the nend SDK; the listener is cleared separately with aq.a(null).
     */
    static void releaseNend() {
        aq.releaseAd();
    }

    public void onLoaded() {
        Adprofit adprofit = adprofitRef.get();
        Activity activity = activityRef.get();
        // Returning while showWhenReady is false leaves the loaded ad waiting for a later display
        // call; while another interstitial is showing, the ad is not put on top of it.
        if ((adprofit == null) || (activity == null) || !showWhenReady || adprofit.interstitialAds.showing)
            return;
        // Cleared first, so a second load report cannot show twice.
        showWhenReady = false;
        // The time is stamped before display, so lastShownTime is current even if onShown comes
        // later or never.
        Adprofit$InterstitialAds.lastShownTime = System.currentTimeMillis();
        display();
        adprofit.updateInterstitialState(false);
        adprofit.showAd2(activity, null);
    }

    public void onFailed() {
        final Adprofit adprofit = adprofitRef.get();
        final Activity activity = activityRef.get();
        if ((adprofit == null) || (activity == null))
            return;
        // nendInterstitial is cleared before the flag is set, so the next showAd2 finds neither
        // this instance nor type 4 available.
        adprofit.interstitialAds.nendInterstitial = null;
        adprofit.nendFailed = true;
        // showAd2 is posted to the UI thread because the failure may arrive on another thread.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                adprofit.showAd2(activity, null);
            }
        });
    }

    public void onShown() {
        Adprofit adprofit = adprofitRef.get();
        if (adprofit == null)
            return;
        // showing blocks onLoaded of any interstitial from displaying another ad while this one is
        // up.
        adprofit.interstitialAds.showing = true;
        Adprofit$InterstitialAds.lastShownTime = System.currentTimeMillis();
        adprofit.runShowCallback();
    }

    public void onClosed() {
        Adprofit adprofit = adprofitRef.get();
        if (adprofit == null)
            return;
        adprofit.onFelloInterstitialClosed();
    }
}
