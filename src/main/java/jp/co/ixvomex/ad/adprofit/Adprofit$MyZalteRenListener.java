/*
 * Routes ZalterenView banner events to its Adprofit. A received ad goes straight to
 * onReceiveAdView on the callback's own thread. A failure is wrapped in a runnable and posted to
 * the UI thread, where the view is removed and showAd2 continues with the container. Touch events
 * are ignored.
 */
package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

import jp.zalteren.android.ZalterenView;
import jp.zalteren.android.p;
import jp.zalteren.android.r;

/**
 * Banner listener for one ZalterenView in one container. Callbacks are dropped once any of the
 * four weakly held objects has been collected.
 */
class Adprofit$MyZalteRenListener
  implements p
{
  WeakReference<Activity> activityRef;
  WeakReference<Adprofit> adprofitRef;
  WeakReference<ViewGroup> groupRef;
  WeakReference<ZalterenView> viewRef;

  public Adprofit$MyZalteRenListener(Adprofit adprofit, Activity activity, ViewGroup viewGroup, ZalterenView zalterenView)
  {
    this.adprofitRef = new WeakReference(adprofit);
    this.activityRef = new WeakReference(activity);
    this.groupRef = new WeakReference(viewGroup);
    this.viewRef = new WeakReference(zalterenView);
  }

  public void onFailedToReceiveAd(r ad)
  {
    Adprofit adprofit = (Adprofit)this.adprofitRef.get();
    Activity activity = (Activity)this.activityRef.get();
    ViewGroup viewGroup = (ViewGroup)this.groupRef.get();
    ZalterenView zalterenView = (ZalterenView)this.viewRef.get();
    if ((adprofit == null) || (activity == null) || (viewGroup == null) || (zalterenView == null))
      return;
    // Posting is needed because the follow-up removes a view from its container, and Android views
    // may only be changed on the UI thread. The runnable holds strong references, so the four
    // objects stay reachable until it runs.
    activity.runOnUiThread(new Adprofit$MyZalteRenListener$1(this, adprofit, viewGroup, zalterenView, activity));
  }

  public void onReceiveAd(r ad)
  {
    Adprofit adprofit = (Adprofit)this.adprofitRef.get();
    Activity activity = (Activity)this.activityRef.get();
    ViewGroup viewGroup = (ViewGroup)this.groupRef.get();
    ZalterenView zalterenView = (ZalterenView)this.viewRef.get();
    if ((adprofit == null) || (activity == null) || (viewGroup == null) || (zalterenView == null))
      return;
    adprofit.onReceiveAdView(viewGroup, zalterenView, activity);
  }

  public void onTouchAd(r ad)
  {
  }
}
