/*
 * onCreate decodes all toolbar images up front, builds a WebView that fills the height above a
 * toolbar of four equal-width buttons, sets the cookie, and then loads the link. The WebViewClient
 * hooks drive isLoading and swap the reload button between its reload and stop images, and each
 * toolbar listener is built with this activity so it can reach these fields.
 */
package jp.co.weltalin.android.ads.adcomponent;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import jp.co.ixvomex.solitaire.R;

/**
 * The in-app ad browser: a WebView over a toolbar of back, forward, reload/stop and close. Started
 * by AdBrowserLauncher with the link and the response's B cookie, which is set for the link first.
 */
public class YJAdSdkBrowserActivity extends Activity {

    /**
     * Intent extra keys for the link to open and for the cookie string to set for it.
     */
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_B_COOKIE = "bCookie";

    /**
     * Package-private: the toolbar listeners and ProgressWebChromeClient act on them.
     */
    BrowserWebView webView;
    /**
     * True between onPageStarted and onPageFinished, the same span in which the reload button
     * shows the stop image.
     */
    boolean isLoading = false;
    ImageButton closeButton, backButton, forwardButton, reloadButton;
    Bitmap closeBitmap, closePressedBitmap, backBitmap, backPressedBitmap, forwardBitmap, forwardPressedBitmap,
            reloadBitmap, reloadPressedBitmap, stopBitmap, stopPressedBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, which is why it is the first step
        // after super.
        requestWindowFeature(Window.FEATURE_PROGRESS);

        // Decoded once here, so later image swaps reuse the same Bitmap objects.
        closeBitmap = bitmap(R.drawable.adbrowser_close);
        closePressedBitmap = bitmap(R.drawable.adbrowser_close_pressed);
        backBitmap = bitmap(R.drawable.adbrowser_back);
        backPressedBitmap = bitmap(R.drawable.adbrowser_back_pressed);
        forwardBitmap = bitmap(R.drawable.adbrowser_forward);
        forwardPressedBitmap = bitmap(R.drawable.adbrowser_forward_pressed);
        reloadBitmap = bitmap(R.drawable.adbrowser_reload);
        reloadPressedBitmap = bitmap(R.drawable.adbrowser_reload_pressed);
        stopBitmap = bitmap(R.drawable.adbrowser_stop);
        stopPressedBitmap = bitmap(R.drawable.adbrowser_stop_pressed);

        webView = new BrowserWebView(this);
        webView.setWebChromeClient(new ProgressWebChromeClient(this));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Each page start shows the stop image and the window progress bar;
                // onLoadingStopped swaps the image back but does not touch the progress bar.
                onLoadingStarted();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                onLoadingStopped();
            }
        });

        LinearLayout toolbar = new LinearLayout(this);
        // Buttons are added left to right as back, forward, reload, close, each with a click
        // listener and a touch listener built on this activity.
        backButton = button(toolbar, backBitmap);
        backButton.setOnClickListener(new BackClickListener(this));
        backButton.setOnTouchListener(new NavIconTouchListener(this));
        forwardButton = button(toolbar, forwardBitmap);
        forwardButton.setOnClickListener(new ForwardClickListener(this));
        forwardButton.setOnTouchListener(new ToolbarIconTouchListener(this));
        reloadButton = button(toolbar, reloadBitmap);
        reloadButton.setOnClickListener(new ReloadClickListener(this));
        reloadButton.setOnTouchListener(new ReloadIconTouchListener(this));
        closeButton = button(toolbar, closeBitmap);
        closeButton.setOnClickListener(new FinishClickListener(this));
        closeButton.setOnTouchListener(new BackButtonTouchListener(this));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // Height 0 with weight 1 lets the WebView take all the height the toolbar leaves.
        root.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(toolbar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        String url = getIntent().getStringExtra(EXTRA_URL);
        String bCookie = getIntent().getStringExtra(EXTRA_B_COOKIE);
        // The cookie is set only when the extra holds text, and before loadUrl, so the first
        // request already carries it.
        if (!TextUtils.isEmpty(bCookie)) {
            CookieManager.getInstance().setCookie(url, bCookie);
        }
        webView.loadUrl(url);
    }

    void onLoadingStarted() {
        isLoading = true;
        // Shares reloadButton with onLoadingStopped, so the button toggles between the stop and
        // reload bitmaps.
        reloadButton.setImageBitmap(stopBitmap);
        setProgressBarVisibility(true);
    }

    void onLoadingStopped() {
        isLoading = false;
        reloadButton.setImageBitmap(reloadBitmap);
    }

    private Bitmap bitmap(int id) {
        return BitmapFactory.decodeResource(getResources(), id);
    }

    private ImageButton button(LinearLayout toolbar, Bitmap image) {
        ImageButton button = new ImageButton(this);
        button.setImageBitmap(image);
        // Width 0 with weight 1 gives each of the four buttons a quarter of the toolbar's width.
        toolbar.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return button;
    }
}
