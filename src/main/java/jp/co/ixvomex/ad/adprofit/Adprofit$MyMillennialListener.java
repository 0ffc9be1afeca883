/*
 * Routes the results of a single Millennial banner request back to the owning Adprofit. The owner,
 * activity, container and banner are captured at construction. Each callback reads them back and
 * goes on only when all four are still reachable, so a banner whose screen is gone reports
 * nothing.
 */
package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;
import android.view.ViewGroup;

import com.millennialmedia.android.MMAd;
import com.millennialmedia.android.MMAdView;
import com.millennialmedia.android.MMException;
import com.millennialmedia.android.RequestListener;

import java.lang.ref.WeakReference;

/**
 * Banner listener for one Millennial banner in one container. A completed request goes to
 * onReceiveAdView, a failed one to notifyMillennialFailed; overlay events need no handling. Events
 * after any weakly held object is gone are dropped.
 */
class Adprofit$MyMillennialListener implements RequestListener {
    /**
     * Weak references keep a pending request from holding the activity, the container or the
     * banner in memory.
     */
    WeakReference<Adprofit> adprofitRef;
    WeakReference<Activity> activityRef;
    WeakReference<ViewGroup> groupRef;
    WeakReference<MMAdView> viewRef;

    public Adprofit$MyMillennialListener(Adprofit adprofit, Activity activity, ViewGroup group, MMAdView view) {
        adprofitRef = new WeakReference<>(adprofit);
        activityRef = new WeakReference<>(activity);
        groupRef = new WeakReference<>(group);
        viewRef = new WeakReference<>(view);
    }

    /**
     * ad is not used; onReceiveAdView is given the MMAdView captured at construction as the child
     * of the captured container.
     */
    public void requestCompleted(MMAd ad) {
        Adprofit adprofit = adprofitRef.get();
        Activity activity = activityRef.get();
        ViewGroup parent = groupRef.get();
        MMAdView child = viewRef.get();
        // If any of the four was collected, the banner has nowhere to go, so the completion is
        // ignored.
        if ((adprofit == null) || (activity == null) || (parent == null) || (child == null))
            return;
        adprofit.onReceiveAdView(parent, child, activity);
    }

    /**
     * error is not used; every failure goes to notifyMillennialFailed with the same container and
     * view.
     */
    public void requestFailed(MMAd ad, MMException error) {
        Adprofit adprofit = adprofitRef.get();
        Activity activity = activityRef.get();
        ViewGroup parent = groupRef.get();
        MMAdView child = viewRef.get();
        // The same four-way reachability check as on success; a failure after the screen is gone
        // triggers no fallback.
        if ((adprofit == null) || (activity == null) || (parent == null) || (child == null))
            return;
        adprofit.notifyMillennialFailed(activity, parent, child);
    }

    /**
     * Both overlay callbacks are empty; unlike the interstitial listener, a banner's overlay does
     * not change showing or lastShownTime.
     */
    public void MMAdOverlayLaunched(MMAd ad) {
    }

    public void MMAdOverlayClosed(MMAd ad) {
    }
}
