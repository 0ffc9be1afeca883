/*
 * Builds YJAdSdkBrowserActivity from an intent carrying a landing URL and an optional bcookie,
 * then drives its toolbar buttons and its WebChromeClient to check that they act on the WebView
 * and the window. The test reads the activity's webView, button fields and isLoading directly.
 */
package jp.co.weltalin.android.ads.adcomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class YJAdSdkBrowserActivityTest {

    @Test
    public void toolbarActsOnTheWebView() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YJAdSdkBrowserActivity.class)
                .putExtra(YJAdSdkBrowserActivity.EXTRA_URL, "http://lp.example/a")
                .putExtra(YJAdSdkBrowserActivity.EXTRA_B_COOKIE, "B=b1");
        YJAdSdkBrowserActivity activity = Robolectric.buildActivity(YJAdSdkBrowserActivity.class, intent).setup().get();
        ShadowWebView web = shadowOf(activity.webView);
        assertEquals("http://lp.example/a", web.getLastLoadedUrl());
        // The bcookie extra is stored as a cookie for the landing URL.
        assertEquals("B=b1", CookieManager.getInstance().getCookie("http://lp.example/a"));

        // Two history entries give the shadow WebView something to go back to; the invocation
        // counters show whether the buttons called goBack and goForward.
        web.pushEntryToHistory("http://lp.example/a");
        web.pushEntryToHistory("http://lp.example/b");
        activity.backButton.performClick();
        assertEquals(1, web.getGoBackInvocations());
        activity.forwardButton.performClick();
        assertEquals(1, web.getGoForwardInvocations());

        // The reload button toggles: the first press reloads and sets isLoading, and the second
        // press stops loading instead of reloading, so the reload count stays at 1.
        activity.reloadButton.performClick();
        assertEquals(1, web.getReloadInvocations());
        assertTrue(activity.isLoading);
        activity.reloadButton.performClick();
        assertFalse(activity.isLoading);
        assertEquals(1, web.getReloadInvocations());

        activity.closeButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pageProgressShowsInTheWindowsProgressBar() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YJAdSdkBrowserActivity.class)
                .putExtra(YJAdSdkBrowserActivity.EXTRA_URL, "http://lp.example/a");
        YJAdSdkBrowserActivity activity = Robolectric.buildActivity(YJAdSdkBrowserActivity.class, intent).setup().get();
        // Progress 40 must show the window's built-in horizontal progress bar at the same
        // fraction, whatever its maximum is.
        shadowOf(activity.webView).getWebChromeClient().onProgressChanged(activity.webView, 40);
        ProgressBar bar = activity.getWindow().getDecorView().findViewById(
                activity.getResources().getIdentifier("progress_horizontal", "id", "android"));
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(40, bar.getProgress() * 100 / bar.getMax());
    }
}
