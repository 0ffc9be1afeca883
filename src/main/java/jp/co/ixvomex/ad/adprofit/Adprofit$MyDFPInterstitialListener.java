/*
 * Drives a Google Mobile Ads interstitial held in Adprofit's interstitialAds. Opening and closing
 * set or clear the showing flag, stamp the static lastShownTime and fire the show or dismiss
 * callback. A load shows the ad only when a show is pending. A load failure drops the
 * interstitial, sets adType21Failed and posts a runnable to the UI thread. Adprofit and the
 * activity are held weakly, and callbacks return early once either is gone.
 */
package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;

import java.lang.ref.WeakReference;

class Adprofit$MyDFPInterstitialListener extends AdListener {

    WeakReference<Adprofit> adprofitRef;
    WeakReference<Activity> activityRef;

    public Adprofit$MyDFPInterstitialListener(Adprofit adprofit, Activity activity) {
        adprofitRef = new WeakReference<>(adprofit);
        activityRef = new WeakReference<>(activity);
    }

    /**
     * Sets showing and runs the show callback.
     */
    public void onAdOpened() {

        Adprofit adprofit = adprofitRef.get();
        if (adprofit == null)
            return;
        adprofit.interstitialAds.showing = true;
        Adprofit$InterstitialAds.lastShownTime = System.currentTimeMillis();
        adprofit.runShowCallback();
        return;
    }

    public void onAdLoaded() {
        Adprofit adprofit = adprofitRef.get();
        Activity activity = activityRef.get();
        if ((adprofit == null) || (activity == null))
            return;
        // Shows only if a show was requested and nothing is on screen; ready is cleared
        // first so a second load does not show again.
        if (adprofit.interstitialAds.ready && !adprofit.interstitialAds.showing) {
            adprofit.interstitialAds.ready = false;
            Adprofit$InterstitialAds.lastShownTime = System.currentTimeMillis();
            // dfpInterstitial is read from Adprofit with no null check, so it must still be set
            // when this load arrives.
            adprofit.interstitialAds.dfpInterstitial.show();
            adprofit.updateInterstitialState(false);
            adprofit.showAd2(activity, null);
        }
        return;
    }

    public void onAdClosed() {
        Adprofit adprofit = adprofitRef.get();
        if (adprofit == null)
            return;
        adprofit.interstitialAds.showing = false;
        Adprofit$InterstitialAds.lastShownTime = System.currentTimeMillis();
        adprofit.runDismissCallback();
        return;

    }


    public void onAdLeftApplication() {
    }


    public void onAdFailedToLoad(int i) {
        Adprofit adprofit = adprofitRef.get();
        final Activity activity = activityRef.get();
        if ((adprofit == null) || (activity == null))
            return;
        // The reference is cleared and the flag is set on the calling thread, so both already hold
        // when the posted runnable runs.
        adprofit.interstitialAds.dfpInterstitial = null;
        adprofit.adType21Failed = true;

        activity.runOnUiThread(new Adprofit$MyDFPInterstitialListener$1(this, adprofit, activity));
    }

}
