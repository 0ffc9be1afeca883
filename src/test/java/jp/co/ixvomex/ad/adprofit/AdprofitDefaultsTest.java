/*
 * Tests what Adprofit does from defaults and stored preferences, and its lifecycle calls, while
 * the config server answers 404 so downloads never store anything. storeConfig writes preferences
 * the way a finished download would, with a fresh prevDate and the current locale, so init takes
 * the stored path. tearDown first runs main-looper work that is already due, then clears the
 * static state on Adprofit and NendAdView so the next test starts unready.
 */
package jp.co.ixvomex.ad.adprofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.inmobi.monetization.IMBanner;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.Locale;
import java.util.Map;

import net.nend.android.NendAdView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Defaults and lifecycle. The config server has no config for these profiles (404). */
@RunWith(RobolectricTestRunner.class)
public class AdprofitDefaultsTest {
	private final String savedUrl = Adprofit.configUrl;
	/**
	 * Static and started once per class, so downloads still running after a test still reach it.
	 */
	private static HttpServer server;
	private Activity activity;
	private FrameLayout layout;

	/** One server for the class, so downloads still running after a test still find it. */
	@BeforeClass
	public static void startServer() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			// A length of -1 sends the 404 with no body.
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
		});
		server.start();
	}

	@AfterClass
	public static void stopServer() {
		server.stop(0);
	}

	@Before
	public void setUp() {
		Adprofit.configUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/ad/%s.tsv";
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		layout = new FrameLayout(activity);
	}

	@After
	public void tearDown() {
		// Runs tasks that are already due, so this test's posted callbacks finish before the
		// static flags are cleared.
		idle(Duration.ZERO);
		Adprofit.configUrl = savedUrl;
		NendAdView.fail = false;
		Adprofit.pendingRequest = null;
		Adprofit.isSdkReady = false;
	}

	private void idle(Duration time) {
		shadowOf(Looper.getMainLooper()).idleFor(time);
	}

	/** Stores a config as a download would have, fetched just now, so init loads it and fetches nothing. */
	private void storeConfig(String adSpec, Object... keysAndValues) {
		SharedPreferences.Editor editor = activity.getSharedPreferences("adprofit" + adSpec, Context.MODE_PRIVATE).edit();
		// Matching the current time and locale keeps init from fetching again.
		editor.putLong("prevDate", System.currentTimeMillis()).putString("deviceLocale", Locale.getDefault().toString());
		for (int i = 0; i < keysAndValues.length; i += 2) {
			Object value = keysAndValues[i + 1];
			// Float values are shares; everything else, such as locale lists and priority lists,
			// is stored as a string.
			if (value instanceof Float) {
				editor.putFloat((String) keysAndValues[i], (Float) value);
			} else {
				editor.putString((String) keysAndValues[i], (String) value);
			}
		}
		editor.commit();
	}

	@Test
	public void defaultWeightsAndLocaleFiltersApplyWhenNoConfigIsStored() throws Exception {
		Adprofit adprofit = new Adprofit("d1");
		adprofit.addBanner("admob-unit");
		adprofit.addNendBanner(1, "nend-key");
		// With no config stored, the default weight and locale filter are used; the filter lands
		// in the private stringParams map under Locale_1, read by reflection.
		adprofit.setDefaultAdMobWeight(100);
		adprofit.setDefaultAdMobLocales("en_US");
		adprofit.showAd(activity, layout);
		assertTrue(layout.getChildAt(0) instanceof AdView);
		Field locales = Adprofit.class.getDeclaredField("stringParams");
		locales.setAccessible(true);
		assertEquals("en_US", ((Map<?, ?>) locales.get(adprofit)).get("Locale_1"));
	}

	@Test
	public void defaultsApplyOnlyWhenNoStoredWeightMatchesTheLocale() {
		// "Other" stores nend's 50 only for fr_FR, which does not match here, so admob's default
		// 100 wins (1); "Matching" adds "*", so the stored share applies and the default is
		// ignored (4).
		storeConfig("Other", "4", 50f, "Locale_4", "fr_FR");
		storeConfig("Matching", "4", 50f, "Locale_4", "fr_FR,*");
		for (String adSpec : new String[]{"Other", "Matching"}) {
			Adprofit adprofit = new Adprofit("d2", adSpec);
			adprofit.addBanner("admob-unit");
			adprofit.addNendBanner(1, "nend-key");
			adprofit.setDefaultAdMobWeight(100);
			adprofit.init(activity);
			assertEquals(adSpec.equals("Other") ? 1 : 4, adprofit.selectAdNetwork());
		}
	}

	@Test
	public void setLoadIntervalRotatesTheBannerAfterThatManySeconds() {
		Adprofit adprofit = new Adprofit("d3");
		adprofit.addBanner("admob-unit");
		adprofit.setDefaultAdMobWeight(100);
		// At 29 s the first view is still shown; at 30 s a new AdView replaces it, leaving one
		// child.
		adprofit.setLoadInterval(30);
		adprofit.showAd(activity, layout);
		idle(Duration.ZERO);
		View first = layout.getChildAt(0);
		idle(Duration.ofSeconds(29));
		assertSame(first, layout.getChildAt(0));
		idle(Duration.ofSeconds(1));
		assertEquals(1, layout.getChildCount());
		assertNotSame(first, layout.getChildAt(0));
		assertTrue(layout.getChildAt(0) instanceof AdView);
	}

	@Test
	public void pauseAllAdsCancelsThePendingRotation() {
		Adprofit adprofit = new Adprofit("d4");
		adprofit.addBanner("admob-unit");
		adprofit.setDefaultAdMobWeight(100);
		adprofit.setLoadInterval(30);
		adprofit.showAd(activity, layout);
		idle(Duration.ZERO);
		View shown = layout.getChildAt(0);
		// Cancels the pending rotation, so the shown view stays through 60 s; active stays true
		// while isSdkReady is false.
		adprofit.pauseAllAds();
		idle(Duration.ofSeconds(60));
		assertSame(shown, layout.getChildAt(0));
		assertTrue(Adprofit.active);
		assertFalse(Adprofit.isSdkReady);
	}

	@Test
	public void releaseBannersDropsTheResultOfTheBannerStillLoading() {
		Adprofit adprofit = new Adprofit("d5");
		adprofit.addInMobiBanner("inmobi-site");
		adprofit.setDefaultInMobiWeight(100);
		adprofit.showAd(activity, layout);
		IMBanner loading = (IMBanner) layout.getChildAt(0);
		// Released while the InMobi banner is still loading: it remains currentBanner's, but
		// bannerAds no longer holds it once the load result arrives.
		adprofit.releaseBanners();
		idle(Duration.ZERO);
		assertSame(loading, adprofit.currentBanner.inMobiBanner);
		assertNull(adprofit.bannerAds.inMobiBanner);
	}

	@Test
	public void resetAdFlagsMakesAFailedNetworkEligibleAgain() {
		// Equal shares, with a priority list putting nend before admob.
		storeConfig("", "1", 50f, "Locale_1", "*", "4", 50f, "Locale_4", "*",
				"adPriorityLocales", "*,", "adPriority_*", "nend,admob,");
		Adprofit adprofit = new Adprofit("d6");
		adprofit.addBanner("admob-unit");
		adprofit.addNendBanner(1, "nend-key");
		// The static fail flag makes the nend load fail, which marks nend as failed for this
		// instance.
		NendAdView.fail = true;
		adprofit.showAd(activity, layout);
		idle(Duration.ZERO);
		NendAdView.fail = false;
		// resetAdFlags clears that mark, so showAd2 tries nend again now that loads succeed.
		adprofit.resetAdFlags();
		adprofit.showAd2(activity, layout);
		assertTrue(layout.getChildAt(0) instanceof NendAdView);
	}

	@Test
	public void destroyReleasesTheInterstitialsDownTheLinkedChain() {
		Adprofit main = new Adprofit("d7");
		Adprofit linked = new Adprofit("d7", "Icons");
		// destroy on main also reaches the linked instance, so both lose their loaded
		// interstitials.
		main.setLinkedProfit(linked);
		for (Adprofit adprofit : new Adprofit[]{main, linked}) {
			adprofit.addInterstitial("admob-interstitial");
			adprofit.setDefaultAdMobWeight(100);
			// A null layout requests the interstitial only.
			adprofit.showAd(activity, null);
		}
		idle(Duration.ZERO);
		assertTrue(main.hasAnyAdLoaded());
		assertTrue(linked.hasAnyAdLoaded());
		main.destroy();
		assertFalse(main.hasAnyAdLoaded());
		assertFalse(linked.hasAnyAdLoaded());
	}
}
