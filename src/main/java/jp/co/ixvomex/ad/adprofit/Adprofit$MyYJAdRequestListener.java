/*
 * Routes the three results of a single PublicAdView banner back to the owning Adprofit. The owner,
 * activity, container and view are captured at construction. A load goes to onReceiveAdView, while
 * both a failure and an empty answer go to notifyYahooAdFailed. Each callback goes on only while
 * all four weak references are still reachable.
 */
package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;
import android.view.ViewGroup;

import jp.co.weltalin.android.ads.AdListener2;
import jp.co.weltalin.android.ads.PublicAdView;
import jp.co.weltalin.android.ads.model.AdItem;

import java.lang.ref.WeakReference;

/**
 * Listener of one PublicAdView banner in one container. A loaded ad goes to onReceiveAdView; a
 * failure, or no ad to show, goes to notifyYahooAdFailed. Events after any weakly held object is
 * gone are dropped.
 */
class Adprofit$MyYJAdRequestListener implements AdListener2 {
    /**
     * The references are weak, so a pending request does not keep the activity, the container or
     * the banner view alive.
     */
    WeakReference<Adprofit> adprofitRef;
    WeakReference<Activity> activityRef;
    WeakReference<ViewGroup> groupRef;
    WeakReference<PublicAdView> viewRef;

    public Adprofit$MyYJAdRequestListener(Adprofit adprofit, Activity activity, ViewGroup group, PublicAdView view) {
        adprofitRef = new WeakReference<>(adprofit);
        activityRef = new WeakReference<>(activity);
        groupRef = new WeakReference<>(group);
        viewRef = new WeakReference<>(view);
    }

    /**
     * The loaded view passed on is the one captured at construction, placed into the captured
     * container.
     */
    public void onLoaded() {
        Adprofit adprofit = adprofitRef.get();
        Activity activity = activityRef.get();
        ViewGroup parent = groupRef.get();
        PublicAdView child = viewRef.get();
        // If any of the four was collected, the ad has nowhere to appear, so the result is
        // ignored.
        if ((adprofit == null) || (activity == null) || (parent == null) || (child == null))
            return;
        adprofit.onReceiveAdView(parent, child, activity);
    }

    /**
     * adItem is not used; the failure is reported with only the activity, container and view.
     */
    public void onFailed(AdItem adItem) {
        Adprofit adprofit = adprofitRef.get();
        Activity activity = activityRef.get();
        ViewGroup parent = groupRef.get();
        PublicAdView child = viewRef.get();
        // The same reachability check as on success; a failure after the screen is gone starts no
        // fallback.
        if ((adprofit == null) || (activity == null) || (parent == null) || (child == null))
            return;
        adprofit.notifyYahooAdFailed(activity, parent, child);
    }

    /**
     * Having no ad available is treated exactly as a failure, so the same fallback fills the
     * container with the next ad.
     */
    public void onNotExistAvailableAd() {
        Adprofit adprofit = adprofitRef.get();
        Activity activity = activityRef.get();
        ViewGroup parent = groupRef.get();
        PublicAdView child = viewRef.get();
        // After this check the call is identical to the one in onFailed; both outcomes share one
        // recovery path.
        if ((adprofit == null) || (activity == null) || (parent == null) || (child == null))
            return;
        adprofit.notifyYahooAdFailed(activity, parent, child);
    }
}
