package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.appvador.ad.AdView;
import com.google.android.gms.analytics.g;
import com.socdm.d.adgeneration.ADG;
import com.socdm.d.adgeneration.interstitial.ADGInterstitial;
import com.unity3d.ads.android.UnityAds;
import com.unity3d.ads.android.webapp.UnityAdsWebData;
import com.unity3d.ads.android.zone.UnityAdsZoneManager;
import java.util.HashMap;
import jp.basicinc.gamefeat.android.sdk.controller.GameFeatAppController;
import jp.co.ixvomex.ad.util.MyListItem;
import jp.co.weltalin.android.ads.b_2;

public class Adprofit
{
    /* --- FIELDS --- */
    private static Handler handler;
    /**
     * These fields are static, so every Adprofit instance in the process shares them, including a
     * linkedProfit.
     */
    static Runnable pendingRequest;
    static boolean isSdkReady;
    static boolean active;
    static g analyticsTracker;
    private static final HashMap<String, Integer> adIdCodes = new AdIdCodeMap();
    private static int currentAdType = -1;
    private String defaultChartboostId;
    protected Adprofit linkedProfit;
    private Runnable retryRunnable;
    private Runnable showRunnable;
    private Runnable dismissCallback;
    private AppLovinIncentivizedInterstitial appLovinAd;
    private MyAdColonyV4VCListener adColonyV4VCListener;
    private MyAdColonyAdAvailabilityListener adColonyAvailabilityListener;
    private String sessionToken;
    private boolean felloSdkActivated;
    AdprofitCallback callback;
    private boolean appVadorFailed;
    private HashMap<String, Float> floatParams;
    private HashMap<String, String> stringParams;
    private HashMap<String, String[]> arrayParams;
    private int adprofitRotationInterval;
    private int iconSize;
    private int gfIconPosition;
    private int iconSlotCount;
    private int zalterenRotationInterval;
    private int asteriskRotationInterval;
    private int gamefeatRotationInterval;
    AdObjectParams adObjectParams;
    private int lastAdType;
    private String adDispType;
    /**
     * Keys are decimal network codes as strings: the loaders read "30", "32", "34", "37", "44" and
     * "45", and loadDirectAd reads its numeric argument as a string. Every loader calls getValue
     * on the item without a null check, so the key must be present before that loader runs or it
     * throws NullPointerException.
     */
    private HashMap<String, MyListItem> adItems = new HashMap<String, MyListItem>();
    private int lineIndex = 0;
    private String adSpec = "";
    public InterstitialAds interstitialAds = new InterstitialAds();
    BannerAds bannerAds = new BannerAds();
    /**
     * GameFeat and direct web banners are tracked in bannerAds. Asterisk, Zalteren, nend, AppVador
     * and AdGeneration banners are tracked here instead. A teardown of one holder leaves the ads
     * in the other untouched.
     */
    BannerAds currentBanner = new BannerAds();
    
    /**
     * Each of these starts at -1.0, which differs from the 0.0 that most reset methods below
     * write.
     */
    private float bannerWidth = -1.0f;
    private float bannerHeight = -1.0f;
    private float bottomOffset = -1.0f;
    private float rightOffset = -1.0f;
    private float widthRatio = -1.0f;
    private float heightRatio = -1.0f;
    private float startDelay = -1.0f;
    private float bannerPadding = -1.0f;
    private float fadeOutDuration = -1.0f;
    private float scaleX = -1.0f;
    private float scaleY = -1.0f;
    private float rotation = -1.0f;
    private float alphaValue = -1.0f;
    private float shadowRadius = -1.0f;
    private float shadowOffset = -1.0f;
    private float cornerRadius = -1.0f;
    private float borderWidth = -1.0f;
    private float borderAlpha = -1.0f;
    private float paddingTop = -1.0f;
    private float paddingLeft = -1.0f;
    private float paddingBottom = -1.0f;
    private float paddingRight = -1.0f;
    private float textSize = -1.0f;
    private float lineSpacing = -1.0f;
    private float dimAmount = -1.0f;
    private float blurRadius = -1.0f;
    private float elevation = -1.0f;
    private float translationX = -1.0f;
    private float translationY = -1.0f;
    private float pivotX = -1.0f;
    private float pivotY = -1.0f;
    private float maxAlpha = -1.0f;
    private float minScale = -1.0f;
    private float maxScale = -1.0f;
    
