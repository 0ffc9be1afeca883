/*
 * Adds nothing to its parent; the constructor passes every argument through, so the nend icon
 * banner takes the ZalteRen handling unchanged.
 */
package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * The nend icon banner loaded: shown the same way as a loaded ZalteRen icon banner.
 */
class Adprofit$NendIconLoaded extends Adprofit$ZalteRenIconLoaded {
   public Adprofit$NendIconLoaded(Adprofit adprofit, Activity activity, ViewGroup container, ViewGroup iconView) {
      super(adprofit, activity, container, iconView);
   }
}
