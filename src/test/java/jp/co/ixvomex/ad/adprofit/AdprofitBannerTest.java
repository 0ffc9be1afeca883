/*
 * Runs Adprofit against a local HTTP server that serves both its downloaded TSV configs and the ad
 * server's replies. Static fail switches on each SDK view decide whether that network succeeds.
 * Each test registers networks, waits for the config download to finish, then drives the main
 * looper and checks which view ends up in the layout. tearDown pauses and destroys every Adprofit
 * made and restores the switches and URLs.
 */
package jp.co.ixvomex.ad.adprofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.inmobi.monetization.IMBanner;
import com.millennialmedia.android.MMAdView;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import jp.co.imobile.sdkads.android.c;
import jp.co.weltalin.android.ads.PublicAdView;
import jp.co.weltalin.android.ads.request.RequestDispatcher;
import jp.zalteren.android.ZalterenView;
import net.nend.android.NendAdIconLoader;
import net.nend.android.NendAdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Banners and icons: the networks an app registers, the choice by the downloaded
 * percentages, rotation, fallback when a network fails, and icon ads in a layout's children.
 */
@RunWith(RobolectricTestRunner.class)
public class AdprofitBannerTest {
    /**
     * One ad with status isad and a 320 by 50 banner image, so that network has something to show;
     * YAD_NOAD's noad status makes it fail instead.
     */
    private static final String YAD_AD = "{\"ad_type\":\"ydn_banner\",\"ads\":[{\"adhtml\":\"ad\","
            + "\"image\":{\"banner\":{\"width\":320,\"height\":50}},\"rank\":1,\"status\":\"isad\"}]}";
    private static final String YAD_NOAD = "{\"ad_type\":\"ydn_banner\",\"ads\":[{\"status\":\"noad\"}]}";

