/*
 * Runnable that, when run, reports a loaded child layout by passing it with its parent and
 * activity to onReceiveAdView. It keeps the Adprofit, activity, parent and child weakly, so a
 * queued instance does not hold them alive, and it does nothing if any was collected before run.
 */
package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

class Adprofit$MyAsteriskLocaded implements Runnable {


    public void run() {
        Adprofit adprofit = adprofitRef.get();
        Activity activity = activityRef.get();
        ViewGroup parent = groupRef.get();
        ViewGroup child = childGroupRef.get();
        if ((adprofit == null) || (activity == null) || (parent == null) || (child == null))
            return;
        adprofit.onReceiveAdView(parent, child, activity);
    }


    WeakReference<Adprofit> adprofitRef;
    WeakReference<Activity> activityRef;
    WeakReference<ViewGroup> groupRef;
    WeakReference<ViewGroup> childGroupRef;

    public Adprofit$MyAsteriskLocaded(Adprofit adprofit, Activity activity, ViewGroup group, ViewGroup childGroup) {
        adprofitRef = new WeakReference<>(adprofit);
        activityRef = new WeakReference<>(activity);
        groupRef = new WeakReference<>(group);
        childGroupRef = new WeakReference<>(childGroup);

    }

}
