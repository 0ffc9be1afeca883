/*
 * It holds four weak links so that a listener kept by the SDK does not keep the owner, activity or
 * views alive. When run is called it resolves all four once and passes the strong values to the
 * nested task, which therefore acts on exactly the views checked here.
 */
package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/**
 * Failure listener of the asterisk icon banner. It holds the owner, activity and views weakly and
 * posts the fallback to the UI thread while all four are still reachable.
 */
class Adprofit$MyAsteriskFailed implements Runnable {
    WeakReference<Adprofit> adprofitRef;
    WeakReference<Activity> activityRef;
    WeakReference<ViewGroup> groupRef;
    WeakReference<ViewGroup> childGroupRef;

    public Adprofit$MyAsteriskFailed(Adprofit adprofit, Activity activity, ViewGroup group, ViewGroup childGroup) {
        this.adprofitRef = new WeakReference<>(adprofit);
        this.activityRef = new WeakReference<>(activity);
        this.groupRef = new WeakReference<>(group);
        this.childGroupRef = new WeakReference<>(childGroup);
    }

    public void run() {
        Adprofit adprofit = this.adprofitRef.get();
        Activity activity = this.activityRef.get();
        ViewGroup group = this.groupRef.get();
        ViewGroup childGroup = this.childGroupRef.get();
        // If any one reference has cleared, the failure is dropped and nothing is shown in place
        // of this banner.
        if (adprofit == null || activity == null || group == null || childGroup == null)
            return;
        activity.runOnUiThread(new Adprofit$MyAsteriskFailed$1(this, adprofit, group, childGroup, activity));
    }
}
