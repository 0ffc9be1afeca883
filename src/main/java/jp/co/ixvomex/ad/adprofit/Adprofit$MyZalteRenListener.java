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

  public Adprofit$MyZalteRenListener(Adprofit paramAdprofit, Activity paramActivity, ViewGroup paramViewGroup, ZalterenView paramZalterenView)
  {
    this.adprofitRef = new WeakReference(paramAdprofit);
    this.activityRef = new WeakReference(paramActivity);
    this.groupRef = new WeakReference(paramViewGroup);
    this.viewRef = new WeakReference(paramZalterenView);
  }

  public void onFailedToReceiveAd(r paramR)
  {
    Adprofit localAdprofit = (Adprofit)this.adprofitRef.get();
    Activity localActivity = (Activity)this.activityRef.get();
    ViewGroup localViewGroup = (ViewGroup)this.groupRef.get();
    ZalterenView localZalterenView = (ZalterenView)this.viewRef.get();
    if ((localAdprofit == null) || (localActivity == null) || (localViewGroup == null) || (localZalterenView == null))
      return;
    // Failure work is moved to the UI thread because it removes a view from its container, and
    // Android views may only be changed there.
    localActivity.runOnUiThread(new Adprofit$MyZalteRenListener$1(this, localAdprofit, localViewGroup, localZalterenView, localActivity));
  }

  public void onReceiveAd(r paramR)
  {
    Adprofit localAdprofit = (Adprofit)this.adprofitRef.get();
    Activity localActivity = (Activity)this.activityRef.get();
    ViewGroup localViewGroup = (ViewGroup)this.groupRef.get();
    ZalterenView localZalterenView = (ZalterenView)this.viewRef.get();
    if ((localAdprofit == null) || (localActivity == null) || (localViewGroup == null) || (localZalterenView == null))
      return;
    // Success, unlike failure, is handled directly on the calling thread.
    localAdprofit.onReceiveAdView(localViewGroup, localZalterenView, localActivity);
  }

  public void onTouchAd(r paramR)
  {
  }
}
