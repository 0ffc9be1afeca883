/*
 * Runs when the nend icon banner fails and decides whether the fallback may happen. The owner,
 * activity, container and icon view are held weakly. All four must still be reachable, and only
 * then are they handed strongly to Adprofit$NendIconFailed$1 on the UI thread.
 */
package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/**
 * Failure listener of the nend icon banner. It holds the owner, activity and views weakly and
 * posts the fallback to the UI thread while all four are still reachable.
 */
class Adprofit$NendIconFailed implements Runnable {
    /**
     * Weak references let the failure listener outlive the screen without keeping the activity or
     * its views in memory.
     */
    WeakReference<Adprofit> adprofitRef;
    WeakReference<Activity> activityRef;
    WeakReference<ViewGroup> containerRef;
    WeakReference<ViewGroup> iconViewRef;

    public Adprofit$NendIconFailed(Adprofit adprofit, Activity activity, ViewGroup container, ViewGroup iconView) {
        this.adprofitRef = new WeakReference<>(adprofit);
        this.activityRef = new WeakReference<>(activity);
        this.containerRef = new WeakReference<>(container);
        this.iconViewRef = new WeakReference<>(iconView);
    }

    /**
     * May run on any thread; the fallback itself is posted with runOnUiThread, because it removes
     * a view.
     */
    public void run() {
        Adprofit adprofit = this.adprofitRef.get();
        Activity activity = this.activityRef.get();
        ViewGroup container = this.containerRef.get();
        ViewGroup iconView = this.iconViewRef.get();
        // If any reference was collected, there is no screen left to repair, so nothing is posted.
        if (adprofit == null || activity == null || container == null || iconView == null)
            return;
        activity.runOnUiThread(new Adprofit$NendIconFailed$1(this, adprofit, container, iconView, activity));
    }
}
