package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/**
 * Holds the owner, activity and views weakly so a pending retry cannot keep them alive. run()
 * skips the retry if any of the four has been collected.
 */
class Adprofit$NendIconLoaded implements Runnable {
   WeakReference<ViewGroup> containerRef;
   WeakReference<Adprofit> adprofitRef;
   WeakReference<ViewGroup> iconRef;
   WeakReference<Activity> activityRef;

   public Adprofit$NendIconLoaded(Adprofit adprofit, Activity activity, ViewGroup container, ViewGroup iconView) {
      this.adprofitRef = new WeakReference<>(adprofit);
      this.activityRef = new WeakReference<>(activity);
      this.containerRef = new WeakReference<>(container);
      this.iconRef = new WeakReference<>(iconView);
   }

   @Override
   public void run() {
      Adprofit adprofit = this.adprofitRef.get();
      Activity activity = this.activityRef.get();
      ViewGroup container = this.containerRef.get();
      ViewGroup iconView = this.iconRef.get();
      if(adprofit != null && activity != null && container != null && iconView != null) {
         adprofit.onReceiveAdView(container, iconView, activity);
      }

   }
}
