/*
 * Exposes BaseAdView's request, clear, ad unit ID and listener methods as public and final, each
 * only delegating to the superclass, so code outside the banner package can drive an ad view but
 * cannot override these steps.
 */
package jp.co.weltalin.android.ads;

import android.content.Context;

import jp.co.weltalin.android.ads.banner.BaseAdView;

public class PublicAdView extends BaseAdView {

    public PublicAdView(Context context, String adUnitId) {
		super(context, adUnitId);
	}
    
    @Override
    public final void requestAd () {
        super.requestAd() ;
    }
    
    @Override
    public final void clearAdView () {
        super.clearAdView();
    }

    @Override
    public final String getAdUnitId () {
        return super.getAdUnitId();
    }

    @Override
    public final void setListener (AdListener2 adListener) {
        super.setListener(adListener);
    }
}
