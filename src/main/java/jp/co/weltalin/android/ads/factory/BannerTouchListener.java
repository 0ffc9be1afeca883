/*
 * Touch handler for a banner view that opens the ad's link URL on each ACTION_DOWN, starting a new
 * thread per press.
 */
package jp.co.weltalin.android.ads.factory;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import jp.co.weltalin.android.ads.model.PremiumBannerAd;

final class BannerTouchListener implements View.OnTouchListener {

	final BannerAdViewFactory factory;
	final PremiumBannerAd ad;

	BannerTouchListener(BannerAdViewFactory factory, PremiumBannerAd ad) {
		this.factory = factory;
		this.ad = ad;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// Every event is consumed, moves and releases included, so the view gets no other touch
		// handling.
		if (event.getAction() != MotionEvent.ACTION_DOWN) {
			return true;
		}

		String link = ad.getLinkUrl();
		if (!TextUtils.isEmpty(link)) {
			new Thread(new UrlOpenRunnable(factory, link)).start();
		}
		return true;
	}
}
