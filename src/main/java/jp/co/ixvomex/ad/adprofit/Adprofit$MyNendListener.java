/*
 * Routes the results of a single nend banner view back to the owning Adprofit. The owner,
 * activity, container and view are captured at construction, and each callback goes on only while
 * all four are reachable. Click and dismiss events are ignored.
 */
package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;
import android.view.ViewGroup;

import net.nend.android.NendAdListener;
import net.nend.android.NendAdView;

import java.lang.ref.WeakReference;

/**
 * Banner listener for one nend view in one container. A received ad goes to onReceiveAdView, a
 * failure to onBannerLoadFailed; events after any weakly held object is gone are dropped.
 */
class Adprofit$MyNendListener implements NendAdListener {
    /**
     * Weak references keep the listener from holding the activity, the container or the view alive
     * after the screen is gone.
     */
    WeakReference<Adprofit> adprofitRef;
    WeakReference<Activity> activityRef;
    WeakReference<ViewGroup> groupRef;
    WeakReference<NendAdView> viewRef;

    public Adprofit$MyNendListener(Adprofit adprofit, Activity activity, ViewGroup group, NendAdView view) {
        adprofitRef = new WeakReference<>(adprofit);
        activityRef = new WeakReference<>(activity);
        groupRef = new WeakReference<>(group);
        viewRef = new WeakReference<>(view);
    }

    /**
     * The view argument is ignored; the captured child is the one passed to onReceiveAdView.
     */
    public void onReceiveAd(NendAdView view) {
        Adprofit adprofit = adprofitRef.get();
        Activity activity = activityRef.get();
        ViewGroup parent = groupRef.get();
        NendAdView child = viewRef.get();
        // Any collected reference means the banner's screen is gone, so the result is dropped.
        if ((adprofit == null) || (activity == null) || (parent == null) || (child == null))
            return;
        adprofit.onReceiveAdView(parent, child, activity);
    }

    /**
     * The view argument is ignored; the failure goes to onBannerLoadFailed with the captured
     * container and view.
     */
    public void onFailedToReceiveAd(NendAdView view) {
        Adprofit adprofit = adprofitRef.get();
        Activity activity = activityRef.get();
        ViewGroup parent = groupRef.get();
        NendAdView child = viewRef.get();
        // The same four-way check as on success; after the screen is gone no fallback runs.
        if ((adprofit == null) || (activity == null) || (parent == null) || (child == null))
            return;
        adprofit.onBannerLoadFailed(activity, parent, child);
    }

    /**
     * Clicks and dismissals do not change the banner state.
     */
    public void onClick(NendAdView view) {
    }

    public void onDismissScreen(NendAdView view) {
    }
}
