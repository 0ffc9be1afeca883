/*
 * Drives Adprofit's config download against a local HTTP server that answers every path with the
 * current config text and records each requested path. Each test sets the config, runs init
 * through the helper, then reads back the SharedPreferences the download wrote, named "adprofit"
 * plus the ad spec, or the notifications, dialogs and ads the directives produced. The helper
 * counts requests before and after init, so every test also checks whether init fetched or used
 * the stored copy. The default Locale and Adprofit.configUrl are static, so setUp swaps them and
 * tearDown restores them.
 */
package jp.co.ixvomex.ad.adprofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import net.nend.android.NendAdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class AdprofitConfigTest {
	/**
	 * Captured at construction, before setUp changes the default, so tearDown can put the JVM-wide
	 * default back for other tests.
	 */
	private final Locale savedLocale = Locale.getDefault();
	private final String savedUrl = Adprofit.configUrl;
	/**
	 * Written by the server's handler thread and read by the test thread, hence a thread-safe
	 * list.
	 */
	private final List<String> requests = new CopyOnWriteArrayList<>();
	/**
	 * volatile because the handler thread reads it while tests reassign it between inits.
	 */
	private volatile String config;
	private HttpServer server;
	private Activity activity;

	@Before
	public void setUp() throws Exception {
		// With the US default, the device locale is en_US, which the en_US rows and priority lists
		// in the configs match.
		Locale.setDefault(Locale.US);
		// Port 0 lets the OS pick a free port; the real one is read back when building configUrl.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			requests.add(exchange.getRequestURI().getPath());
			// Every path gets the same body, so the profile name in the path only shows up in the
			// recorded requests.
			byte[] body = config.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		// The %s is filled with the profile name given to the Adprofit constructor, so "p1" yields
		// /ad/p1.tsv, as the first test asserts.
		Adprofit.configUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/ad/%s.tsv";
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@After
	public void tearDown() {
		server.stop(0);
		Adprofit.configUrl = savedUrl;
		Locale.setDefault(savedLocale);
	}

	/** Runs init and, when a download is expected, waits (bounded) for it to be handed over on the main looper. */
	private void init(Adprofit adprofit, boolean download) throws Exception {
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		// Drains earlier work first, so isIdle below only turns false when this init posts
		// something.
		looper.idle();
		int before = requests.size();
		adprofit.init(activity);
		// The download runs off the main thread and posts its result to the main looper; the loop
		// waits up to about 3 s for that post, or only about 0.2 s when no fetch is expected, just
		// long enough to catch an unwanted one.
		for (int i = 0; i < (download ? 300 : 20) && looper.isIdle(); i++) {
			Thread.sleep(10);
		}
		looper.idle();
		// Exactly one new request when a fetch is expected, none otherwise.
		assertEquals(download ? before + 1 : before, requests.size());
	}

	@Test
	public void initDownloadsTheConfigOnceAndStoresIt() throws Exception {
		// Tab-separated key/value lines, an ad-priority block in comment lines, and "r" rows of
		// network, comma-separated shares and matching locales. With device locale en_US, admob's
		// 70 for en_US beats its 30 for "*", so key "1" holds 70 and Locale_1 holds "en_US".
		config = "adprofitRotation\t45\n"
				+ "zalterenInterval\t20\n"
				+ "#--ad-priority\n#en_US nend,admob\n#* admob\n#-end-ad-priority\n"
				+ "r\tadmob\t70,30\ten_US,*\n"
				+ "r\tnend\t0\t*\n";
		Adprofit adprofit = new Adprofit("p1", "Top");
		init(adprofit, true);
		assertEquals("[/ad/p1.tsv]", requests.toString());
		SharedPreferences prefs = activity.getSharedPreferences("adprofitTop", Context.MODE_PRIVATE);
		assertEquals(45, prefs.getInt("adprofitRotation", 0));
		assertEquals(20, prefs.getInt("zalterenInterval", 0));
		assertEquals(70f, prefs.getFloat("1", 0), 0);
		assertEquals("en_US", prefs.getString("Locale_1", null));
		assertEquals(0f, prefs.getFloat("4", -1), 0);
		assertEquals("*", prefs.getString("Locale_4", null));
		// Each priority list is stored under adPriority_ plus its locale, with a trailing comma
		// after every entry.
		assertEquals("nend,admob,", prefs.getString("adPriority_en_US", null));
		assertEquals("admob,", prefs.getString("adPriority_*", null));
		assertEquals("en_US", prefs.getString("deviceLocale", null));
		// prevDate stamps the fetch time that later inits compare against.
		assertTrue(prefs.getLong("prevDate", 0) > 0);

		// A second init within the hour reuses the stored config and sends no request.
		init(adprofit, false);
		// A new instance with the same profile and spec reads the same preference file, so it
		// needs no download and picks admob, whose share is the only nonzero one.
		Adprofit cached = new Adprofit("p1", "Top");
		cached.addBanner("admob-unit");
		init(cached, false);
		assertEquals(1, cached.selectAdNetwork());
	}

	@Test
	public void percentagesFollowTheCarrierLocaleThenTheDeviceLocaleThenTheWildcard() throws Exception {
		// Device locale ja_JP plus SIM country "us" gives the carrier locale ja_US, which the
		// assertions show is tried before ja_JP and "*".
		Locale.setDefault(Locale.JAPAN);
		shadowOf(activity.getSystemService(TelephonyManager.class)).setSimCountryIso("us");
		config = "r\tadmob\t10,20,30\t*,ja_JP,ja_US\n"
				+ "r\tnend\t40,50\t*,ja_JP\n"
				+ "r\timobile\t60\t*\n"
				+ "r\tamoad\t70\ten_US\n"
				+ "r\tinmobi\t-1,80\t*,ja_US\n";
		// Without a spec the preference file is plain "adprofit".
		init(new Adprofit("p2"), true);
		SharedPreferences prefs = activity.getSharedPreferences("adprofit", Context.MODE_PRIVATE);
		// admob has a ja_US entry (30), which wins over its ja_JP 20 and * 10; nend has none, so
		// its ja_JP 50 wins; imobile only has * 60.
		assertEquals(30f, prefs.getFloat("1", 0), 0);
		assertEquals("ja_US", prefs.getString("Locale_1", null));
		assertEquals(50f, prefs.getFloat("4", 0), 0);
		assertEquals(60f, prefs.getFloat("12", 0), 0);
		assertFalse(prefs.contains("6"));
		assertFalse(prefs.contains("11"));
		assertEquals("ja_JP", prefs.getString("deviceLocale", null));
	}

	@Test
	public void aStoredConfigIsFetchedAgainAfterAnHourOrAfterTheLocaleChanged() throws Exception {
		// A single key is enough; only the fetch timing is under test.
		config = "adprofitRotation\t30\n";
		Adprofit adprofit = new Adprofit("p3");
		init(adprofit, true);
		SharedPreferences prefs = activity.getSharedPreferences("adprofit", Context.MODE_PRIVATE);
		long fetched = prefs.getLong("prevDate", 0);
		// Moving prevDate back 59 minutes keeps it within the hour, so no fetch; 61 minutes puts
		// it past the hour and triggers one.
		prefs.edit().putLong("prevDate", fetched - 59 * 60 * 1000).commit();
		init(adprofit, false);
		prefs.edit().putLong("prevDate", fetched - 61 * 60 * 1000).commit();
		init(adprofit, true);
		// The stored deviceLocale en_US no longer matches en_GB, so init fetches again although
		// prevDate was just renewed.
		Locale.setDefault(Locale.UK);
		init(adprofit, true);
		assertEquals("en_GB", prefs.getString("deviceLocale", null));
	}

	@Test
	public void aNotificationDirectiveIsPostedOncePerRevision() throws Exception {
		// Header with revision and url, then lines tagged by language; the two en lines are
		// joined, "Big update" plus " today", while the ja line is not used under an English
		// locale.
		config = "#--notification rev.3 url=http://news.example/3\n#ja Neu\n#en Big update\n#en  today\n#-end-\n";
		init(new Adprofit("p4"), true);
		// A second spec of the same profile gets the same revision 3 but does not post it again.
		init(new Adprofit("p4", "Sub"), true);
		ShadowNotificationManager notifications = shadowOf(activity.getSystemService(NotificationManager.class));
		assertEquals(1, notifications.size());
		// The notification id is the revision number.
		Notification notification = notifications.getNotification(3);
		assertEquals("Big update today", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals("http://news.example/3", shadowOf(notification.contentIntent).getSavedIntent().getDataString());
		// A new revision counts as unseen and is posted.
		config = config.replace("rev.3", "rev.4");
		init(new Adprofit("p4", "Third"), true);
		assertEquals(2, notifications.size());
	}

	@Test
	public void aNotificationForAnotherAppVersionIsSkippedAndOneWithoutUrlUsesTheSessionToken() throws Exception {
		// rev.7 targets app versions from 2.0 and rev.8 those below; only id 8 is posted, and
		// since rev.8 has no url, its intent carries the session token set before init.
		config = "#--notification rev.7 target>=2.0 url=http://news.example/7\n#en For 2.0\n#-end-\n"
				+ "#--notification rev.8 target<2.0\n#en For 1.x\n#-end-\n";
		Adprofit adprofit = new Adprofit("p8");
		adprofit.setSessionToken("http://token.example/");
		init(adprofit, true);
		ShadowNotificationManager notifications = shadowOf(activity.getSystemService(NotificationManager.class));
		assertEquals(1, notifications.size());
		assertEquals("http://token.example/", shadowOf(notifications.getNotification(8).contentIntent).getSavedIntent().getDataString());
	}

	@Test
	public void anAlertDirectiveShowsItsButtonsAndAUrlLineShowsTheWebAlert() throws Exception {
		// Message lines are joined with a newline; the "#cancel#en" line names the negative
		// button, and the header url sits behind the neutral button.
		config = "#--alert rev.5 url=http://shop.example/sale\n#en Sale now\n#en Half price\n#cancel#en Later\n#-end-\n";
		init(new Adprofit("p5"), true);
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Sale now\nHalf price", shadowOf(alert).getMessage().toString());
		assertEquals("Later", alert.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		// Clicking the neutral button starts a view intent for the header url.
		alert.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("http://shop.example/sale", shadowOf(activity).getNextStartedActivity().getDataString());

		// A "#url#en" line makes a web alert that loads that page instead of a plain message
		// dialog.
		config = "#--alert rev.6\n#url#en http://alert.example/page.html\n#-end-\n";
		init(new Adprofit("p5", "Sub"), true);
		Adprofit$AdprofitWebAlertDialog web = Adprofit$AdprofitWebAlertDialog.current;
		assertTrue(web.isShowing());
		WebView page = web.findViewById(jp.co.ixvomex.solitaire.R.id.adpAlertWebView);
		assertEquals("http://alert.example/page.html", shadowOf(page).getLastLoadedUrl());
		// A link followed inside the page is started as an activity, and the dialog closes and
		// clears current.
		shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://shop.example/item");
		assertEquals("https://shop.example/item", shadowOf(activity).getNextStartedActivity().getDataString());
		assertFalse(web.isShowing());
		assertNull(Adprofit$AdprofitWebAlertDialog.current);

		// A market link that no app opens only closes the alert.
		shadowOf(activity.getApplication()).checkActivities(true);
		// checkActivities(true) above makes startActivity fail when nothing resolves the intent;
		// show is called directly to get a fresh dialog for the market link.
		Adprofit$AdprofitWebAlertDialog.show(activity, "http://alert.example/page.html");
		web = Adprofit$AdprofitWebAlertDialog.current;
		page = web.findViewById(jp.co.ixvomex.solitaire.R.id.adpAlertWebView);
		shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "market://details?id=app.example");
		assertFalse(web.isShowing());
	}

	@Test
	public void appParamsAreReturnedByGetAppParams() throws Exception {
		// Only lines that start with "# " inside the block are collected, each ended by a newline;
		// "#ignored" is dropped.
		config = "#--app-params store\n# coins=5\n#ignored\n# bonus=on\n#-end-app-params\n";
		Adprofit adprofit = new Adprofit("p6", "Top");
		init(adprofit, true);
		assertEquals("coins=5\nbonus=on\n", adprofit.getAppParams(activity, "store"));
		// Params are kept per spec, so the unspecced profile of the same name has none.
		assertNull(new Adprofit("p6").getAppParams(activity, "store"));
	}

	@Test
	public void anAdPriorityListFixesTheOrderForTheMatchingLocale() throws Exception {
		// The en_US list puts inmobi first, but no InMobi banner is registered, so nend is shown
		// even though admob holds the whole share.
		config = "#--ad-priority\n#en_US inmobi,nend,admob\n#* admob\n#-end-ad-priority\n"
				+ "r\tadmob\t100\t*\nr\tnend\t0\t*\n";
		Adprofit adprofit = new Adprofit("p7");
		adprofit.addBanner("admob-unit");
		adprofit.addNendBanner(1, "nend-key");
		init(adprofit, true);
		FrameLayout layout = new FrameLayout(activity);
		adprofit.showAd(activity, layout);
		assertTrue(layout.getChildAt(0) instanceof NendAdView);
		// Under en_GB only the "*" list applies, which names admob.
		Locale.setDefault(Locale.UK);
		init(adprofit, true);
		adprofit.showAd(activity, layout);
		assertTrue(layout.getChildAt(0) instanceof AdView);
	}
}
