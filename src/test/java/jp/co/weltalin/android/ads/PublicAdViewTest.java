/*
 * Runs PublicAdView's ad request end to end against a local HttpServer: setUp points
 * RequestDispatcher.serverUrl at that server, and each test stores a JSON reply under a path in
 * replies. request builds a view, attaches a listener that records its callbacks in events, and
 * waits for the first one. The network work happens off the test thread, so await polls a
 * condition while idling the main looper, and the server handler records every request URI so that
 * impression and install-check calls can be checked. The tests then inspect the WebView child the
 * view adds, how its client handles links, and the intents it starts.
 */
package jp.co.weltalin.android.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import jp.co.weltalin.android.ads.adcomponent.BrowserWebView;
import jp.co.weltalin.android.ads.adcomponent.YJAdSdkBrowserActivity;
import jp.co.weltalin.android.ads.http.HttpResult;
import jp.co.weltalin.android.ads.http.HttpSender;
import jp.co.weltalin.android.ads.model.AdItem;
import jp.co.weltalin.android.ads.request.RequestDispatcher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PublicAdViewTest {

    /**
     * Reply templates: request turns the single quotes into double quotes and fills %s with the
     * server base, so the impression and install-check URLs point at this server; APPLI lists its
     * apps with order 2 before order 1.
     */
    private static final String PREMIUM = "{'ad_type':'premium_banner','bcookie':'B=b1','yc':'y1','tc':'t1','ads':[{"
            + "'image':{'banner':{'portrait':'http://img.example/p.png','height':50}},'link':[{'url':'http://lp.example/p'}],"
            + "'imps_url':'%s/imp','status':'isad'}]}";
    private static final String YDN = "{'ad_type':'ydn_banner','bcookie':'B=b1','ads':[{'adhtml':'<a href=ydninfos://c.example/y>ydn</a>',"
            + "'image':{'banner':{'width':320,'height':50}},'rank':1,'status':'isad'}]}";
    private static final String APPLI = "{'ad_type':'appli_banner','bcookie':'B=b1','install_check_url':'%s/install','ads':["
            + "{'adhtml':'appB','order':2,'android_package_name':'com.example.gameb','status':'isad'},"
            + "{'adhtml':'appA','order':1,'android_package_name':'com.example.gamea','status':'isad'}]}";
    private static final String LIST = "{'ad_type':'appli_list_banner','bcookie':'B=b1','ads':[{'adhtml':'list','order':1,"
            + "'android_package_name':[{'package_name':'com.example.gamea'}],'status':'isad'}]}";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Keyed by request path; a path with no entry gets a 500 with an empty body.
     */
    private final Map<String, String> replies = new ConcurrentHashMap<>();
    private final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * The server thread and the ad callbacks write these from different threads, so copy-on-write
     * lists are used.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private String base;

    @Before
    public void setUp() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().toString());
            String body = replies.get(exchange.getRequestURI().getPath());
            byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells HttpServer that no body follows, so the empty-string reply case
            // is sent with a 200 and no content at all.
            exchange.sendResponseHeaders(body == null ? 500 : 200, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // serverUrl is static, so every PublicAdView created afterwards sends its ad requests to
        // this server's /ad path.
        RequestDispatcher.serverUrl = base + "/ad";
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /** Serves reply (single quotes stand for double quotes, %s for the server) and requests an ad for unitId. */
    private PublicAdView request(String unitId, String reply) {
        // A null reply leaves replies as it is, which after replies.clear() means a 500.
        if (reply != null) {
            replies.put("/ad", String.format(reply, base).replace('\'', '"'));
        }
        // Cleared so that the list holds only this request's callbacks.
        events.clear();
        PublicAdView view = new PublicAdView(app, unitId);
        view.setListener(new AdListener2() {
            public void onFailed(AdItem adItem) { events.add("failed:" + adItem.getText()); }
            public void onLoaded() { events.add("loaded"); }
            public void onNotExistAvailableAd() { events.add("noad"); }
        });
        view.requestAd();
        // With a null unit id no request is made and the wait is skipped; the idle below runs any
        // callback posted to the main looper.
        if (unitId != null) {
            await(() -> !events.isEmpty());
        }
        // A final idle runs main-looper tasks still pending after the first event arrived.
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    /**
     * Checks the condition, idling the main looper and sleeping 10 ms between passes so that
     * callbacks posted from worker threads get to run; it fails with timed out once SystemClock
     * passes the 5000 ms deadline.
     */
    private static void await(BooleanSupplier condition) {
        long end = SystemClock.uptimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", SystemClock.uptimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Returns the HTML the banner WebView was given through loadDataWithBaseURL, which is how
     * every ad type here is rendered.
     */
    private static String html(PublicAdView view) {
        return shadowOf((WebView) view.getChildAt(0)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void eachAdTypeAddsItsBannerAndReportsLoaded() {
        // Each ad type must produce exactly one BrowserWebView child; YDN and LIST load their
        // adhtml as it is, while PREMIUM builds an img tag from the portrait URL with a ?v suffix.
        for (String reply : new String[] {PREMIUM, YDN, APPLI, LIST}) {
            PublicAdView view = request("unit1", reply);
            assertEquals(List.of("loaded"), events);
            assertEquals(1, view.getChildCount());
            assertTrue(view.getChildAt(0) instanceof BrowserWebView);
        }
        // The first request goes to /ad with the unit id as the first query parameter.
        assertTrue(requests.get(0).startsWith("/ad?unit_id=unit1"));
        assertTrue(html(request("unit1", PREMIUM)).contains("<img src='http://img.example/p.png?v"));
        assertEquals("<a href=ydninfos://c.example/y>ydn</a>", html(request("unit1", YDN)));
        assertEquals("list", html(request("unit1", LIST)));
    }

    @Test
    public void noAdErrorEmptyReplyAndMissingUnitId() {
        // An ad with status noad leads to onNotExistAvailableAd, not to onFailed.
        request("unit1", "{'ad_type':'ydn_banner','ads':[{'status':'noad'}]}");
        assertEquals(List.of("noad"), events);
        replies.clear();
        // A 500 and a 200 with an empty body both lead to onFailed with the same AAG Request Error
        // text.
        request("unit1", null);
        assertEquals(List.of("failed:AAG Request Error"), events);
        request("unit1", "");
        assertEquals(List.of("failed:AAG Request Error"), events);
        // A null unit id fails before anything is sent, so the server's request count must not
        // change.
        int sent = requests.size();
        request(null, null);
        assertEquals(List.of("failed:Ad unit ID is null"), events);
        assertEquals(sent, requests.size());
    }

    @Test
    public void tapsOpenTheAdBrowserOrTheSystemBrowser() {
        // A ydninfos link is rewritten to https and opened in YJAdSdkBrowserActivity along with
        // the bcookie; https links from the appli and list banners go to the same browser.
        tap(request("unit1", YDN), "ydninfos://c.example/y");
        assertBrowser("https://c.example/y");
        tap(request("unit1", APPLI), "https://c.example/a");
        assertBrowser("https://c.example/a");
        tap(request("unit1", LIST), "https://c.example/l");
        assertBrowser("https://c.example/l");

        // The premium banner reacts to a touch instead of a link click and opens its landing page
        // through a plain ACTION_VIEW intent; the intent is polled because it may not have been
        // started yet when dispatchTouchEvent returns.
        PublicAdView premium = request("unit1", PREMIUM);
        premium.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, started[0].getAction());
        assertEquals("http://lp.example/p", started[0].getDataString());

        // A link that no app opens is dropped.
        shadowOf(app).checkActivities(true);
        // The unknown scheme resolves to no activity; the client must still return true, and no
        // exception may escape the tap.
        tap(request("unit1", YDN), "unknown://c.example/y");
    }

    /**
     * A true result means the client handled the link itself instead of letting the WebView
     * navigate to it.
     */
    private static void tap(PublicAdView view, String link) {
        WebView webView = (WebView) view.getChildAt(0);
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, link));
    }

    private void assertBrowser(String link) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(YJAdSdkBrowserActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(link, intent.getStringExtra(YJAdSdkBrowserActivity.EXTRA_URL));
        assertEquals("B=b1", intent.getStringExtra(YJAdSdkBrowserActivity.EXTRA_B_COOKIE));
    }

    @Test
    public void premiumImpressionCarriesTheTrackingValues() {
        request("unit1", PREMIUM);
        // The impression goes to imps_url once the banner loads; its query carries the bcookie
        // URL-encoded (B=b1 becomes B%3Db1) together with yc and tc from the reply.
        await(() -> requests.stream().anyMatch(r -> r.startsWith("/imp?")));
        String imp = requests.stream().filter(r -> r.startsWith("/imp?")).findFirst().get();
        assertTrue(imp, imp.contains("bcookie=B%3Db1") && imp.contains("yc=y1") && imp.contains("tc=t1"));
    }

    @Test
    public void aReplyWithoutBodyOnAnOldDeviceGivesNoBody() {
        // A 204 with length -1 sends headers only, so the client reads no body at all.
        server.createContext("/empty", exchange -> {
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        // API level 8 and lower send through the Apache client.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.FROYO);
        HttpResult result = HttpSender.send(app, base + "/empty", null);
        assertEquals(204, result.getStatusCode());
        // A reply without a body gives a null body, not an empty string.
        assertNull(result.getBody());
    }

    @Test
    public void installedAppsAreReportedAndTheirAdsSkipped() {
        // With gamea installed, the appli banner skips that app's ad and shows appB, and a check
        // naming gamea is sent to install_check_url.
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.gamea";
        shadowOf(app.getPackageManager()).installPackage(installed);
        PublicAdView view = request("unit1", APPLI);
        assertEquals("appB", html(view));
        await(() -> requests.contains("/install?package_name=com.example.gamea"));
    }
}
