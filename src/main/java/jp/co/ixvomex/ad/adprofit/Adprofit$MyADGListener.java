package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;
import android.view.ViewGroup;

import com.socdm.d.adgeneration.ADG;
import com.socdm.d.adgeneration.ADGConsts$ADGErrorCode;
import com.socdm.d.adgeneration.ADGListener;

import java.lang.ref.WeakReference;

/**
 * Banner listener for one ADG view in one container. Every callback does nothing once any of the
 * four weakly held objects has been collected.
 */
class Adprofit$MyADGListener extends ADGListener
{
  WeakReference<ADG> adgRef;
  WeakReference<Adprofit> adprofitRef;
  WeakReference<Activity> activityRef;
  WeakReference<ViewGroup> groupRef;

  public Adprofit$MyADGListener(Adprofit paramAdprofit, Activity paramActivity, ViewGroup paramViewGroup, ADG paramADG)
  {
    this.adprofitRef = new WeakReference(paramAdprofit);
    this.activityRef = new WeakReference(paramActivity);
    this.groupRef = new WeakReference(paramViewGroup);
    this.adgRef = new WeakReference(paramADG);
  }

  public void onFailedToReceiveAd(ADGConsts$ADGErrorCode paramADGErrorCode)
  {
    String str = "MyADGListener onFailedToReceiveAd error=" + paramADGErrorCode;
    Adprofit localAdprofit = (Adprofit)this.adprofitRef.get();
    Activity localActivity = (Activity)this.activityRef.get();
    ViewGroup localViewGroup = (ViewGroup)this.groupRef.get();
    ADG localADG = (ADG)this.adgRef.get();
    // All four objects must still be alive, because the failure handler receives the activity, the
    // container and the failed view together.
    if ((localAdprofit == null) || (localActivity == null) || (localViewGroup == null) || (localADG == null))
      return;
    localAdprofit.notifyAdGenerationFailed(localActivity, localViewGroup, localADG);
  }

  public void onOpenUrl()
  {
  }

  public void onReceiveAd()
  {
    Adprofit localAdprofit = (Adprofit)this.adprofitRef.get();
    Activity localActivity = (Activity)this.activityRef.get();
    ViewGroup localViewGroup = (ViewGroup)this.groupRef.get();
    ADG localADG = (ADG)this.adgRef.get();
    if ((localAdprofit == null) || (localActivity == null) || (localViewGroup == null) || (localADG == null))
      return;
    // A successful load hands the view and its container to the shared onReceiveAdView path on the
    // calling thread.
    localAdprofit.onReceiveAdView(localViewGroup, localADG, localActivity);
  }
}
