/*
 * Listens for AMoAd banner events and routes them to an Adprofit instance for one parent layout
 * and one AMoAdView. Callbacks a() and b() both go through scheduleAd. scheduleAd sets amoAdFailed
 * and posts a runnable to the activity's UI thread, carrying the parent, child, Adprofit and
 * activity. Callback c() hands the loaded view to onReceiveAdView.
 */
package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;
import android.view.ViewGroup;

import com.amoad.AMoAdView;
import com.amoad.n;

import java.lang.ref.WeakReference;

class Adprofit$MyAmoAdListener implements n {

    /**
     * Weak references, so this listener does not keep the Adprofit, activity or views from being
     * collected. Every callback returns quietly once any of them is gone.
     */
    WeakReference<Adprofit> adprofitRef;
    WeakReference<Activity> activityRef;
    WeakReference<ViewGroup> groupRef;
    WeakReference<AMoAdView> viewRef;

    public Adprofit$MyAmoAdListener(Adprofit adprofit, Activity activity, ViewGroup group, AMoAdView view) {
        adprofitRef = new WeakReference<>(adprofit);
        activityRef = new WeakReference<>(activity);
        groupRef = new WeakReference<>(group);
        viewRef = new WeakReference<>(view);

    }

    public final void a() {
        scheduleAd();
        return;
    }

    public final void c() {
        final Adprofit adprofit = adprofitRef.get();
        final Activity activity = activityRef.get();
        final ViewGroup parent = groupRef.get();
        final AMoAdView child = viewRef.get();
        if ((adprofit == null) || (activity == null) || (parent == null) || (child == null))
            return;
        adprofit.onReceiveAdView(parent, child, activity);
    }

    public final void b() {
        scheduleAd();
        return;
    }

    private void scheduleAd() {
        Adprofit adprofit = adprofitRef.get();
        Activity activity = activityRef.get();
        ViewGroup parent = groupRef.get();
        AMoAdView child = viewRef.get();
        if ((adprofit == null) || (activity == null) || (parent == null) || (child == null))
            return;
        // amoAdFailed works as a once-only latch. It is set before the runnable is posted, so a
        // second failure callback returns here even if the first runnable has not yet run.
        if (adprofit.amoAdFailed)
            return;
        adprofit.amoAdFailed = true;
        activity.runOnUiThread(new Adprofit$MyAmoAdListener$1(this, parent, child, adprofit, activity));
    }
}
