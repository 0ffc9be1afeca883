package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

import java.lang.ref.WeakReference;

/**
 * Banner listener for one AdView in one container. Events that arrive after any of the four weak
 * references is cleared are ignored.
 */
class Adprofit$MyAdMobListener extends AdListener
{
  WeakReference<Activity> activityRef;
  WeakReference<Adprofit> adprofitRef;
  WeakReference<ViewGroup> groupRef;
  WeakReference<AdView> viewRef;

  public Adprofit$MyAdMobListener(Adprofit paramAdprofit, Activity paramActivity, ViewGroup paramViewGroup, AdView paramAdView)
  {
    this.adprofitRef = new WeakReference(paramAdprofit);
    this.activityRef = new WeakReference(paramActivity);
    this.groupRef = new WeakReference(paramViewGroup);
    this.viewRef = new WeakReference(paramAdView);
  }

  public void onAdClosed()
  {
  }

  public void onAdFailedToLoad(int paramInt)
  {
    Adprofit localAdprofit = (Adprofit)this.adprofitRef.get();
    Activity localActivity = (Activity)this.activityRef.get();
    ViewGroup localViewGroup = (ViewGroup)this.groupRef.get();
    AdView localAdView = (AdView)this.viewRef.get();
    if ((localAdprofit == null) || (localActivity == null) || (localViewGroup == null) || (localAdView == null))
      return;
    // On failure the listener stays attached, and the handler receives the activity, the container
    // and the failed view.
    localAdprofit.onBannerLoadFailed(localActivity, localViewGroup, localAdView);
  }

  public void onAdLeftApplication()
  {
  }

  public void onAdLoaded()
  {
    Adprofit localAdprofit = (Adprofit)this.adprofitRef.get();
    Activity localActivity = (Activity)this.activityRef.get();
    ViewGroup localViewGroup = (ViewGroup)this.groupRef.get();
    AdView localAdView = (AdView)this.viewRef.get();
    if ((localAdprofit == null) || (localActivity == null) || (localViewGroup == null) || (localAdView == null))
      return;
    // Detached before the view is handed on, so later load or failure events from this view cannot
    // reach this listener and start a second success or failure path.
    localAdView.setAdListener(null);
    localAdprofit.onReceiveAdView(localViewGroup, localAdView, localActivity);
  }

  public void onAdOpened()
  {
  }
}
