/*
 * Runnable for a loaded icon layout that forwards the container, the layout and the activity to
 * Adprofit.onReceiveAdView.
 */
package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.lang.ref.WeakReference;

class Adprofit$ImobileIconLoaded implements Runnable {
   /**
    * All four references are weak, so a pending callback keeps no activity or view alive; if any
    * has been collected, run does nothing and no fallback is tried.
    */
   WeakReference<LinearLayout> iconLayoutRef;
   WeakReference<Adprofit> adprofitRef;
   WeakReference<ViewGroup> containerRef;
   WeakReference<Activity> activityRef;

   public Adprofit$ImobileIconLoaded(Adprofit adprofit, Activity activity, ViewGroup container, LinearLayout iconLayout) {
      this.adprofitRef = new WeakReference<>(adprofit);
      this.activityRef = new WeakReference<>(activity);
      this.containerRef = new WeakReference<>(container);
      this.iconLayoutRef = new WeakReference<>(iconLayout);
   }

   @Override
   public void run() {
      Adprofit adprofit = this.adprofitRef.get();
      Activity activity = this.activityRef.get();
      ViewGroup container = this.containerRef.get();
      LinearLayout iconLayout = this.iconLayoutRef.get();
      if(adprofit != null && activity != null && container != null && iconLayout != null) {
         adprofit.onReceiveAdView(container, iconLayout, activity);
      }

   }
}
