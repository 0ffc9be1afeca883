package jp.co.ixvomex.ad.adprofit;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.inmobi.monetization.IMBanner;
import com.inmobi.monetization.IMInterstitial;
import com.millennialmedia.android.MMAdView;
import com.millennialmedia.android.MMInterstitial;
import com.millennialmedia.android.MMRequest;
import com.millennialmedia.android.MMSDK;
import java.util.HashMap;
import java.util.Locale;
import jp.co.ixvomex.ad.util.MyListItem;
import net.nend.android.NendAdView;

public class Adprofit {
    private static Handler handler;
    private static final HashMap<String, Integer> adIdCodes = new HashMap<String, Integer>();

    AdprofitCallback callback;

    // 広告タイプごとの失敗フラグ。trueならその広告タイプは使わない
    boolean adType30Failed;
    boolean adType31Failed;
    boolean adType32Failed;
    boolean adType33Failed;
    boolean adType34Failed;
    private boolean adType35Failed;
    boolean adType16Failed;
    private boolean adType36Failed;
    boolean adType37Failed;
    private boolean adType44Failed;
    boolean adType45Failed;
    boolean adType46Failed;
    boolean adType47Failed;
    boolean adType48Failed;
    boolean adType49Failed;
    boolean adType50Failed;
    boolean adType51Failed;
    boolean adType52Failed;
    boolean adType53Failed;
    boolean adType54Failed;
    boolean adType55Failed;
    boolean adType56Failed;
    boolean adType57Failed;
    boolean adType19Failed;
    private boolean adType59Failed;
    private boolean adType60Failed;
    boolean adType1Failed;
    boolean adType3Failed;
    boolean adType5Failed;
    boolean adType6Failed;
    boolean adType7Failed;
    /**
     * Failure flag for type 4.
     */
    boolean nendFailed;
    boolean adType8Failed;
    boolean adType9Failed;
    boolean adType12Failed;
    /**
     * Failure flag for type 11.
     */
    boolean inMobiFailed;
    private boolean adType13Failed;
    private boolean adType14Failed;
    boolean adType15Failed;
    boolean adType17Failed;
    boolean adType18Failed;
    boolean adType20Failed;
    boolean adType21Failed;
    boolean adType22Failed;
    boolean adType23Failed;
    /**
     * Failure flag for type 24.
     */
    boolean adMobFailed;
    boolean adType25Failed;
    /**
     * Failure flag for type 26.
     */
    boolean millennialFailed;
    boolean adType38Failed;
    private boolean adType27Failed;
    boolean adType28Failed;
    boolean adType29Failed;
    private boolean adType61Failed;
    private boolean adType62Failed;

    private HashMap<String, Float> floatParams;
    private HashMap<String, String[]> arrayParams;
    private int adprofitRotationInterval;
    private int appVadorView;
    private int iconSlotCount;

    private HashMap<String, MyListItem> adItems = new HashMap<String, MyListItem>();
    /**
     * Position in the current priority list, advanced by nextAdType.
     */
    private int lineIndex = 0;
    private String adSpec = "";
    public InterstitialAds interstitialAds = new InterstitialAds();
    BannerAds currentBanner = new BannerAds();
    private float bannerFallbackPercentage = -1.0f;
    private float heightRatio = -1.0f;


