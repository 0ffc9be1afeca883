package jp.co.ixvomex.util;

import android.view.View;
import android.view.ViewGroup;

/**
 * Ads on the game screen. An AdObject sits in OSServiceHelpers' handle list.
 */
public class AdServiceHelpers {
	public static class AdObject {
		/** The layout that holds the ad, placed in the decor view. */
		public View adParent;

		public void release() {
			if ( adParent != null && adParent.getParent() != null ) {
				((ViewGroup)adParent.getParent()).removeView(adParent);
			}
			adParent = null;
		}
	}
}