    /**
     * Each filter starts as "*" and is replaced as given by its setter; the setters do not check
     * the value.
     */
    private String adTypeFilter = "*";
    private String adIdFilter = "*";
    private String spotFilter = "*";
    private String apiKeyFilter = "*";
    private String locationFilter = "*";
    private String publisherFilter = "*";
    private String widthFilter = "*";
    private String heightFilter = "*";
    private String urlFilter = "*";
    private String titleFilter = "*";
    private String bodyFilter = "*";
    private String iconFilter = "*";
    private String categoryFilter = "*";
    private String tagFilter = "*";
    private String appIdFilter = "*";
    private String testModeFilter = "*";
    private String slotFilter = "*";
    private String zoneFilter = "*";
    
    /**
     * This method takes one of three paths depending on item "30"'s adDispType. INTERSTITIAL
     * builds an icon interstitial, IS4ICON puts icons into the existing children of viewGroup, and
     * any other value, including null, builds a 320x50 dp banner.
     */
    private void loadAsteriskAd(final Activity activity, final ViewGroup viewGroup)
    {
        final MyListItem myListItem = this.adItems.get("30");
        final String s = myListItem.getValue("adDispType");
        if (!"INTERSTITIAL".equals(s))
        {
            if ("IS4ICON".equals(s))
            {
                final DisplayMetrics displayMetrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                int n;
                // Only a positive asteriskRotationInterval overrides the default; zero or a
                // negative value falls back to 3600. The same rule is repeated on the other two
                // paths.
                if (this.asteriskRotationInterval > 0)
                {
                    n = this.asteriskRotationInterval;
                }
                else
                {
                    n = 3600;
                }
                this.currentBanner.iconAd = new AdprofitIconAd(activity, activity.getApplicationContext());
                this.currentBanner.iconAd.setAsteriskParams(myListItem.getValue("adid"), n);
                this.currentBanner.iconAd.enableAsterisk();
                this.currentBanner.container = viewGroup;
                final int identifier = activity.getResources().getIdentifier("adprofit_icon_asterisk", "layout", activity.getPackageName());
                final int childCount = viewGroup.getChildCount();
                // Every direct child of viewGroup must be a ViewGroup, because of the cast, and
                // each gets its own inflated icon layout. The loop only adds views to those
                // children and never to viewGroup, so childCount stays valid across iterations.
                for (int i = 0; i < childCount; ++i)
                {
                    final ViewGroup viewGroup2 = (ViewGroup)viewGroup.getChildAt(i);
                    final ViewGroup viewGroup3 = (ViewGroup)((LayoutInflater)activity.getSystemService("layout_inflater")).inflate(identifier, (ViewGroup)null);
                    viewGroup2.addView((View)viewGroup3);
                    this.currentBanner.iconAd.addAsteriskView(viewGroup3);
                }
                this.currentBanner.iconAd.setOnLoadedListener(new AsteriskIcon4Loaded());
                this.currentBanner.iconAd.setOnFailedListener(new MyAsteriskIcon4Failed(activity, viewGroup));
                this.currentBanner.iconAd.load();
            }
            else
            {
                // The previous icon ad and its container are torn down before the field is
                // overwritten. The container reference is cleared so it no longer points at the
                // old views.
                if (this.currentBanner.iconAd != null)
                {
                    this.destroyIconAds(this.currentBanner.container);
                    this.currentBanner.container = null;
                    this.currentBanner.iconAd.destroy();
                }
                final DisplayMetrics displayMetrics2 = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics2);
                // The 320x50 dp size is converted to pixels by the density and truncated to int.
                // At density 2.0 this gives 640x100 px, and at 1.5 it gives 480x75 px. Gravity 1
                // is Gravity.CENTER_HORIZONTAL.
                final FrameLayout.LayoutParams frameLayout$LayoutParams = new FrameLayout.LayoutParams((int)(320.0f * displayMetrics2.density), (int)(50.0f * displayMetrics2.density));
                frameLayout$LayoutParams.gravity = 1;
                int n2;
                if (this.asteriskRotationInterval > 0)
                {
                    n2 = this.asteriskRotationInterval;
                }
                else
                {
                    n2 = 3600;
                }
                this.currentBanner.iconAd = new AdprofitIconAd(activity, activity.getApplicationContext());
                this.currentBanner.iconAd.setAsteriskParams(myListItem.getValue("adid"), n2);
                this.currentBanner.iconAd.enableAsterisk();
                final int identifier2 = activity.getResources().getIdentifier("adprofit_asterisk_banner", "layout", activity.getPackageName());
                final ViewGroup viewGroup4 = (ViewGroup)((LayoutInflater)activity.getSystemService("layout_inflater")).inflate(identifier2, (ViewGroup)null);
                // Index 0 makes the banner the first child, so a FrameLayout draws it beneath any
                // views already in viewGroup.
                viewGroup.addView((View)viewGroup4, 0, frameLayout$LayoutParams);
                // On this path container is the inflated banner itself. On the IS4ICON path above
                // it is the caller's viewGroup. Code that tears down container sees a different
                // kind of view depending on which path ran last.
                this.currentBanner.container = viewGroup4;
                final int childCount2 = viewGroup4.getChildCount();
                for (int j = 0; j < childCount2; ++j)
                {
                    this.currentBanner.iconAd.addAsteriskView(viewGroup4.getChildAt(j));
                }
                this.currentBanner.iconAd.setOnLoadedListener(new MyAsteriskLocaded(activity, viewGroup, viewGroup4));
                this.currentBanner.iconAd.setOnFailedListener(new MyAsteriskFailed(activity, viewGroup, viewGroup4));
                this.currentBanner.iconAd.load();
            }
        }
        else
        {
            // The interstitial is requested first so that its callback can be handed to the icon's
            // loaded listener below. lastRequestTime marks the moment of the request, not of a
            // successful load.
            final AdprofitInterstitial.LoadedCallback loadInterstitial = this.loadInterstitial(activity, 30);
            this.interstitialAds.lastRequestTime = System.currentTimeMillis();
            // Any earlier interstitial icon is destroyed before a new one takes its place in the
            // field.
            if (this.interstitialAds.interstitialIcon != null)
            {
                this.interstitialAds.interstitialIcon.destroy();
            }
            activity.findViewById(android.R.id.content);
            int k;
            if (this.asteriskRotationInterval > 0)
            {
                k = this.asteriskRotationInterval;
            }
            else
            {
                k = 3600;
            }
            this.interstitialAds.interstitialIcon = new AdprofitIconAd(activity, activity.getApplicationContext());
            this.interstitialAds.interstitialIcon.setAsteriskParams(myListItem.getValue("adid"), k);
            this.interstitialAds.interstitialIcon.enableAsterisk();
            final int identifier3 = activity.getResources().getIdentifier("adprofit_interstitial_icons", "layout", activity.getPackageName());
            final ViewGroup viewGroup6 = (ViewGroup)((LayoutInflater)activity.getSystemService("layout_inflater")).inflate(identifier3, (ViewGroup)null);
            ViewGroup viewGroup7 = null;
            // If inflation yields null or no "iconAdParent" is found, viewGroup7 stays null. No
            // views are then registered and the loaded listener receives null, so that listener
            // must accept a null holder.
            if (viewGroup6 != null)
            {
                viewGroup7 = (ViewGroup)viewGroup6.findViewById(activity.getResources().getIdentifier("iconAdParent", "id", activity.getPackageName()));
                if (viewGroup7 != null)
                {
                    final int childCount3 = viewGroup7.getChildCount();
                    for (int l = 0; l < childCount3; ++l)
                    {
                        this.interstitialAds.interstitialIcon.addAsteriskView(viewGroup7.getChildAt(l));
                    }
                    // detach the icon holder so the interstitial can attach it later
                    ((ViewGroup)viewGroup7.getParent()).removeView((View)viewGroup7);
                }
            }
            else
            {
                viewGroup7 = null;
            }
            this.interstitialAds.interstitialIcon.setOnLoadedListener(new InterstitialAsteriskLoaded(viewGroup7, loadInterstitial));
            this.interstitialAds.interstitialIcon.setOnFailedListener(new InterstitialAsteriskFailed(activity));
            this.interstitialAds.interstitialIcon.load();
        }
    }
    
    private void loadGfAd(final Activity activity, final ViewGroup viewGroup)
    {
        final MyListItem myListItem = this.adItems.get("32");
        final String s = myListItem.getValue("adDispType");
        if (!"INTERSTITIAL".equals(s))
        {
            // Any banner held in bannerAds is torn down before the new one is built. loadDirectAd
            // does the same.
            this.destroyBannerAds(viewGroup, this.bannerAds, null);
            final DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // The configured "interval" is parsed before the override check. It must therefore be
            // a valid integer even when gamefeatRotationInterval is positive, or Integer.valueOf
            // throws NumberFormatException.
            int n = Integer.valueOf(myListItem.getValue("interval"));
            if (this.gamefeatRotationInterval > 0)
            {
                n = this.gamefeatRotationInterval;
            }
            this.bannerAds.gfIconAd = new AdprofitIconAd(activity, activity.getApplicationContext());
            // Boolean.valueOf(String) is true only for "true" in any letter case. A missing value
            // or any other text gives false.
            final boolean booleanValue = Boolean.valueOf(myListItem.getValue("useIcon"));
            final boolean booleanValue2 = Boolean.valueOf(myListItem.getValue("usePopup"));
            this.bannerAds.gfIconAd.setGameFeatParams(n, "#00000000", booleanValue, booleanValue2);
            this.bannerAds.gfIconAd.enableGameFeat();
            final int identifier = activity.getResources().getIdentifier("adprofit_gficon_banner", "layout", activity.getPackageName());
            final ViewGroup viewGroup2 = (ViewGroup)((LayoutInflater)activity.getSystemService("layout_inflater")).inflate(identifier, (ViewGroup)null);
            for (int childCount = viewGroup2.getChildCount(), i = 0; i < childCount; ++i)
            {
                this.bannerAds.gfIconAd.addGameFeatView(viewGroup2.getChildAt(i));
            }
            final FrameLayout.LayoutParams frameLayout$LayoutParams = new FrameLayout.LayoutParams((int)(320.0f * displayMetrics.density), (int)(50.0f * displayMetrics.density));
            frameLayout$LayoutParams.gravity = 1;
            // This call has no index, so this banner is appended and drawn above existing
            // children. The Asterisk, Zalteren, nend, AppVador and AdGeneration banners are
            // inserted at index 0 instead.
            viewGroup.addView((View)viewGroup2, frameLayout$LayoutParams);
            this.bannerAds.gfIconAd.load();
            this.refreshGfBanner();
        }
        else
        {
            this.interstitialAds.gameFeatController = new GameFeatAppController();
            final boolean booleanValue3 = Boolean.valueOf(myListItem.getValue("useIcon"));
            final boolean booleanValue4 = Boolean.valueOf(myListItem.getValue("usePopup"));
            this.interstitialAds.gameFeatController.activateGF(activity, false, booleanValue3, booleanValue4);
            // A popup requested before the controller existed is shown now, but only if none is
            // already showing. popupPending is cleared before the dialog is shown, so one request
            // produces at most one popup. lastShownTime is static and shared by all instances.
            if (this.interstitialAds.popupPending && !this.interstitialAds.popupShowing)
            {
                this.interstitialAds.popupPending = false;
                InterstitialAds.lastShownTime = System.currentTimeMillis();
                this.interstitialAds.gameFeatController.setPopupProbability(1);
                this.interstitialAds.gameFeatController.showPopupAdDialog(activity, new MyGfPopupListener(activity));
                this.updateInterstitialState(false);
                activity.runOnUiThread(new GfPopupShownTask(activity));
            }
        }
    }
    
    private void loadZalterenAd(final Activity activity, final ViewGroup viewGroup)
    {
        final MyListItem myListItem = this.adItems.get("34");
        // This method branches only on IS4ICON. An adDispType of INTERSTITIAL, or none at all,
        // takes the banner path here. loadNendAd follows the same rule.
        if (!"IS4ICON".equals(myListItem.getValue("adDispType")))
        {
            if (this.currentBanner.zalterenAd != null)
            {
                this.currentBanner.zalterenAd.destroy();
            }
            final DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            final String publisherId = myListItem.getValue("publisherId");
            this.currentBanner.zalterenAd = new AdprofitIconAd(activity, activity.getApplicationContext());
            this.currentBanner.zalterenAd.setZalterenParams(publisherId);
            this.currentBanner.zalterenAd.enableZalteren();
            final int identifier = activity.getResources().getIdentifier("adprofit_zalteren_icon_banner", "layout", activity.getPackageName());
            final ViewGroup viewGroup2 = (ViewGroup)((LayoutInflater)activity.getSystemService("layout_inflater")).inflate(identifier, (ViewGroup)null);
            for (int childCount = viewGroup2.getChildCount(), i = 0; i < childCount; ++i)
            {
                this.currentBanner.zalterenAd.addZalterenView(viewGroup2.getChildAt(i));
            }
            final FrameLayout.LayoutParams frameLayout$LayoutParams = new FrameLayout.LayoutParams((int)(320.0f * displayMetrics.density), (int)(50.0f * displayMetrics.density));
            frameLayout$LayoutParams.gravity = 1;
            viewGroup.addView((View)viewGroup2, 0, frameLayout$LayoutParams);
            this.currentBanner.zalterenAd.setOnLoadedListener(new ZalteRenIconLoaded(activity, viewGroup, viewGroup2));
            this.currentBanner.zalterenAd.setOnFailedListener(new ZalteRenIconFailed(activity, viewGroup, viewGroup2));
            this.currentBanner.zalterenAd.load();
        }
        else
        {
            final DisplayMetrics displayMetrics2 = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics2);
            final String publisherId2 = myListItem.getValue("publisherId");
            this.currentBanner.zalterenAd = new AdprofitIconAd(activity, activity.getApplicationContext());
            this.currentBanner.zalterenAd.setZalterenParams(publisherId2);
            this.currentBanner.zalterenAd.enableZalteren();
            final LayoutInflater layoutInflater = (LayoutInflater)activity.getSystemService("layout_inflater");
            final int identifier2 = activity.getResources().getIdentifier("adprofit_icon_zalteren", "layout", activity.getPackageName());
            for (int childCount2 = viewGroup.getChildCount(), j = 0; j < childCount2; ++j)
            {
                final ViewGroup viewGroup3 = (ViewGroup)viewGroup.getChildAt(j);
                final ViewGroup viewGroup4 = (ViewGroup)layoutInflater.inflate(identifier2, (ViewGroup)null);
                viewGroup3.addView((View)viewGroup4);
                // Only the first child of each inflated layout is registered, so the
                // "adprofit_icon_zalteren" layout must have at least one child. The same holds for
                // "adprofit_icon_nend" in loadNendAd.
                this.currentBanner.zalterenAd.addZalterenView(viewGroup4.getChildAt(0));
            }
            this.currentBanner.zalterenAd.setOnLoadedListener(new ZalterenIcon4Loaded());
            this.currentBanner.zalterenAd.setOnFailedListener(new Interstitial4IconZalterenFailed(activity, viewGroup));
            this.currentBanner.zalterenAd.load();
        }
    }
    
    private void loadNendAd(final Activity activity, final ViewGroup viewGroup)
    {
        final MyListItem myListItem = this.adItems.get("37");
        if (!"IS4ICON".equals(myListItem.getValue("adDispType")))
        {
            final DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            final String spotId = myListItem.getValue("spotId");
            final String apiKey = myListItem.getValue("apiKey");
            this.currentBanner.nendAd = new AdprofitIconAd(activity, activity.getApplicationContext());
            this.currentBanner.nendAd.setNendParams(spotId, apiKey);
            this.currentBanner.nendAd.enableNend();
            final int identifier = activity.getResources().getIdentifier("adprofit_nend_icon_banner", "layout", activity.getPackageName());
            final ViewGroup viewGroup2 = (ViewGroup)((LayoutInflater)activity.getSystemService("layout_inflater")).inflate(identifier, (ViewGroup)null);
            for (int childCount = viewGroup2.getChildCount(), i = 0; i < childCount; ++i)
            {
                this.currentBanner.nendAd.addNendView(viewGroup2.getChildAt(i));
            }
            final FrameLayout.LayoutParams frameLayout$LayoutParams = new FrameLayout.LayoutParams((int)(320.0f * displayMetrics.density), (int)(50.0f * displayMetrics.density));
            frameLayout$LayoutParams.gravity = 1;
            viewGroup.addView((View)viewGroup2, 0, frameLayout$LayoutParams);
            this.currentBanner.nendAd.setOnLoadedListener(new NendIconLoaded(activity, viewGroup, viewGroup2));
            this.currentBanner.nendAd.setOnFailedListener(new NendIconFailed(activity, viewGroup, viewGroup2));
            this.currentBanner.nendAd.load();
        }
        else
        {
            final DisplayMetrics displayMetrics2 = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics2);
            final String spotId2 = myListItem.getValue("spotId");
            final String apiKey2 = myListItem.getValue("apiKey");
            this.currentBanner.nendAd = new AdprofitIconAd(activity, activity.getApplicationContext());
            this.currentBanner.nendAd.setNendParams(spotId2, apiKey2);
            this.currentBanner.nendAd.enableNend();
            final int identifier2 = activity.getResources().getIdentifier("adprofit_icon_nend", "layout", activity.getPackageName());
            final LayoutInflater layoutInflater = (LayoutInflater)activity.getSystemService("layout_inflater");
            for (int childCount2 = viewGroup.getChildCount(), j = 0; j < childCount2; ++j)
            {
                final ViewGroup viewGroup3 = (ViewGroup)viewGroup.getChildAt(j);
                final ViewGroup viewGroup4 = (ViewGroup)layoutInflater.inflate(identifier2, (ViewGroup)null);
                viewGroup3.addView((View)viewGroup4);
                this.currentBanner.nendAd.addNendView(viewGroup4.getChildAt(0));
            }
            this.currentBanner.nendAd.setOnLoadedListener(new NendIcon4Loaded());
            this.currentBanner.nendAd.setOnFailedListener(new Interstitial4IconNendFailed(activity, viewGroup));
            this.currentBanner.nendAd.load();
        }
    }
    
    private void loadAppVadorAd(final Activity activity, final ViewGroup viewGroup)
    {
        final MyListItem myListItem = this.adItems.get("44");
        // Any earlier AppVador view has b() called on it before a new view is created.
        if (this.currentBanner.appVadorAd != null)
        {
            this.currentBanner.appVadorAd.b();
        }
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        final String appId = myListItem.getValue("appId");
        // testMode is true only when the value is "true" in any letter case. A missing value means
        // false.
        final boolean booleanValue = Boolean.valueOf(myListItem.getValue("testMode"));
        final AdView mispView = new AdView(activity.getApplicationContext(), appId, booleanValue);
        mispView.a(new MyAppVadorListener(activity, viewGroup, mispView));
        final FrameLayout.LayoutParams frameLayout$LayoutParams = new FrameLayout.LayoutParams((int)(320.0f * displayMetrics.density), (int)(50.0f * displayMetrics.density));
        frameLayout$LayoutParams.gravity = 1;
        viewGroup.addView((View)mispView, 0, frameLayout$LayoutParams);
        try
        {
            mispView.a();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            this.notifyAppVadorFailed(activity, viewGroup, mispView);
            return;
        }
        // As with AdGeneration, the field is assigned only when a() returns normally. If it
        // throws, the view already added at index 0 is passed to notifyAppVadorFailed.
        this.currentBanner.appVadorAd = mispView;
    }
    
    // reports the failure only once
    private void notifyAppVadorFailed(final Activity activity, final ViewGroup viewGroup, final AdView adView)
    {
        if (!this.appVadorFailed)
        {
            this.appVadorFailed = true;
            activity.runOnUiThread(new AppVadorFailedTask(viewGroup, adView, activity));
        }
    }
    
    private void loadAdGenerationAd(final Activity activity, final ViewGroup viewGroup)
    {
        final MyListItem myListItem = this.adItems.get("45");
        if (!"INTERSTITIAL".equals(myListItem.getValue("adDispType")))
        {
            if (this.currentBanner.adgAd != null)
            {
                this.currentBanner.adgAd.stop();
            }
            final DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int n;
            int n2;
            // Both width and height must be present to override the default. If only one is set,
            // 320x50 is used, and a present value must parse as an integer.
            if (myListItem.getValue("width") != null && myListItem.getValue("height") != null)
            {
                n = Integer.valueOf(myListItem.getValue("width"));
                n2 = Integer.valueOf(myListItem.getValue("height"));
            }
            else
            {
                n = 320;
                n2 = 50;
            }
            final ADG currentBanner = new ADG(activity.getApplicationContext());
            currentBanner.setLocationId(myListItem.getValue("locationId"));
            currentBanner.setAdFrameSize(this.toAdFrameSize(n, n2));
            currentBanner.setAdListener(new MyADGListener(activity, viewGroup, currentBanner));
            currentBanner.setReloadWithVisibilityChanged(false);
            currentBanner.setFillerRetry(false);
            // The layout size is the ad size in dp times the density. For example, 300x250 at
            // density 3.0 gives 900x750 px.
            final FrameLayout.LayoutParams frameLayout$LayoutParams = new FrameLayout.LayoutParams((int)(n * displayMetrics.density), (int)(n2 * displayMetrics.density));
            frameLayout$LayoutParams.gravity = 1;
            viewGroup.addView((View)currentBanner, 0, frameLayout$LayoutParams);
            try
            {
                currentBanner.start();
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
                this.notifyAdGenerationFailed(activity, viewGroup, currentBanner);
                return;
            }
            // The field is assigned only after start() returns normally. If start() throws, the
            // new view stays in viewGroup and is handed to the failure path instead.
            this.currentBanner.adgAd = currentBanner;
        }
        else
        {
            this.interstitialAds.adgInterstitial = new ADGInterstitial(activity);
            this.interstitialAds.adgInterstitial.setLocationId(myListItem.getValue("locationId"));
            this.interstitialAds.lastRequestTime = System.currentTimeMillis();
            this.interstitialAds.adgInterstitial.setAdListener(new MyAdGenerationInterstitialListener(activity));
            this.interstitialAds.adgInterstitial.preload();
        }
    }
    
    /**
     * Unlike notifyAppVadorFailed, this has no once-only flag, so each call posts another task.
     */
    private void notifyAdGenerationFailed(final Activity activity, final ViewGroup viewGroup, final ADG adg)
    {
        activity.runOnUiThread(new AdgFailedTask(viewGroup, adg, activity));
    }
    
    private void loadDirectAd(final Activity activity, final ViewGroup viewGroup, final int n)
    {
        // The ad type code is turned into a map key as its decimal string, so 50 reads "50".
        final MyListItem myListItem = this.adItems.get("" + n);
        this.destroyBannerAds(viewGroup, this.bannerAds, null);
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Width and height are dp values from the item, scaled by density and truncated. For
        // example, width "320" at density 1.5 gives 480 px, and height "50" at 1.33 gives 66 px.
        // Both values must parse as integers.
        this.loadWebAd(activity, viewGroup, n, myListItem.getValue("url"), (int)(Integer.valueOf(myListItem.getValue("width")) * displayMetrics.density), (int)(Integer.valueOf(myListItem.getValue("height")) * displayMetrics.density));
    }
    
    /**
     * popupShowing and lastShownTime are set before the show callback runs, so the callback
     * already sees the new state. With a null activity only the flags, timestamp and callback are
     * handled, and no UI task is posted.
     */
    public void onFelloInterstitialShow(final Activity activity)
    {
        this.interstitialAds.popupShowing = true;
        InterstitialAds.lastShownTime = System.currentTimeMillis();
        this.runShowCallback();
        if (activity != null)
        {
            this.updateInterstitialState(false);
            activity.runOnUiThread(new FelloShownTask(activity));
        }
    }
    
    /**
     * lastShownTime is stamped again on close, so after a close it holds the close time rather
     * than the show time.
     */
    public void onFelloInterstitialClosed()
    {
        this.interstitialAds.popupShowing = false;
        InterstitialAds.lastShownTime = System.currentTimeMillis();
        this.runDismissCallback();
    }
    
    private void notifyYahooAdFailed(final Activity activity, final ViewGroup viewGroup, final b_2 adView)
    {
        activity.runOnUiThread(new YahooAdFailedTask(viewGroup, adView, activity));
    }
    
    // with a zone id, the zone must exist as well
    private static boolean canShowUnityAd(final String s)
    {
        boolean show = true;
        if (s == null || s.length() <= 0)
        {
            show = UnityAds.canShow();
        }
        else
        {
            final UnityAdsZoneManager zoneManager = UnityAdsWebData.getZoneManager();
            if (zoneManager == null || zoneManager.getZone(s) == null || !UnityAds.canShow())
            {
                show = false;
            }
        }
        return show;
    }
    
    /**
     * Only adprofitRotationInterval is set here. The per-network intervals, such as
     * asteriskRotationInterval and gamefeatRotationInterval, are separate fields that keep their
     * own values.
     */
    public final void setLoadInterval(final int adprofitRotationInterval)
    {
        this.adprofitRotationInterval = adprofitRotationInterval;
    }
    
    /**
     * The timeout is 60000 ms, which is 60 seconds.
     */
    public final void resetInterstitialTimeout()
    {
        this.interstitialAds.interstitialTimeout = 60000L;
    }
    
    public final void setBannerHeight(final float bannerHeight)
    {
        this.bannerHeight = bannerHeight;
    }
    
    public final void resetBottomOffset()
    {
        this.bottomOffset = 0.0f;
    }
    
    public final void resetRightOffset()
    {
        this.rightOffset = 0.0f;
    }
    
    public final void resetWidthRatio()
    {
        this.widthRatio = 0.0f;
    }
    
    public final void resetHeightRatio()
    {
        this.heightRatio = 0.0f;
    }
    
    public final void setStartDelay(final float startDelay)
    {
        this.startDelay = startDelay;
    }
    
    public final void resetFadeInDuration()
    {
        this.bannerPadding = 0.0f;
    }
    
    public final void setFadeOutDuration(final float fadeOutDuration)
    {
        this.fadeOutDuration = fadeOutDuration;
    }
    
    public final void setScaleX(final float scaleX)
    {
        this.scaleX = scaleX;
    }
    
    public final void resetScaleY()
    {
        this.scaleY = 0.0f;
    }
    
    public final void resetRotation()
    {
        this.rotation = 0.0f;
    }
    
    public final void resetAlphaValue()
    {
        this.alphaValue = 0.0f;
    }
    
    public final void resetShadowRadius()
    {
        this.shadowRadius = 0.0f;
    }
    
    public final void setShadowOffset(final float shadowOffset)
    {
        this.shadowOffset = shadowOffset;
    }
    
    public final void resetCornerRadius()
    {
        this.cornerRadius = 0.0f;
    }
    
    public final void resetBorderWidth()
    {
        this.borderWidth = 0.0f;
    }
    
    public final void resetBorderAlpha()
    {
        this.borderAlpha = 0.0f;
    }
    
    public final void resetPaddingTop()
    {
        this.paddingTop = 0.0f;
    }
    
    public final void resetPaddingLeft()
    {
        this.paddingLeft = 0.0f;
    }
    
    public final void resetPaddingBottom()
    {
        this.paddingBottom = 0.0f;
    }
    
    public final void resetPaddingRight()
    {
        this.paddingRight = 0.0f;
    }
    
    public final void resetTextSize()
    {
        this.textSize = 0.0f;
    }
    
    public final void resetLineSpacing()
    {
        this.lineSpacing = 0.0f;
    }
    
    public final void resetDimAmount()
    {
        this.dimAmount = 0.0f;
    }
    
    public final void resetBlurRadius()
    {
        this.blurRadius = 0.0f;
    }
    
    public final void resetElevation()
    {
        this.elevation = 0.0f;
    }
    
    public final void resetTranslationX()
    {
        this.translationX = 0.0f;
    }
    
    public final void resetTranslationY()
    {
        this.translationY = 0.0f;
    }
    
    public final void resetPivotX()
    {
        this.pivotX = 0.0f;
    }
    
    public final void resetPivotY()
    {
        this.pivotY = 0.0f;
    }
    
    public final void resetMaxAlpha()
    {
        this.maxAlpha = 0.0f;
    }
    
    public final void resetMinScale()
    {
        this.minScale = 100.0f;
    }
    
    public final void resetMaxScale()
    {
        this.maxScale = 0.0f;
    }
    
    public final void setAdTypeFilter(final String adTypeFilter)
    {
        this.adTypeFilter = adTypeFilter;
    }
    
    public final void setAdIdFilter(final String adIdFilter)
    {
        this.adIdFilter = adIdFilter;
    }
    
    public final void setSpotFilter(final String spotFilter)
    {
        this.spotFilter = spotFilter;
    }
    
    public final void setApiKeyFilter(final String apiKeyFilter)
    {
        this.apiKeyFilter = apiKeyFilter;
    }
    
    public final void setLocationFilter(final String locationFilter)
    {
        this.locationFilter = locationFilter;
    }
    
    public final void setPublisherFilter(final String publisherFilter)
    {
        this.publisherFilter = publisherFilter;
    }
    
    public final void setWidthFilter(final String widthFilter)
    {
        this.widthFilter = widthFilter;
    }
    
    public final void setHeightFilter(final String heightFilter)
    {
        this.heightFilter = heightFilter;
    }
    
    public final void setUrlFilter(final String urlFilter)
    {
        this.urlFilter = urlFilter;
    }
    
    public final void setTitleFilter(final String titleFilter)
    {
        this.titleFilter = titleFilter;
    }
    
    public final void setBodyFilter(final String bodyFilter)
    {
        this.bodyFilter = bodyFilter;
    }
    
    public final void setIconFilter(final String iconFilter)
    {
        this.iconFilter = iconFilter;
    }
    
    public final void setCategoryFilter(final String categoryFilter)
    {
        this.categoryFilter = categoryFilter;
    }
    
    public final void setTagFilter(final String tagFilter)
    {
        this.tagFilter = tagFilter;
    }
    
    public final void setAppIdFilter(final String appIdFilter)
    {
        this.appIdFilter = appIdFilter;
    }
    
    public final void setTestModeFilter(final String testModeFilter)
    {
        this.testModeFilter = testModeFilter;
    }
    
    public final void setSlotFilter(final String slotFilter)
    {
        this.slotFilter = slotFilter;
    }
    
    public final void setZoneFilter(final String zoneFilter)
    {
        this.zoneFilter = zoneFilter;
    }
}