    /**
     * Maps a path to its body. It is concurrent because the server thread reads it while the tests
     * write it, and a missing path is answered with 404.
     */
    private final Map<String, String> replies = new ConcurrentHashMap<>();
    /**
     * Every configured Adprofit, so that tearDown can pause and destroy each one.
     */
    private final List<Adprofit> made = new ArrayList<>();
    /**
     * Saved before setUp replaces them, so that tearDown can put the static URLs back.
     */
    private final String defaultConfigUrl = Adprofit.configUrl;
    private final String defaultAdServer = RequestDispatcher.serverUrl;
    private HttpServer server;
    private String base;
    private Activity activity;
    private FrameLayout layout;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back to build base.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = replies.get(exchange.getRequestURI().getPath());
            byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
            // A length of -1 means no body, which is used both for a 404 and for an empty reply.
            exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // %s is filled with the profile id, which gives the /ad/<id>.tsv paths that configured
        // stores replies under.
        Adprofit.configUrl = base + "/ad/%s.tsv";
        RequestDispatcher.serverUrl = base + "/yad";
        replies.put("/yad", YAD_AD);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Granted so that code which checks for the INTERNET permission finds it.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        layout = new FrameLayout(activity);
        activity.setContentView(layout);
    }

    @After
    public void tearDown() {
        for (Adprofit adprofit : made) {
            adprofit.pauseAllAds();
            adprofit.destroy();
        }
        AdView.fail = false;
        NendAdView.fail = false;
        ZalterenView.fail = false;
        c.fail = false;
        IMBanner.fail = false;
        PublisherAdView.fail = false;
        MMAdView.fail = false;
        NendAdIconLoader.fail = false;
        Adprofit.configUrl = defaultConfigUrl;
        RequestDispatcher.serverUrl = defaultAdServer;
        server.stop(0);
    }

    /** An Adprofit with the banner networks registered and tsv downloaded as its config. */
    private Adprofit bannerAdprofit(String tsv) {
        Adprofit adprofit = new Adprofit("banners");
        adprofit.addBanner("admob-unit");
        adprofit.addNendBanner(1001, "nend-key");
        adprofit.addZalterenBanner("zr-pub");
        adprofit.addIMobileBanner("im-pub", "im-media", "im-spot");
        adprofit.addInMobiBanner("inmobi-site");
        adprofit.addDfpBanner("dfp-unit");
        adprofit.addWebView1(base + "/web", "BANNER", 320, 50);
        adprofit.addYadBanner("yad-unit");
        adprofit.addMillennialBanner("mm-apid");
        // Profile id banners with an empty ad spec, so the preferences file waited on is plain
        // adprofit.
        return configured(adprofit, "banners", "", tsv);
    }

    private Adprofit configured(Adprofit adprofit, String profileId, String adSpec, String tsv) {
        replies.put("/ad/" + profileId + ".tsv", tsv);
        // Clearing the file first stops a prevDate left by an earlier test from ending the wait at
        // once. init counts as done only when it writes prevDate again.
        activity.getSharedPreferences("adprofit" + adSpec, 0).edit().clear().commit();
        adprofit.init(activity);
        await(() -> activity.getSharedPreferences("adprofit" + adSpec, 0).contains("prevDate"));
        made.add(adprofit);
        return adprofit;
    }

    /**
     * Polls up to 500 times with 10 ms sleeps, about 5 s in all, and runs the due main-looper
     * tasks between tries, because the replies come from the server thread.
     */
    private void await(BooleanSupplier condition) {
        // The main looper's clock stands still here, so the wait is counted in real pauses.
        for (int tries = 0; ; tries++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean())
                return;
            assertTrue("timed out", tries < 500);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * True only when the group has exactly one child of the given type; a PublicAdView must also
     * hold a child of its own.
     */
    private boolean shows(ViewGroup group, Class<?> type) {
        if (group.getChildCount() != 1 || !type.isInstance(group.getChildAt(0)))
            return false;
        // The ad-view library's banner has its ad in it once the ad server answered.
        return !(group.getChildAt(0) instanceof PublicAdView) || ((ViewGroup) group.getChildAt(0)).getChildCount() > 0;
    }

    @Test
    public void theNetworkWithThePercentageShowsItsBanner() {
        // Each pair is a network id as written in the TSV and the view class that network must put
        // in the layout.
        Object[][] cases = {{"admob", AdView.class}, {"4", NendAdView.class}, {"8", ZalterenView.class},
                {"12", Adprofit$MyImobileView.class}, {"inmobi", IMBanner.class}, {"dfp", PublisherAdView.class},
                {"webview1", AdprofitWebView.class}, {"yad", PublicAdView.class}};
        for (Object[] each : cases) {
            layout.removeAllViews();
            // A single "banner <id> 100 *" line gives that network the whole share; each round
            // builds a new Adprofit and uses the emptied layout.
            Adprofit adprofit = bannerAdprofit("banner\t" + each[0] + "\t100\t*\n");
            adprofit.showAd(activity, layout);
            await(() -> shows(layout, (Class<?>) each[1]));
        }
    }

    @Test
    public void afterTheRotationIntervalANewBannerReplacesTheShownOne() {
        // A rotation of 30 means that after 29 s the same view is still shown, and after one more
        // second a new AdView has replaced it.
        Adprofit adprofit = bannerAdprofit("adprofitRotation\t30\nbanner\tadmob\t100\t*\n");
        adprofit.showAd(activity, layout);
        shadowOf(Looper.getMainLooper()).idle();
        View first = layout.getChildAt(0);
        assertTrue(shows(layout, AdView.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertSame(first, layout.getChildAt(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(shows(layout, AdView.class));
        assertNotSame(first, layout.getChildAt(0));
    }

    @Test
    public void percentagesAreScaledToAHundredAndNetworksWithoutOneAreNotChosen() {
        Adprofit adprofit = bannerAdprofit("banner\tadmob\t30\t*\nbanner\t4\t10\t*\nbanner\tdfp\t0\t*\n");
        int admob = 0;
        // 2000 draws expect 1500 type-1 picks. The standard deviation is about 19.4, so the 1400
        // to 1600 window is about five deviations wide on each side.
        for (int i = 0; i < 2000; i++) {
            int type = adprofit.selectAdNetwork();
            // Type 1 is admob and 4 is the second line's network; any other value means the
            // zero-share dfp was picked.
            assertTrue("chose " + type, type == 1 || type == 4);
            if (type == 1)
                admob++;
        }
        // 30 and 10 become 75 and 25.
        assertTrue("AdMob " + admob, admob > 1400 && admob < 1600);
    }

    @Test
    public void aFailedNetworkGivesWayToTheNextInThePriorityList() {
        // With these switches and the noad reply, every network before webview1 in the priority
        // list fails.
        AdView.fail = true;
        PublisherAdView.fail = true;
        IMBanner.fail = true;
        ZalterenView.fail = true;
        NendAdView.fail = true;
        MMAdView.fail = true;
        replies.put("/yad", YAD_NOAD);
        // Only the priority block is given, so the order of networks tried comes from its id list.
        Adprofit adprofit = bannerAdprofit("#--ad-priority\n#* admob,dfp,inmobi,8,4,26,yad,webview1,12\n#-end-ad-priority\n");
        adprofit.showAd(activity, layout);
        // The web page never finishes loading here; the next network is asked after 10 seconds.
        await(() -> shows(layout, AdprofitWebView.class));
        // Only after 10 s of looper time does the WebView's turn end, letting 12, the last entry,
        // take over.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        await(() -> shows(layout, Adprofit$MyImobileView.class));
    }

    @Test
    public void aLinkedProfitPutsIconsIntoTheLayoutsChildrenAndFallsBackToTheNextIconNetwork() {
        // configured gets the same icons as both profile id and ad spec, so it waits on the
        // adprofiticons file.
        Adprofit icons = new Adprofit("icons", "icons");
        icons.addNendIcon(1002, "nend-key");
        icons.addZalterenIcon("zr-pub");
        new Adprofit("main").setLinkedProfit(icons);
        configured(icons, "icons", "icons", "#--ad-priority\n#* 37,34\n#-end-ad-priority\n");
        LinearLayout row = new LinearLayout(activity);
        // Four empty frames, one for each icon slot.
        for (int i = 0; i < 4; i++)
            row.addView(new FrameLayout(activity));
        layout.addView(row);
        // With the nend icon loader failing, the 37,34 priority has to move on to the other icon
        // network.
        NendAdIconLoader.fail = true;
        icons.showAd(activity, row);
        shadowOf(Looper.getMainLooper()).idle();
        // The row keeps its four frames and each frame gains one icon view, so the icons go into
        // the children, not into the row.
        assertEquals(4, row.getChildCount());
        for (int i = 0; i < 4; i++)
            assertEquals(1, ((ViewGroup) row.getChildAt(i)).getChildCount());
        // The failed network leaves its field null, and the fallback network's field is set.
        assertNull(icons.currentBanner.nendAd);
        assertNotNull(icons.currentBanner.zalterenAd);
    }
}
