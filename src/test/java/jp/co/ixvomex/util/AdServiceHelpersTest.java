/*
 * Exercises the handle-based banner calls used by the game engine: createAdView builds an Adprofit
 * banner in a layout on MyCocos2dActivity's window and returns an int handle, and OSServiceHelpers
 * moves, hides and removes it through that handle. The server answers every path with a config
 * giving nend the whole banner share and records the path after replying. The test runs on the
 * app's own "solitaire" profile, first with nothing stored and again after the download stored its
 * config.
 */
package jp.co.ixvomex.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.sun.net.httpserver.HttpServer;

import net.nend.android.NendAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import jp.co.ixvomex.activities.MyCocos2dActivity;
import jp.co.ixvomex.ad.adprofit.Adprofit;

@RunWith(RobolectricTestRunner.class)
public class AdServiceHelpersTest {
	@Test
	public void engineCallsPutMoveHideAndReleaseAnAdprofitBanner() throws Exception {
		final BlockingQueue<String> requests = new ArrayBlockingQueue<String>(4);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			byte[] config = "banner\tnend\t100\t*\n".getBytes("UTF-8");
			exchange.sendResponseHeaders(200, config.length);
			exchange.getResponseBody().write(config);
			exchange.close();
			// Recorded after close, so a polled path means the reply was already sent.
			requests.add(exchange.getRequestURI().getPath());
		});
		server.start();
		try {
			Adprofit.configUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/ad/%s.tsv";
			MyCocos2dActivity activity = Robolectric.buildActivity(MyCocos2dActivity.class).setup().get();
			// With no config stored yet, the first screen shows AdMob's default share at once and
			// fetches the profile's config once; the banner of the next screen follows that config.
			int first = AdServiceHelpers.createAdView(0, 100, 320, 50);
			shadowOf(Looper.getMainLooper()).idle();
			AdServiceHelpers.AdObject firstAd = (AdServiceHelpers.AdObject) OSServiceHelpers.getHandleObject(first);
			assertTrue(((FrameLayout) firstAd.adParent).getChildAt(0) instanceof AdView);
			OSServiceHelpers.removeFromSuperview(first);
			// The first banner triggers exactly one fetch, for the solitaire profile.
			assertEquals("/ad/solitaire.tsv", requests.poll(10, TimeUnit.SECONDS));
			// Polls up to about 5 s until the download has stored prevDate.
			for (int tries = 0; !activity.getSharedPreferences("adprofit", 0).contains("prevDate"); tries++) {
				assertTrue("no config", tries < 500);
				Thread.sleep(10);
				shadowOf(Looper.getMainLooper()).idle();
			}
			// No second request within 0.5 s: the next banner reuses the stored config.
			assertNull(requests.poll(500, TimeUnit.MILLISECONDS));
			int handle = AdServiceHelpers.createAdView(0, 100, 320, 50);
			shadowOf(Looper.getMainLooper()).idle();
			AdServiceHelpers.AdObject ad = (AdServiceHelpers.AdObject) OSServiceHelpers.getHandleObject(handle);
			FrameLayout layout = (FrameLayout) ad.adParent;
			// The banner's layout is added straight to the decor view.
			assertEquals(activity.getWindow().getDecorView(), layout.getParent());
			assertTrue(layout.getChildAt(0) instanceof NendAdView);

			// x and y become the layout's left and top margins.
			OSServiceHelpers.move(handle, 10, 20, 320, 50);
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layout.getLayoutParams();
			assertEquals(10, params.leftMargin);
			assertEquals(20, params.topMargin);
			// Hiding sets INVISIBLE rather than GONE.
			OSServiceHelpers.show(handle, false);
			assertEquals(View.INVISIBLE, layout.getVisibility());
			OSServiceHelpers.removeFromSuperview(handle);
			assertNull(layout.getParent());
			// After removal the handle no longer resolves to the same AdObject.
			assertNotEquals(ad, OSServiceHelpers.getHandleObject(handle));
		} finally {
			server.stop(0);
		}
	}
}
