/*
 * Shows a review prompt with four choices and records the chosen outcome as one comma-separated
 * preference string. The string holds the app version, a count and three flags. The "review now"
 * choice also opens the store page.
 */
package jp.co.ixvomex.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import jp.co.ixvomex.solitaire.R;

public class ReviewAlert {
	private static final String PREF_KEY = "review_alert";

	//この回数以上起動した場合
	public static final int WAIT_COUNT = 5;
	//その後、この回数以上起動した場合
	public static final int AFTER_WAIT_COUNT = 20;

	//アラートをだす
	public static boolean show(final Activity activity, final String packageName) {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
		// アラートダイアログのタイトルを設定します
		alertDialogBuilder.setTitle(R.string.message_title);
		// The items are listed as message_1, message_2, message_4, message_3, so tap index 2 shows
		// message_4 and stores AFTER_WAIT_COUNT.
		alertDialogBuilder.setItems(new CharSequence[]{
				activity.getString(R.string.message_1), 
				activity.getString(R.string.message_2), 
				activity.getString(R.string.message_4), 
				activity.getString(R.string.message_3)}, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						switch ( which ) {
						case 0:
							// 今すぐレビュー
							savePref(0, false, true, true);
							OSServiceHelpers.openURL("market://details?id=" + packageName);
							break;
						case 1:
							savePref(WAIT_COUNT, false, true, false);
							break;
						case 2:
							savePref(AFTER_WAIT_COUNT, false, true, false);
							break;
						default:
							// The last item, or any other index, stores count 0 with every flag
							// false.
							savePref(0, false, false, false);
							break;
						}
					}
				});
		alertDialogBuilder.show();
		// Always true; it only means the dialog was asked to show, not which choice was made.
		return true;
	}

	//値を保存
	private static void savePref(int num, boolean first_flg, boolean settle, boolean forever) {
		SharedPreferences prf = MyHelpers.getSharedPreferencesPrivate();
		SharedPreferences.Editor edt = prf.edit();
		// With an app version of "1.0.3", the second choice stores "1.0.3,5,false,true,false".
		String pref_value = String.format("%s,%d,%b,%b,%b", MyHelpers.getAppVersion(), num, first_flg, settle, forever);
		edt.putString(PREF_KEY, pref_value);
		// commit writes synchronously and overwrites any earlier value under the same key.
		edt.commit();
	}
}
