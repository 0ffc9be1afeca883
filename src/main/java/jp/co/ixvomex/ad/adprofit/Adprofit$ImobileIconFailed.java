/*
 * It holds four weak links so that a listener kept by the icon SDK does not keep the owner,
 * activity or views alive. When run is called it resolves all four once and hands the strong
 * values to the nested task.
 */
package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.lang.ref.WeakReference;

/**
 * Failure listener of the i-mobile icon banner. It holds the owner, activity and views weakly and
 * posts the fallback to the UI thread while all four are still reachable.
 */
class Adprofit$ImobileIconFailed implements Runnable {
    WeakReference<Adprofit> adprofitRef;
    WeakReference<Activity> activityRef;
    WeakReference<ViewGroup> containerRef;
    WeakReference<LinearLayout> iconLayoutRef;

    public Adprofit$ImobileIconFailed(Adprofit adprofit, Activity activity, ViewGroup container, LinearLayout iconLayout) {
        this.adprofitRef = new WeakReference<>(adprofit);
        this.activityRef = new WeakReference<>(activity);
        this.containerRef = new WeakReference<>(container);
        this.iconLayoutRef = new WeakReference<>(iconLayout);
    }

    public void run() {
        Adprofit adprofit = this.adprofitRef.get();
        Activity activity = this.activityRef.get();
        ViewGroup container = this.containerRef.get();
        LinearLayout iconLayout = this.iconLayoutRef.get();
        // If any one reference has cleared, the failure is dropped and no fallback ad is
        // requested.
        if (adprofit == null || activity == null || container == null || iconLayout == null)
            return;
        // The nested task receives strong references taken here, so the views it acts on are the
        // same ones that were checked just above.
        activity.runOnUiThread(new Adprofit$ImobileIconFailed$1(this, adprofit, container, iconLayout, activity));
    }
}
