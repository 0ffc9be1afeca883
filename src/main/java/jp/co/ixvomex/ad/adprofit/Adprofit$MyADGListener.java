/*
 * Relays banner load results from an ADG view back to the Adprofit that created it. Each callback
 * first resolves the four weakly held objects and returns without effect if any has been
 * collected. A failure hands the activity, container and ADG to notifyAdGenerationFailed, while a
 * successful receive passes the container, ADG and activity to onReceiveAdView; URL opens are
 * ignored.
 */
package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;
import android.view.ViewGroup;

import com.socdm.d.adgeneration.ADG;
import com.socdm.d.adgeneration.ADGConsts$ADGErrorCode;
import com.socdm.d.adgeneration.ADGListener;

import java.lang.ref.WeakReference;

class Adprofit$MyADGListener extends ADGListener
{
  /**
   * A weak reference does not keep the ADG view reachable, so a discarded banner can still be
   * collected while the SDK holds this listener.
   */
  WeakReference<ADG> adgRef;
  WeakReference<Adprofit> adprofitRef;
  WeakReference<Activity> activityRef;
  WeakReference<ViewGroup> groupRef;

  public Adprofit$MyADGListener(Adprofit adprofit, Activity activity, ViewGroup viewGroup, ADG adg)
  {
    this.adprofitRef = new WeakReference(adprofit);
    this.activityRef = new WeakReference(activity);
    this.groupRef = new WeakReference(viewGroup);
    this.adgRef = new WeakReference(adg);
  }

  public void onFailedToReceiveAd(ADGConsts$ADGErrorCode errorCode)
  {
    String str = "MyADGListener onFailedToReceiveAd error=" + errorCode;
    Adprofit adprofit = (Adprofit)this.adprofitRef.get();
    Activity activity = (Activity)this.activityRef.get();
    ViewGroup viewGroup = (ViewGroup)this.groupRef.get();
    ADG adg = (ADG)this.adgRef.get();
    // When any object is gone, this failure is dropped, so notifyAdGenerationFailed does not run
    // for this banner at all.
    if ((adprofit == null) || (activity == null) || (viewGroup == null) || (adg == null))
      return;
    adprofit.notifyAdGenerationFailed(activity, viewGroup, adg);
  }

  public void onOpenUrl()
  {
  }

  public void onReceiveAd()
  {
    Adprofit adprofit = (Adprofit)this.adprofitRef.get();
    Activity activity = (Activity)this.activityRef.get();
    ViewGroup viewGroup = (ViewGroup)this.groupRef.get();
    ADG adg = (ADG)this.adgRef.get();
    if ((adprofit == null) || (activity == null) || (viewGroup == null) || (adg == null))
      return;
    adprofit.onReceiveAdView(viewGroup, adg, activity);
  }
}
