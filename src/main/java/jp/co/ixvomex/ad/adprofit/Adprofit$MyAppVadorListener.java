/*
 * Relays AppVador banner outcomes to Adprofit for one parent layout and one AdView. The
 * constructor holds the Adprofit, activity, parent and view weakly, and each callback returns
 * silently if any of them was collected. a() passes the view to onReceiveAdView, and b() passes
 * the activity, parent and view to notifyAppVadorFailed.
 */
package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;
import android.view.ViewGroup;

import com.appvador.ad.AdView;
import com.appvador.ad.a;

import java.lang.ref.WeakReference;

class Adprofit$MyAppVadorListener implements a {

    WeakReference<Adprofit> adprofitRef;
    WeakReference<Activity> activityRef;
    WeakReference<ViewGroup> groupRef;
    WeakReference<AdView> viewRef;

    public Adprofit$MyAppVadorListener(Adprofit adprofit, Activity activity, ViewGroup group, AdView view) {
        adprofitRef = new WeakReference<>(adprofit);
        activityRef = new WeakReference<>(activity);
        groupRef = new WeakReference<>(group);
        viewRef = new WeakReference<>(view);

    }

    public final void a() {
        Adprofit adprofit = adprofitRef.get();
        Activity activity = activityRef.get();
        ViewGroup parent = groupRef.get();
        AdView child = viewRef.get();
        if ((adprofit == null) || (activity == null) || (parent == null) || (child == null))
            return;
        adprofit.onReceiveAdView(parent, child, activity);
        return;
    }

    public final void b() {
        Adprofit adprofit = adprofitRef.get();
        Activity activity = activityRef.get();
        ViewGroup parent = groupRef.get();
        AdView child = viewRef.get();
        if ((adprofit == null) || (activity == null) || (parent == null) || (child == null))
            return;
        // There is no once-only flag in this class, so every failure callback that finds all four
        // targets alive is forwarded.
        adprofit.notifyAppVadorFailed(activity, parent, child);
        return;
    }
}
