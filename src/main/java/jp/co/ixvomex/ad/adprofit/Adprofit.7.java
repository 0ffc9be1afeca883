package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.view.ViewGroup;
import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.chartboost.sdk.Chartboost;
import com.inmobi.monetization.IMInterstitial;
import com.jirbo.adcolony.AdColony;
import com.socdm.d.adgeneration.ADG;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import jp.co.imobile.sdkads.android.c;
import jp.co.ixvomex.ad.util.MyHelpers;

/**
 * Manages ad-network state for banners and interstitials. It also reads directive lines from a
 * text spec, which can raise a one-time alert or notification, store app params, or set ad
 * priorities.
 */
public class Adprofit {

    private static Handler handler;
    static Runnable pendingRequest;
    static boolean isSdkReady;
    static boolean active;
    private static int currentAdType = -1;
    private AppLovinIncentivizedInterstitial appLovinAd;
    private Adprofit$MyAdColonyV4VCListener adColonyV4VCListener;
    private Adprofit$MyAdColonyAdAvailabilityListener adColonyAvailabilityListener;
    private String defaultChartboostId;
    private boolean chartboostEnabled;
    Adprofit$AdprofitCallback callback;
    protected Adprofit$InterstitialAds savedInterstitialAds;
    boolean adSlotAEnabled;
    boolean adSlotBEnabled;
    boolean adSlotCEnabled;
    boolean adSlotDEnabled;
    boolean adSlotEEnabled;
    private boolean adSlotFEnabled;
    boolean adSlotGEnabled;
    private boolean adSlotHEnabled;
    boolean adSlotIEnabled;
    private boolean adSlotJEnabled;
    boolean adSlotKEnabled;
    boolean adSlotLEnabled;
    boolean adSlotMEnabled;
    boolean adSlotNEnabled;
    boolean adSlotOEnabled;
    boolean adSlotPEnabled;
    boolean adSlotQEnabled;
    boolean adSlotREnabled;
    boolean adSlotSEnabled;
    boolean adSlotTEnabled;
    boolean adSlotUEnabled;
    boolean adSlotVEnabled;
    boolean adSlotWEnabled;
    boolean adSlotXEnabled;
    private boolean adSlotYEnabled;
    private boolean adSlotZEnabled;
    boolean adSlotALoaded;
    boolean adSlotBLoaded;
    boolean adSlotCLoaded;
    boolean adSlotDLoaded;
    boolean adSlotELoaded;
    boolean adSlotFLoaded;
    boolean adSlotGLoaded;
    boolean adSlotHLoaded;
    boolean adSlotILoaded;
    boolean adSlotJLoaded;
    private boolean adSlotKLoaded;
    private boolean adSlotLLoaded;
    boolean adSlotMLoaded;
    boolean adSlotNLoaded;
    boolean adSlotOLoaded;
    boolean adSlotPLoaded;
    boolean adSlotQLoaded;
    boolean adSlotRLoaded;
    boolean adSlotSLoaded;
    boolean adSlotTLoaded;
    boolean adSlotULoaded;
    boolean adSlotVLoaded;
    boolean adSlotWLoaded;
    private boolean adSlotXLoaded;
    boolean adSlotYLoaded;
    boolean adSlotZLoaded;
    private boolean extraSlotLoaded;
    private boolean extraSlotEnabled;
    private HashMap<String, String[]> arrayParams;
    private int adprofitRotationInterval;
    Adprofit$AdObjectParams adObjectParams;
    private int iconSize;
    private String sessionToken;
    private int lineIndex = 0;
    private String adSpec = "";
    public Adprofit$InterstitialAds interstitialAds = new Adprofit$InterstitialAds();
    Adprofit$BannerAds bannerAds = new Adprofit$BannerAds();
    Adprofit$BannerAds currentBanner = new Adprofit$BannerAds();
    private float bannerWidth = -1.0f;
    private float bannerHeight = -1.0f;
    private float bannerScale = -1.0f;
    private float bottomOffset = -1.0f;
    private float rightOffset = -1.0f;
    private float topOffset = -1.0f;
    private float widthRatio = -1.0f;
    private float fillRate = -1.0f;
    private float heightRatio = -1.0f;
    private float startDelay = -1.0f;
    private float leftOffset = -1.0f;
    private float scaleX = -1.0f;
    private float scaleY = -1.0f;
    private float fadeInDuration = -1.0f;
    private float alphaValue = -1.0f;
    private float bannerPadding = -1.0f;
    private String advertiserFilter = "*";
    private String campaignFilter = "*";
    private String keywordFilter = "*";
    private String languageFilter = "*";
    private String regionFilter = "*";
    private String ageFilter = "*";
    private String genderFilter = "*";
    private String priceFilter = "*";
    private String versionFilter = "*";
    private String platformFilter = "*";
    private String modelFilter = "*";
    private String countryFilter = "*";
    private String carrierFilter = "*";
    private String deviceFilter = "*";

