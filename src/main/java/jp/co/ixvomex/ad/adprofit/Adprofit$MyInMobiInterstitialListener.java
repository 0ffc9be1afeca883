/*
 * Connects an InMobi interstitial held in Adprofit's interstitialAds to Adprofit's show and
 * dismiss handling. Show and dismiss events set or clear the shared showing flag, stamp the static
 * lastShownTime and fire the matching callback. A loaded ad is shown at once only when ready is
 * set and nothing is showing. A failure stops loading, drops the interstitial, sets inMobiFailed
 * and posts a runnable to the UI thread. Adprofit and the activity are weakly held, and each
 * acting callback returns early once either is gone.
 */
package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;

import com.inmobi.monetization.IMErrorCode;
import com.inmobi.monetization.IMInterstitial;
import com.inmobi.monetization.IMInterstitialListener;

import java.lang.ref.WeakReference;
import java.util.Map;

class Adprofit$MyInMobiInterstitialListener implements IMInterstitialListener {

    WeakReference<Adprofit> adprofitRef;
    WeakReference<Activity> activityRef;

    public Adprofit$MyInMobiInterstitialListener(Adprofit adprofit, Activity activity) {
        adprofitRef = new WeakReference<>(adprofit);
        activityRef = new WeakReference<>(activity);
    }

    public void onDismissInterstitialScreen(IMInterstitial imterstitial) {
        Adprofit adprofit = adprofitRef.get();
        Activity activity = activityRef.get();
        if ((adprofit == null) || (activity == null))
            return;
        adprofit.interstitialAds.showing = false;
        Adprofit$InterstitialAds.lastShownTime = System.currentTimeMillis();
        adprofit.runDismissCallback();

    }

    public void onInterstitialInteraction(IMInterstitial imterstitial, Map<String, String> map) {

    }


    public void onInterstitialFailed(IMInterstitial imterstitial, IMErrorCode errorCode) {

        Adprofit adprofit = adprofitRef.get();
        final Activity activity = activityRef.get();
        if ((adprofit == null) || (activity == null))
            return;
        // The null check covers a reference that was already cleared. Loading is stopped before
        // the reference is dropped, while it can still be reached.
        if (adprofit.interstitialAds.inMobiInterstitial != null)
            adprofit.interstitialAds.inMobiInterstitial.stopLoading();
        adprofit.interstitialAds.inMobiInterstitial = null;
        adprofit.inMobiFailed = true;

        activity.runOnUiThread(new Adprofit$MyInMobiInterstitialListener$1(this, adprofit, activity));

    }

    public void onShowInterstitialScreen(IMInterstitial imterstitial) {
        Adprofit adprofit = adprofitRef.get();
        Activity activity = activityRef.get();
        if ((adprofit == null) || (activity == null))
            return;
        adprofit.interstitialAds.showing = true;
        Adprofit$InterstitialAds.lastShownTime = System.currentTimeMillis();
        adprofit.runShowCallback();

    }

    public void onLeaveApplication(IMInterstitial imterstitial) {
    }

        public void onInterstitialLoaded(IMInterstitial imterstitial) {
            Adprofit adprofit = adprofitRef.get();
            Activity activity = activityRef.get();
            if ((adprofit == null) || (activity == null))
                return;
            // Shows only if a show was requested and nothing is on screen; ready is cleared
            // first so a repeated load does not show twice.
            if (adprofit.interstitialAds.ready && !adprofit.interstitialAds.showing) {
                adprofit.interstitialAds.ready = false;
                Adprofit$InterstitialAds.lastShownTime = System.currentTimeMillis();
                // inMobiInterstitial is used without a null check, so it must still be set when a
                // load arrives. The failure path above clears it.
                adprofit.interstitialAds.inMobiInterstitial.show();
                adprofit.updateInterstitialState(false);
                // After showing, showAd2 is called with a null parent, the same call the other
                // interstitial listeners make after a show.
                adprofit.showAd2(activity, null);
            }
        }
    }
