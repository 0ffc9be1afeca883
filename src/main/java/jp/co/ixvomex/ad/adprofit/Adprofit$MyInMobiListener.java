/*
 * Routes the two results of a single InMobi banner request back to the owning Adprofit. The owner,
 * activity, container and banner are captured at construction and read back on each callback, and
 * the callback goes on only when all four are still reachable.
 */
package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;
import android.view.ViewGroup;

import com.inmobi.monetization.IMBanner;
import com.inmobi.monetization.IMBannerListener;
import com.inmobi.monetization.IMErrorCode;

import java.lang.ref.WeakReference;

/**
 * Banner listener for one InMobi banner in one container. A filled request goes to
 * onReceiveAdView, a failed one to notifyInMobiFailed; events after any weakly held object is gone
 * are dropped.
 */
class Adprofit$MyInMobiListener implements IMBannerListener {
    /**
     * The references are weak, so this listener does not keep the owner, the activity, the
     * container or the banner alive while a request is pending.
     */
    WeakReference<Adprofit> adprofitRef;
    WeakReference<Activity> activityRef;
    WeakReference<ViewGroup> groupRef;
    WeakReference<IMBanner> viewRef;

    public Adprofit$MyInMobiListener(Adprofit adprofit, Activity activity, ViewGroup group, IMBanner view) {
        adprofitRef = new WeakReference<>(adprofit);
        activityRef = new WeakReference<>(activity);
        groupRef = new WeakReference<>(group);
        viewRef = new WeakReference<>(view);
    }

    /**
     * The banner argument is not used; the view captured at construction is the one handed to
     * onReceiveAdView.
     */
    public void onBannerRequestSucceeded(IMBanner banner) {
        Adprofit adprofit = adprofitRef.get();
        Activity activity = activityRef.get();
        ViewGroup parent = groupRef.get();
        IMBanner child = viewRef.get();
        // A collected container or banner leaves nothing to attach to, so the result is dropped
        // rather than reported.
        if ((adprofit == null) || (activity == null) || (parent == null) || (child == null))
            return;
        adprofit.onReceiveAdView(parent, child, activity);
    }

    /**
     * errorCode is ignored; every kind of failure takes the same path into notifyInMobiFailed.
     */
    public void onBannerRequestFailed(IMBanner banner, IMErrorCode errorCode) {
        Adprofit adprofit = adprofitRef.get();
        Activity activity = activityRef.get();
        ViewGroup parent = groupRef.get();
        IMBanner child = viewRef.get();
        if ((adprofit == null) || (activity == null) || (parent == null) || (child == null))
            return;
        adprofit.notifyInMobiFailed(activity, parent, child);
    }
}