    /**
     * Every filter starts as "*". Each setter stores the value exactly as given, including null,
     * and does no checking.
     */
    public final void setAdvertiserFilter(String curValue) {
        advertiserFilter = curValue;
    }

    public final void setCampaignFilter(String curValue) {
        campaignFilter = curValue;
    }

    public final void setKeywordFilter(String curValue) {
        keywordFilter = curValue;
    }

    public final void setLanguageFilter(String curValue) {
        languageFilter = curValue;
    }

    public final void setRegionFilter(String curValue) {
        regionFilter = curValue;
    }

    public final void setAgeFilter(String curValue) {
        ageFilter = curValue;
    }

    public final void setGenderFilter(String curValue) {
        genderFilter = curValue;
    }

    public final void setPriceFilter(String curValue) {
        priceFilter = curValue;
    }

    public final void setVersionFilter(String curValue) {
        versionFilter = curValue;
    }

    public final void setPlatformFilter(String curValue) {
        platformFilter = curValue;
    }

    public final void setModelFilter(String curValue) {
        modelFilter = curValue;
    }

    public final void setCountryFilter(String curValue) {
        countryFilter = curValue;
    }

    public final void setCarrierFilter(String curValue) {
        carrierFilter = curValue;
    }

    public final void setDeviceFilter(String curValue) {
        deviceFilter = curValue;
    }

    /**
     * Releases only the three views held by currentBanner. Views held by bannerAds are left alone.
     */
    public final void releaseBanners() {
        if (currentBanner.imobileBanner != null) {
            currentBanner.imobileBanner.release();
        }
        if (currentBanner.imobileBanner2 != null) {
            currentBanner.imobileBanner2.release();
        }
        if (currentBanner.admobBanner3 != null) {
            currentBanner.admobBanner3.release();
        }
    }

    /**
     * Clears isSdkReady. Any queued request is dropped, and banners may be destroyed, before every
     * ad view is paused.
     */
    public final void pauseAllAds() {
        isSdkReady = false;
        if (pendingRequest != null) {
            handler.removeCallbacks(pendingRequest);
            pendingRequest = null;
            // active is set only when a queued request was actually cancelled. If nothing was
            // pending, active keeps its value.
            active = true;
        }
        // Banners are destroyed only when there is no rotation interval and the current type is 5,
        // 15, 17 or 18. In every other case they are only paused below.
        if (adprofitRotationInterval <= 0) {
            if (adObjectParams != null && (currentAdType == 5 || currentAdType == 15
                    || currentAdType == 17 || currentAdType == 18)) {
                // The layout can already be gone. When get returns null, destruction is skipped
                // and only pausing happens.
                ViewGroup layout = adObjectParams.layoutRef.get();
                if (layout != null) {
                    destroyBannerAds(layout, bannerAds, null);
                }
            }
        }
        if (interstitialAds != null) {
            interstitialAds.pause();
        }
        if (savedInterstitialAds != null) {
            savedInterstitialAds.pause();
        }
        // bannerAds and currentBanner are paused with the same steps, because both can hold live
        // views.
        for (Adprofit$BannerAds ads : new Adprofit$BannerAds[]{bannerAds, currentBanner}) {
            if (ads.facebookBanner != null) {
                ads.facebookBanner.pause();
            }
            if (ads.facebookBanner2 != null) {
                ads.facebookBanner2.pause();
            }
            if (ads.nativeAdView != null) {
                ads.nativeAdView.pause();
            }
            if (ads.admobView != null) {
                ads.admobView.pause();
            }
            if (ads.admobNativeView != null) {
                ads.admobNativeView.stop();
            }
            if (ads.imobileBanner != null) {
                ads.imobileBanner.pause();
            }
            if (ads.admobBanner != null) {
                ads.admobBanner.pause();
            }
            if (ads.admobBanner2 != null) {
                ads.admobBanner2.pause();
            }
            if (ads.admobBanner3 != null) {
                ads.admobBanner3.pause();
            }
            if (ads.imobileBanner2 != null) {
                ads.imobileBanner2.pause();
            }
            if (ads.imobileSpotId != null) {
                c.c(ads.imobileSpotId);
            }
            if (ads.dafifBanner != null) {
                ads.dafifBanner.stop();
            }
        }
    }

