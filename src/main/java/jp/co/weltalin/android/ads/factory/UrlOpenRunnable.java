/*
 * Starts an ACTION_VIEW activity for one URL through the factory's context, with
 * FLAG_ACTIVITY_NEW_TASK for a non-activity context.
 */
package jp.co.weltalin.android.ads.factory;

import android.content.Intent;
import android.net.Uri;

final class UrlOpenRunnable implements Runnable {

	final BannerAdViewFactory factory;
	final String url;

	UrlOpenRunnable(BannerAdViewFactory factory, String url) {
		this.factory = factory;
		this.url = url;
	}

	@Override
	public final void run() {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		factory.context.startActivity(intent);
	}
}
