/*
 * Tests interstitials and rewarded video per network. The adprofit helper serves a per-profile
 * config from replies, runs init, and polls the main looper until the download stored prevDate;
 * every instance is kept in made so tearDown can destroy it. load() asks for a show while nothing
 * is loaded, which starts loading; after idle each test shows the ad and compares the callback
 * labels recorded in events. Static flags InterstitialAd.fail and AdColony.skip turn loads into
 * failures and videos into skips, and tearDown clears them.
 */
package jp.co.ixvomex.ad.adprofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.google.android.gms.ads.InterstitialAd;
import com.jirbo.adcolony.AdColony;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import jp.zalteren.android.as;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Interstitials and rewarded video: showInterstitial shows what the registered network
 * loaded, hasAnyAdLoaded tells whether something is ready, and the callbacks of setCallbacks run.
 */
@RunWith(RobolectricTestRunner.class)
public class AdprofitInterstitialTest {
    /**
     * Maps request paths to config bodies; a missing path gets a 404.
     */
    private final Map<String, String> replies = new ConcurrentHashMap<>();
    private final List<Adprofit> made = new ArrayList<>();
    private final List<String> events = new ArrayList<>();
    private final String defaultConfigUrl = Adprofit.configUrl;
    private HttpServer server;
    private Activity activity;
    private FrameLayout layout;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = replies.get(exchange.getRequestURI().getPath());
            byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
            // A length of -1 means no body; 0 would mean a chunked body of unknown length.
            exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        Adprofit.configUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/ad/%s.tsv";
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        layout = new FrameLayout(activity);
        activity.setContentView(layout);
    }

    @After
    public void tearDown() {
        for (Adprofit adprofit : made)
            adprofit.destroy();
        InterstitialAd.fail = false;
        AdColony.skip = false;
        Adprofit.configUrl = defaultConfigUrl;
        server.stop(0);
    }

    /** An Adprofit whose config (tsv) is downloaded, with callbacks that record what they are told. */
    private Adprofit adprofit(String adSpec, String tsv) {
        Adprofit adprofit = new Adprofit("inter" + adSpec, adSpec);
        // The three callbacks record "show", "dismiss" and "video", so events shows their order.
        adprofit.setCallbacks(() -> events.add("show"), () -> events.add("dismiss"), () -> events.add("video"));
        // Profile name and spec share the suffix, so each instance fetches its own path and writes
        // its own preference file.
        replies.put("/ad/inter" + adSpec + ".tsv", tsv);
        adprofit.init(activity);
        // Waits about 5 s at most for the download; idle lets its main-looper part run.
        for (int tries = 0; !activity.getSharedPreferences("adprofit" + adSpec, 0).contains("prevDate"); tries++) {
            assertTrue("no config", tries < 500);
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        made.add(adprofit);
        return adprofit;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** With nothing loaded, showInterstitial shows nothing and starts loading. */
    private void load(Adprofit adprofit) {
        assertFalse(adprofit.hasAnyAdLoaded());
        // With nothing loaded even a forced show returns false, but it starts the load that idle
        // then completes.
        assertFalse(adprofit.showInterstitial(activity, true));
        idle();
    }

    @Test
    public void showInterstitialShowsTheLoadedInterstitialOfTheRegisteredNetwork() {
        // An "i" row; later rows name the network by a number instead, as the priority lists also
        // do.
        Adprofit admob = adprofit("admob", "i\tadmob\t100\t*\n");
        admob.addInterstitial("admob-unit");
        load(admob);
        assertTrue(admob.hasAnyAdLoaded());
        // Kept to check that showing consumes it and that a new instance replaces it at once.
        InterstitialAd shown = admob.interstitialAds.adMobInterstitial;
        events.clear();
        assertTrue(admob.showInterstitial(activity, false));
        idle();
        assertFalse(shown.isLoaded());
        assertEquals(List.of("show", "dismiss"), events);
        // The next one is loading at once.
        assertNotSame(shown, admob.interstitialAds.adMobInterstitial);
        assertTrue(admob.hasAnyAdLoaded());

        Adprofit zalteren = adprofit("zalteren", "i\t8\t100\t*\n");
        zalteren.addZalterenBannerWithType("zr-pub", "INTERSTITIAL");
        load(zalteren);
        as zalterenAd = zalteren.interstitialAds.zalterenInterstitial;
        assertTrue(zalterenAd.isReady());
        events.clear();
        assertTrue(zalteren.showInterstitial(activity, false));
        idle();
        assertFalse(zalterenAd.isReady());
        assertEquals(List.of("show", "dismiss"), events);

        // The i-mobile spot is started on the first request and found ready on the next.
        Adprofit imobile = adprofit("imobile", "i\t12\t100\t*\n");
        // Unlike the others, the first unforced show after loading still returns false; it starts
        // the spot, which is ready after idle.
        imobile.addIMobileBannerWithType("im-pub", "im-media", "im-spot", "INTERSTITIAL");
        load(imobile);
        assertFalse(imobile.showInterstitial(activity, false));
        idle();
        assertTrue(imobile.hasAnyAdLoaded());
        events.clear();
        assertTrue(imobile.showInterstitial(activity, false));
        idle();
        assertEquals(List.of("show", "dismiss"), events);

        // The own interstitial (type 999) is the page registered with addUrlItem; once its page
        // has loaded, AdprofitInterstitialActivity shows it.
        Adprofit own = adprofit("own", "#--ad-priority\n#* 999\n#-end-ad-priority\n");
        // The page loads in a WebView placed in layout, and counts as loaded only after
        // onPageFinished.
        own.addUrlItem("http://own.example/interstitial", "INTERSTITIAL");
        own.showAd(activity, layout);
        WebView page = (WebView) layout.getChildAt(0);
        assertFalse(own.hasAnyAdLoaded());
        shadowOf(page).getWebViewClient().onPageFinished(page, "http://own.example/interstitial");
        assertTrue(own.hasAnyAdLoaded());
        events.clear();
        assertTrue(own.showInterstitial(activity, true));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdprofitInterstitialActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<AdprofitInterstitialActivity> shownActivity =
                Robolectric.buildActivity(AdprofitInterstitialActivity.class, intent).setup();
        // The same WebView is moved into the interstitial activity's window; dismiss is reported
        // once that activity is destroyed.
        assertSame(shownActivity.get().getWindow().getDecorView(), page.getRootView());
        shownActivity.pause().stop().destroy();
        assertEquals(List.of("show", "dismiss"), events);
    }

    @Test
    public void aRewardedVideoRunsTheVideoCompleteCallback() {
        // "v" rows set the share for rewarded video.
        Adprofit chartboost = adprofit("chartboost", "v\tchaboost\t100\t*\n");
        chartboost.addChartboostAd("cb-location", "cb-default", "INTERSTITIAL");
        Adprofit adcolony = adprofit("adcolony", "v\tadcl\t100\t*\n");
        adcolony.addAdColonyAd("ac-zone", "INTERSTITIAL");
        Adprofit applovin = adprofit("applovin", "v\tapplovin\t100\t*\n");
        applovin.addAppLovinAd("INTERSTITIAL");
        Adprofit unity = adprofit("unity", "v\tunityads\t100\t*\n");
        unity.addUnityAdsAd("unity-zone", "INTERSTITIAL");
        for (Adprofit adprofit : new Adprofit[] {chartboost, adcolony, applovin, unity}) {
            load(adprofit);
            assertTrue(adprofit.hasAnyAdLoaded());
            events.clear();
            assertTrue(adprofit.showInterstitial(activity, false));
            idle();
            // Each video network reports video completion between show and dismiss.
            assertEquals(List.of("show", "video", "dismiss"), events);
        }
        // A skipped video earns no reward.
        AdColony.skip = true;
        events.clear();
        assertTrue(adcolony.showInterstitial(activity, true));
        idle();
        assertEquals(List.of("show", "dismiss"), events);
    }

    @Test
    public void aFailedInterstitialGivesWayAndShowsStayAMinuteApartUnlessForced() {
        InterstitialAd.fail = true;
        // Priority admob before 8; admob's load fails, so 8's interstitial is loaded and shown
        // instead.
        Adprofit adprofit = adprofit("", "#--ad-priority\n#* admob,8\n#-end-ad-priority\n");
        adprofit.addInterstitial("admob-unit");
        adprofit.addZalterenBannerWithType("zr-pub", "INTERSTITIAL");
        load(adprofit);
        assertTrue(adprofit.interstitialAds.zalterenInterstitial.isReady());
        assertTrue(adprofit.showInterstitial(activity, false));
        idle();
        // Within a minute (of the wall clock) of that show nothing is shown or loaded, unless forced.
        InterstitialAd.fail = false;
        // Unforced, nothing is shown or loaded; forced, nothing is shown but an admob load starts,
        // and once it has loaded even an unforced call shows it.
        assertFalse(adprofit.showInterstitial(activity, false));
        idle();
        assertFalse(adprofit.hasAnyAdLoaded());
        assertFalse(adprofit.showInterstitial(activity, true));
        idle();
        assertTrue(adprofit.interstitialAds.adMobInterstitial.isLoaded());
        assertTrue(adprofit.showInterstitial(activity, false));
    }
}