    /**
     * Clears every enabled and loaded flag, including the extra slot, and resets lineIndex to 0.
     */
    public final void resetAdFlags() {
        extraSlotEnabled = false;
        extraSlotLoaded = false;
        adSlotZEnabled = false;
        adSlotYEnabled = false;
        adSlotXEnabled = false;
        adSlotWEnabled = false;
        adSlotVEnabled = false;
        adSlotUEnabled = false;
        adSlotTEnabled = false;
        adSlotSEnabled = false;
        adSlotREnabled = false;
        adSlotQEnabled = false;
        adSlotPEnabled = false;
        adSlotOEnabled = false;
        adSlotNEnabled = false;
        adSlotMEnabled = false;
        adSlotLEnabled = false;
        adSlotKEnabled = false;
        adSlotJEnabled = false;
        adSlotIEnabled = false;
        adSlotHEnabled = false;
        adSlotGEnabled = false;
        adSlotFEnabled = false;
        adSlotEEnabled = false;
        adSlotDEnabled = false;
        adSlotCEnabled = false;
        adSlotBEnabled = false;
        adSlotAEnabled = false;
        adSlotZLoaded = false;
        adSlotYLoaded = false;
        adSlotXLoaded = false;
        adSlotWLoaded = false;
        adSlotVLoaded = false;
        adSlotULoaded = false;
        adSlotTLoaded = false;
        adSlotSLoaded = false;
        adSlotRLoaded = false;
        adSlotQLoaded = false;
        adSlotPLoaded = false;
        adSlotOLoaded = false;
        adSlotNLoaded = false;
        adSlotMLoaded = false;
        adSlotLLoaded = false;
        adSlotKLoaded = false;
        adSlotJLoaded = false;
        adSlotILoaded = false;
        adSlotHLoaded = false;
        adSlotGLoaded = false;
        adSlotFLoaded = false;
        adSlotELoaded = false;
        adSlotDLoaded = false;
        adSlotCLoaded = false;
        adSlotBLoaded = false;
        adSlotALoaded = false;
        lineIndex = 0;
    }

