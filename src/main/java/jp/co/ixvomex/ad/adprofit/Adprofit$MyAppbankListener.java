/*
 * Receives nend banner callbacks for one parent layout and one NendAdView and forwards them to
 * Adprofit. The targets are held through weak references, and each acting callback returns early
 * once any of them is gone. A received ad goes to onReceiveAdView. A failure sets adType16Failed
 * and posts a runnable to the UI thread, at most once while the flag stays set. Click and dismiss
 * events are ignored.
 */
package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

import net.nend.android.NendAdListener;
import net.nend.android.NendAdView;

class Adprofit$MyAppbankListener implements NendAdListener {

    WeakReference<Adprofit> adprofitRef;
    WeakReference<Activity> activityRef;
    WeakReference<ViewGroup> groupRef;
    WeakReference<NendAdView> viewRef;

    public Adprofit$MyAppbankListener(Adprofit adprofit, Activity activity, ViewGroup group, NendAdView view) {
        adprofitRef = new WeakReference<>(adprofit);
        activityRef = new WeakReference<>(activity);
        groupRef = new WeakReference<>(group);
        viewRef = new WeakReference<>(view);

    }

    public void onFailedToReceiveAd(NendAdView view) {
        final Adprofit adprofit = adprofitRef.get();
        final Activity activity = activityRef.get();
        final ViewGroup parent = groupRef.get();
        final NendAdView child = viewRef.get();
        if ((adprofit == null) || (activity == null) || (parent == null) || (child == null))
            return;
        // Once adType16Failed is set, repeated failure callbacks are ignored.
        if (adprofit.adType16Failed)
            return;
        adprofit.adType16Failed = true;
        // The flag is already set when this runnable is queued, so a repeat failure arriving
        // before it runs is still turned away above.
        activity.runOnUiThread(new Adprofit$MyAppbankListener$1(this, parent, child, adprofit, activity));

    }

    public void onReceiveAd(NendAdView view) {
        Adprofit adprofit = adprofitRef.get();
        Activity activity = activityRef.get();
        ViewGroup parent = groupRef.get();
        NendAdView child = viewRef.get();
        if ((adprofit == null) || (activity == null) || (parent == null) || (child == null))
            return;
        adprofit.onReceiveAdView(parent, child, activity);

    }

    public void onClick(NendAdView view) {}

    public void onDismissScreen(NendAdView view) {
    }

}
