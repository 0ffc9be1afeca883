/*
 * The listener may outlive the screen, so the owner, activity and container are held only weakly.
 * When run is called it resolves the three once and posts a task that receives the strong values,
 * so it acts on exactly the views checked here.
 */
package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/**
 * Failure listener of the asterisk icons placed in the children of a container. It holds the
 * owner, activity and container weakly and posts the fallback to the UI thread while all three are
 * still reachable.
 */
class Adprofit$MyAsteriskIcon4Failed implements Runnable {
    WeakReference<Adprofit> adprofitRef;
    WeakReference<Activity> activityRef;
    WeakReference<ViewGroup> groupRef;

    public Adprofit$MyAsteriskIcon4Failed(Adprofit adprofit, Activity activity, ViewGroup group) {
        this.adprofitRef = new WeakReference<>(adprofit);
        this.activityRef = new WeakReference<>(activity);
        this.groupRef = new WeakReference<>(group);
    }

    public void run() {
        Adprofit adprofit = this.adprofitRef.get();
        Activity activity = this.activityRef.get();
        ViewGroup group = this.groupRef.get();
        // If any one reference has cleared, the failure is dropped and no fallback runs.
        if (adprofit == null || activity == null || group == null)
            return;
        activity.runOnUiThread(new Adprofit$MyAsteriskIcon4Failed$1(this, adprofit, group, activity));
    }
}
