/*
 * Callbacks a banner ad view uses to report failure, a loaded ad, or no ad.
 */
package jp.co.weltalin.android.ads;

import jp.co.weltalin.android.ads.model.AdItem;

public interface AdListener2 {

    public void onFailed (AdItem adItem) ;

	public void onLoaded () ;

	public void onNotExistAvailableAd ();
}