    /**
     * 次に表示を試行するべき広告の決定
     *
     * ロケールごとの優先順リストを順にたどり、表示できない広告は飛ばす。なければ-1
     */
    private int nextAdType() {
        // A null arrayParams, or no usable list for the locale or "*", gives -1 straight away.
        while (arrayParams != null) {
            // The list is looked up by the exact Locale.toString() form. For example, "ja_JP"
            // matches only a "ja_JP" key, not "ja". A missing or empty list for the locale falls
            // back to the "*" list.
            String s = Locale.getDefault().toString();
            String[] array = arrayParams.get(s);
            if (array == null || array.length <= 0) {
                array = arrayParams.get("*");
            }
            if (array == null || lineIndex >= array.length) {//AD一覧終了
                break;
            } else {
                Log.i("Adprofit", "ad priority " + lineIndex);
                String name = array[lineIndex];
                // The index moves forward before the entry is checked, so a rejected or unparsable
                // entry is never tried again. Each call resumes at the next entry and returns -1
                // once the list runs out.
                lineIndex++;// 次回は次の広告情報を指す
                try {
                    String key = resolveAdKey(name);
                    int type = Integer.valueOf(key);
                    if (isAdTypeAvailable(type)) {
                        Log.i("Adprofit", String.format("request ad %s %s", name, adSpec));
                        return type;
                    } else {
                        //表示できない広告は次の広告に行く
                        Log.i("Adprofit", "ad priority error invalid ad type=" + type);
                        // Each unavailable entry in a row adds one level of recursion. It has the
                        // same effect as looping, because lineIndex has already moved on.
                        return nextAdType();
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    Log.i("Adprofit", "ad priority error invalid name=" + name);
                }
            }
        }

        return -1;
    }


    /**
     * adItemsにない、または失敗済みの広告タイプはfalse
     */
    private boolean isAdTypeAvailable(int type) {
        // The key is the decimal type, so 24 becomes "24". This matches the literal keys the
        // loaders read from adItems.
        String key = "" + type;
        MyListItem adItem = adItems.get(key);
        if (adItem == null || adItem.size() <= 0) {
            return false;
        }
        // Types with no case here still count as available, provided they have a non-empty entry
        // in adItems.
        switch (type) {
            case 1:
                return !adType1Failed;
            case 3:
                return !adType3Failed;
            case 4:
                return !nendFailed;
            case 5:
                return !adType5Failed;
            case 6:
                return !adType6Failed;
            case 7:
                return !adType7Failed;
            case 8:
                return !adType8Failed;
            case 9:
                return !adType9Failed;
            case 11:
                return !inMobiFailed;
            case 12:
                return !adType12Failed;
            case 13:
                return !adType13Failed;
            case 14:
                return !adType14Failed;
            case 15:
                return !adType15Failed;
            case 16:
                return !adType16Failed;
            case 17:
                return !adType17Failed;
            case 18:
                return !adType18Failed;
            case 19:
                return !adType19Failed;
            case 20:
                return !adType20Failed;
            case 21:
                return !adType21Failed;
            case 22:
                return !adType22Failed;
            case 23:
                return !adType23Failed;
            case 24:
                return !adMobFailed;
            case 25:
                return !adType25Failed;
            case 26:
                return !millennialFailed;
            case 27:
                return !adType27Failed;
            case 28:
                return !adType28Failed;
            case 29:
                return !adType29Failed;
            case 30:
                return !adType30Failed;
            case 31:
                return !adType31Failed;
            case 32:
                return !adType32Failed;
            case 33:
                return !adType33Failed;
            case 34:
                return !adType34Failed;
            case 35:
                return !adType35Failed;
            case 36:
                return !adType36Failed;
            case 37:
                return !adType37Failed;
            case 38:
                return !adType38Failed;
            case 44:
                return !adType44Failed;
            case 45:
                return !adType45Failed;
            case 46:
                return !adType46Failed;
            case 47:
                return !adType47Failed;
            case 48:
                return !adType48Failed;
            case 49:
                return !adType49Failed;
            case 50:
                return !adType50Failed;
            case 51:
                return !adType51Failed;
            case 52:
                return !adType52Failed;
            case 53:
                return !adType53Failed;
            case 54:
                return !adType54Failed;
            case 55:
                return !adType55Failed;
            case 56:
                return !adType56Failed;
            case 57:
                return !adType57Failed;
            case 59:
                return !adType59Failed;
            case 60:
                return !adType60Failed;
            case 61:
                return !adType61Failed;
            case 62:
                return !adType62Failed;
            default:
                return true;
        }
    }


    /**
     * 広告タイプの重み。表示できない広告は0
     */
    private float getWeight(final int type) {
        // An unavailable type weighs 0 even if floatParams gives it a weight. A type with no
        // weight entry also weighs 0. floatParams must be set before this is called.
        if (!isAdTypeAvailable(type)) {
            return 0.0f;
        }
        String key = "" + type;
        Float a = floatParams.get(key);

        return a == null ? 0.0f : a;
    }


    private static void detachAdLayout(Adprofit adprofit, final ViewGroup layout,
                                       final ViewGroup adLayout, Activity activity) {
        Runnable runnable = new Runnable() {

            @Override
            public void run() {
                layout.removeView(adLayout);
            }
        };
        // With a null activity nothing is removed. Removal is posted so the view change happens on
        // the UI thread.
        if (activity != null) {
            activity.runOnUiThread(runnable);
        }
    }


    private void notifyAppVadorFailed(final Activity activity,
                                      final ViewGroup layout, final AdView adView) {
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                try {
                    // A NullPointerException from pause is ignored, so the view is still removed.
                    adView.pause();
                } catch (NullPointerException e) {
                }
                layout.removeView(adView);
            }
        });
    }

    private void notifyNendFailed(final Activity activity,
                                  final ViewGroup layout, final NendAdView nendAdView) {
        // The flag is set before the UI work is posted, so repeated failure reports remove the
        // view only once.
        if (!nendFailed) {
            nendFailed = true;
            activity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    try {
                        nendAdView.pause();
                    } catch (NullPointerException e) {
                    }
                    layout.removeView(nendAdView);
                }
            });
        }
    }


    private static void detachFailedAdLayout(Adprofit adprofit, final ViewGroup layout,
                                             final ViewGroup adLayout, Activity activity) {
        // Unlike detachAdLayout, this needs a non-null activity.
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                layout.removeView(adLayout);
            }
        });
    }


    private void loadInMobiAd(final Activity activity, final ViewGroup layout) {
        MyListItem selectedAdType = adItems.get("11");
        final String dispType = selectedAdType.get("adDispType");

        int w = 0;
        int h = 0;

        if ("INTERSTITIAL".equals(dispType)) {
            interstitialAds.inMobiInterstitial = new IMInterstitial(activity, selectedAdType.get("siteId"));
            interstitialAds.requestTime = System.currentTimeMillis();
            interstitialAds.inMobiInterstitial.setIMInterstitialListener(new MyInMobiInterstitialListener(activity));
            interstitialAds.inMobiInterstitial.loadInterstitial();
        } else {
            // The previous banner is stopped and its listener cleared, so the old banner's
            // callbacks do not reach this Adprofit after it is replaced.
            if (currentBanner.inMobiBanner != null) {
                currentBanner.inMobiBanner.stopLoading();
                currentBanner.inMobiBanner.setIMBannerListener(null);
            }
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Both width and height must be present to override the 320 x 50 default. A
            // non-numeric value throws NumberFormatException.
            if (selectedAdType.get("width") != null
                    && selectedAdType.get("height") != null) {
                w = Integer.valueOf(selectedAdType.get("width"));
                h = Integer.valueOf(selectedAdType.get("height"));
            } else {
                w = 320;
                h = 50;
            }

            IMBanner banner = new IMBanner(activity, selectedAdType.get("siteId"), inMobiAdSize(w, h).intValue());
            banner.setIMBannerListener(new MyInMobiListener(activity,
                    layout, banner));

            // "refresh" must hold an integer. A missing or non-numeric value throws
            // NumberFormatException before any load starts.
            int interval = Integer.valueOf(selectedAdType.get("refresh"));

            // A positive appVadorView overrides the configured refresh interval.
            banner.setRefreshInterval(appVadorView > 0 ? appVadorView : interval);
            try {
                banner.loadBanner();
            } catch (Exception e) {
                e.printStackTrace();
                notifyInMobiFailed(activity, layout, banner);
                // On a load exception the banner is never added to the layout or stored in
                // currentBanner.
                return;
            }
            // Sizes are in dp and scaled by density. For example, 320 x 50 at density 2.0 gives
            // 640 x 100 px.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) (w * metrics.density), (int) (h * metrics.density));
            lp.gravity = Gravity.CENTER_HORIZONTAL;
            // Index 0 puts the banner beneath any existing children of the layout.
            layout.addView(banner, 0, lp);

            currentBanner.inMobiBanner = banner;
        }
    }


    private void notifyInMobiFailed(final Activity activity,
                                    final ViewGroup layout, final IMBanner banner) {
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // The flag is set on the UI thread. Until that runnable runs,
                // isAdTypeAvailable(11) still returns true.
                inMobiFailed = true;
                try {
                    banner.stopLoading();
                } catch (NullPointerException e) {
                }
                layout.removeView(banner);
            }
        });
    }


    private void notifyPublisherAdFailed(final Activity activity,
                                         final ViewGroup layout, final PublisherAdView adView) {
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                try {
                    adView.pause();
                } catch (NullPointerException e) {
                }
                layout.removeView(adView);
            }
        });
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void loadWebViewAd(final Activity activity, final ViewGroup adLayout, int adType, String url, int w, int h) {

        final WebView adView = new AdprofitWebView(activity.getApplicationContext());

        adView.getSettings().setJavaScriptEnabled(true);
        adView.getSettings().setSupportMultipleWindows(true);
        adView.setVerticalScrollbarOverlay(true);

        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        FrameLayout.LayoutParams lp;
        // w and h are passed as raw pixels, without density scaling. If only one of them is
        // positive, the other is used as given, so 300 x 0 gives zero height.
        if (w > 0 || h > 0) {
            lp = new FrameLayout.LayoutParams(w, h);
        } else {
            lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        }
        lp.gravity = Gravity.CENTER;

        if (adLayout != null)
            adLayout.addView(adView, lp);

        AdprofitInterstitial.LoadedCallback interstitialCallback;
        MyListItem selectedAdType = adItems.get("" + adType);
        // adItems must have an entry for adType, or reading adDispType throws
        // NullPointerException.
        final String dispType = selectedAdType.get("adDispType");

        if ("INTERSTITIAL".equals(dispType)) {
            interstitialCallback = createInterstitialCallback(activity, adType);
            // The request time is stamped only for interstitial web ads.
            interstitialAds.requestTime = System.currentTimeMillis();
        } else {
            interstitialCallback = null;
        }
        final AdprofitNormalWebViewClient adprofitNormalWebViewClient = new AdprofitNormalWebViewClient(adView, activity, adLayout, adType);
        adprofitNormalWebViewClient.loadedCallback = interstitialCallback;
        adView.setWebViewClient(adprofitNormalWebViewClient);
        adView.setWebChromeClient(new WebChromeClient() {

            // Returning true stops the WebView from showing its own confirm or alert dialog for ad
            // scripts.
            @Override
            public boolean onJsConfirm(WebView view, String jsUrl, String message,
                                       JsResult result) {
                return true;
            }

            @Override
            public boolean onJsAlert(WebView view, String jsUrl, String message,
                                     JsResult result) {

                return true;

            }

        });
        final String loadUrl = url;

        //10秒以上広告ファイルのダウンロードができない場合は次の広告を取得する
        Handler deathWatchdog = new Handler();
        deathWatchdog.postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyWebViewTimeout(adView, adprofitNormalWebViewClient, loadUrl);
            }
        }, 10000L);


        String loadStartMessage = "webview load start " + url;
        try {
            adView.loadUrl(url);
        } catch (Exception e) {
            e.printStackTrace();
            // A load that throws is treated the same as a timeout. The method returns before the
            // watchdog fires, but the watchdog stays posted.
            notifyWebViewTimeout(adView, adprofitNormalWebViewClient, loadUrl);
            return;
        }
        String spec = adprofitRotationInterval + "," + adSpec;
        String saveStatusMessage = "save sPrevAdObject? " + spec;
    }


    private static void notifyWebViewTimeout(final WebView adView, final AdprofitNormalWebViewClient adprofitNormalWebViewClient, final String loadURL) {
        try {
            adView.stopLoading();
        } catch (NullPointerException e) {
        }
        // A timeout is reported through the client's error path, with code -1 and the text
        // "timeout". Load failures and timeouts are therefore handled in one place.
        adprofitNormalWebViewClient.onReceivedError(adView, -1, "timeout", loadURL);
    }

    private AdprofitInterstitial.LoadedCallback createInterstitialCallback(Activity activity, int adType) {
        AdprofitInterstitial adInterstitial = new AdprofitInterstitial(activity);
        adItems.get("" + adType);
        // The pending flag moves to the new interstitial and is cleared. Only the next
        // interstitial created picks it up.
        adInterstitial.pendingFlag = interstitialAds.pendingFlag;
        interstitialAds.pendingFlag = false;
        // Types not listed still get a callback, but their interstitial is not kept in
        // interstitialAds.
        switch (adType) {
            case 22:
                interstitialAds.type22Interstitial = adInterstitial;
                break;
            case 23:
                interstitialAds.type23Interstitial = adInterstitial;
                break;
            case 25:
                interstitialAds.type25Interstitial = adInterstitial;
                break;
            case 29:
                interstitialAds.type29Interstitial = adInterstitial;
                break;
            case 30:
                interstitialAds.type30Interstitial = adInterstitial;
                break;
            case 999:
                interstitialAds.type999Interstitial = adInterstitial;
                break;
        }

        return new AdprofitInterstitial.LoadedCallback(adInterstitial);
    }

    private void loadAdMobAd(final Activity activity, final ViewGroup layout) {
        MyListItem selectedAdType = adItems.get("24");
        final String dispType = selectedAdType.get("adDispType");

        if ("INTERSTITIAL".equals(dispType)) {
            interstitialAds.adMobInterstitial = new InterstitialAd(activity);

            String unitId = selectedAdType.get("id");
            interstitialAds.adMobInterstitial.setAdUnitId(unitId);
            interstitialAds.requestTime = System.currentTimeMillis();

            int gender = 0;

            // "gender" must hold an integer, or Integer.valueOf throws. 1 and 2 select male and
            // female, and any other value leaves gender 0.
            switch (Integer.valueOf(selectedAdType.get("gender"))) {
                case 1:
                    gender = AdRequest.GENDER_MALE;
                    break;
                case 2:
                    gender = AdRequest.GENDER_FEMALE;
                    break;
            }

            AdRequest adRequestInter = new AdRequest.Builder().setGender(gender).build();
            interstitialAds.adMobInterstitial.setAdListener(new MyAdMob2InterstitialListener(activity));
            interstitialAds.adMobInterstitial.loadAd(adRequestInter);
        } else {
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

            AdSize size;
            if (selectedAdType.get("width") != null && selectedAdType.get("height") != null) {
                int w = Integer.valueOf(selectedAdType.get("width"));
                int h = Integer.valueOf(selectedAdType.get("height"));
                size = new AdSize(w, h);
            } else {
                size = AdSize.BANNER;
            }

            AdView adView = new AdView(activity.getApplicationContext());
            String unitId = selectedAdType.get("id");
            adView.setAdUnitId(unitId);
            adView.setAdSize(size);

            // AdSize dimensions are in dp and are scaled to pixels here, as in the other loaders.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) (size.getWidth() * metrics.density), (int) (size.getHeight() * metrics.density));
            lp.gravity = Gravity.CENTER_HORIZONTAL;
            // The banner is added and stored before loadAd. A load exception is therefore cleaned
            // up by notifyAdMobFailed on the UI thread.
            layout.addView(adView, 0, lp);

            currentBanner.adMobBanner = adView;


            int gender = 0;

            switch (Integer.valueOf(selectedAdType.get("gender"))) {
                case 1:
                    gender = AdRequest.GENDER_MALE;
                    break;
                case 2:
                    gender = AdRequest.GENDER_FEMALE;
                    break;
            }

            AdRequest adRequest = new AdRequest.Builder().setGender(gender).build();
            adView.setAdListener(new MyAdMob2Listener(activity, layout, adView));
            try {
                adView.loadAd(adRequest);
            } catch (Exception e) {
                e.printStackTrace();
                notifyAdMobFailed(activity, layout, adView);
            }
        }
    }

    private void notifyAdMobFailed(final Activity activity,
                                   final ViewGroup layout, final AdView adView) {
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // The flag is set on the UI thread, at the same time as the view is destroyed and
                // removed.
                adMobFailed = true;
                try {
                    adView.pause();
                    adView.destroy();
                } catch (NullPointerException e) {
                }
                layout.removeView(adView);
            }
        });
    }


    private void loadMillennialAd(final Activity activity, final ViewGroup layout) {
        MyListItem selectedAdType = adItems.get("26");
        final String dispType = selectedAdType.get("adDispType");

        if ("INTERSTITIAL".equals(dispType)) {
            interstitialAds.millennialInterstitial = new MMInterstitial(activity);

            String apid = selectedAdType.get("apid");
            interstitialAds.millennialInterstitial.setApid(apid);
            interstitialAds.requestTime = System.currentTimeMillis();

            MMRequest mmRequestInter = new MMRequest();

            // Only 1 and 2 set a gender. Any other integer leaves the request without one.
            switch (Integer.valueOf(selectedAdType.get("gender"))) {
                case 1:
                    mmRequestInter.setGender(MMRequest.GENDER_MALE);
                    break;
                case 2:
                    mmRequestInter.setGender(MMRequest.GENDER_FEMALE);
                    break;
            }
            interstitialAds.millennialInterstitial.setListener(new MyMillennialInterstitialListener(activity));
            interstitialAds.millennialInterstitial.fetch(mmRequestInter);
        } else {
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

            int w;
            int h;
            if (selectedAdType.get("width") != null && selectedAdType.get("height") != null) {
                w = Integer.valueOf(selectedAdType.get("width"));
                h = Integer.valueOf(selectedAdType.get("height"));
            } else {
                w = 320;
                h = 50;
            }

            MMAdView adView = new MMAdView(activity.getApplicationContext());
            adView.setWidth(w);
            adView.setHeight(h);
            String apid = selectedAdType.get("apid");
            adView.setApid(apid);
            MMRequest mmRequest = new MMRequest();

            switch (Integer.valueOf(selectedAdType.get("gender"))) {
                case 1:
                    mmRequest.setGender(MMRequest.GENDER_MALE);
                    break;
                case 2:
                    mmRequest.setGender(MMRequest.GENDER_FEMALE);
                    break;
            }
            adView.setMMRequest(mmRequest);

            adView.setId(MMSDK.getDefaultAdId());
            adView.setListener(new MyMillennialListener(activity, layout, adView));

            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) (w * metrics.density), (int) (h * metrics.density));
            lp.gravity = Gravity.CENTER_HORIZONTAL;
            // Unlike InMobi, this banner is added to the layout before the fetch. A failed fetch
            // is removed by notifyMillennialFailed.
            layout.addView(adView, 0, lp);

            try {
                adView.getAd();
            } catch (Exception e) {
                e.printStackTrace();
                notifyMillennialFailed(activity, layout, adView);
                return;
            }
            // Millennial banners read "interval", not "refresh". A positive iconSlotCount
            // overrides it, and a result of 0 or less starts no refresh handler.
            int refreshInterval = Integer.valueOf(selectedAdType.get("interval"));
            if (iconSlotCount > 0) {
                refreshInterval = iconSlotCount;
            }
            if (refreshInterval > 0) {
                currentBanner.refreshHandler = new MMAdRefreshHandler(adView, refreshInterval);
                currentBanner.refreshHandler.start();
            }
        }
    }


    private void notifyMillennialFailed(final Activity activity,
                                        final ViewGroup layout, final MMAdView mmAdView) {
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // The flag is set on the UI thread, so type 26 stays available until this runnable
                // runs.
                millennialFailed = true;
                layout.removeView(mmAdView);
            }
        });
    }


}
