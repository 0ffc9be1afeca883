/*
 * The listener may outlive the screen, so the owner, activity and container are held only weakly.
 * When run is called it resolves the three once and passes the strong values to the task it posts,
 * which therefore acts on exactly the views checked here.
 */
package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/**
 * Failure listener of the nend icons placed in the children of a container. It holds the owner,
 * activity and container weakly and posts the fallback to the UI thread while all three are still
 * reachable.
 */
class Adprofit$Interstitial4IconNendFailed implements Runnable {
    WeakReference<Adprofit> adprofitRef;
    WeakReference<Activity> activityRef;
    WeakReference<ViewGroup> containerRef;

    public Adprofit$Interstitial4IconNendFailed(Adprofit adprofit, Activity activity, ViewGroup container) {
        this.adprofitRef = new WeakReference<>(adprofit);
        this.activityRef = new WeakReference<>(activity);
        this.containerRef = new WeakReference<>(container);
    }

    public void run() {
        Adprofit adprofit = this.adprofitRef.get();
        Activity activity = this.activityRef.get();
        ViewGroup container = this.containerRef.get();
        // If any one reference has cleared, the nend failure is dropped and no other ad is
        // requested for this container.
        if (adprofit == null || activity == null || container == null)
            return;
        activity.runOnUiThread(new Adprofit$Interstitial4IconNendFailed$1(this, adprofit, container, activity));
    }
}
