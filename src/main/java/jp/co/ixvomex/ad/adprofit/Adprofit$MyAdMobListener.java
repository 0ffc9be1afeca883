/*
 * Relays load results of the primary AdMob banner to its Adprofit. All four collaborators are weak
 * references, and a collected one makes the callback return without effect. A failure is passed to
 * onBannerLoadFailed with the activity, container and view. A successful load detaches this
 * listener and passes the view to onReceiveAdView. All other AdMob events are ignored.
 */
package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

import java.lang.ref.WeakReference;

class Adprofit$MyAdMobListener extends AdListener
{
  WeakReference<Activity> activityRef;
  WeakReference<Adprofit> adprofitRef;
  WeakReference<ViewGroup> groupRef;
  WeakReference<AdView> viewRef;

  public Adprofit$MyAdMobListener(Adprofit adprofit, Activity activity, ViewGroup viewGroup, AdView adView)
  {
    this.adprofitRef = new WeakReference(adprofit);
    this.activityRef = new WeakReference(activity);
    this.groupRef = new WeakReference(viewGroup);
    this.viewRef = new WeakReference(adView);
  }

  public void onAdClosed()
  {
  }

  public void onAdFailedToLoad(int paramInt)
  {
    Adprofit adprofit = (Adprofit)this.adprofitRef.get();
    Activity activity = (Activity)this.activityRef.get();
    ViewGroup viewGroup = (ViewGroup)this.groupRef.get();
    AdView adView = (AdView)this.viewRef.get();
    if ((adprofit == null) || (activity == null) || (viewGroup == null) || (adView == null))
      return;
    adprofit.onBannerLoadFailed(activity, viewGroup, adView);
  }

  public void onAdLeftApplication()
  {
  }

  public void onAdLoaded()
  {
    Adprofit adprofit = (Adprofit)this.adprofitRef.get();
    Activity activity = (Activity)this.activityRef.get();
    ViewGroup viewGroup = (ViewGroup)this.groupRef.get();
    AdView adView = (AdView)this.viewRef.get();
    if ((adprofit == null) || (activity == null) || (viewGroup == null) || (adView == null))
      return;
    // Once detached, later load or failure events from this AdView no longer reach this listener,
    // so neither onReceiveAdView nor onBannerLoadFailed is called again for it.
    adView.setAdListener(null);
    adprofit.onReceiveAdView(viewGroup, adView, activity);
  }

  public void onAdOpened()
  {
  }
}
