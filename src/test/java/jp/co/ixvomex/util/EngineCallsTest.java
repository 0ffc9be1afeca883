/*
 * Drives the game's OSServiceHelpers static calls under Robolectric and checks what they leave
 * behind: views added to the decor view, started intents, alarms and notifications, HTTP requests,
 * and the engine callbacks, which are read back as log lines tagged OSServiceHelpers. startGame
 * builds a fully set up MyCocos2dActivity before every test, because the helpers start their
 * activities from it, as the shadowOf(activity) reads show. restore puts back the WebView user
 * agent and the default locale that some tests change. Handles from createWebView and
 * reserveHandle index one table shared across calls, so tests free the handles they take.
 */
package jp.co.ixvomex.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.google.android.gms.games.c;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import jp.co.ixvomex.activities.MyCocos2dActivity;
import jp.co.ixvomex.ranking.LeaderBoardActivity;

/** The engine's calls into OSServiceHelpers, made on the main looper with the game up. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EngineCallsTest {
	MyCocos2dActivity activity;

	@Before
	public void startGame() {
		// setup() runs the activity through create, start and resume and makes it visible, so its
		// window and decor view exist before a web view is added to them.
		activity = Robolectric.buildActivity(MyCocos2dActivity.class).setup().get();
	}

	@After
	public void restore() {
		// Both values are process-wide statics, so a test that changes them would leak into later
		// tests in the same run; US is restored as a fixed value, not the one seen before the
		// test.
		OSServiceHelpers.setWebViewUserAgent(null);
		Locale.setDefault(Locale.US);
	}

	/**
	 * Returns the messages logged under the OSServiceHelpers tag, in order; each engine callback
	 * appears there as text such as webViewLoadEndNative(3, true), so a test checks a call by
	 * matching that text.
	 */
	static List<String> engineCalls() {
		List<String> calls = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("OSServiceHelpers")) {
			calls.add(item.msg);
		}
		return calls;
	}

	/**
	 * The window's root view, which is where createWebView attaches its container, as the parent
	 * check shows.
	 */
	ViewGroup decorView() {
		return (ViewGroup) activity.getWindow().getDecorView();
	}

	@Test
	public void webViewIsPlacedReportsToTheEngineAndItsHandleIsReused() {
		// Set before createWebView so the new WebView picks it up; the check below expects it
		// after a space at the end of the default agent string.
		OSServiceHelpers.setWebViewUserAgent("solitaire/1");
		int handle = OSServiceHelpers.createWebView("assets/help.html", 10, 20, 300, 200, true, true);
		OSServiceHelpers.setWebViewLoadEnd(handle);
		// The handle maps to a FrameLayout that wraps the WebView, not to the WebView itself; the
		// margins carry x and y and the layout size carries width and height, so (10, 20, 300,
		// 200) gives left 10, top 20, 300 by 200.
		FrameLayout layout = (FrameLayout) OSServiceHelpers.getHandleObject(handle);
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layout.getLayoutParams();
		assertEquals(decorView(), layout.getParent());
		assertEquals(10, params.leftMargin);
		assertEquals(20, params.topMargin);
		assertEquals(300, params.width);
		assertEquals(200, params.height);
		WebView web = (WebView) layout.getChildAt(0);
		assertEquals("file:///android_asset/help.html", shadowOf(web).getLastLoadedUrl());
		assertTrue(web.getSettings().getUserAgentString().endsWith(" solitaire/1"));

		// Robolectric's WebView loads no pages, so the client's events are called by hand; each
		// one must turn into an engine call that carries the handle.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://next.example/");
		shadowOf(web).getWebViewClient().onPageFinished(web, "file:///android_asset/help.html");
		assertTrue(engineCalls().contains("shouldOverrideUrlLoadingNative(" + handle + ", http://next.example/)"));
		assertTrue(engineCalls().contains("webViewLoadEndNative(" + handle + ", true)"));
		// A failed load ends reporting false, though the page-finished event follows the error.
		WebViewClient client = shadowOf(web).getWebViewClient();
		client.onPageStarted(web, "http://down.example/", null);
		client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "unreachable", "http://down.example/");
		client.onPageFinished(web, "http://down.example/");
		List<String> calls = engineCalls();
		// Only the last call is checked, because the earlier successful load already logged a
		// webViewLoadEndNative line with true for the same handle.
		assertEquals("webViewLoadEndNative(" + handle + ", false)", calls.get(calls.size() - 1));

		// A second view is created while the first is still live, so the first handle's slot has a
		// live slot after it when it is freed.
		int other = OSServiceHelpers.createWebView("http://page.example/", 0, 0, 10, 10);
		WebView plain = (WebView) ((ViewGroup) OSServiceHelpers.getHandleObject(other)).getChildAt(0);
		assertFalse(shadowOf(plain).getWebViewClient() instanceof OSServiceHelpers.MyWebViewClient);
		// Removal detaches the container and marks the slot with Boolean.FALSE rather than null,
		// because a later slot is still in use; the next createWebView takes that free slot again
		// and returns the same number.
		OSServiceHelpers.removeFromSuperview(handle);
		assertNull(layout.getParent());
		assertEquals(Boolean.FALSE, OSServiceHelpers.getHandleObject(handle));
		assertEquals(handle, OSServiceHelpers.createWebView("http://page.example/", 0, 0, 10, 10));
		// Both views are removed, the second of them now sitting in the reused slot, so no handles
		// are left for later tests.
		OSServiceHelpers.removeFromSuperview(other);
		OSServiceHelpers.removeFromSuperview(handle);
	}

	@Test
	public void handlesFreeTheLastSlotAndMarkInnerSlotsFree() {
		// Three reservations in a row; their numbers depend on what earlier tests left in the
		// shared table, so only relations between them are checked.
		int first = OSServiceHelpers.reserveHandle();
		int second = OSServiceHelpers.reserveHandle();
		int third = OSServiceHelpers.reserveHandle();
		// Freeing the last slot drops it, so its lookup gives null; freeing an inner slot leaves
		// Boolean.FALSE as a free marker so that later handles keep their indices.
		OSServiceHelpers.removeHandle(third);
		assertNull(OSServiceHelpers.getHandleObject(third));
		OSServiceHelpers.removeHandle(first);
		assertEquals(Boolean.FALSE, OSServiceHelpers.getHandleObject(first));
		// A slot marked free is handed out again instead of a new slot being added.
		assertEquals(first, OSServiceHelpers.reserveHandle());
		assertNull(OSServiceHelpers.getHandleObject(0));
		// second is freed before first so that each removal hits the slot that is last at that
		// moment, leaving nothing marked for later tests.
		OSServiceHelpers.removeHandle(second);
		OSServiceHelpers.removeHandle(first);
	}

	@Test
	public void rankingScreenShowsTheBoardOfTheRankingServer() {
		// The score travels as a string and ends up as the score query parameter of the ranking
		// page, which is built from sBaseUrl.
		OSServiceHelpers.startLeaderBoardActivityAndRegisterScore("board1", "1200");
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(LeaderBoardActivity.class.getName(), intent.getComponent().getClassName());
		// getNextStartedActivity only records the intent, so it is replayed into a real
		// LeaderBoardActivity to see which URL that activity loads.
		LeaderBoardActivity ranking = Robolectric.buildActivity(LeaderBoardActivity.class, intent).setup().get();
		assertEquals(OSServiceHelpers.sBaseUrl + "ranking/?leaderboard_id=board1&score=1200", rankingUrl(ranking));

		OSServiceHelpers.startLeaderBoardActivity("board2", "");
		intent = shadowOf(activity).getNextStartedActivity();
		assertFalse(intent.hasExtra("key"));
		// The key variant puts key=k1 in the URL in place of a score parameter.
		OSServiceHelpers.startLeaderBoardActivityKey("board2", "k1");
		intent = shadowOf(activity).getNextStartedActivity();
		ranking = Robolectric.buildActivity(LeaderBoardActivity.class, intent).setup().get();
		assertEquals(OSServiceHelpers.sBaseUrl + "ranking/?leaderboard_id=board2&key=k1", rankingUrl(ranking));
		// onClickBack does not use its view argument, so null is passed, and it finishes the
		// screen.
		ranking.onClickBack(null);
		assertTrue(ranking.isFinishing());
	}

	/**
	 * The URL is read from the WebView at index 1 of the first child of the content view, so any
	 * change to the screen's layout order breaks this lookup.
	 */
	static String rankingUrl(LeaderBoardActivity ranking) {
		ViewGroup content = ranking.findViewById(android.R.id.content);
		ViewGroup layout = (ViewGroup) content.getChildAt(0);
		return shadowOf((WebView) layout.getChildAt(1)).getLastLoadedUrl();
	}

	@Test
	public void rankingImageIsUploadedAsMultipartWithBasicAuth() throws Exception {
		// The handler runs on the server's own thread; this queue of one hands the single expected
		// request over to the test thread.
		final BlockingQueue<String> requests = new ArrayBlockingQueue<String>(1);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// The handler answers before it queues the record so that the client's request completes;
		// the record puts method and URI, the Authorization header and the body on separate lines.
		server.createContext("/", exchange -> {
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			exchange.getRequestBody().transferTo(body);
			exchange.sendResponseHeaders(200, 2);
			exchange.getResponseBody().write("ok".getBytes());
			exchange.close();
			requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + "\n"
					+ exchange.getRequestHeaders().getFirst("Authorization") + "\n" + body.toString("UTF-8"));
		});
		server.start();
		// sBaseUrl is a mutable static; it is saved here and restored in finally so that other
		// tests keep the usual server.
		String baseUrl = OSServiceHelpers.sBaseUrl;
		try {
			// Binding to port 0 lets the OS pick a free port, which is read back here; the upload
			// path ranking/@regist_image/ is appended to this base.
			OSServiceHelpers.sBaseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/rest/wapi/";
			File image = new File(activity.getCacheDir(), "rank.png");
			FileOutputStream out = new FileOutputStream(image);
			out.write("PNGDATA".getBytes());
			out.close();
			OSServiceHelpers.uploadRankingImageFile("user42", image.getPath());
			// poll waits up to ten seconds and gives null if nothing arrives, in which case the
			// next check fails.
			String request = requests.poll(10, TimeUnit.SECONDS);
			// The header must be Basic followed by the NO_WRAP Base64 of user:password, so a
			// wrapped or padded-off encoding would not match.
			assertTrue(request, request.startsWith("POST /rest/wapi/ranking/@regist_image/\nBasic "
					+ android.util.Base64.encodeToString("YOUR_BASIC_AUTH_USER:YOUR_BASIC_AUTH_PASSWD".getBytes(), android.util.Base64.NO_WRAP)));
			// Multipart parts use CRLF line ends with a blank line between a part's headers and
			// its content; the file part carries the file's own name and the octet-stream type.
			assertTrue(request.contains("name=\"user_id\"\r\n\r\nuser42\r\n"));
			assertTrue(request.contains("name=\"image_file\"; filename=\"rank.png\"\r\nContent-Type: application/octet-stream\r\n\r\nPNGDATA\r\n"));
		} finally {
			OSServiceHelpers.sBaseUrl = baseUrl;
			server.stop(0);
		}
	}

	@Test
	public void googlePlayGamesCallsReachTheSignedInClient() {
		// This unlock comes before sign-in, and the later check shows it is dropped rather than
		// queued.
		OSServiceHelpers.unlockAchievementItem("early");
		OSServiceHelpers.onStartedApp();
		// Sign-in completes in tasks posted to the main looper, which run only when the looper is
		// idled.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isSignedIn());
		OSServiceHelpers.unlockAchievementItem("first_win");
		OSServiceHelpers.postToGoogleLeaderBoard("board1", 300);
		OSServiceHelpers.showGoogleLeaderBoard("board1");
		assertTrue(c.g.unlocked.contains("first_win"));
		assertFalse(c.g.unlocked.contains("early"));
		assertEquals(Long.valueOf(300), c.leaderboards.bestScores.get("board1"));
		assertEquals("board1", shadowOf(activity).getNextStartedActivity().getStringExtra("leaderboardId"));
		OSServiceHelpers.showGoogleAchivement();
		assertEquals(c.ACTION_SHOW_ACHIEVEMENTS, shadowOf(activity).getNextStartedActivity().getAction());
	}

	@Test
	public void localNotificationIsScheduledShownAndCancelled() {
		AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
		long before = System.currentTimeMillis();
		// A delay of 60.9 seconds must land between 60000 and 61000 ms after the time taken just
		// before the call, which holds whether the fraction is kept or dropped.
		OSServiceHelpers.sendLocalNotification(60.9f, 7, "Come back and play");
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
		assertTrue(alarm.getTriggerAtMs() - before >= 60000 && alarm.getTriggerAtMs() - before < 61000);
		// Robolectric does not fire alarms by itself, so the saved intent of the alarm's
		// PendingIntent is handed to the receiver directly.
		Intent fired = shadowOf(alarm.operation).getSavedIntent();
		new LocalNotificationReceiver().onReceive(activity, fired);
		NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		// 7 serves both as the id given to sendLocalNotification and as the id the receiver posts
		// the notification under.
		Notification notification = shadowOf(manager).getNotification(7);
		assertEquals("Come back and play", notification.extras.getString(Notification.EXTRA_TEXT));
		// The title is not passed by the caller; the receiver always sets Solitaire.
		assertEquals("Solitaire", notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals(MyCocos2dActivity.class.getName(),
				shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

		// With the arguments 5 and 8, the alarm scheduled for id 7 is cancelled and none remain.
		OSServiceHelpers.cancelAllLocalNotification(5, 8);
		assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
	}

	@Test
	public void pickedImageIsScaledSavedAndReported() throws Exception {
		// The requested size is 8 by 6, and the 40 by 30 source below has the same 4:3 ratio, so
		// the stored image must come out at exactly 8 by 6.
		OSServiceHelpers.imagePicker(8, 6);
		Intent picker = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
		File source = new File(activity.getCacheDir(), "photo.png");
		FileOutputStream out = new FileOutputStream(source);
		// GraphicsMode NATIVE makes Bitmap encoding and decoding real, so a genuine PNG is written
		// here for the helper to read back.
		Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		// receiveResult delivers the pick to the activity's result handling, which saves the
		// scaled image as picked_image.png in the files directory and reports its absolute path to
		// the engine.
		shadowOf(activity).receiveResult(picker, android.app.Activity.RESULT_OK, new Intent().setData(Uri.fromFile(source)));
		File saved = new File(activity.getFilesDir(), "picked_image.png");
		assertTrue(engineCalls().contains("imagePickerCallback(true, " + saved.getAbsolutePath() + ")"));
		Bitmap stored = BitmapFactory.decodeFile(saved.getPath());
		assertEquals(8, stored.getWidth());
		assertEquals(6, stored.getHeight());

		// An empty file does not decode as an image, so this pick fails, and the cancelled pick
		// that follows fails too; each one adds a false callback with an empty path, which is why
		// the last two calls are checked.
		File notImage = new File(activity.getCacheDir(), "note.txt");
		new FileOutputStream(notImage).close();
		OSServiceHelpers.imagePicker(8, 6);
		picker = shadowOf(activity).getNextStartedActivity();
		shadowOf(activity).receiveResult(picker, android.app.Activity.RESULT_OK, new Intent().setData(Uri.fromFile(notImage)));
		OSServiceHelpers.imagePicker(8, 6);
		picker = shadowOf(activity).getNextStartedActivity();
		shadowOf(activity).receiveResult(picker, android.app.Activity.RESULT_CANCELED, null);
		List<String> calls = engineCalls();
		assertEquals("imagePickerCallback(false, )", calls.get(calls.size() - 1));
		assertEquals("imagePickerCallback(false, )", calls.get(calls.size() - 2));
	}

	@Test
	public void smallCalls() {
		assertTrue(OSServiceHelpers.openURL("http://page.example/"));
		assertEquals("http://page.example/", shadowOf(activity).getNextStartedActivity().getDataString());
		// checkActivities(true) makes Robolectric throw ActivityNotFoundException for an intent
		// that no activity resolves, and openURL reports that as false.
		shadowOf(activity.getApplication()).checkActivities(true);
		assertFalse(OSServiceHelpers.openURL("unknown-scheme:x"));
		// Locale.JAPAN (ja_JP) passes but Locale.JAPANESE (ja with no country) does not, so
		// isLocaleJa needs the JP country as well as the language.
		Locale.setDefault(Locale.JAPAN);
		assertTrue(OSServiceHelpers.isLocaleJa());
		Locale.setDefault(Locale.JAPANESE);
		assertFalse(OSServiceHelpers.isLocaleJa());
		assertEquals(35, OSServiceHelpers.getAndroidOSVersion());
		// log writes under the same OSServiceHelpers tag, so its text shows up in engineCalls.
		OSServiceHelpers.log("hello engine");
		assertTrue(engineCalls().contains("hello engine"));
	}

	@Test
	public void reviewPromptSavesTheChoiceAndOpensTheMarket() {
		assertTrue(ReviewAlert.show(activity, "jp.co.ixvomex.solitaire"));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(4, shadowOf(dialog).getItems().length);
		shadowOf(dialog).clickOnItem(0);
		assertEquals("market://details?id=jp.co.ixvomex.solitaire", shadowOf(activity).getNextStartedActivity().getDataString());
		// review_alert is stored as five comma-separated fields and is rewritten on each choice:
		// item 0 opens the market page and saves 1.0,0,false,true,true; item 2 then puts 20 in the
		// second field and false in the last; item 3 sets the second field to 0 and both of the
		// last two fields to false.
		assertEquals("1.0,0,false,true,true", MyHelpers.getSharedPreferencesPrivate().getString("review_alert", null));
		ReviewAlert.show(activity, "jp.co.ixvomex.solitaire");
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		assertEquals("1.0,20,false,true,false", MyHelpers.getSharedPreferencesPrivate().getString("review_alert", null));
		ReviewAlert.show(activity, "jp.co.ixvomex.solitaire");
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
		assertEquals("1.0,0,false,false,false", MyHelpers.getSharedPreferencesPrivate().getString("review_alert", null));
	}
}
