/*
 * Routes Google Mobile Ads banner load results for one PublisherAdView to Adprofit. The Adprofit,
 * activity, parent and view are held weakly, and each outcome returns early if any of them is
 * gone. A load hands the view to onReceiveAdView, and a failure hands the activity, parent and
 * view to onBannerLoadFailed. Open, close and leave-application events are ignored.
 */
package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.lang.ref.WeakReference;

class Adprofit$MyDFPListener extends AdListener {

    WeakReference<Adprofit> adprofitRef;
    WeakReference<Activity> activityRef;
    WeakReference<ViewGroup> groupRef;
    WeakReference<PublisherAdView> viewRef;


    public void onAdOpened() {}

    public void onAdLoaded() {

        Adprofit adprofit = adprofitRef.get();
        Activity activity = activityRef.get();
        ViewGroup parent = groupRef.get();
        PublisherAdView child = viewRef.get();
        if ((adprofit == null) || (activity == null) || (parent == null) || (child == null))
            return;
        // The listener is detached before the view is handed over, so later load or failure events
        // from the same view no longer reach this class.
        child.setAdListener(null);
        adprofit.onReceiveAdView(parent, child, activity);
        return;
    }

    public void onAdClosed() {}

    public void onAdLeftApplication() {
    }


    public void onAdFailedToLoad(int i) {
        Adprofit adprofit = adprofitRef.get();
        Activity activity = activityRef.get();
        ViewGroup parent = groupRef.get();
        PublisherAdView child = viewRef.get();
        if ((adprofit == null) || (activity == null) || (parent == null) || (child == null))
            return;
        adprofit.onBannerLoadFailed(activity, parent, child);
    }

    public Adprofit$MyDFPListener(Adprofit adprofit, Activity activity, ViewGroup group, PublisherAdView view) {
        adprofitRef = new WeakReference<>(adprofit);
        activityRef = new WeakReference<>(activity);
        groupRef = new WeakReference<>(group);
        viewRef = new WeakReference<>(view);
    }
}
