/*
 * Ties one Millennial interstitial to the shared state in adprofit.interstitialAds.
 * requestCompleted reads ready and showing to decide whether to display. The overlay callbacks
 * then set showing and the shared static lastShownTime, and failure clears millennialInterstitial.
 * markFailed is the one point a subclass changes, so a failure is charged to a different ad type.
 */
package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;

import com.millennialmedia.android.MMAd;
import com.millennialmedia.android.MMException;
import com.millennialmedia.android.RequestListener;

import java.lang.ref.WeakReference;

/**
 * Interstitial listener of ad type 26. A fetched ad is displayed only when a show was requested
 * and nothing is on screen; a failed fetch marks type 26 failed and moves on. The overlay events
 * keep showing and lastShownTime in step and run the show and dismiss callbacks.
 */
class Adprofit$MyMillennialInterstitialListener implements RequestListener {
    /**
     * Only the owner and the activity are kept, both weakly; the interstitial itself is reached
     * through adprofit.interstitialAds each time.
     */
    WeakReference<Adprofit> adprofitRef;
    WeakReference<Activity> activityRef;

    public Adprofit$MyMillennialInterstitialListener(Adprofit adprofit, Activity activity) {
        adprofitRef = new WeakReference<>(adprofit);
        activityRef = new WeakReference<>(activity);
    }

    /**
     * ad is not used; the interstitial displayed is the one stored in
     * interstitialAds.millennialInterstitial.
     */
    public void requestCompleted(MMAd ad) {
        final Adprofit adprofit = adprofitRef.get();
        final Activity activity = activityRef.get();
        // If the guard returns, ready stays set, so the request stays pending.
        if ((adprofit == null) || (activity == null) || (!adprofit.interstitialAds.ready) || (adprofit.interstitialAds.showing))
            return;
        // ready is cleared before display, so a second completion for the same request fails the
        // ready check and does not display again.
        adprofit.interstitialAds.ready = false;
        // lastShownTime is static, so it is shared by every interstitial network, not kept per
        // instance.
        Adprofit$InterstitialAds.lastShownTime = System.currentTimeMillis();
        adprofit.interstitialAds.millennialInterstitial.display();
        // The state is updated first, and then showAd2 goes on with no container, so the chain
        // continues while the interstitial is on screen.
        adprofit.updateInterstitialState(false);
        adprofit.showAd2(activity, null);
    }

    public void requestFailed(MMAd ad, MMException error) {
        final Adprofit adprofit = adprofitRef.get();
        final Activity activity = activityRef.get();
        if ((adprofit == null) || (activity == null))
            return;
        // The failed instance is cleared and the type marked failed before the fallback runs on
        // the UI thread.
        adprofit.interstitialAds.millennialInterstitial = null;
        // Called through the overridable method, so the subclass for type 38 sets its own flag
        // here and millennialFailed stays untouched.
        markFailed(adprofit);
        // The fallback is posted to the UI thread because showAd2 may add or remove views, while
        // the failure may be reported from another thread.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                adprofit.showAd2(activity, null);
            }
        });
    }

    /** Marks this listener's ad type failed, so the next choice passes it over. */
    void markFailed(Adprofit adprofit) {
        adprofit.millennialFailed = true;
    }

    /**
     * Setting showing here makes any later requestCompleted return early, so a second interstitial
     * cannot be displayed on top of this one.
     */
    public void MMAdOverlayLaunched(MMAd ad) {
        Adprofit adprofit = adprofitRef.get();
        if (adprofit == null)
            return;
        adprofit.interstitialAds.showing = true;
        Adprofit$InterstitialAds.lastShownTime = System.currentTimeMillis();
        adprofit.runShowCallback();
    }

    /**
     * Closing goes through the same onFelloInterstitialClosed path that the other interstitial
     * networks use.
     */
    public void MMAdOverlayClosed(MMAd ad) {
        Adprofit adprofit = adprofitRef.get();
        if (adprofit == null)
            return;
        adprofit.onFelloInterstitialClosed();
    }
}
