/*
 * Forwards i-mobile banner results for one parent layout and its Adprofit$MyImobileView to
 * Adprofit. All four targets are weak references, and each acting callback returns if any is gone.
 * A completed show, not the ready event, counts as a received ad and goes to onReceiveAdView. A
 * failure goes to onBannerLoadFailed. Ready, click and close events are ignored.
 */
package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

import jp.co.imobile.sdkads.android.FailNotificationReason;
import jp.co.imobile.sdkads.android.ImobileSdkAdListener;

class Adprofit$MyImobileListener extends ImobileSdkAdListener {

    WeakReference<Adprofit> adprofitRef;
    WeakReference<Activity> activityRef;
    WeakReference<ViewGroup> groupRef;
    WeakReference<Adprofit$MyImobileView> viewRef;

    public Adprofit$MyImobileListener(Adprofit adprofit, Activity activity, ViewGroup group, Adprofit$MyImobileView view) {
        adprofitRef = new WeakReference<>(adprofit);
        activityRef = new WeakReference<>(activity);
        groupRef = new WeakReference<>(group);
        viewRef = new WeakReference<>(view);
    }

    public void onAdReadyCompleted() {
    }

    public void onAdShowCompleted() {
        Adprofit adprofit = adprofitRef.get();
        Activity activity = activityRef.get();
        ViewGroup parent = groupRef.get();
        Adprofit$MyImobileView child = viewRef.get();
        if ((adprofit == null) || (activity == null) || (child == null) || (parent == null))
            return;
        adprofit.onReceiveAdView(parent, child, activity);
    }

    public void onAdCliclkCompleted() {}

    public void onAdCloseCompleted() {}

    public void onFailed(FailNotificationReason error) {
        String msg = ("createImobile onFailed error=" + error);//$NON-NLS-1$
        Adprofit adprofit = adprofitRef.get();
        Activity activity = activityRef.get();
        ViewGroup parent = groupRef.get();
        Adprofit$MyImobileView child = viewRef.get();
        if ((adprofit == null) || (activity == null) || (child == null) || (parent == null))
            return;
        // This class has no once-only flag, so every failure callback whose targets are still
        // alive reaches onBannerLoadFailed.
        adprofit.onBannerLoadFailed(activity, parent, child);
    }

}
