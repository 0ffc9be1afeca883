/*
 * Every helper goes through the static currentActivity, so none may be called before an activity
 * has set it, and dialogs and preferences belong to whichever activity is in front at the time of
 * the call. alert and confirm return as soon as the dialog shows; the choice arrives later through
 * the button listeners. The remaining helpers read package, network and file facts or clear images
 * from a view tree.
 */
package jp.co.ixvomex.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Helpers shared by the app's screens. currentActivity is the activity in front, set by
 * MyBaseActivity.
 */
public class MyHelpers {
	/**
	 * Static, so it keeps the last activity set until it is set again.
	 */
	public static Activity currentActivity = null;

	public enum NetworkStatus {
		NO_CONNECTION, CONNECTED
	}

	public static void alert(String title, String message) {
		// Like any dialog it must be shown on the UI thread; the OK button only closes it.
		new AlertDialog.Builder(currentActivity)
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton(android.R.string.ok, null)
				.show();
	}

	/**
	 * Asks for a yes or no; the matching runnable, when not null, runs on the choice.
	 */
	public static void confirm(String message, final Runnable onCancel, final Runnable onOk) {
		// Closing the dialog with back or an outside touch runs neither runnable, since no cancel
		// listener is set.
		new AlertDialog.Builder(currentActivity)
				.setMessage(message)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if ( onOk != null ) {
							onOk.run();
						}
					}
				})
				.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if ( onCancel != null ) {
							onCancel.run();
						}
					}
				})
				.show();
	}

	/**
	 * Releases the images of every image view under the given view, so their bitmaps can be freed.
	 */
	public static void releaseChildWebImageView(View view) {
		// Only the view's reference to its drawable is dropped; the bitmap is freed later only if
		// nothing else holds it.
		if ( view instanceof ImageView ) {
			((ImageView)view).setImageDrawable(null);
		} else if ( view instanceof ViewGroup ) {
			ViewGroup group = (ViewGroup)view;
			for ( int i = 0; i < group.getChildCount(); ++i ) {
				releaseChildWebImageView(group.getChildAt(i));
			}
		}
	}

	/**
	 * The app's private store "pref", which MyBackupAgent backs up.
	 */
	public static SharedPreferences getSharedPreferencesPrivate() {
		return currentActivity.getSharedPreferences("pref", Context.MODE_PRIVATE);
	}

	public static String getAppVersion() {
		try {
			// versionName can be null when the manifest sets none, so null is possible as well as
			// the empty string.
			return currentActivity.getPackageManager().getPackageInfo(currentActivity.getPackageName(), 0).versionName;
		} catch ( PackageManager.NameNotFoundException e ) {
			return "";
		}
	}

	@SuppressWarnings("deprecation")
	public static NetworkStatus getConnectionStatus() {
		ConnectivityManager manager = (ConnectivityManager)currentActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// A network that is still connecting counts as NO_CONNECTION.
		return ( info != null && info.isConnected() ) ? NetworkStatus.CONNECTED : NetworkStatus.NO_CONNECTION;
	}

	/**
	 * Decodes the image file at path; null when it cannot be read.
	 */
	public static Bitmap loadImage(String path) {
		// decodeFile returns null instead of throwing when the file is missing or cannot be
		// decoded.
		return BitmapFactory.decodeFile(path);
	}
}
