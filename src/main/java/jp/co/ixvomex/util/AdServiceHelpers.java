/*
 * createAdView reserves a handle at once and does the view work later on the UI thread. There it
 * places a fixed-size FrameLayout in the decor view at the given offset, sets up an Adprofit from
 * resources with two banner networks, shows it in that layout, and stores the resulting AdObject
 * under the handle. The AdObject is under the handle only after that runnable has run.
 */
package jp.co.ixvomex.util;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import jp.co.ixvomex.ad.adprofit.Adprofit;
import jp.co.ixvomex.solitaire.R;

/**
 * Ads on the game screen. An AdObject sits in OSServiceHelpers' handle list, where move, show and
 * removeFromSuperview handle it.
 */
public class AdServiceHelpers {
	/**
	 * Owns one layout and its Adprofit; createAdView fills both in before the object is stored.
	 */
	public static class AdObject {
		/** The layout that holds the ad, placed in the decor view. */
		public View adParent;
		Adprofit adprofit;

		/** Destroys the Adprofit and its views and takes the layout off the screen. */
		public void release() {
			adprofit.destroy();
			// The parent check lets release run on a layout that is already off the screen.
			if ( adParent.getParent() != null ) {
				((ViewGroup)adParent.getParent()).removeView(adParent);
			}
			adParent = null;
		}
	}

	/**
	 * Puts an Adprofit banner of the app's profile and networks at x,y with the given size, like
	 * OSServiceHelpers.createWebView: the handle is returned at once and the view is made on the
	 * UI thread.
	 */
	public static int createAdView(final int x, final int y, final int width, final int height) {
		// currentActivity must be set before this call; the activity is captured now, not when the
		// runnable runs.
		final Activity activity = MyHelpers.currentActivity;
		final int handle = OSServiceHelpers.reserveHandle();
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ViewGroup decorView = (ViewGroup)activity.getWindow().getDecorView();
				FrameLayout layout = new FrameLayout(activity);
				FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
				// TOP|LEFT gravity makes the margins act as x and y offsets in pixels from the
				// decor view's top-left corner.
				params.gravity = Gravity.TOP | Gravity.LEFT;
				params.leftMargin = x;
				params.topMargin = y;
				decorView.addView(layout, params);
				AdObject adObject = new AdObject();
				adObject.adParent = layout;
				adObject.adprofit = new Adprofit(activity.getString(R.string.adprofit_profile_id));
				// Adprofit's default for key 1: AdMob's share until a config is stored.
				adObject.adprofit.setDefaultAdMobWeight(activity.getResources().getInteger(R.integer.admob_default_share));
				adObject.adprofit.addBanner(activity.getString(R.string.admob_banner_unit_id));
				adObject.adprofit.addNendBanner(activity.getResources().getInteger(R.integer.nend_spot_id),
						activity.getString(R.string.nend_api_key));
				// showAd runs only after the layout is in the decor view and both banners are
				// registered.
				adObject.adprofit.showAd(activity, layout);
				OSServiceHelpers.replaceHandleObject(handle, adObject);
			}
		});
		return handle;
	}
}
