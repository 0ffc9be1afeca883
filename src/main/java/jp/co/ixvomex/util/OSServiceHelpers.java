/*
 * Native-bridge helpers that a game engine calls to drive Android UI and services: leaderboard,
 * Facebook and URL screens, overlay web views, game-service calls, local notifications, an image
 * picker and a ranking image upload. Views the native side creates are tracked in one static slot
 * list and addressed by integer handles. reserveHandle hands out a handle at once on the calling
 * thread, and the UI thread later swaps the real view into that slot. move, show and
 * removeFromSuperview look the handle up again on the UI thread. Most entry points act on
 * MyHelpers.currentActivity, which must be set before they are called.
 */
package jp.co.ixvomex.util;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.annotation.SuppressLint;

import com.google.android.gms.games.c;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import jp.co.ixvomex.activities.FacebookActivity;
import jp.co.ixvomex.activities.MyCocos2dActivity;
import jp.co.ixvomex.awapi.AWapiOnRequestResultListener;
import jp.co.ixvomex.awapi.AWapiRequestDownloader;
import jp.co.ixvomex.ranking.LeaderBoardActivity;

abstract public class OSServiceHelpers {
	static {
		// Loads the native library that must export every native method declared in this class;
		// without it, calls to those methods fail with UnsatisfiedLinkError.
		System.loadLibrary("cocos2dcpp");
	}
	/**
	 * ランキング画面起動
	 */
	public static void startLeaderBoardActivity(String leaderBoardId, String key) {
		// Delegates to startLeaderBoardActivityKey, so an empty or null key is left out of the
		// intent.
		startLeaderBoardActivityKey(leaderBoardId, key);
	}
	public static void startLeaderBoardActivityAndRegisterScore(String leaderBoardId, String score) {
		Activity activity = MyHelpers.currentActivity;
		Intent intent = new Intent(activity, LeaderBoardActivity.class);
		intent.putExtra("leaderBoardId", leaderBoardId);
		// Unlike the key variant, an empty score string is still passed; only null is left out.
		if ( score != null ) {
			intent.putExtra("score", score);
		}
		activity.startActivity(intent);
	}
	public static void startLeaderBoardActivityKey(String leaderBoardId, String key) {
		Activity activity = MyHelpers.currentActivity;
		Intent intent = new Intent(activity, LeaderBoardActivity.class);
		intent.putExtra("leaderBoardId", leaderBoardId);
		// Both null and "" leave the key extra unset, so the leaderboard screen cannot tell them
		// apart.
		if ( key != null && key.length() > 0 ) {
			intent.putExtra("key", key);
		}
		activity.startActivity(intent);
	}
	/** Opens the Facebook post screen with the post's text, link and image path; null ones are left out. */
	public static void startFacebookActivity(String text, String url, String imagePath) {
		Activity activity = MyHelpers.currentActivity;
		Intent intent = new Intent(activity, FacebookActivity.class);
		if ( text != null ) {
			intent.putExtra("facebookPostText", text);
		}
		if ( url != null ) {
			intent.putExtra("facebookPostUrl", url);
		}
		if ( imagePath != null ) {
			intent.putExtra("facebookPostImage", imagePath);
		}
		activity.startActivity(intent);
	}
	/**
	 * WEBビュー作成
	 */
	static protected WebViewLoadEndCallback sWebViewLoadEndCallback;
	public interface WebViewCallback {
		public boolean shouldOverrideUrlLoading(WebView view, String url);
	}
	/**
	 * Installed only when createWebView is asked for URL callbacks, so transparency, jsParam and
	 * load-end reporting work only on such views.
	 */
	static class MyWebViewClient extends WebViewClient {
		@SuppressLint("NewApi")
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// Reset at each page start so that an error on an earlier page does not hide the next
			// page's success report.
			this.loadFailed = false;
			if ( this.backgroundTrasparent ) {
				view.setBackgroundColor(Color.TRANSPARENT);
				// setLayerType exists from API 11 on; the software layer goes with the transparent
				// background on those versions.
				if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
					view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
				}
			}
		}
		@Override
		public void onPageFinished(WebView view, String url) {
			if ( jsParam != null ) {
				// jsParam is inserted inside single quotes as-is, so a value that contains a quote
				// breaks the script call.
				view.loadUrl(String.format("javascript:show('%s');", jsParam));
			}
			// The callback is static, so whichever view finishes reports through the most recently
			// set callback. A failed load has already reported false.
			if ( sWebViewLoadEndCallback != null && !this.loadFailed ) {
				sWebViewLoadEndCallback.loadEnd(view, true);
			}
		}
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning true stops the WebView from loading the URL, which lets the native side
			// take over the navigation.
			if ( callback != null && callback.shouldOverrideUrlLoading(view, url) ) {
				return true;
			}
			return super.shouldOverrideUrlLoading(view, url);
		}
		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			// Set before reporting so that the later onPageFinished for the same load skips its
			// success report, giving one false and no true.
			this.loadFailed = true;
			if ( sWebViewLoadEndCallback != null ) {
				sWebViewLoadEndCallback.loadEnd(view, false);
			}
		}
		public WebViewCallback callback;
		public boolean backgroundTrasparent;
		public String jsParam;
		boolean loadFailed;
	}
	static String mUserAgent;
	public static void setWebViewUserAgent(String agent) {
		// Read when each view is created, so a change affects only web views created afterwards.
		mUserAgent = agent;
	}
	public static int createWebView(final String url, final int x, final int y, final int width, final int height) {
		// No custom client is installed here, so the view neither reports URLs to native code nor
		// sends load-end callbacks.
		return createWebView(url, x, y, width, height, false, false);
	}
	public static int createWebView(final String url, final int x, final int y, final int width, final int height, final boolean transparent, final boolean urlCallback) {
		final int handle;
		final Activity activity = MyHelpers.currentActivity;
		// Reserved on the calling thread so the handle can be returned at once, while the view
		// itself is built later on the UI thread.
		handle = OSServiceHelpers.reserveHandle();
		// assets対応パスに変換
		final String tmpUrl;
		final String assetsPath = "assets/";
		if ( url.startsWith(assetsPath) ) {
			tmpUrl = "file:///android_asset" + url.substring(assetsPath.length()-1);
		} else {
			tmpUrl = url;
		}
		// Cleared before the view exists so a callback left over from an earlier view cannot
		// report this one; setWebViewLoadEnd must be called after this method to get load events.
		sWebViewLoadEndCallback = null;
		MyHelpers.currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					ViewGroup decorView = (ViewGroup)MyHelpers.currentActivity.getWindow().getDecorView();
					WebView webView = new WebView(activity);
					webView.getSettings().setJavaScriptEnabled(true);
					if ( mUserAgent != null && mUserAgent.length() > 0 ) {
						String defaultAgent = webView.getSettings().getUserAgentString();
						String newAgent = defaultAgent + " " + mUserAgent;
						webView.getSettings().setUserAgentString(newAgent);
					}
					if ( urlCallback ) {
						MyWebViewClient client = new MyWebViewClient();
						client.backgroundTrasparent = transparent;
						// URL遷移をネイティブ側に問い合わせる
						client.callback = new WebViewCallback() {
							@Override
							public boolean shouldOverrideUrlLoading(WebView view, String url) {
								// handle is captured from the enclosing call, so native code
								// learns which view asks.
								return shouldOverrideUrlLoadingNative(handle, url);
							}
						};
						webView.setWebViewClient(client);
					}
					FrameLayout layout = new FrameLayout(activity);
					FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
					params.gravity = Gravity.TOP | Gravity.LEFT;
					params.leftMargin = x;
					params.topMargin = y;
					layout.addView(webView);
					// The FrameLayout wrapper, not the WebView, carries the position and size, and
					// it is what gets stored under the handle.
					decorView.addView(layout, params);
					webView.loadUrl(tmpUrl);
					// Runs last, so until the runnable finishes the slot holds Boolean true. If an
					// exception is thrown earlier, the slot keeps that marker.
					OSServiceHelpers.replaceHandleObject(handle, layout);
				} catch ( Exception e ) {
					e.printStackTrace();
				}
			}
		});
		return handle;
	}
	public static void setWebViewLoadEnd(final int viewHandle) {
		// One static callback shared by all views, so only the most recently registered handle is
		// reported, whichever view finishes.
		sWebViewLoadEndCallback = new WebViewLoadEndCallback() {
			@Override
			public void loadEnd(WebView webView, boolean success) {
				webViewLoadEndNative(viewHandle, success);
			}
		};
	}
	static public native void webViewLoadEndNative(int handle, boolean success);
	public interface WebViewLoadEndCallback {
		public void loadEnd(WebView webView, boolean success);
	}
	/**
	 * ViewList操作
	 */
	private static ArrayList<Object> sViewList = new ArrayList<Object>();
	/**
	 * Slots hold Boolean false for free, Boolean true for reserved-but-empty, or the view object.
	 * Example: for [layout, false, ad], index 1 is reused and 2 is returned. For an empty list,
	 * true is appended and 1 is returned.
	 */
	protected static synchronized int reserveHandle() {
		int handleIndex = -1;
		// 空きインデックス検索
		int idx = -1;
		for ( Object obj : sViewList ) {
			++idx;
			if ( (obj instanceof Boolean) && (((Boolean)obj).booleanValue() == false) ) {
				sViewList.set(idx, true);
				handleIndex = idx;
				break;
			}
		}
		if ( handleIndex < 0 ) {
			handleIndex = sViewList.size();
			sViewList.add(true);
		}
		// Returned 1-based so that 0 is never a valid handle.
		return handleIndex + 1;
	}
	/**
	 * Returns null for handles below 1 or past the list end, and may return the Boolean marker of
	 * a slot that is only reserved.
	 */
	public static synchronized Object getHandleObject(int handle) {
		Object item = null;
		if ( handle > 0 ) {
			if ( sViewList.size() > handle - 1 ) {
				item = sViewList.get(handle - 1);
			}
		}
		return item;
	}
	/**
	 * Out-of-range handles are ignored, so a handle freed before the UI thread stores its view is
	 * not brought back.
	 */
	public static synchronized void replaceHandleObject(int handle, Object item) {
		if ( handle > 0 ) {
			if ( sViewList.size() > handle - 1 ) {
				sViewList.set(handle - 1, item);
			}
		}
	}
	public static synchronized void removeHandle(int handle) {
		int handleIndex = handle - 1;
		// The last slot is removed so the list shrinks; any other slot becomes false so later
		// handles keep their indexes. Example: with size 3, handle 3 removes index 2, while handle
		// 2 sets index 1 to false.
		if ( handleIndex == sViewList.size()-1 ) {
			sViewList.remove(sViewList.size()-1);
		} else {
			sViewList.set(handleIndex, false);
		}
	}
	/**
	 * WEBビュー・サブビュー移動
	 */
	public static void move(final int handle, final int x, final int y, final int width, final int height) {
		Activity activity = MyHelpers.currentActivity;
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Object item = OSServiceHelpers.getHandleObject(handle);
				if ( item != null ) {
					if ( item instanceof AdServiceHelpers.AdObject ) {
						// Only the ad's position changes; width and height are ignored for ads.
						View adView = ((AdServiceHelpers.AdObject)item).adParent;
						if ( adView != null ) {
							FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)adView.getLayoutParams();
							params.leftMargin = x;
							params.topMargin = y;
							adView.setLayoutParams(params);
						}
					} else if ( item instanceof ViewGroup ) {
						// A web view's layout also takes the new size.
						ViewGroup layout = (ViewGroup)item;
						// The cast holds for web views because createWebView adds the wrapper with
						// FrameLayout.LayoutParams.
						FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)layout.getLayoutParams();
						params.leftMargin = x;
						params.topMargin = y;
						params.width = width;
						params.height = height;
						layout.setLayoutParams(params);
					}
				}
			}
		});
	}
	public static void show(final int handle, final boolean visible) {
		Activity activity = MyHelpers.currentActivity;
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Only ad objects react; web-view handles and reserved slots are left unchanged.
				Object item = OSServiceHelpers.getHandleObject(handle);
				if ( item != null ) {
					if ( item instanceof AdServiceHelpers.AdObject ) {
						View adView = ((AdServiceHelpers.AdObject)item).adParent;
						if ( adView != null ) {
							// INVISIBLE keeps the ad's layout space, unlike GONE.
							adView.setVisibility( visible ? View.VISIBLE : View.INVISIBLE );
						}
					}
				}
			}
		});
	}
	public static void removeFromSuperview(final int handle) {
		Activity activity = MyHelpers.currentActivity;
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Object item = OSServiceHelpers.getHandleObject(handle);
				if ( item != null ) {
					if ( item instanceof PopupWindow ) {
						PopupWindow popup = (PopupWindow)item;
						popup.dismiss();
						ViewGroup view = (ViewGroup)popup.getContentView();
						MyHelpers.releaseChildWebImageView(view);
					} else if ( item instanceof ViewGroup ) {
						ViewGroup parent = (ViewGroup)item;
						// クリアされるビュー以下でイメージキャッシュがある場合は解放する
						MyHelpers.releaseChildWebImageView(parent);
						if ( parent.getParent() != null ) {
							ViewGroup superview = (ViewGroup)parent.getParent();
							superview.removeView(parent);
						}
					} else if ( item instanceof AdServiceHelpers.AdObject ) {
						AdServiceHelpers.AdObject adObject = (AdServiceHelpers.AdObject)item;
						adObject.release();
					}
					// Runs for any non-null slot, including a bare Boolean marker, so the handle
					// is freed even when no view was attached.
					OSServiceHelpers.removeHandle(handle);
				}
			}
		});
	}
	/**
	 * ロケール言語が日本語か？
	 */
	public static boolean isLocaleJa() {
		// Compares full "ja_JP" strings, so Japanese with another or no region counts as not
		// Japanese.
		return Locale.JAPAN.toString().equals(Locale.getDefault().toString());
	}
	/**
	 * URLオープン
	 */
	public static boolean openURL(String url) {
		boolean success = false;
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri
					.parse(url));
			MyHelpers.currentActivity.startActivity(intent);
			// Reached only if startActivity does not throw, for example when no app handles the
			// URI.
			success = true;
		} catch (Exception e) {
			success = false;
		}
		return success;
	}
	/**
	 * Game Service リーダーボード
	 */
	public static void showGoogleLeaderBoard(final String label) {
		// Each game-service call silently does nothing unless the current activity is the game
		// activity, and runs its work on the UI thread.
		if ( MyHelpers.currentActivity instanceof MyCocos2dActivity ) {
			final MyCocos2dActivity activity = (MyCocos2dActivity) MyHelpers.currentActivity;
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					activity.showLeaderBoard(label);
				}
			});
		}
	}
	/**
	 * Game Service アチーブメント
	 */
	public static void showGoogleAchivement() {
		if ( MyHelpers.currentActivity instanceof MyCocos2dActivity ) {
			final MyCocos2dActivity activity = (MyCocos2dActivity) MyHelpers.currentActivity;
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					activity.showAchievements();
				}
			});
		}
	}
	/**
	 * Game Service リーダボードへのスコア送信
	 */
	public static void postToGoogleLeaderBoard(final String label, final int score) {
		if ( MyHelpers.currentActivity instanceof MyCocos2dActivity ) {
			final MyCocos2dActivity activity = (MyCocos2dActivity) MyHelpers.currentActivity;
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					activity.submitScore(label, score);
				}
			});
		}
	}
	/**
	 * アプリ起動時の処理
	 */
	static void onStartedApp() {
		Log.i("google+", "onStartedApp");
		if ( MyHelpers.currentActivity instanceof MyCocos2dActivity ) {
			final MyCocos2dActivity activity = (MyCocos2dActivity) MyHelpers.currentActivity;
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Log.i("google+", "createGameHelper");
					activity.onStartedApp();
				}
			});
		}
	}
	
	/**
	 * Game Service アチーブメントアイテム解除
	 */
	public static void unlockAchievementItem(final String itemName) {
		if ( MyHelpers.currentActivity instanceof MyCocos2dActivity ) {
			final MyCocos2dActivity activity = (MyCocos2dActivity) MyHelpers.currentActivity;
			// Sign-in is checked on the calling thread before posting; when signed out, the unlock
			// is dropped rather than queued.
			if ( activity.isSignedIn() ) {
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Log.i("google+", "createGameHelper");
						c.g.a(activity.getApiClient(), itemName);
					}
				});
			}
		}
	}
	/**
	 * ローカル通知設定
	 */
	public static void sendLocalNotification(float delay_sec, int id, String message) {
		if ( MyHelpers.currentActivity != null ) {
			final PendingIntent pending = getPendingIntent(message, id);
			final Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(System.currentTimeMillis());
			// The delay is truncated to whole seconds: 90.7 becomes 90, and anything under 1.0
			// fires almost at once.
			calendar.add(Calendar.SECOND, (int)delay_sec);
			AlarmManager alarm = (AlarmManager)MyHelpers.currentActivity.getSystemService(Context.ALARM_SERVICE);
			// Intents that differ only in extras count as the same PendingIntent, so a new alarm
			// with an existing id replaces the old one.
			alarm.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pending);
		}
	}
	/**
	 * ローカル通知クリア
	 */
	public static void cancelAllLocalNotification(int idFrom, int idTo) {
		if ( MyHelpers.currentActivity != null ) {
			AlarmManager alarm = (AlarmManager)MyHelpers.currentActivity.getSystemService(Context.ALARM_SERVICE);
			// The range is inclusive, so 1 to 3 cancels ids 1, 2 and 3, and idFrom greater than
			// idTo cancels nothing.
			for ( int id = idFrom; id <= idTo; ++id ) {
				// A null message still matches the scheduled alarm, because PendingIntent matching
				// uses the request code and intent target but not the extras.
				PendingIntent pending = getPendingIntent(null, id);
				if ( pending != null ) {
					alarm .cancel(pending);
				}
			}
		}
	}
	private static PendingIntent getPendingIntent(String message, int id) {
		Intent intent = new Intent(MyHelpers.currentActivity.getApplicationContext(), LocalNotificationReceiver.class);
		intent.putExtra("notification_id", id);
		intent.putExtra("message", message);
		// The id is the request code, and it is what keeps the alarms apart. FLAG_UPDATE_CURRENT
		// overwrites the extras of any existing matching intent.
		return PendingIntent.getBroadcast(MyHelpers.currentActivity, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
	}
	/**
	 * ログ出力
	 */
	public static void log(String message) {
		Log.i("OSServiceHelpers", message);
	}
	/**
	 * アンドロイドOSのバージョン
	 */
	public static int getAndroidOSVersion() {
		return Build.VERSION.SDK_INT;
	}
	/**
	 * ランキング機能
	 */
	// The ranking server; a run or test may point it at another server.
	public static String sBaseUrl = "http://api.example/rest/wapi/";
	// Config情報取得
	private static HashMap<String, String> getConfig() {
		// Built fresh on each call so that the current value of sBaseUrl is used.
		HashMap<String, String> config = new HashMap<String, String>();
		config.put("BASE_URL", sBaseUrl);
		config.put("BASIC_AUTH_USER", "YOUR_BASIC_AUTH_USER");
		config.put("BASIC_AUTH_PASSWD", "YOUR_BASIC_AUTH_PASSWD");
		return config;
	}
	private static final String WAPI_REG_IMAGE_URL = "ranking/@regist_image/";
	// ランキング画像ファイルアップロード
	public static void uploadRankingImageFile(String userIdFb, String filePath) {

		AWapiRequestDownloader downloader = new AWapiRequestDownloader(getConfig());
		// パラメーター設定
		HashMap<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("user_id", userIdFb);
		paramMap.put("image_file", "file://" + filePath);
		// Results and errors are discarded, so the caller gets no word of success or failure.
		AWapiOnRequestResultListener requestResultListener = new AWapiOnRequestResultListener() {
			public void onResponse(int reqCode, Boolean result) {
			}
			@Override
			public void onResponse(int reqCode, Object realData) {
			}
			@Override
			public void onError(int reqCode, int statusCode) {
			}
		};
		downloader.uploadRequest(WAPI_REG_IMAGE_URL, paramMap, "", requestResultListener);
	}
	/**
	 * 画像ピッカー
	 */
	public static int sPickerSizeWidth;
	public static int sPickerSizeHeight;
	@SuppressLint("InlinedApi")
	public static void imagePicker(int sizeWidth, int sizeHeight) {
		Activity activity = MyHelpers.currentActivity;
		if ( activity != null ) {
			System.gc();
			// Kept in static fields because the picked image comes back later through the
			// activity's result, not through this call.
			sPickerSizeWidth = sizeWidth;
			sPickerSizeHeight = sizeHeight;
			Intent intent = new Intent();
			intent.setType("image/*");
			// Below API 19, GET_CONTENT is used; from API 19 on, OPEN_DOCUMENT is used.
			if ( Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT ) {
				intent.setAction(Intent.ACTION_GET_CONTENT);
			} else {
				intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
			}
			activity.startActivityForResult(intent, MyCocos2dActivity.REQUEST_IMAGE_PICKER.intValue());
		}
	}
	/**
	 * JNIインターフェース
	 */
	static public native void imagePickerCallback(boolean success, String path);
	static public native boolean isExistScene();
	static public native void setUrlPlayStart(boolean open);
	static public native boolean shouldOverrideUrlLoadingNative(int viewHandle, String url);
	static public native void showAlertCallback(boolean ok);
	static public native void showReviewCallback(boolean open);
	static public native void stringCallback(boolean success, String urlString);
	static public native void openedURL(String url);
}