    /**
     * Handles the directive that starts at lines[curIndex]. Three kinds are recognised:
     * notification or alert, app-params, and ad-priority. Any other line is ignored. Block
     * directives read the lines that follow until their end marker or the end of the array.
     */
    private void parseDirective(Context context, String[] lines, int curIndex) {
        if (lines[curIndex].startsWith("#--notification ") || lines[curIndex].startsWith("#--alert ")) {
            boolean alert = lines[curIndex].startsWith("#--alert ");
            SharedPreferences prefs = context.getSharedPreferences("adprofitc", Context.MODE_PRIVATE);
            // -1 means no rev has been recorded yet.
            int prevRev = prefs.getInt("notification.rev", -1);
            String[] parts = lines[curIndex].split(" ");
            if (parts.length >= 2) {
                String ok = null;
                // A notification falls back to the session token as its URL. An alert has no URL
                // unless a url= part supplies one.
                String url = alert ? null : this.sessionToken;
                int rev = -1;
                String part;
                int i, len = parts.length;
                for (i = 0; i < len; i++) {
                    part = parts[i];
                    if (part.startsWith("rev.")) {
                        try {
                            // A rev that does not parse abandons the whole directive, even if
                            // other parts were valid.
                            rev = Integer.valueOf(part.substring("rev.".length()));
                        } catch (Exception ex) {
                            return;
                        }
                        if (prevRev == rev) { // this rev was already handled
                            return;
                        }
                    } else if (part.startsWith("url=")) {
                        url = part.substring("url=".length());
                    } else if (part.startsWith("target")) {
                        String cond = part.substring("target".length());
                        // The target condition is checked against the app's version string.
                        String carrier = MyHelpers.getAppVersion(context);
                        // A second character of '=' means a two-character operator. For example,
                        // "target>=1.2" gives op ">=" and ver "1.2", while "target<2" gives op
                        // "<". An unknown operator leaves applicable false, so the directive is
                        // dropped.
                        int j = (cond.length() > 2 && cond.charAt(1) == '=') ? 2 : 1;
                        String op = cond.substring(0, j), ver = cond.substring(j);
                        boolean applicable = false;
                        if (op.equals("<")) {
                            // These are String comparisons, so ordering is lexicographic. For
                            // example, "1.10" compares below "1.9".
                            applicable = carrier.compareTo(ver) < 0;
                        } else if (op.equals("<=")) {
                            applicable = carrier.compareTo(ver) <= 0;
                        } else if (op.equals(">")) {
                            applicable = carrier.compareTo(ver) > 0;
                        } else if (op.equals(">=")) {
                            applicable = carrier.compareTo(ver) >= 0;
                        } else if (op.equals("=")) {
                            applicable = carrier.compareTo(ver) == 0;
                        }
                        if (!applicable) { //not for this app
                            return;
                        }
                    }
                }
                // $url required if notification
                if ((alert || url != null) && rev != -1) {
                    // A directive with no rev. part never reaches here, so it is never shown or
                    // stored.
                    String header;
                    StringBuffer sb;
                    String title = "";
                    String close = "Cancel";
                    sb = new StringBuffer();
                    // Locale.JAPAN is ja_JP, so only that exact default picks the "#ja " lines.
                    // Any other locale, including plain "ja", uses "#en ".
                    if (Locale.JAPAN.equals(Locale.getDefault())) {
                        header = "#ja ";
                    } else {
                        header = "#en ";
                    }
                    // The sub-headers wrap the language header. For Japanese the prefixes are
                    // "#cancel#ja ", "#open#ja " and "#url#ja ".
                    String closeHeader = String.format("#cancel%s", header),
                            okHeader = String.format("#open%s", header),
                            titleHeader = String.format("#url%s", header);
                    if (alert) {
                        // An alert gets an Open button only when the URL is non-empty. On ja_JP
                        // the label is replaced with the Japanese one. An "#open" line further
                        // down can still override it.
                        ok = (url != null && url.length() > 0) ? "Open" : null;
                        if (Locale.JAPAN.toString().equals(Locale.getDefault().toString())
                                && url != null && url.length() > 0) {
                            ok = "開く";
                        }
                    }
                    // Scanning stops at the first "#-end-" line, or at the end of the array if no
                    // end marker exists.
                    for (i = curIndex + 1; i < lines.length; i++) {
                        String line = lines[i];
                        if (line.startsWith("#-end-")) {
                            break;
                        } else if (line.startsWith(header)) {
                            // Alert body lines are joined with newlines. Notification body lines
                            // are concatenated with no separator.
                            if (alert && sb.length() > 0) {
                                sb.append("\n");
                            }
                            sb.append(line.substring(header.length()));
                        } else if (line.startsWith(closeHeader)) {
                            close = line.substring(closeHeader.length());
                        } else if (line.startsWith(okHeader)) {
                            ok = line.substring(okHeader.length());
                        } else if (line.startsWith(titleHeader)) {
                            title = line.substring(titleHeader.length());
                        }
                    }
                    String msg = sb.toString();
                    if (msg.length() > 0 || title.length() > 0) { // register notification
                        // store the rev so it is not shown again
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putInt("notification.rev", rev);
                        // The rev is written before anything is shown. If showing fails
                        // afterwards, the same rev is still skipped on later parses.
                        editor.commit();
                        if (alert) {
                            // Alerts need the context to be an Activity; any other Context type
                            // fails this cast.
                            final Activity activity = (Activity) context;
                            if (!activity.isFinishing()) {
                                final String finalTitle = title, finalMsg = msg, finalUrl = url, finalOk = ok, finalClose = close;
                                // AlertDialog must be created and shown on the UI thread, so no
                                // assumption is made about the calling thread.
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                        builder.setTitle(finalTitle);
                                        builder.setMessage(finalMsg);
                                        if (finalOk != null) {
                                            builder.setNeutralButton(finalOk, new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    Uri uri = Uri.parse(finalUrl);
                                                    activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                                                    dialog.dismiss();
                                                }
                                            });
                                        }
                                        builder.setNegativeButton(finalClose, new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int whichButton) {
                                                dialog.dismiss();
                                            }
                                        });
                                        builder.create().show();
                                    }
                                });
                            }
                        } else {
                            // Create a statusbar notification.  Use the application's name as its
                            // title, and the message as the ticker.
                            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                            if (nm != null) {
                                PackageManager pm = context.getPackageManager();
                                ApplicationInfo appInfo = context.getApplicationInfo();
                                CharSequence appName = pm.getApplicationLabel(appInfo);
                                Notification notification;
                                int iconId;
                                // iconSize holds a drawable resource id. When it is zero, the
                                // platform star icon is used instead.
                                if (iconSize != 0) {
                                    iconId = iconSize;
                                } else {
                                    iconId = android.R.drawable.btn_star;
                                }
                                notification = new Notification(iconId, msg,
                                        System.currentTimeMillis());
                                // open url
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                // These flags reuse an existing target activity instead of
                                // stacking a new one.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                        Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                                        intent, 0);
                                notification.setLatestEventInfo(context, appName, msg,
                                        pendingIntent);
                                // The notification is removed once the user taps it. Notifying
                                // again with the same rev replaces the existing one.
                                notification.flags = Notification.FLAG_AUTO_CANCEL;
                                // Send the notification, using the rev as its id.
                                nm.notify(rev, notification);
                            }
                        }
                    }
                }
            }
        } else if (lines[curIndex].startsWith("#--app-params ")) {
            String[] parts = lines[curIndex].split(" ");
            if (parts.length >= 2) {
                // The key is the second space-separated token. Anything after it on the line is
                // ignored.
                String key = parts[1];
                StringBuffer sb = new StringBuffer();
                for (int i = curIndex + 1; i < lines.length; i++) {
                    String line = lines[i];
                    if (line.startsWith("#-end-app-params")) {
                        break;
                    }
                    // Only lines that begin with "# " are kept, each with a trailing newline. For
                    // example, "# a=1" and "# b=2" are stored as "a=1\nb=2\n".
                    if (line.startsWith("# ")) {
                        sb.append(line.substring("# ".length()));
                        sb.append("\n");
                    }
                }
                String appParams = sb.toString();
                // An empty block removes any stored params for this key instead of storing an
                // empty string.
                if (appParams.length() <= 0) {
                    SharedPreferences prefs = context.getSharedPreferences("adprofitc" + adSpec, Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.remove("app-params-" + key);
                    editor.commit();
                } else {
                    // store params under the same spec that getAppParams reads
                    SharedPreferences prefs = context.getSharedPreferences("adprofitc" + adSpec, Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("app-params-" + key, appParams);
                    editor.commit();
                }
            }
        } else if (lines[curIndex].startsWith("#--ad-priority")) {
            // Builds the priority map from scratch. Lines read are those between this line and
            // "#-end-ad-priority".
            HashMap<String, String[]> params = new HashMap<String, String[]>();
            for (int i = curIndex + 1; i < lines.length; i++) {
                String line = lines[i];
                if (line.startsWith("#-end-ad-priority")) {
                    break;
                }
                String[] parts = line.split(" ");
                // The first line with fewer than two space-separated tokens also ends the block.
                if (parts.length < 2) {
                    break;
                }
                // The first character of the name token is dropped. For example, "#admob 3,1,2"
                // maps "admob" to {"3","1","2"}. A repeated name keeps its last line.
                params.put(parts[0].substring(1), parts[1].split(","));
            }
            // The previous map is replaced entirely, even when the block contributed no entries.
            arrayParams = params;
        }
    }

    /**
     * Returns null when nothing is stored under appParamSpec for the current adSpec.
     */
    public final String getAppParams(Context context, String appParamSpec) {
        SharedPreferences prefs = context.getSharedPreferences("adprofitc" + this.adSpec, Context.MODE_PRIVATE);
        return prefs.getString("app-params-" + appParamSpec, null);
    }

    public final void setDefaultIcon() {
        // The notification code uses iconSize as the drawable id for its icon.
        iconSize = 2130837597; // drawable resource id
    }

    public final void setSessionToken(String value) {
        this.sessionToken = value;
    }

    /**
     * Looks the size up in the table and returns its priority id. Any size not in the table gives
     * 15; for example, 728x90 gives 15.
     */
    private static Integer sizeToPriorityId(int width, int height) {
        int priorityId = 15; // default:320x50
        int priorities[][] = {
                // priorityId width height
                {10, 300, 250},   // 300x250
                {15, 320, 50},     // 320x50
        };
        for (int i = 0; i < priorities.length; i++) {
            if (priorities[i][1] == width && priorities[i][2] == height) {
                priorityId = priorities[i][0];
                break;
            }
        }
        return priorityId;
    }

    /**
     * Returns the frame size whose width and height match exactly, or SP when none match. The map
     * is built again on every call.
     */
    private static ADG.AdFrameSize adFrameSizeFor(int width, int height) {
        ADG.AdFrameSize frameSize = ADG.AdFrameSize.SP;
        Map<ADG.AdFrameSize, Integer[]> sizeMap = new Adprofit$39();
        for (Map.Entry<ADG.AdFrameSize, Integer[]> entry : sizeMap.entrySet()) {
            Integer[] size = entry.getValue();
            if (size[0] == width && size[1] == height) {
                frameSize = entry.getKey();
                break;
            }
        }
        return frameSize;
    }

    /**
     * Clears the showing flag and stamps lastShownTime only when a Flurry interstitial is held. If
     * both are held, the second check sees showing already false, so the time is stamped once.
     */
    public void onCloseInterstitial() {
        if (interstitialAds.flurryInterstitial != null && interstitialAds.showing) {
            interstitialAds.showing = false;
            Adprofit$InterstitialAds.lastShownTime = System.currentTimeMillis();
        }
        if (interstitialAds.flurryInterstitial2 != null && interstitialAds.showing) {
            interstitialAds.showing = false;
            Adprofit$InterstitialAds.lastShownTime = System.currentTimeMillis();
        }
    }

    /**
     * True when any held interstitial or rewarded source reports it can show. Some sources count
     * as ready just by being non-null. chartboostEnabled switches between the Appvador check and
     * the default Chartboost location.
     */
    public final boolean hasAnyAdLoaded() {
        boolean ret;
        // Evaluation short-circuits, so later SDKs are not queried once an earlier one reports
        // ready.
        ret = (interstitialAds.admobInterstitial != null && interstitialAds.admobInterstitial.isLoaded())
                || (interstitialAds.admobInterstitial2 != null && interstitialAds.admobInterstitial2.isLoaded())
                || (interstitialAds.inmobiInterstitial != null && interstitialAds.inmobiInterstitial.getState() == IMInterstitial.State.READY)
                || (interstitialAds.flurryInterstitial != null && interstitialAds.flurryInterstitial.isAdAvailable())
                || (interstitialAds.flurryInterstitial2 != null && interstitialAds.flurryInterstitial2.isAdAvailable())
                || (interstitialAds.microadInterstitial != null && interstitialAds.microadInterstitial.hasInterstitialAd())
                || (interstitialAds.microadInterstitial2 != null && interstitialAds.microadInterstitial2.hasInterstitialAd())
                || (interstitialAds.microadInterstitial3 != null && interstitialAds.microadInterstitial3.hasInterstitialAd())
                || (interstitialAds.microadInterstitial4 != null && interstitialAds.microadInterstitial4.hasInterstitialAd())
                || (interstitialAds.applovinInterstitial != null && interstitialAds.applovinInterstitial.isLoaded())
                || (interstitialAds.applovinAdprofitInterstitial != null && interstitialAds.applovinAdprofitInterstitial.hasInterstitialAd())
                || (interstitialAds.amoadInterstitial != null)
                || (interstitialAds.amoadInterstitial2 != null)
                || (interstitialAds.ogoemInterstitial != null && interstitialAds.ogoemInterstitial.loaded)
                || (interstitialAds.appStationSpotId != null && c.b(interstitialAds.appStationSpotId))
                || (interstitialAds.appStationInterstitial != null)
                || (interstitialAds.adColonyInterstitial != null)
                || (interstitialAds.chartboostLocation != null && Chartboost.hasRewardedVideo(interstitialAds.chartboostLocation))
                || (interstitialAds.adColonyZoneId != null && AdColony.statusForZone(interstitialAds.adColonyZoneId).equals("active"))
                || (interstitialAds.unityPlacementId != null && canShowUnityAd(interstitialAds.unityPlacementId))
                || (interstitialAds.applovinIncentivizedEnabled && appLovinAd != null && appLovinAd.a())
                || (!chartboostEnabled && interstitialAds.appvadorInterstitial != null && interstitialAds.appvadorInterstitial.hasInterstitialAd())
                || (chartboostEnabled && Chartboost.hasRewardedVideo(defaultChartboostId))
        ;
        return ret;
    }
}
