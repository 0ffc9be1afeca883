package jp.co.ixvomex.ad.adprofit;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.google.android.gms.analytics.g;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import jp.co.ixvomex.ad.util.FileDownloader;
import jp.co.ixvomex.ad.util.MyHelpers;
import jp.co.ixvomex.ad.util.MyListItem;
import jp.co.ixvomex.solitaire.R;
import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;
import com.amoad.AMoAdView;
import com.applovin.sdk.AppLovinSdk;
import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.inmobi.monetization.IMBanner;
import com.jirbo.adcolony.AdColony;
import com.millennialmedia.android.MMAdView;
import com.socdm.d.adgeneration.ADG;
import java.util.List;
import java.util.Map;
import jp.zalteren.android.ZalterenView;
import jp.zalteren.android.an;
import jp.co.imobile.sdkads.android.c;
import jp.co.voyagegroup.android.fluct.jar.FluctView;
import jp.co.weltalin.android.ads.PublicAdView;
import jp.maru.mrd.p;
import net.nend.android.NendAdIconView;
import net.nend.android.NendAdView;
import android.app.KeyguardManager;
import android.content.Intent;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.ad_stir.webview.AdstirWebView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.jirbo.adcolony.AdColonyV4VCAd;
import com.millennialmedia.android.MMInterstitial;
import com.millennialmedia.android.MMRequest;
import com.unity3d.ads.android.UnityAds;
import java.lang.ref.WeakReference;
import jp.zalteren.android.as;
import jp.co.microad.smartphone.vasco.sdk.MicroadVascoLayout;
import jp.co.voyagegroup.android.fluct.jar.a_2;
import jp.focas.adroute.AdrouteView;
import jp.maist.androidsdk.MaistMediaView;
import android.view.View;
import java.util.ArrayList;
import java.util.Random;
import android.annotation.SuppressLint;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import com.inmobi.monetization.IMInterstitial;
import com.millennialmedia.android.MMSDK;
import android.view.LayoutInflater;
import com.socdm.d.adgeneration.interstitial.ADGInterstitial;
import com.unity3d.ads.android.webapp.UnityAdsWebData;
import com.unity3d.ads.android.zone.UnityAdsZoneManager;
import jp.basicinc.gamefeat.android.sdk.controller.GameFeatAppController;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Collects the ad networks an app registers, keyed by numeric network code, and turns the server's
 * tab-separated response into per-locale percentages and rotation intervals saved in
 * SharedPreferences.
 * Holds the ad configuration and rotation state, and on each call picks one ad type and loads it
 * as a banner into the given layout or as an interstitial.
 * Chooses which ad network to request by weight, and tears down banner ads and their views.
 * Manages ad-network state for banners and interstitials. It also reads directive lines from a
 * text spec, which can raise a one-time alert or notification, store app params, or set ad
 * priorities.
 * Coordinates interstitial, rewarded and banner ads across many networks. Instances can be chained
 * through linkedProfit, and destroy() releases the whole chain.
 */
public class Adprofit {
	/**
	 * Created on the first rotation by scheduleNextRequest. pendingRequest is only ever assigned
	 * right after this field has been set, so pauseAllAds can call removeCallbacks on it whenever
	 * pendingRequest is non-null without a separate null check. Because new Handler() binds to the
	 * Looper of the calling thread, the first scheduling call must come from a thread that has
	 * one, such as the UI thread.
	 */
	private static Handler handler;
	/**
	 * Static, so one pending request is shared across all instances.
     * pendingRequest, active and handler are static, so every instance shares one flag and one
     * Handler.
     * These fields are static, so every Adprofit instance in the process shares them, including a
     * linkedProfit.
     */
	static Runnable pendingRequest;
	static boolean sharedSwitch;
	static boolean sharedReady;
	static g analyticsTracker;
	/** The config server, with %s for the profile id; a run or test may point it at another server. */
	public static String configUrl = "https://adconfig.example/ad/%s.tsv";
	private static int sharedIndex = -1;
	private String unitId;
	/**
	 * Next instance in a chain that destroy walks, releasing each instance in turn.
	 * setLinkedProfit also forces that instance's adDispType to "IS4ICON", so its showAd2 keeps
	 * the first child of its layout.
	 */
	Adprofit linkedProfit;
    // AdColony Integration variable
	private Adprofit$MyAdColonyV4VCListener adColonyV4VCListener;
	/**
	 * Both AdColony listeners are registered on the first type-60 request only; the null checks in
	 * showAd2 stop later requests from adding a second copy. destroy removes them from AdColony
	 * for every instance in the chain.
	 */
	private Adprofit$MyAdColonyAdAvailabilityListener adColonyAvailabilityListener;
	private String secondaryId;
	/**
	 * Only onStartCalcPercentage is called on it, by onFinishDownload, after interval lines and
	 * "#--" sections have been read and before the data rows are turned into weights. It stays
	 * null unless setCallback is used.
	 */
	Adprofit$AdprofitCallback callback;
	/**
	 * Receives the live interstitial handles each time updateInterstitialState(false) runs after a
	 * show, so the shown ad stays referenced after the live set is cleared. pauseAllAds pauses it
	 * and destroy destroys it; it is null until the first show.
	 */
	protected Adprofit$InterstitialAds savedInterstitialAds;
	/**
	 * Weight per network, keyed by the decimal code as a string such as "7". It is null until
	 * loadCachedSettings runs, and fetchIfNeeded uses that null to decide whether the cache must
	 * be loaded before the download check. getWeight reads it without a null check, so
	 * selectAdNetwork must not run before init.
	 */
	private HashMap<String, Float> floatParams;
	/**
	 * プロパティーハッシュ
	 */
	private HashMap<String, String> stringParams;
	/**
	 * Priority lists keyed by locale string such as "ja_JP" or by the wildcard "*"; each entry is
	 * a code or a name that resolveAdKey understands. nextAdType walks the list for the device
	 * locale with lineIndex. A "#--ad-priority" section replaces the whole map.
	 */
	private HashMap<String, String[]> arrayParams;
	//adprofit
	private int adprofitRotationInterval;
	//zalteren
	private int zalterenRotationInterval;
	/**
	 * Refresh interval for InMobi banners, read from "inmobiInterval" lines and cached. A positive
	 * value replaces the item's "refresh" value in loadAdType11Banner; zero or less keeps the
	 * item's value.
	 */
	private int inmobiRotationInterval;
	private int smartapRotationInterval;
	/**
	 * Refresh interval for Millennial banners from "millennialInterval". A positive value replaces
	 * the item's "interval" in loadAdType26Banner, and only a positive result after that starts a
	 * refresh handler.
	 */
	private int millennialRotationInterval;
	//asterisk
	private int asteriskRotationInterval;
	//gamefeat
	private int gamefeatRotationInterval;
	/**
	 * Weak references to the activity and layout of the last unlocked showAd2 call, kept only when
	 * adSpec is empty. With rotation off, pauseAllAds reads the layout to tear down the banner
	 * when the last chosen type was 5, 15, 17 or 18.
	 */
	Adprofit$AdObjectParams adObjectParams;
	private int currentIndex;
	private String currentName;
	/**
	 * アイテムリスト
     * Keys are decimal network codes as strings: the loaders read "30", "32", "34", "37", "44" and
     * "45", and loadAdByType reads its numeric argument as a string. Every loader calls getValue
     * on the item without a null check, so the key must be present before that loader runs or it
     * throws NullPointerException.
     */
	private HashMap<String, MyListItem> adItems = new HashMap<String, MyListItem>();
	/**
	 * Each registration replaces any earlier item under the same code, so addBanner followed by
	 * addInterstitial leaves only the interstitial under "1".
     * Position in the current priority list, advanced by nextAdType.
     */
	private int lineIndex = 0;
	/**
	 * Suffix of the cache file "adprofit" + adSpec and the app-params file "adprofitc" + adSpec,
	 * so instances built with different specs keep separate weights and separate app params. The
	 * notification revision is the exception: it lives in "adprofitc" with no suffix and is
	 * shared. showAd2 also tests it to decide whether to fill adObjectParams.
	 */
	private String adSpec = "";
	
	// Interstitial 
	//全面広告 フラグ
	public Adprofit$InterstitialAds interstitialAds = new Adprofit$InterstitialAds();

	// Banner
	Adprofit$BannerAds bannerAds = new Adprofit$BannerAds();
    /**
     * GameFeat and direct web banners are tracked in bannerAds. Asterisk, Zalteren, nend, AppVador
     * and AdGeneration banners are tracked here instead. A teardown of one holder leaves the ads
     * in the other untouched.
     */
	Adprofit$BannerAds currentBanner = new Adprofit$BannerAds();
	
	/**
	 * These -1 values serve as the float defaults written when no stored slot matches.
     * Each of these starts at -1.0, which differs from the 0.0 that most reset methods below
     * write.
     */
	private float defaultAdMakerWeight = -1.0F;
	/**
	 * Each default weight is written into floatParams under its network code only when
	 * loadCachedSettings finds no cached code matching the carrier locale, the device locale or
	 * "*". A default stays non-positive unless a setter gives it a positive value, and only
	 * positive weights can win a draw in selectAdNetwork, so at the start values no code is drawn
	 * from defaults alone.
	 */
	private float defaultAdMobWeight = -1.0F;
	private float defaultJumptapWeight = -1.0F;
	private float defaultAmoAdWeight = -1.0F;
	private float defaultAdPapriWeight = -1.0F;
	private float defaultNendWeight = -1.0F;
	private float defaultZalteRenWeight = -1.0F;
	private float defaultMedibaWeight = -1.0F;
	private float defaultImobileWeight = -1.0F;
	private float defaultInMobiWeight = -1.0F;
	private float defaultMicroAdWeight = -1.0F;
	private float defaultMaistWeight = -1.0F;
	private float defaultSmarTapWeight = -1.0F;
	private float defaultAdStirWeight = -1.0F;
	private float defaultAdPapri2Weight = -1.0F;
	private float defaultAdResultWeight = -1.0F;
	private float defaultDfpWeight = -1.0F;
	private float defaultImobileWebWeight = -1.0F;
	private float defaultNendWebWeight = -1.0F;
	private float defaultAdMob2Weight = -1.0F;
	private float defaultAmoAdWebWeight = -1.0F;
	private float defaultMillennialWeight = -1.0F;
	private float defaultMillennialStaticWeight = -1.0F;
	private float defaultAdRouteWeight = -1.0F;
	private float defaultDrecomWeight = -1.0F;
	private float defaultMedibaWebWeight = -1.0F;
	private float defaultAsteriskWeight = -1.0F;
	private float defaultImobileIconWeight = -1.0F;
	private float defaultGameFeatWeight = -1.0F;
	private float defaultMedibaWebIconWeight = -1.0F;
	private float defaultZalteRenIconWeight = -1.0F;
	private float defaultAppCWeight = -1.0F;
	private float defaultAppBankWeight = -1.0F;
	private float defaultAdStirWebWeight = -1.0F;
	private float defaultNendIconWeight = -1.0F;
	private float defaultAdcropsWeight = -1.0F;
	private float defaultAppliPromotionWeight = -1.0F;
	private float defaultSmaadWeight = -1.0F;
	private float defaultTapjoyWeight = -1.0F;
	private float defaultAppVadorWeight = -1.0F;
	private float defaultAdGenerationWeight = -1.0F;
	private float defaultWebView1Weight = -1.0F;
	private float defaultWebView2Weight = -1.0F;
	private float defaultWebView3Weight = -1.0F;
	private float defaultWebView4Weight = -1.0F;
	private float defaultWebView5Weight = -1.0F;
	private float defaultWebView6Weight = -1.0F;
	private float defaultWebView7Weight = -1.0F;
	private float defaultWebView8Weight = -1.0F;
	private float defaultWebView9Weight = -1.0F;
	private float defaultWebView10Weight = -1.0F;
	private float defaultZucksWeight = -1.0F;
	private float defaultFelloWeight = -1.0F;
	private float defaultYadWeight = -1.0F;
	private float defaultChartboostWeight = -1.0F;
	private float defaultAdColonyWeight = -1.0F;
	private float defaultUnityAdsWeight = -1.0F;
	private float defaultAppLovinWeight = -1.0F;
	/**
	 * Comma-separated locale lists stored as "Locale_" + code strings when the defaults are used.
	 * "*" is the value that every matching loop in this class accepts for any locale.
	 */
	private String defaultAdMakerLocales = "*";
	private String defaultAdMobLocales = "*";
	private String defaultJumptapLocales = "*";
	private String defaultAmoAdLocales = "*";
	private String defaultAdPapriLocales = "*";
	private String defaultNendLocales = "*";
	private String defaultZalteRenLocales = "*";
	private String defaultMedibaLocales = "*";
	private String defaultImobileLocales = "*";
	private String defaultInMobiLocales = "*";
	private String defaultMicroAdLocales = "*";
	private String defaultMaistLocales = "*";
	private String defaultSmarTapLocales = "*";
	private String defaultAdStirLocales = "*";
	private String defaultAdPapri2Locales = "*";
	private String defaultAdResultLocales = "*";
	private String defaultDfpLocales = "*";
	private String defaultImobileWebLocales = "*";
	private String defaultNendWebLocales = "*";
	private String defaultAdMob2Locales = "*";
	private String defaultAmoAdWebLocales = "*";
	private String defaultMillennialLocales = "*";
	private String defaultMillennialStaticLocales = "*";
	private String defaultAdRouteLocales = "*";
	private String defaultDrecomLocales = "*";
	private String defaultMedibaWebLocales = "*";
	private String defaultAsteriskLocales = "*";
	private String defaultImobileIconLocales = "*";
	private String defaultGameFeatLocales = "*";
	private String defaultMedibaWebIconLocales = "*";
	private String defaultZalteRenIconLocales = "*";
	private String defaultAppCLocales = "*";
	private String defaultAppBankLocales = "*";
	private String defaultAdStirWebLocales = "*";
	private String defaultNendIconLocales = "*";
	private String defaultAdcropsLocales = "*";
	private String defaultAppliPromotionLocales = "*";
	private String defaultSmaadLocales = "*";
	private String defaultTapjoyLocales = "*";
	private String defaultAppVadorLocales = "*";
	private String defaultAdGenerationLocales = "*";
	private String defaultWebView1Locales = "*";
	private String defaultWebView2Locales = "*";
	private String defaultWebView3Locales = "*";
	private String defaultWebView4Locales = "*";
	private String defaultWebView5Locales = "*";
	private String defaultWebView6Locales = "*";
	private String defaultWebView7Locales = "*";
	private String defaultWebView8Locales = "*";
	private String defaultWebView9Locales = "*";
	private String defaultWebView10Locales = "*";
	private String defaultZucksLocales = "*";
	private String defaultFelloLocales = "*";
	private String defaultYadLocales = "*";
	private String defaultChartboostLocales = "*";
	private String defaultAdColonyLocales = "*";
	private String defaultUnityAdsLocales = "*";
	private String defaultAppLovinLocales = "*";
	/**
	 * Starts true and is set back to true by resetAutoFetch. When false, loadCachedSettings wipes
	 * a non-empty cache file before reading it, and fetchIfNeeded no longer downloads merely
	 * because nothing has been fetched yet; an elapsed hour or a changed locale still triggers a
	 * download.
	 */
	private boolean autoFetch = true;
	/**
	 * Filled into the %s of configUrl to build the download address, so each profile id has its
	 * own config file on the server.
	 */
	private String profileId;

	/**
	 * Maps lower-case network names used in config rows and priority lists to numeric codes.
	 * resolveAdKey consults it only for keys that are not already integers. Several names share
	 * one code, for example "admob" and "admobinter" both give 1 and "dsp" and "dspweb" both give
	 * 22. The initializer block of the anonymous subclass fills the map once, when the class is
	 * loaded.
	 */
	private static final HashMap<String,Integer> adIdCodes = new Adprofit$1(){
		{
			put("adcl", 60);
			put("admob", 1);
			put("admobinter", 1);
			put("amoadweb", 25);
			put("applovin", 62);
			put("appvador", 44);
			put("chaboost", 59);
			put("dfp", 21);
			put("dsp", 22);
			put("dspweb", 22);
			put("gfinter", 58);
			put("inmobi", 11);
			put("mbwi", 29);
			put("medibawebbtestweb", 29);
			put("millinterstatic", 38);
			put("webview1", 46);
			put("webview10", 55);
			put("webview2", 47);
			put("webview3", 48);
			put("webview4", 49);
			put("webview5", 50);
			put("webview6", 51);
			put("webview7", 52);
			put("webview8", 53);
			put("webview9", 54);
			put("yad", 19);
			put("yadweb", 23);
			put("zucksweb", 56);
		}
	};

	/**
	 * Display type of this instance as a whole, as opposed to the per-item "adDispType" values.
	 * showAd2 reads it twice: "IS4ICON" keeps the layout's first child, and "INTERSTITIAL" makes
	 * an offline device skip the request. setAdDisplayType and setLinkedProfit are the two
	 * writers.
	 */
	private String adDispType;

	private float fallbackPercentage = -1.0f;

	//inmobi

	//smartap

	//Millennial

	static boolean isSdkReady;
	/**
	 * Static, so it holds the type last chosen by any instance. showAd2 sets it right after the
	 * choice, or to -1 when an interstitial instance is offline; pauseAllAds compares it with 5,
	 * 15, 17 and 18.
	 */
	private static int currentAdType = -1;
    // AppLovin Integration variable
	private AppLovinIncentivizedInterstitial appLovinAd;
	private boolean adColonyFailed;
	/**
	 * Set when building the AMoAd view throws in showAd2, just before showAd2 calls itself again;
	 * isAdTypeAvailable then reports code 6 as unavailable, so the retry chooses something else.
	 */
	boolean amoAdFailed;
    //iMobile
	boolean imobileFailed;
    /**
     * Static and shared by all instances: every scheduled rotation sets it to false and
     * pauseAllAds sets it to true when it cancels the pending request.
     */
    static boolean active = false;

    // 広告タイプごとの失敗フラグ。trueならその広告タイプは使わない
    boolean adType30Failed;
    /**
     * Each failed flag makes isAdTypeAvailable return false for its code, which removes that code
     * from the priority walk in nextAdType and gives it weight 0 in selectAdNetwork. Some codes
     * use a named flag instead of a numbered one, for example nendFailed for 4, inMobiFailed for
     * 11, adMobFailed for 24 and millennialFailed for 26. resetAdFlags clears them all together
     * with lineIndex.
     */
    boolean adType31Failed;
    boolean adType32Failed;
    boolean adType33Failed;
    boolean adType34Failed;
    private boolean adType35Failed;
    boolean adType16Failed;
    private boolean adType36Failed;
    boolean adType37Failed;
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
    boolean adType1Failed;
    boolean adType3Failed;
    boolean adType5Failed;
    boolean adType7Failed;
    boolean nendFailed;
    boolean adType8Failed;
    boolean adType9Failed;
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
    boolean adMobFailed;
    boolean adType25Failed;
    boolean millennialFailed;
    boolean adType38Failed;
    private boolean adType27Failed;
    boolean adType28Failed;
    boolean adType29Failed;
    private boolean adType61Failed;
    private boolean adType62Failed;

    /**
     * Filled from the type-59 item's "defaultId" in showInterstitial's fallback, and read by
     * hasAnyAdLoaded when chartboostEnabled is set.
     */
    private String defaultChartboostId;
    /**
     * Set by setCallbacks, run by runDismissCallback when an interstitial closes through
     * onFelloInterstitialClosed, and cleared by destroy.
     */
    private Runnable dismissCallback;
    /**
     * Starting URL of a "#--notification" section; a url= part in the section replaces it. Alerts
     * start from null instead and ignore it.
     */
    private String sessionToken;
    private boolean felloSdkActivated;
    /**
     * Set once per failure by notifyAppVadorFailed, which also tests it first, so repeated
     * AppVador failures only post one retry until resetAdFlags clears it.
     */
    private boolean appVadorFailed;
    /**
     * Zero until setDefaultIcon stores a drawable id; the notification branch of parseSectionLines
     * reads it.
     */
    private int notificationIconId;
    private int gfIconPosition;
    private int lastAdType;
    
    
    private String locationFilter = "*";
    /**
     * Set by enableChartboost and never cleared in this class. It switches hasAnyAdLoaded from
     * checking the own interstitial to checking the default Chartboost location, and lets
     * showInterstitial fall back to that location when nothing else is ready.
     */
    private boolean chartboostEnabled;
    private float leftOffset = -1.0f;
    private float fadeInDuration = -1.0f;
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
     * Run by runShowCallback, which onFelloInterstitialShow calls and which showInterstitial calls
     * when the AdGeneration interstitial's show returns true. destroy clears it.
     */
    private Runnable showCallback;
    private Runnable videoCompleteCallback;

    // Set for each network that still held an interstitial when the interstitials were discarded
    boolean interstitialPendingFailed;

	/**
	 * The spec only selects the SharedPreferences files. Nothing is read or downloaded until init,
	 * showAd or showInterstitial runs.
	 */
	public Adprofit(String profileId, String adSpec) {
		this.profileId = profileId;
		this.adSpec = adSpec;
	}
	
	/**
	 * Passes an empty spec, so this instance uses the unsuffixed cache files and showAd2 fills
	 * adObjectParams for it.
	 */
	public Adprofit(String profileId) {
		this(profileId, "");
	}

	/**
	 * With autoFetch true, loadCachedSettings keeps the cached values and fetchIfNeeded downloads
	 * when no download has completed yet.
	 */
	public final void resetAutoFetch() {
		autoFetch = true;
	}
	
	/**
	 * The first call loads the cache and then checks whether a download is due; later calls only
	 * run the download check, because floatParams is no longer null.
	 */
	public final void init(Context context) {
		fetchIfNeeded(context, null);
	}
	
	private void fetchIfNeeded(Context context, SharedPreferences settings) {
		// When the maps are not loaded yet, loading the cache comes first. loadCachedSettings ends
		// by calling this method again with its own preferences, and by then floatParams is set,
		// so the download check below still runs exactly once for this call.
		if (floatParams == null) {
			loadCachedSettings(context);
			return;
		}
		// Callers other than loadCachedSettings pass null, and the cache file is opened here under
		// the same name.
		if (settings == null) settings = context.getSharedPreferences("adprofit" + adSpec, Context.MODE_PRIVATE);
		
		// prevDate is written only by onFinishDownload, so 0 means no download has completed for
		// this spec since the file was last cleared.
		long prevDate = settings.getLong("prevDate", 0);
		long currentDate = System.currentTimeMillis();
		// The stored locale defaults to "ja_JP", so a device in any other locale with no stored
		// value also counts as a locale change and downloads.
		String deviceLocale = settings.getString("deviceLocale", "ja_JP");
		// && binds tighter than ||, so the test reads as: (autoFetch and never fetched) or
		// (fetched and more than 3600000 ms ago) or (locale differs). Example: prevDate 1000000
		// and now 4600001 gives an elapsed 3600001 ms, which is over the hour and downloads; at
		// 4600000 exactly it does not.
		if (autoFetch && prevDate == 0 || (prevDate > 0 && currentDate - prevDate > 1000 * 60 * 60) || !Locale.getDefault().toString().equals(deviceLocale)) {
			// The downloader is given this object and the onFinishDownload(String, Object) method
			// looked up by name through MyHelpers.findMethod, so that method's name and parameter
			// types must stay as written here.
			FileDownloader fileDownloader = new FileDownloader();
			fileDownloader.target = this;
			fileDownloader.finishMethod = MyHelpers.findMethod(this, "onFinishDownload", new Class[]{String.class, Object.class});

			// profileId replaces the %s in configUrl. A configUrl with a second %s would make
			// String.format throw MissingFormatArgumentException because only one argument is
			// given.
			String url = String.format(configUrl, profileId);
			// The Context passed here is what onFinishDownload casts its second argument back to,
			// and it uses it for the carrier locale and for the cache file.
			fileDownloader.download(url, context);
		}
		
	}
	
	/**
	 * Rebuilds the weights, locale strings, priority lists and rotation intervals from the cache
	 * file. For each code it keeps the cached weight only when the cached locale list contains the
	 * carrier locale, the device locale or "*". It publishes the two maps at the end and then
	 * calls fetchIfNeeded to decide on a download.
	 */
	private void loadCachedSettings(Context context) {
		SharedPreferences settings = context.getSharedPreferences("adprofit" + adSpec, Context.MODE_PRIVATE);

		// With autoFetch false and a non-empty file, the cache is wiped first; every lookup below
		// then finds nothing and the default weights and locale lists are used.
		if (!autoFetch && settings.getAll().size() > 0) {
			// 保存されている設定を削除
			SharedPreferences.Editor editor = settings.edit();
			editor.clear();
			editor.commit();
		}

		// floatParams and stringParams are built in locals and assigned to the fields together at
		// the end, while arrayParams is replaced on the field directly further down.
		HashMap<String, Float> floatParams = new HashMap<String, Float>();
		HashMap<String, String> stringParams = new HashMap<String, String>();
		String deviceLocale = Locale.getDefault().toString();
		String carrierLocale = MyHelpers.getCarrierLocale(context);
		
		// A missing key gives the sentinel -10 and leaves the field unchanged. Any stored value,
		// including 0 or a negative one, is copied, and showAd2 only schedules rotation when the
		// value is above 0.
		int adprofitRotationInterval = settings.getInt("adprofitRotation", -10);
		if (adprofitRotationInterval != -10) {
			this.adprofitRotationInterval = adprofitRotationInterval;
		}
		// For these three intervals a stored -1 looks the same as a missing key, so the field
		// keeps its current value in both cases.
		int zalterenRotationInterval = settings.getInt("zalterenInterval", -1);
		if (zalterenRotationInterval != -1) {
			this.zalterenRotationInterval = zalterenRotationInterval;
		}
		int inmobiRotationInterval = settings.getInt("inmobiInterval", -1);
		if (inmobiRotationInterval != -1) {
			this.inmobiRotationInterval = inmobiRotationInterval;
		}
		int smartapRotationInterval = settings.getInt("smartapInterval", -1);
		if (smartapRotationInterval != -1) {
			this.smartapRotationInterval = smartapRotationInterval;
		}
		int millennialRotationInterval = settings.getInt("millennialInterval", -1);
		if (millennialRotationInterval != -1) {
			this.millennialRotationInterval = millennialRotationInterval;
		}
		// Asterisk and GameFeat accept only positive stored values; 0 or a negative value leaves
		// the field unchanged.
		int asteriskRotationInterval = settings.getInt("asteriskInterval", -1);
		if (asteriskRotationInterval > 0) {
			this.asteriskRotationInterval = asteriskRotationInterval;
		}
		int gamefeatRotationInterval = settings.getInt("gamefeatInterval", -1);
		if (gamefeatRotationInterval > 0) {
			this.gamefeatRotationInterval = gamefeatRotationInterval;
		}
		// The priority lists are stored as "adPriorityLocales", a comma list of locale keys, plus
		// one "adPriority_" + locale comma list per key, as onFinishDownload writes them. Both
		// kinds end with a comma, and split drops the trailing empty piece. Example: "ja_JP,*,"
		// gives the keys "ja_JP" and "*".
		arrayParams = new HashMap<String, String[]>();
		String adPriorityLocales = settings.getString("adPriorityLocales", null);
		if (adPriorityLocales != null) {
			String[] locales = adPriorityLocales.split(",");
			for (int i = 0; i < locales.length; i ++) {
				String locale = locales[i];
				String priority = settings.getString("adPriority_" + locale, null);
				if (priority != null) {
					String[] priorities = priority.split(",");
					arrayParams.put(locale, priorities);
				}
			}
		}
		
		// Codes 1 to 62 are probed; the weight sits under the bare code such as "7" and the locale
		// list under "Locale_7". onFinishDownload writes floats, but an int stored under the same
		// key makes getFloat throw ClassCastException, so that case is read again with getInt.
		// Codes above 62 are never read back from the cache.
		for (int i = 1; i <= 62; i ++) {
			String cycleKey = "" + i;
			float cycle;
			try {
				cycle = settings.getFloat(cycleKey, -1);
			} catch (ClassCastException e) {
				int default_value = -1;
				cycle = settings.getInt(cycleKey, default_value);
			}
			String localeKey = "Locale_" + i;
			String locale = settings.getString(localeKey, "*");
			// Negative weights are skipped, so a code cached with -1 gets no entry and getWeight
			// later treats it as 0.
			if (cycle >= 0) {
				new StringBuilder(String.valueOf(localeKey)).append(" => ").append(locale).toString();
				String[] localeCarrier = locale.split(",");
				// The first matching rule wins: carrier locale, then device locale, then "*". Each
				// branch stores the same cached weight and the full cached locale list, so the
				// match only decides whether the code is kept. Example: "Locale_7" holding
				// "ja_JP,*" on an en_US device with no carrier locale fails the first two tests,
				// matches "*", and keeps code 7.
				if (carrierLocale != null && Arrays.asList(localeCarrier).indexOf(carrierLocale) >= 0) {
					floatParams.put(cycleKey, cycle);
					stringParams.put(localeKey, locale);
				}
				else if (Arrays.asList(localeCarrier).indexOf(Locale.getDefault().toString()) >= 0) {
					floatParams.put(cycleKey, cycle);
					stringParams.put(localeKey, locale);
				}
				else if (Arrays.asList(localeCarrier).indexOf("*") >= 0) {
					floatParams.put(cycleKey, cycle);
					stringParams.put(localeKey, locale);
				}
			}
		}

		// Defaults are written only when not one cached code matched. A partial match keeps just
		// the matched codes, and every other code then reads as 0 in getWeight.
		if (floatParams.size() <= 0) {
			// 該当する値がない場合はデフォルト値を設定
			floatParams.put("3", defaultAdMakerWeight);
			floatParams.put("1", defaultAdMobWeight);
			floatParams.put("5", defaultJumptapWeight);
			floatParams.put("6", defaultAmoAdWeight);
			floatParams.put("7", defaultAdPapriWeight);
			floatParams.put("4", defaultNendWeight);
			floatParams.put("8", defaultZalteRenWeight);
			floatParams.put("9", defaultMedibaWeight);
			floatParams.put("12", defaultImobileWeight);
			floatParams.put("11", defaultInMobiWeight);
			floatParams.put("13", defaultMicroAdWeight);
			floatParams.put("14", defaultMaistWeight);
			floatParams.put("15", defaultSmarTapWeight);
			floatParams.put("17", defaultAdStirWeight);
			floatParams.put("18", defaultAdPapri2Weight);
			floatParams.put("20", defaultAdResultWeight);
			floatParams.put("21", defaultDfpWeight);
			floatParams.put("22", defaultImobileWebWeight);
			floatParams.put("23", defaultNendWebWeight);
			floatParams.put("24", defaultAdMob2Weight);
			floatParams.put("25", defaultAmoAdWebWeight);
			floatParams.put("26", defaultMillennialWeight);
			floatParams.put("38", defaultMillennialStaticWeight);
			floatParams.put("27", defaultAdRouteWeight);
			floatParams.put("28", defaultDrecomWeight);
			floatParams.put("29", defaultMedibaWebWeight);
			floatParams.put("30", defaultAsteriskWeight);
			floatParams.put("31", defaultImobileIconWeight);
			floatParams.put("32", defaultGameFeatWeight);
			floatParams.put("33", defaultMedibaWebIconWeight);
			floatParams.put("34", defaultZalteRenIconWeight);
			floatParams.put("35", defaultAppCWeight);
			floatParams.put("16", defaultAppBankWeight);
			floatParams.put("36", defaultAdStirWebWeight);
			floatParams.put("37", defaultNendIconWeight);
			floatParams.put("40", defaultAdcropsWeight);
			floatParams.put("41", defaultAppliPromotionWeight);
			floatParams.put("42", defaultSmaadWeight);
			floatParams.put("43", defaultTapjoyWeight);
			floatParams.put("44", defaultAppVadorWeight);
			floatParams.put("45", defaultAdGenerationWeight);
			floatParams.put("46", defaultWebView1Weight);
			floatParams.put("47", defaultWebView2Weight);
			floatParams.put("48", defaultWebView3Weight);
			floatParams.put("49", defaultWebView4Weight);
			floatParams.put("50", defaultWebView5Weight);
			floatParams.put("51", defaultWebView6Weight);
			floatParams.put("52", defaultWebView7Weight);
			floatParams.put("53", defaultWebView8Weight);
			floatParams.put("54", defaultWebView9Weight);
			floatParams.put("55", defaultWebView10Weight);
			floatParams.put("56", defaultZucksWeight);
			floatParams.put("57", defaultFelloWeight);
			floatParams.put("19", defaultYadWeight);
			floatParams.put("59", defaultChartboostWeight);
			floatParams.put("60", defaultAdColonyWeight);
			floatParams.put("61", defaultUnityAdsWeight);
			floatParams.put("62", defaultAppLovinWeight);
		}
		// Every put into floatParams above is paired with a put into stringParams, so the two maps
		// are either both empty or both filled here.
		if (stringParams.size() <= 0) {
			// 該当する値がない場合はデフォルト値を設定
			stringParams.put("Locale_3", defaultAdMakerLocales);
			stringParams.put("Locale_1", defaultAdMobLocales);
			stringParams.put("Locale_5", defaultJumptapLocales);
			stringParams.put("Locale_6", defaultAmoAdLocales);
			stringParams.put("Locale_7", defaultAdPapriLocales);
			stringParams.put("Locale_4", defaultNendLocales);
			stringParams.put("Locale_8", defaultZalteRenLocales);
			stringParams.put("Locale_9", defaultMedibaLocales);
			stringParams.put("Locale_12", defaultImobileLocales);
			stringParams.put("Locale_11", defaultInMobiLocales);
			stringParams.put("Locale_13", defaultMicroAdLocales);
			stringParams.put("Locale_14", defaultMaistLocales);
			stringParams.put("Locale_15", defaultSmarTapLocales);
			stringParams.put("Locale_17", defaultAdStirLocales);
			stringParams.put("Locale_18", defaultAdPapri2Locales);
			stringParams.put("Locale_20", defaultAdResultLocales);
			stringParams.put("Locale_21", defaultDfpLocales);
			stringParams.put("Locale_22", defaultImobileWebLocales);
			stringParams.put("Locale_23", defaultNendWebLocales);
			stringParams.put("Locale_24", defaultAdMob2Locales);
			stringParams.put("Locale_25", defaultAmoAdWebLocales);
			stringParams.put("Locale_26", defaultMillennialLocales);
			stringParams.put("Locale_38", defaultMillennialStaticLocales);
			stringParams.put("Locale_27", defaultAdRouteLocales);
			stringParams.put("Locale_28", defaultDrecomLocales);
			stringParams.put("Locale_29", defaultMedibaWebLocales);
			stringParams.put("Locale_30", defaultAsteriskLocales);
			stringParams.put("Locale_31", defaultImobileIconLocales);
			stringParams.put("Locale_32", defaultGameFeatLocales);
			stringParams.put("Locale_33", defaultMedibaWebIconLocales);
			stringParams.put("Locale_34", defaultZalteRenIconLocales);
			stringParams.put("Locale_35", defaultAppCLocales);
			stringParams.put("Locale_16", defaultAppBankLocales);
			stringParams.put("Locale_36", defaultAdStirWebLocales);
			stringParams.put("Locale_37", defaultNendIconLocales);
			stringParams.put("Locale_40", defaultAdcropsLocales);
			stringParams.put("Locale_41", defaultAppliPromotionLocales);
			stringParams.put("Locale_42", defaultSmaadLocales);
			stringParams.put("Locale_43", defaultTapjoyLocales);
			stringParams.put("Locale_44", defaultAppVadorLocales);
			stringParams.put("Locale_45", defaultAdGenerationLocales);
			stringParams.put("Locale_46", defaultWebView1Locales);
			stringParams.put("Locale_47", defaultWebView2Locales);
			stringParams.put("Locale_48", defaultWebView3Locales);
			stringParams.put("Locale_49", defaultWebView4Locales);
			stringParams.put("Locale_50", defaultWebView5Locales);
			stringParams.put("Locale_51", defaultWebView6Locales);
			stringParams.put("Locale_52", defaultWebView7Locales);
			stringParams.put("Locale_53", defaultWebView8Locales);
			stringParams.put("Locale_54", defaultWebView9Locales);
			stringParams.put("Locale_55", defaultWebView10Locales);
			stringParams.put("Locale_56", defaultZucksLocales);
			stringParams.put("Locale_57", defaultFelloLocales);
			stringParams.put("Locale_19", defaultYadLocales);
			stringParams.put("Locale_59", defaultChartboostLocales);
			stringParams.put("Locale_60", defaultAdColonyLocales);
			stringParams.put("Locale_61", defaultUnityAdsLocales);
			stringParams.put("Locale_62", defaultAppLovinLocales);
		}
		// Once both fields are set, the fetchIfNeeded call below sees floatParams non-null and
		// goes straight to the download check instead of coming back here.
		this.floatParams = floatParams;
		this.stringParams = stringParams;
		
		fetchIfNeeded(context, settings);
	}

	/**
	 * Parses the downloaded text in two passes: the first applies interval lines and hands each
	 * "#--" line to parseSectionLines, the second turns each data row into one weight and one
	 * locale per code. The result replaces all three maps and is written to the cache file with
	 * the current time as prevDate.
	 */
	public void onFinishDownload(String result, Object param){

		String.format("finish ");

		// The second argument is the Context given to FileDownloader.download; anything else
		// throws ClassCastException here, before any map is touched.
		Context context = (Context)param;

		// All three maps are replaced before parsing, so a code that is missing from the new text
		// drops out of the weighted draw. arrayParams stays empty unless a "#--ad-priority"
		// section replaces it.
		floatParams	= new HashMap<String, Float>();
		stringParams = new HashMap<String, String>();
		arrayParams = new HashMap<String, String[]>();

		String json_locale = Locale.getDefault().toString();
		String carrierLocale = MyHelpers.getCarrierLocale(context);

		// Lines are split on "\n" and columns on tabs; a row with no tab becomes a single column
		// and is skipped by both passes unless it starts with "#--".
		String[] lines = result.split("\n");
		String.format("lines=%d", lines.length);
		int j=-1;
		for(String e: lines){
			j++;
			String[] items = e.split("\t");

			//サーバー側でadprofitのローテーション間隔をセットしている
			if(items.length >= 2 && "adprofitRotation".equals(items[0])){
				// An interval line is a name and an integer separated by a tab, for example
				// "inmobiInterval" then "30". A non-integer value makes Integer.valueOf throw
				// NumberFormatException out of this method, so nothing from this download is
				// saved.
				adprofitRotationInterval = Integer.valueOf(items[1]);
				String.format("rotation update %d sec", adprofitRotationInterval);
			}
			//-------------------------------------------------------------------------
			//zalteren
			if(items.length >= 2 && "zalterenInterval".equals(items[0])){
				zalterenRotationInterval = Integer.valueOf(items[1]);
				String.format("zalteren rotation update %d sec", zalterenRotationInterval);
			}
			//inmobi
			if(items.length >= 2 && "inmobiInterval".equals(items[0])){
				inmobiRotationInterval = Integer.valueOf(items[1]);
				String.format("inmobi rotation update %d sec", inmobiRotationInterval);
			}
			//smartap
			if(items.length >= 2 && "smartapInterval".equals(items[0])){
				smartapRotationInterval = Integer.valueOf(items[1]);
				String.format("smartap rotation update %d sec", smartapRotationInterval);
			}
			//Millennial
			if(items.length >= 2 && "millennialInterval".equals(items[0])){
				millennialRotationInterval = Integer.valueOf(items[1]);
				String.format("millennial rotation update %d sec", millennialRotationInterval);
			}
			//asterisk
			if(items.length >= 2 && "asteriskInterval".equals(items[0])){
				asteriskRotationInterval = Integer.valueOf(items[1]);
				String.format("asterisk rotation update %d sec", asteriskRotationInterval);
			}
			//gamefeat
			if(items.length >= 2 && "gamefeatInterval".equals(items[0])){
				gamefeatRotationInterval = Integer.valueOf(items[1]);
				String.format("gfIcon rotation update %d sec", gamefeatRotationInterval);
			}

			//-------------------------------------------------------------------------
			//
			// 「#--」で始まる行のパラメーターの処理
			//
			if(items[0].startsWith("#--")){
				// The whole line array and this index are passed on, because each section reads
				// forward from its start line to its own end marker. This loop still visits those
				// following lines, but they match neither an interval name nor the "#--" prefix,
				// so they do nothing here.
				parseSectionLines(context, lines, j);
			}
		}

		// The callback runs after sections have been applied and before any weight is computed.
		if(callback != null){
			callback.onStartCalcPercentage(this);
		}

		// A data row needs at least four tab columns and must not start with "#". Column 1 is a
		// network code or name, column 2 a comma list of weights, and column 3 a comma list of
		// locales in the same order as the weights.
		for(String e: lines){
			String[] f = e.split("\t");
			if(f[0].startsWith("#--")){
				continue;
			}
			if(f.length < 4){
				continue;//データ行ではない
			}
			if(f[0].startsWith("#")){
				continue;
			}

			// A name such as "admob" becomes "1". An unknown non-numeric name is kept as written
			// and stored under that name, which getWeight never asks for.
			String key = resolveAdKey(f[1]);
			String a[] = f[2].split(",");

			// Only the first weight decides whether the row is used at all; a row whose first
			// weight is negative is skipped even when a later locale has a positive one.
			Float percentage = Float.valueOf(a[0]);
			String string_param = f[3];

			if(percentage >= 0){

				String v = string_param;
				String k = "Locale_"+key;

				String logStr = (k)+" => "+(v);

				String localeArray[] = string_param.split(",");

				// キャリアの国コードと一致するかどうか
				if(carrierLocale != null){
					// The carrier locale is tried first, then the device locale, then "*", and the
					// index found picks both the locale and the weight at that position. Example:
					// weights "30,10" and locales "ja_JP,*" on an en_US device store 10 under the
					// code and "*" under "Locale_" + code. A weight list shorter than the locale
					// list throws ArrayIndexOutOfBoundsException when the match lies past its end.
					List<String> lst = Arrays.asList(localeArray);
					int n = lst.indexOf(carrierLocale);
					if(n >= 0){
						logStr = "carrier locale mLocaleMap => "+(localeArray[n]);
						logStr = "carrier percentage mPercentageMap => "+(Float.valueOf(a[n]));
						stringParams.put("Locale_"+key, localeArray[n]);
						floatParams.put(key, Float.valueOf(a[n]));
						continue; // 次のデータ行へ
					}
				}

				// 端末の国コードと一致するかどうか
				List<String> lst = Arrays.asList(localeArray);
				int n = lst.indexOf(Locale.getDefault().toString());
				logStr = "binarySearch => "+n;
				if(n >= 0){
					logStr = "device locale mLocaleMap => "+(localeArray[n]);
					logStr = "device percentage mPercentageMap => "+(Float.valueOf(a[n]));
					stringParams.put("Locale_"+key, localeArray[n]);
					floatParams.put(key, Float.valueOf(a[n]));
				}else{
					// ワイルドカードと一致するかどうか
					lst = Arrays.asList(localeArray);
					n = lst.indexOf("*");
					if(n >= 0){
						logStr = "* locale mLocaleMap => "+(localeArray[n]);
						logStr = "* percentage mPercentageMap => "+(Float.valueOf(a[n]));
						stringParams.put("Locale_"+key, localeArray[n]);
						floatParams.put(key, Float.valueOf(a[n]));
					}
				}
			}
		}//行ループ

		floatParams.toString();
		stringParams.toString();

		//SharedPreferenceに保存
		SharedPreferences sp = context.getSharedPreferences("adprofit"+adSpec, Context.MODE_PRIVATE);
		// The file is cleared before writing, so keys from an older config disappear. prevDate and
		// deviceLocale written below drive the next decision in fetchIfNeeded.
		SharedPreferences.Editor editor = sp.edit();

		//取得分を書き込み
		editor.clear();//一度clearをかける
		// The download time becomes the new prevDate, which starts the one-hour window in
		// fetchIfNeeded again.
		editor.putLong("prevDate", System.currentTimeMillis());
		editor.putInt("adprofitRotation", adprofitRotationInterval);
		editor.putInt("zalterenInterval", zalterenRotationInterval);
		editor.putInt("inmobiInterval", inmobiRotationInterval);
		editor.putInt("smartapInterval", smartapRotationInterval);
		editor.putInt("millennialInterval", millennialRotationInterval);
		editor.putInt("asteriskInterval", asteriskRotationInterval);
		editor.putInt("gamefeatInterval", gamefeatRotationInterval);

		// Weights go in as floats under the bare code and locales as strings under "Locale_" +
		// code, the layout loadCachedSettings reads back for codes 1 to 62.
		for(Map.Entry<String, Float> i: floatParams.entrySet()){
			editor.putFloat(i.getKey(), i.getValue());
		}
		for(Map.Entry<String, String> i: stringParams.entrySet()){
			editor.putString(i.getKey(), i.getValue());
		}

		// Each locale key and each list entry is written with a trailing comma, for example
		// "ja_JP,*," and "1,4,"; split drops the trailing empty piece when loadCachedSettings
		// reads them back.
		StringBuffer localeList = new StringBuffer();

		for(Map.Entry<String, String[]> i: arrayParams.entrySet()){
			String s = i.getKey();
			localeList.append(s+",");
			StringBuffer sb = new StringBuffer();
			for(String a: i.getValue()){
				sb.append(a+",");
			}
			String value = sb.toString();
			editor.putString("adPriority_"+s, value);

		}
		editor.putString("adPriorityLocales",localeList.toString());
		// Storing the locale lets a later change of device locale trigger a fresh download in
		// fetchIfNeeded.
		editor.putString("deviceLocale", Locale.getDefault().toString());

		//SharedPreferenceに保存
		editor.commit();

	}

	/**
	 * Numeric keys are returned unchanged, whether or not they match a known code. Other keys are
	 * trimmed, lower-cased and looked up in adIdCodes, and an unknown one is returned in its
	 * original form, untrimmed. Example: " DFP " gives "21" and "foo" gives "foo".
	 */
	private static String resolveAdKey(String key){
		try{
			Integer.valueOf(key);
			return key;
		}catch(NumberFormatException e){
		}

		// ユーザー入力の文字列を小文字にしてnullチェック
		String lowerKey = key.trim().toLowerCase();
		// A null key would throw NullPointerException at trim; an empty key reaches this lookup
		// because Integer.valueOf rejects it.
		Integer resolved_key = adIdCodes.get(lowerKey);
		if(resolved_key == null){
			String logStr = "no ad key "+key;
		}else{
			String logStr = "convert key "+key+" --> "+resolved_key;
			key = "" +resolved_key;
		}
		return key;
	}
	
	/**
	 * @param linkedProfit
	 */
	public final void setLinkedProfit(Adprofit linkedProfit){
		// The linked instance is forced to "IS4ICON", so its showAd2 keeps the first child of its
		// layout; destroy on this instance also destroys it. A null argument throws
		// NullPointerException at the assignment below.
		this.linkedProfit = linkedProfit;
		this.linkedProfit.adDispType = "IS4ICON";//IS4ICONをセット
	}

	/** 
	 * @param adDispType
	 */
	public final void setAdDisplayType(String adDispType){
		// This value, not the per-item "adDispType", decides whether showAd2 keeps the layout's
		// first child and whether an offline device skips the request.
		this.adDispType = adDispType;
	}

	/** 
	 * AdMobのバナーを登録
	 * @param id AdMob　ID
	 */
	public final void addBanner(String id){
		// Width and height 0 leave the size keys unset, so the type-1 banner in showAd2 falls back
		// to AdSize.BANNER.
		addAdMobBanner(id, "BANNER", 0,0);
	}

	/**
	 *
	 * AdMobの300x250のバナーを登録
	 * @param id
	 */
	public final void addMediumBanner(String id){
		// The 300 by 250 pair is stored as width and height, which showAd2 turns into a custom
		// AdSize. Example: at a density of 2.0 the frame becomes 600 by 500 pixels.
		addAdMobBanner(id, "BANNER", 300,250);
	}

	/** 
	 * AdMobの全面広告を登録
	 * @param id AdMobのパブリッシングID
	 */
	public final void addInterstitial(String id){
		// The "INTERSTITIAL" type makes the type-1 branch of showAd2 load into
		// interstitialAds.adMobInterstitial instead of adding a view to the layout.
		addAdMobBanner(id, "INTERSTITIAL", 0, 0);
	}

	/** 
	 * 
	 * @param id AdMobのパブリッシングID
	 * @param adDispType
	 * @param width
	 * @param height
	 */
	private void addAdMobBanner(String id, String adDispType, int width, int height){

		Log.i("Adprofit", String.format ("AdMob library load OK %s", AdView.class.toString ()));
		// "gender" "0" matches neither case of the gender switches in showAd2, so the request is
		// built with gender 0. Size keys are added only when both dimensions are positive.
		MyListItem item = new MyListItem();
		adItems.put("1", item);
		item.put("id", id);
		item.put("adDispType", adDispType);
		item.put("gender", "0");

		if(width > 0 && height > 0){
			item.put("width", width+"");
			item.put("height", height+"");
		}
	}

	/** 
	 * AmoAdのバナーを登録
	 *
	 * @param sid
	 */
	public final void addAmoAdBanner(String sid){
		Log.i("Adprofit", String.format ("AmoAd library load OK %s", AMoAdView.class.toString ()));
		// The type-6 branch of showAd2 reads "sid" from this item and sizes the view with
		// WRAP_CONTENT.
		MyListItem item = new MyListItem();
		adItems.put("6", item);
		item.put("sid", sid);
		item.put("interval", "0");
	}

	/** 
	 * nendバナーを登録
	 * @param spotId
	 * @param apiKey
	 */
	public final void addNendBanner(int spotId, String apiKey){
		// Width and height 0 leave the size unset, so the type-4 banner uses its 320 by 50
		// default.
		addNendBannerWithSize(spotId, apiKey, 0, 0, "BANNER");
	}
	/**
	 * nend 300x250のバナーを登録
	 * @param spotId
	 * @param apiKey
	 */
	public final void addNendMediumBanner(int spotId, String apiKey){
		addNendBannerWithSize(spotId, apiKey, 300, 250, "BANNER");
	}

	/**
	 * nendバナーを登録
	 * @param spotId
	 * @param apiKey
	 * @param width
	 * @param height
	 * @param adDispType
	 */
	public final void addNendBannerWithSize(int spotId, String apiKey, int width, int height, String adDispType){
		Log.i("Adprofit", String.format ("nend library load OK %s", NendAdView.class.toString ()));
		// spotId is stored as the decimal text of an int, so the Integer.valueOf in showAd2 always
		// gets a number for items made here.
		MyListItem item = new MyListItem();
		adItems.put("4", item);
		item.put("spotId", "" + spotId);
		item.put("apiKey", apiKey);
		item.put("adDispType", adDispType);
		if(width > 0 && height > 0){
			item.put("width", width+"");
			item.put("height", height+"");
		}
	}

	/** 
	 * 
	 * @param publiserId
	 */
	public final void addZalterenBanner(String publiserId){
		// Registers code 8 as a banner; the type-8 branch then builds a 320 by 50 view.
		addZalterenBannerWithType(publiserId, "BANNER");
	}

	/** 
	 * @param publiserId
	 * @param adDispType
	 */
	public final void addZalterenBannerWithType(String publiserId, String adDispType){
		Log.i("Adprofit", String.format ("ZalteRen library load OK %s", ZalterenView.class.toString ()));
		// "interval" "0" is parsed back in showAd2; unless zalterenRotationInterval is positive,
		// the interval call on the view is skipped.
		MyListItem item = new MyListItem();
		adItems.put("8", item);
		item.put("interval", "0");
		item.put("publisherId", publiserId);
		item.put("adDispType", adDispType);
	}

	/** 
	 * i-mobileバナーを登録
	 *
	 * @param publisherId
	 * @param mediaId
	 * @param spotId
	 */
	public final void addIMobileBanner(String publisherId, String mediaId, String spotId){
		// Width and height 0 leave the size keys unset, so the type-12 banner uses 320 by 50.
		addIMobileBannerWithSize(publisherId, mediaId, spotId, 0, 0, "BANNER");
	}

	/**
	 * i-mobileの300x250のバナーを登録
	 * @param publisherId
	 * @param mediaId
	 * @param spotId
	 */
	public final void addIMobileMediumBanner(String publisherId, String mediaId, String spotId){
		// The 300 by 250 pair reaches the type-12 banner's frame, scaled by screen density.
		addIMobileBannerWithSize(publisherId, mediaId, spotId, 300, 250, "BANNER");
	}
	
	public final void addIMobileBannerWithType(String publisherId, String mediaId, String spotId, String adDispType){
		// With adDispType "INTERSTITIAL" the type-12 branch requests an interstitial for the spot
		// instead of adding a view.
		addIMobileBannerWithSize(publisherId, mediaId, spotId, 0, 0, adDispType);
	}
	
	/**
	 * i-mobileバナーを登録
	 * @param publisherId
	 * @param mediaId
	 * @param spotId
	 * @param width
	 * @param height
	 * @param adDispType
	 */
	private void addIMobileBannerWithSize(String publisherId, String mediaId,
			String spotId, int width, int height, String adDispType) {
		
		Log.i("Adprofit", String.format ("i-mobile library load OK %s", c.class.toString ()));
		// The key is written "publiserId", and the type-12 and type-31 branches read the same
		// spelling, so the two must stay as written.
		MyListItem item = new MyListItem();
		adItems.put("12", item);
		item.put("publiserId", publisherId);
		item.put("mediaId", mediaId);
		item.put("spotId", spotId);
		if(width > 0 && height > 0){
			item.put("width", width+"");
			item.put("height", height+"");
		}
		item.put("adDispType", adDispType);
	}

	/** 
	 * InMobiバナーを登録
	 *
	 * @param publisherId
	 */
	public final void addInMobiBanner(String publisherId){
		// A refresh of -1 is handed to the banner unless inmobiRotationInterval is positive.
		addInMobiBannerWithRefresh(publisherId, "BANNER", -1);
	}

	public final void addInMobiBannerWithRefresh(String publisherId, String adDispType, int refresh){
		Log.i("Adprofit", String.format ("InMobi library load OK %s", IMBanner.class.toString ()));
		// "refresh" is parsed with Integer.valueOf in loadAdType11Banner, so it must hold an
		// integer string.
		MyListItem item = new MyListItem();
		adItems.put("11", item);
		item.put("siteId", publisherId);
		item.put("refresh", "" + refresh);
		item.put("adDispType", adDispType);
	}

	/**
	 * InMobiの300x250のバナーを登録
	 *
	 * @param publisherId
	 */
	public final void addInMobiMediumBanner(String publisherId){
		Log.i("Adprofit", String.format ("InMobi library load OK %s", IMBanner.class.toString ()));
		// Unlike addInMobiBannerWithRefresh this item also carries width and height, which
		// inMobiAdSize maps to 10.
		MyListItem item = new MyListItem();
		adItems.put("11", item);
		item.put("siteId", publisherId);
		item.put("refresh", "-1");
		item.put("width", "300");
		item.put("height", "250");
		item.put("adDispType", "BANNER");
	}

	/** 
	 * DFPバナーを登録
	 * @param unitId 広告ユニットID
	 */
	public final void addDfpBanner(String unitId){
		Log.i("Adprofit", String.format ("DFP library load OK %s", PublisherAdView.class.toString ()));
		// No size keys, so the type-21 banner uses 320 by 50.
		MyListItem item = new MyListItem();
		adItems.put("21", item);
		item.put("id", unitId);
		item.put("adDispType", "BANNER");
	}
	/**
	 * DFPの300x250のバナーを登録
	 * @param unitId
	 */
	public final void addDfpMediumBanner(String unitId){
		// Goes through addDfpBannerWithSize with type "BANNER".
		addDfpBannerWithSize(unitId, "BANNER", 300, 250);
	}

	/**
	 DFPバナーを登録
	 * @param unitId
	 * @param adDispType
	 * @param width
	 * @param height
	 */
	public final void addDfpBannerWithSize(String unitId, String adDispType, int width, int height){
		Log.i("Adprofit", String.format ("DFP library load OK %s", PublisherAdView.class.toString ()));
		// Both dimensions are always stored here, so a 0 reaches the AdSize as 0 instead of the
		// 320 by 50 default, since showAd2 checks the keys only for null.
		MyListItem item = new MyListItem();
		adItems.put("21", item);
		item.put("id", unitId);
		item.put("width", width+"");
		item.put("height", height+"");
		item.put("adDispType", adDispType);
	}

	/**
	 imobileWebバナーを登録
	 * @param url
	 * @param width
	 * @param height
	 */
	public final void addImobileWebBanner(String url, int width, int height){
		// Registers code 22 as a banner of the given size.
		addImobileWebWithType(url, "BANNER", width, height);
	}

	/**
	 imobileWebバナーを登録
	 * @param url
	 * @param adDispType
	 * @param width
	 * @param height
	 */
	public final void addImobileWebWithType(String url, String adDispType, int width, int height){
		Log.i("Adprofit", String.format ("ImobileWeb load OK"));
		// The type-22 branch reads the URL and size, scales the size by density and passes them to
		// loadWebBanner. A "BANNER" type gives a plain view, "INTERSTITIAL" a web interstitial
		// slot.
		MyListItem item = new MyListItem();
		adItems.put("22", item);
		item.put("url", "" +url);
		item.put("width", width+"");
		item.put("height", height+"");
		item.put("adDispType", adDispType);
	}

	/**
	 nendWebバナーを登録
	 * @param url
	 * @param width
	 * @param height
	 */
	public final void addNendWebBanner(String url, int width, int height){
		addNendWebWithType(url, "BANNER", width, height);
	}

	/**
	 nendWebバナーを登録
	 * @param url
	 * @param adDispType
	 * @param width
	 * @param height
	 */
	public final void addNendWebWithType(String url, String adDispType, int width, int height){
		Log.i("Adprofit", String.format ("nend web load OK"));
		// Type 23 parses width and height without null checks, so both keys must hold integers, as
		// here.
		MyListItem item = new MyListItem();
		adItems.put("23", item);
		item.put("url", "" +url);
		item.put("width", width+"");
		item.put("height", height+"");
		item.put("adDispType", adDispType);
	}

	/**
	 amoadWebバナーを登録
	 * @param url
	 * @param width
	 * @param height
	 */
	public final void addAmoAdWebBanner(String url, int width, int height){
		addAmoAdWebWithType(url, "BANNER", width, height);
	}

	/**
	 amoadWebバナーを登録
	 * @param url
	 * @param adDispType
	 * @param width
	 * @param height
	 */
	public final void addAmoAdWebWithType(String url, String adDispType, int width, int height){
		Log.i("Adprofit", String.format ("amoad web load OK"));
		// Type 25 parses width and height without null checks, so both keys must hold integers, as
		// here.
		MyListItem item = new MyListItem();
		adItems.put("25", item);
		item.put("url", "" +url);
		item.put("width", width+"");
		item.put("height", height+"");
		item.put("adDispType", adDispType);
	}

	/** 
	 * @param apid
	 */
	public final void addMillennialBanner(String apid){
		// Registers code 26 as a banner through addMillennialBannerWithType.
		addMillennialBannerWithType(apid, "BANNER");
	}

	/** 
	 * @param apid
	 * @param adDispType
	 */
	public final void addMillennialBannerWithType(String apid, String adDispType){
		Log.i("Adprofit", String.format ("Millennial library load OK %s", MMAdView.class.toString ()));
		// "interval" and "gender" are parsed with Integer.valueOf in loadAdType26Banner, so both
		// must hold integer strings.
		MyListItem item = new MyListItem();
		adItems.put("26", item);
		item.put("apid", apid);
		item.put("interval", "0");
		item.put("gender", "0");
		item.put("adDispType", adDispType);
	}

	/**
	 * Millennialの300x250のバナーを登録
	 * @param apid
	 */
	public final void addMillennialMediumBanner(String apid){
		Log.i("Adprofit", String.format ("Millennial library load OK %s", MMAdView.class.toString ()));
		// Same item as addMillennialBannerWithType plus a 300 by 250 size, which
		// loadAdType26Banner uses instead of 320 by 50.
		MyListItem item = new MyListItem();
		adItems.put("26", item);
		item.put("apid", apid);
		item.put("interval", "0");
		item.put("gender", "0");
		item.put("width", "300");
		item.put("height", "250");
		item.put("adDispType", "BANNER");
	}

	/**
	 * Millennial(static)を登録
	 * @param apid
	 * @param adDispType
	 * */
	public final void addMillennialStaticBanner(String apid, String adDispType){
		Log.i("Adprofit", String.format ("Millennial(static) library load OK %s", MMAdView.class.toString ()));
		// The type-38 branch acts only when adDispType is "INTERSTITIAL"; any other type leaves it
		// with nothing loaded.
		MyListItem item = new MyListItem();
		adItems.put("38", item);
		item.put("apid", apid);
		item.put("interval", "0");
		item.put("gender", "0");
		item.put("adDispType", adDispType);
	}

	/**
	 medibaWebバナーを登録
	 * @param url
	 * @param width
	 * @param height
	 */
	public final void addMedibaWebBanner(String url, int width, int height){
		Log.i("Adprofit", String.format ("mediba web load OK"));
		// Always a banner; the type-29 branch parses width and height without null checks.
		MyListItem item = new MyListItem();
		adItems.put("29", item);
		item.put("url", "" +url);
		item.put("width", width+"");
		item.put("height", height+"");
		item.put("adDispType", "BANNER");
	}

	/**
	 インターステシャルフラグを設定
	 * @param flag
	 */
	public final void setInterstitialFlag(boolean flag){
		interstitialAds.interstitialFlag = flag;
	}

	/**
	 アスタリスクバナーを登録
	 * @param adid
	 * @param adDispType
	 */
	public final void addAsteriskBanner(String adid, String adDispType){
		Log.i("Adprofit", String.format ("asterisk library load OK %s", p.class.toString ()));
		// Width and height "0" are stored, but loadAsteriskAd sizes its banner at 320 by 50 and
		// does not read them.
		MyListItem item = new MyListItem();
		adItems.put("30", item);
		item.put("adid", adid);
		item.put("width", "0");
		item.put("height", "0");
		item.put("adDispType", adDispType);
	}

	/**
	 アスタリスクアイコンを登録
	 * @param adid
	 */
	public final void addAsteriskIcon(String adid){
		Log.i("Adprofit", String.format ("asterisk library load OK %s", p.class.toString ()));
		// "IS4ICON" makes loadAsteriskAd inflate an icon layout into each child of the host layout
		// instead of adding a banner.
		MyListItem item = new MyListItem();
		adItems.put("30", item);
		item.put("adid", adid);
		item.put("adDispType", "IS4ICON");
	}

	/**
	 AdIDを登録
	 * @param adid
	 */
	public final void addAdIdItem(String adid){
		MyListItem item = new MyListItem();
		adItems.put("42", item);
		item.put("adid", adid);
	}

	/**
	 AdIDを登録
	 * @param adid
	 */
	public final void addAdIdIconItem(String adid){
		MyListItem item = new MyListItem();
		adItems.put("43", item);
		item.put("adid", adid);
	}

	/**
	 * AdLantisアイコンを登録
	 * @param publisherId
	 */
	public final void addZalterenIcon(String publisherId){
		Log.i("Adprofit", String.format ("ZalteRen icon library load OK %s", an.class.toString ()));
		// "IS4ICON" makes loadAdType34Banner attach an icon layout inside every child of the host
		// layout.
		MyListItem item = new MyListItem();
		adItems.put("34", item);
		item.put("publisherId", "" + publisherId);
		item.put("adDispType", "IS4ICON");
	}

	/**
	 * nendアイコンを登録
	 * @param spotId
	 * @param apiKey
	 */
	public final void addNendIcon(int spotId, String apiKey){
		Log.i("Adprofit", String.format ("nend icon library load OK %s", NendAdIconView.class.toString ()));
		// "IS4ICON" makes loadNendAd attach an icon layout inside every child of the host layout.
		MyListItem item = new MyListItem();
		adItems.put("37", item);
		item.put("spotId", "" + spotId);
		item.put("apiKey", apiKey);
		item.put("adDispType", "IS4ICON");
	}

	/**
	 * AppVador広告を登録
	 * @param appId
	 * @param testMode
	 */
	public final void addAppVadorBanner(String appId, boolean testMode){
		Log.i("Adprofit", String.format ("AppVador library load OK %s", com.appvador.ad.AdView.class.toString ()));
		// testMode is stored as "true" or "false" and read back with Boolean.valueOf in
		// loadAppVadorAd.
		MyListItem item = new MyListItem();
		adItems.put("44", item);
		item.put("appId", appId);
		item.put("testMode", Boolean.toString (testMode));
	}

	/**
	 * AdGenerationバナーを登録
	 * @param locationId
	 */
	public final void addGenerationBanner(String locationId){
		// Registers code 45 as a banner.
		addGenerationBannerPrivate(locationId, "BANNER");
	}

	/**
	 AdGenerationバナーを登録(広告のタイプ指定可能)
	 * @param locationId
	 * @param adDispType
	 */
	public final void addGenerationBannerWithType(String locationId, String adDispType){
		addGenerationBannerPrivate(locationId, adDispType);
	}

	/**
	 AdGenerationのバナーを登録
	 * @param locationId
	 * @param adDispType
	 */
	private void addGenerationBannerPrivate(String locationId, String adDispType){
		Log.i("Adprofit", String.format ("AdGeneration library load OK %s", ADG.class.toString ()));
		// Only locationId and adDispType are stored, so the type-45 banner uses 320 by 50 and asks
		// toAdFrameSize for that size.
		MyListItem item = new MyListItem();
		adItems.put("45", item);
		item.put("locationId", locationId);
		item.put("adDispType", adDispType);
	}

	/**
	 WebView広告1を登録
	 * @param url
	 * @param adDispType
	 * @param width
	 * @param height
	 **/

 public final void addWebView1(String url, String adDispType, int width, int height){
  Log.i("Adprofit", String.format ("WebView 1 ok"));
  // Codes 46 to 55 are loaded by loadAdByType, which parses width and height without null checks,
  // so all four values stored here are required.
  MyListItem item = new MyListItem();
  adItems.put("46", item);
  item.put("url", "" +url);
  item.put("width", width+"");
  item.put("height", height+"");
  item.put("adDispType", adDispType);
 }   

	/**
	 WebView広告2を登録
	 * @param url
	 * @param adDispType
	 * @param width
	 * @param height
	 **/
 public final void addWebView2(String url, String adDispType, int width, int height){
  Log.i("Adprofit", String.format ("WebView 2 ok"));
  MyListItem item = new MyListItem();
  adItems.put("47", item);
  item.put("url", "" +url);
  item.put("width", width+"");
  item.put("height", height+"");
  item.put("adDispType", adDispType);
 }

	/**
	 WebView広告3を登録
	 * @param url
	 * @param adDispType
	 * @param width
	 * @param height
	 **/
 public final void addWebView3(String url, String adDispType, int width, int height){
  Log.i("Adprofit", String.format ("WebView 3 ok"));
  MyListItem item = new MyListItem();
  adItems.put("48", item);
  item.put("url", "" +url);
  item.put("width", width+"");
  item.put("height", height+"");
  item.put("adDispType", adDispType);
 }

	/**
	 WebView広告4を登録
	 * @param url
	 * @param adDispType
	 * @param width
	 * @param height
	 **/
 public final void addWebView4(String url, String adDispType, int width, int height){
  Log.i("Adprofit", String.format ("WebView 4 ok"));
  MyListItem item = new MyListItem();
  adItems.put("49", item);
  item.put("url", "" +url);
  item.put("width", width+"");
  item.put("height", height+"");
  item.put("adDispType", adDispType);
 }

	/**
	 WebView広告5を登録
	 * @param url
	 * @param adDispType
	 * @param width
	 * @param height
	 **/
 public final void addWebView5(String url, String adDispType, int width, int height){
  Log.i("Adprofit", String.format ("WebView 5 ok"));
  MyListItem item = new MyListItem();
  adItems.put("50", item);
  item.put("url", "" +url);
  item.put("width", width+"");
  item.put("height", height+"");
  item.put("adDispType", adDispType);
 }

	/**
	 WebView広告6を登録
	 * @param url
	 * @param adDispType
	 * @param width
	 * @param height
	 **/
 public final void addWebView6(String url, String adDispType, int width, int height){
  Log.i("Adprofit", String.format ("WebView 6 ok"));
  MyListItem item = new MyListItem();
  adItems.put("51", item);
  item.put("url", "" +url);
  item.put("width", width+"");
  item.put("height", height+"");
  item.put("adDispType", adDispType);
 }

	/**
	 WebView広告7を登録
	 * @param url
	 * @param adDispType
	 * @param width
	 * @param height
	 **/
 public final void addWebView7(String url, String adDispType, int width, int height){
  Log.i("Adprofit", String.format ("WebView 7 ok"));
  MyListItem item = new MyListItem();
  adItems.put("52", item);
  item.put("url", "" +url);
  item.put("width", width+"");
  item.put("height", height+"");
  item.put("adDispType", adDispType);
 }

	/**
	 WebView広告8を登録
	 * @param url
	 * @param adDispType
	 * @param width
	 * @param height
	 **/
 public final void addWebView8(String url, String adDispType, int width, int height){
  Log.i("Adprofit", String.format ("WebView 8 ok"));
  MyListItem item = new MyListItem();
  adItems.put("53", item);
  item.put("url", "" +url);
  item.put("width", width+"");
  item.put("height", height+"");
  item.put("adDispType", adDispType);
 }

	/**
	 WebView広告9を登録
	 * @param url
	 * @param adDispType
	 * @param width
	 * @param height
	 **/
 public final void addWebView9(String url, String adDispType, int width, int height){
  Log.i("Adprofit", String.format ("WebView 9 ok"));
  MyListItem item = new MyListItem();
  adItems.put("54", item);
  item.put("url", "" +url);
  item.put("width", width+"");
  item.put("height", height+"");
  item.put("adDispType", adDispType);
 }

	/**
	 WebView広告10を登録
	 * @param url
	 * @param adDispType
	 * @param width
	 * @param height
	 **/
 public final void addWebView10(String url, String adDispType, int width, int height){
  Log.i("Adprofit", String.format ("WebView 10 ok"));
  MyListItem item = new MyListItem();
  adItems.put("55", item);
  item.put("url", "" +url);
  item.put("width", width+"");
  item.put("height", height+"");
  item.put("adDispType", adDispType);
 }

	/**
	 Zucksバナーを登録
	 * @param mediaId
	 */
	public final void addZucksBanner(String mediaId){
		// Width and height 0 leave the size unset, so the type-56 banner uses 320 by 50.
		addZucksBannerWithType(mediaId, 0, 0, "BANNER");
	}

	/**
	 Zucksバナーを登録
	 * @param mediaId
	 * @param width
	 * @param height
	 * @param adDispType
	 */
	public final void addZucksBannerWithType(String mediaId, int width, int height, String adDispType){
		Log.i("Adprofit", String.format ("zucks library load OK %s", FluctView.class.toString ()));
		// mediaId serves both forms of code 56: the interstitial and the banner read the same key.
		MyListItem item = new MyListItem();
		adItems.put("56", item);
		item.put("mediaId", mediaId);
		item.put("adDispType", adDispType);
		if(width > 0 && height > 0){
			item.put("width", width+"");
			item.put("height", height+"");
		}
	}

	/**
	 Yadバナーを登録
	 * @param appId
	 */
	public final void addYadBanner(String appId){
		Log.i("Adprofit", String.format ("yad library load OK %s", PublicAdView.class.toString ()));
		// Type 19 reads only "appId"; its banner is always 320 by 50.
		MyListItem item = new MyListItem();
		adItems.put("19", item);
		item.put("appId", appId);
	}

	/**
	 Chartboostを登録
	 * @param locationId
	 * @param defaultId
	 * @param adDispType
	 */
	public final void addChartboostAd(String locationId, String defaultId, String adDispType){
		Log.i("Adprofit", String.format ("chartboost library load OK %s", Chartboost.class.toString ()));
		// locationId drives ordinary type-59 requests; defaultId is read only by
		// showInterstitial's fallback when chartboostEnabled is set.
		MyListItem item = new MyListItem();
		adItems.put("59", item);
		item.put("locationId", locationId);
		item.put("defaultId", defaultId);
		item.put("adDispType", adDispType);
	}

	/**
	 AdColonyを登録
	 * @param zoneId
	 * @param adDispType
	 */
	public final void addAdColonyAd(String zoneId, String adDispType){
		Log.i("Adprofit", String.format ("adcolony library load OK %s", AdColony.class.toString ()));
		// The type-60 branch reads zoneId on every request and keeps it in
		// interstitialAds.adColonyZoneId.
		MyListItem item = new MyListItem();
		adItems.put("60", item);
		item.put("zoneId", zoneId);
		item.put("adDispType", adDispType);
	}

	/**
	 Unity Adsを登録
	 * @param zoneId
	 * @param adDispType
	 */
	public final void addUnityAdsAd(String zoneId, String adDispType){
		Log.i("Adprofit", String.format ("unityads library load OK %s", UnityAds.class.toString ()));
		// An empty zoneId makes canShowUnityAd rely on UnityAds.canShow alone, without a zone
		// lookup.
		MyListItem item = new MyListItem();
		adItems.put("61", item);
		item.put("zoneId", zoneId);
		item.put("adDispType", adDispType);
	}

	/**
	 AppLovinを登録
	 * @param adDispType
	 */
	public final void addAppLovinAd(String adDispType){
		Log.i("Adprofit", String.format ("applovin library load OK %s", AppLovinSdk.class.toString ()));
		// No ids are stored; the type-62 branch creates the incentivized ad from the activity
		// alone.
		MyListItem item = new MyListItem();
		adItems.put("62", item);
		item.put("adDispType", adDispType);
	}

	// (webview以外で)直接指定する場合
	public final void addUrlItem(String url, String adDispType) {
		// selectAdNetwork never draws code 999. It is loaded when a priority list names 999, and
		// shown by the case -1 branch of showAd2 once interstitialAds.ready is set and no ad type
		// is chosen.
		MyListItem item = new MyListItem();
		adItems.put("999", item);
		item.put("adDispType", adDispType);
		item.put("url", url);
	}

	public final void showAd(Activity activity, ViewGroup holder){
		// Clears every failed flag and rewinds the priority list before showing, so each public
		// call can try every network again; internal retries call showAd2 directly and keep the
		// flags.
		resetAdFlags();
		showAd2(activity, holder);
	}

	/**
	 * Shows the next ad in the given layout. While the screen is locked, only the
	 * ads already shown are resumed.
	 */
	protected final void showAd2(final Activity activity, final ViewGroup layout) {
		// isSdkReady is static and shared; pauseAllAds sets it back to false.
		isSdkReady = true;
		
		final String sinterval = "startAd " + adprofitRotationInterval;
		// init runs on every call, locked or not.
		init(activity);

		// Only when rotation is on does the keyguard matter: while locked, nothing new is chosen,
		// the objects held in bannerAds are resumed or reloaded, and the next rotation is
		// scheduled so the check repeats. currentBanner is not touched here, and with rotation off
		// a new ad loads even when locked.
		KeyguardManager km = (KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE);
		if (adprofitRotationInterval > 0
				&& null != km
				&& km.inKeyguardRestrictedInputMode()) {
			String.format("ignore locked*****************");
			if (null != bannerAds.adMobView) {
				bannerAds.adMobView.resume();
			}
			if (null != bannerAds.adMob2View) {
				bannerAds.adMob2View.resume();
			}
			if (null != bannerAds.dfpView) {
				bannerAds.dfpView.resume();
			}
			if (null != bannerAds.amoAdView) {
				bannerAds.amoAdView.a();
			}
			if (null != bannerAds.adRouteView) {
				bannerAds.adRouteView.start();
			}
			if (null != bannerAds.iconAd) {
				bannerAds.iconAd.load();
			}
			if (null != bannerAds.imobileIconAd) {
				bannerAds.imobileIconAd.load();
			}
			if (null != bannerAds.zalterenAd) {
				bannerAds.zalterenAd.load();
			}
			if (null != bannerAds.gfIconAd) {
				bannerAds.gfIconAd.load();
			}
			if (null != bannerAds.nendAd) {
				bannerAds.nendAd.load();
			}
			if (null != bannerAds.imobileSpotId) {
				c.a(bannerAds.imobileSpotId);
			}
			if (null != interstitialAds) {
				interstitialAds.resume();
			}
			if (null != bannerAds.mediaView) {
				bannerAds.mediaView.start();
			}
			// Rescheduling while locked keeps the rotation running, so the first run after unlock
			// loads a new ad.
			scheduleNextRequest();
		} else { // unlocked
			// Releases the SDK objects of the previous banner held in currentBanner; the null root
			// leaves the layout's views in place, and the child removal below handles those.
			destroyBannerAds(null, currentBanner, null);
			
			// an IS4ICON layout keeps its first child
			if (null != layout && layout.getChildCount() > 1 
					&& !("IS4ICON".equals(adDispType))) {
				// Most loaders insert their view at index 0, so this drops the child inserted
				// there most recently; with one child or none nothing is removed.
				layout.removeViewAt(0);
			}

			int selectedType;

			{ // obtain next ad category to show
				// A fixed type takes precedence; -1 from nextAdType means none, and a random type
				// is drawn.
				selectedType = nextAdType();
				if (selectedType == -1) {
					selectedType = selectAdNetwork();
				}
				// The choice is recorded before the branch runs, so it stays set even if the load
				// fails.
				currentAdType = selectedType;
				// An interstitial instance with no network connection requests nothing: the choice
				// becomes -1, which leads to the own interstitial branch, and that branch acts
				// only with ready set and an item under "999".
				if ("INTERSTITIAL".equals(adDispType)
						&& (MyHelpers.NetworkStatus.NO_CONNECTION == MyHelpers.getNetworkStatus(activity))) {
					selectedType = -1;
					currentAdType = -1;
				}
				String.format("random AD %d*********************", Integer.valueOf(selectedType));
			}

			FrameLayout.LayoutParams lap = null;
			DisplayMetrics dm;
			AdSize adSize;

			switch (selectedType) {
			
			case -1: // no ad type chosen: show the waiting interstitial of type 999
				if (interstitialAds.ready
						&& !interstitialAds.showing
						&& adItems.get("999") != null) {
					// The banner set and every child of the layout are removed before the
					// full-screen activity starts, and ready is consumed so a second call cannot
					// start it twice.
					destroyBannerAds(layout, bannerAds, null);
					interstitialAds.ready = false;
					Adprofit$InterstitialAds.lastShownTime = System.currentTimeMillis();
					// The Intent carries no extras, so the interstitial activity can reach the ad
					// only through this static field. It must be assigned before startActivity
					// runs, and before updateInterstitialState(false) clears the slot.
					Adprofit$AdprofitInterstitial.current = interstitialAds.ownInterstitial;
					updateInterstitialState(false);
					reportAdShown(activity, 999);
					interstitialAds.requestTime = System.currentTimeMillis();
					final Intent intent = new Intent(activity, AdprofitInterstitialActivity.class);
					activity.startActivity(intent);
				}
				break;
			case 1: // google admob
			{
				AdRequest req;
				int gender = 0;
				
				// Code 1 serves both forms; the "adDispType" stored by addAdMobBanner decides
				// between an interstitial and a banner.
				MyListItem byAdmobSpecs = adItems.get("" + selectedType);
				if ("INTERSTITIAL".equals(byAdmobSpecs.getValue("adDispType"))) { 
					interstitialAds.adMobInterstitial = new InterstitialAd(activity);
					interstitialAds.adMobInterstitial.setAdUnitId(byAdmobSpecs.getValue("id"));
					interstitialAds.requestTime = System.currentTimeMillis();
					// "gender" must be an integer string: 1 and 2 select male and female, 0 or any
					// other number leaves gender at 0, and a non-number throws
					// NumberFormatException.
					switch (Integer.valueOf(byAdmobSpecs.getValue("gender"))) {
					case 1: // male
						gender = AdRequest.GENDER_MALE;
						break;
					case 2: // female
						gender = AdRequest.GENDER_FEMALE;
						break;
					}
					AdRequest iadReq = new AdRequest.Builder().setGender(gender).build();
					// Whether the load succeeded is reported only to the listener; requestTime
					// stamped above lets showInterstitial restart loading once more than 10000 ms
					// have passed without a show.
					interstitialAds.adMobInterstitial.setAdListener(new Adprofit$MyAdMobInterstitialListener(this, activity));
					interstitialAds.adMobInterstitial.loadAd(iadReq);
					break;
				}
				
				dm = new DisplayMetrics();
				activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

				// Both size keys must be present, otherwise the standard banner size is used.
				// Example: 300 and 250 at a density of 2.0 give a 600 by 500 pixel frame.
				if (null != byAdmobSpecs.getValue("width") 
						&& null != byAdmobSpecs.getValue("height")) {
					int width = Integer.valueOf(byAdmobSpecs.getValue("width"));
					int height = Integer.valueOf(byAdmobSpecs.getValue("height"));
					adSize = new AdSize(width, height);
				} else {
					adSize = AdSize.BANNER;
				}
				
				final AdView adMobView = new AdView(activity.getApplicationContext());
				adMobView.setAdUnitId(byAdmobSpecs.getValue("id"));
				adMobView.setAdSize(adSize);
				lap = new FrameLayout.LayoutParams(
					(int) (adSize.getWidth() * dm.density),
					(int) (adSize.getHeight() * dm.density));
				lap.gravity = Gravity.CENTER_HORIZONTAL;
				layout.addView(adMobView, 0, lap);
				// Kept in currentBanner so the next showAd2 call can release it through
				// destroyBannerAds(null, currentBanner, null).
				currentBanner.adMobView = adMobView;

				gender = 0;
				switch (Integer.valueOf(byAdmobSpecs.getValue("gender"))) {
				case 1: // male
					gender = AdRequest.GENDER_MALE;
					break;
				case 2: // female
					gender = AdRequest.GENDER_FEMALE;
					break;
				}
			   
				req = new AdRequest.Builder().setGender(gender).build();

				adMobView.setAdListener(new Adprofit$MyAdMobListener(this, activity, layout, adMobView));
				// An exception thrown by loadAd itself is sent to the same failure path a listener
				// report would take.
				try {
					adMobView.loadAd(req);
				} catch (Exception ex) {
					ex.printStackTrace();
					onBannerLoadFailed(activity, layout, adMobView);
				}
			}
				break;
			case 3:
				// new Handler() binds to the calling thread's Looper, so this branch must run on a
				// thread that has one; the task is posted rather than run at once.
				Handler handler = new Handler();
				handler.post(new Adprofit$AdType3BannerTask(this, activity, layout));
				break;
			case 4: // nend
			{
				MyListItem byNendSpecs = adItems.get("4");
				// showWhenReady takes over the pending show request and ready is cleared here, so
				// only the nend interstitial decides whether to show once it has loaded.
				if ("INTERSTITIAL".equals(byNendSpecs.getValue("adDispType"))) {
					interstitialAds.nendInterstitial = new Adprofit$MyNendInterstitial(this, activity);
					interstitialAds.nendInterstitial.showWhenReady = interstitialAds.ready;
					interstitialAds.ready = false;
					interstitialAds.requestTime = System.currentTimeMillis();
					interstitialAds.nendInterstitial.load(byNendSpecs);
					break;
				}

				dm = new DisplayMetrics();
				activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

				String nend_1_spotId = byNendSpecs.getValue("spotId");
				String nend_1_apikey = byNendSpecs.getValue("apiKey");
				// 320 by 50 unless both size keys are stored.
				int spotWidth = 320;
				int spotHeight = 50;
				if (null != byNendSpecs.getValue("width") 
						&& null != byNendSpecs.getValue("height")) {
					spotWidth = Integer.valueOf(byNendSpecs.getValue("width"));
					spotHeight = Integer.valueOf(byNendSpecs.getValue("height"));
				}

				final NendAdView nendView = new NendAdView(activity.getApplicationContext(), Integer.valueOf(nend_1_spotId).intValue(), nend_1_apikey);
				nendView.a(new Adprofit$MyNendListener(this, activity, layout, nendView));

				// The view is attached only when a layout is given; showInterstitial calls showAd2
				// with a null layout.
				if (null != layout) {
					lap = new FrameLayout.LayoutParams((int) (spotWidth * dm.density), (int) (spotHeight * dm.density));
					lap.gravity = Gravity.CENTER_HORIZONTAL;
					layout.addView(nendView, 0, lap);
				}
				
				// A thrown load goes to the NendAdView overload of onBannerLoadFailed, which acts
				// only once until nendFailed is cleared.
				try {
					nendView.d();
				} catch (Exception ex) {
					ex.printStackTrace();
					onBannerLoadFailed(activity, layout, nendView);
				}
			}
				break;
			case 5:
				// Types 5, 7, 9, 15, 17, 18, 20 and 28 are built by tasks passed to runOnUiThread,
				// which runs them at once when already on the UI thread and posts them otherwise.
				activity.runOnUiThread(new Adprofit$AdType5BannerTask(this, activity, layout));
				break;
			case 6: // AMoAd banner 
			{
				String amoId;
				MyListItem amoadItems = adItems.get("6");
				DisplayMetrics amodm = new DisplayMetrics();
				activity.getWindowManager().getDefaultDisplay().getMetrics(amodm);
				// Any exception while building or configuring the view marks AMoAd failed and
				// calls showAd2 again at once; because code 6 is then unavailable, the retry
				// chooses something else.
				try {
					final AMoAdView amoAdView2 = new AMoAdView(activity.getApplicationContext());
					FrameLayout.LayoutParams lp3 = new FrameLayout.LayoutParams (
						FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
					lp3.gravity = Gravity.CENTER_HORIZONTAL;
					amoAdView2.setLayoutParams(lp3);
					layout.addView(amoAdView2, 0);
					
					amoId = amoadItems.getValue("sid");
					amoAdView2.a(amoId);
					amoAdView2.a(new Adprofit$MyAmoAdListener(this, activity, layout, amoAdView2));
	
				} catch (Exception ex) {
					ex.printStackTrace();
					amoAdFailed = true;
					showAd2(activity, layout);
				}
			}
				break;
			case 7:
				activity.runOnUiThread(new Adprofit$AdType7BannerTask(this, activity, layout));
				break;
			case 8: // zalteren
			{
				MyListItem zalteRenItems = adItems.get("8");
									
				// The interstitial is shown at once only when a show is pending and none is on
				// screen; otherwise it is just created and waits for showInterstitial.
				if ("INTERSTITIAL".equals(zalteRenItems.getValue("adDispType"))) {
					interstitialAds.zalterenInterstitial = new as(activity, zalteRenItems.getValue("publisherId"));
					interstitialAds.zalterenInterstitial.a(new Adprofit$MyZalteRenInterstitialListener(this, activity));
					if (interstitialAds.ready && !interstitialAds.showing) {
						interstitialAds.ready = false;
						Adprofit$InterstitialAds.lastShownTime = System.currentTimeMillis();
						interstitialAds.zalterenInterstitial.a();
					}
					break;
				}
				
				dm = new DisplayMetrics();
				activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
				// "interval" must be a numeric string. A positive zalterenRotationInterval
				// overrides it.
				int interval = Integer.valueOf(zalteRenItems.getValue("interval"));
				if (zalterenRotationInterval > 0) {
					interval = zalterenRotationInterval;
				}
				
				// The view gets the publisher id only when one is stored and the interval only
				// when it ends up positive. Example: a zalterenRotationInterval of 30 becomes
				// 30000 in the call below.
				ZalterenView zalterenView = new ZalterenView(activity.getApplicationContext());
				String publisherId = zalteRenItems.getValue("publisherId");
				if (null != publisherId) {
					zalterenView.a(publisherId);
				}
				if (interval > 0) {
					zalterenView.a(interval * 1000/* seconds to milliseconds */);
				}
				
				zalterenView.a(new Adprofit$MyZalteRenListener(this, activity, layout, zalterenView));
							
				// Always 320 by 50 scaled by density; the item's size keys are not read for this
				// code.
				lap = new FrameLayout.LayoutParams((int) (320 * dm.density),
					(int) (50 * dm.density));
				lap.gravity = Gravity.CENTER_HORIZONTAL;
				layout.addView(zalterenView, 0, lap);
			}
				break;
			case 9:
				activity.runOnUiThread(new Adprofit$AdType9BannerTask(this, activity, layout));
				break;
			case 11:
				loadAdType11Banner(activity, layout);
				break;
			case 12: // imobile
			{
				MyListItem adImobileItems = adItems.get("12");
				// "INTERSTITIAL" items request an interstitial for the spot; any other type builds
				// a banner view.
				final String interOrNot = adImobileItems.getValue("adDispType");
				if ("INTERSTITIAL".equals(interOrNot)) {
					String pub = adImobileItems.getValue("publiserId"); // there is bug in the spec name, use the buggy version
					String media = adImobileItems.getValue("mediaId");
					String spot = adImobileItems.getValue("spotId");
					interstitialAds.imobileInterstitial = spot;
					c.a(spot, new Adprofit$MyImobileInterstitialListener(this, activity));
					// The boolean result decides the path: false stores the ids with the SDK,
					// clears the stored spot, marks i-mobile failed and posts the failure task;
					// true shows at once only when a show is pending.
					boolean loaded = c.b(spot);
					String jd = "createInterstitialImobile loaded " + loaded;
					if (!loaded) {
						c.a(activity,  pub, media, spot);
						c.a(spot);
						interstitialAds.imobileInterstitial = null;
						imobileFailed = true;
						activity.runOnUiThread(new Adprofit$ImobileInterstitialFailedTask(this, activity));
						break;
					}
					if (interstitialAds.ready
							&& !interstitialAds.showing) {
						interstitialAds.ready = false;
						Adprofit$InterstitialAds.lastShownTime = System.currentTimeMillis();
						c.a(activity, spot);
						// Moves the live handles into savedInterstitialAds and clears the live
						// set, so the next request starts from empty slots.
						updateInterstitialState(false);
						activity.runOnUiThread(new Adprofit$ImobileInterstitialShownTask(this, activity));
					}
					break;
				}
				
				dm = new DisplayMetrics();
				activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
				String publisherId, mediaId, spotId;
				publisherId = adImobileItems.getValue("publiserId"); // there is bug in the spec name, use the buggy version
				mediaId = adImobileItems.getValue("mediaId");
				spotId = adImobileItems.getValue("spotId");
				// pauseAllAds walks currentBanner as well as bannerAds, so it can act on this spot
				// later.
				currentBanner.imobileSpotId = spotId;
				int ibWidth = 320;
				int ibHeight = 50;
				if (null != adImobileItems.getValue("width") 
						&& null != adImobileItems.getValue("height")) {
					ibWidth = Integer.valueOf(adImobileItems.getValue("width"));
					ibHeight = Integer.valueOf(adImobileItems.getValue("height"));
				}
				
				final Adprofit$MyImobileView imobileView = new Adprofit$MyImobileView(activity.getApplicationContext());
				lap = new FrameLayout.LayoutParams((int) (ibWidth * dm.density), (int) (ibHeight * dm.density));
				lap.gravity = Gravity.CENTER_HORIZONTAL;
				layout.addView(imobileView, 0, lap);
				
				c.b(activity, publisherId, mediaId, spotId);
				c.a(spotId, new Adprofit$MyImobileListener(this, activity, layout, imobileView));
				c.a(spotId);
				c.a(activity, spotId, imobileView);
				// Called right after attaching rather than from a listener, so the priority list
				// rewinds even if the load fails later.
				notifyBannerLoaded();
			}
				break;
			case 13: // MicroAd Vasco
			{
				final DisplayMetrics microAddm = new DisplayMetrics();
				activity.getWindowManager().getDefaultDisplay().getMetrics(microAddm);

				// This tears down bannerAds and removes every child of the layout, so the new
				// view, added without an index, is the only child afterwards. The type-14 branch
				// does the same.
				destroyBannerAds(layout, bannerAds, null);
	
				final MicroadVascoLayout microAdView = new MicroadVascoLayout(activity.getApplicationContext());
				microAdView.init(activity);
	
				lap = new FrameLayout.LayoutParams((int) (320 * microAddm.density),
						(int) (50 * microAddm.density));
				lap.gravity = Gravity.CENTER_HORIZONTAL;
				layout.addView(microAdView, lap);
				notifyBannerLoaded();
			}
				break;
			case 14: // MaistKey
			{
				String maist_siteId, maist_locationId;
				MyListItem maistKeyItems = adItems.get("14");
				maist_siteId = maistKeyItems.getValue("siteId");
				maist_locationId = maistKeyItems.getValue("locationId");
				destroyBannerAds(layout, bannerAds, null);
				dm = new DisplayMetrics();
				activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
				MaistMediaView mv = new MaistMediaView(activity.getApplicationContext());
				mv.init(maist_siteId, maist_locationId);
				mv.start();
				lap = new FrameLayout.LayoutParams((int) (320 * dm.density),
						(int) (50 * dm.density));
				lap.gravity = Gravity.CENTER_HORIZONTAL;
				layout.addView(mv, lap);
				notifyBannerLoaded();
			}
				break;
			case 15:
				activity.runOnUiThread(new Adprofit$AdType15BannerTask(this, activity, layout));
				break;
			case 16: // appbank banner
			{
				// Built like the nend banner from spotId and apiKey, but at WRAP_CONTENT size and
				// with its own listener.
				final MyListItem appbankItems = adItems.get("16");

				dm = new DisplayMetrics();
				activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

				String appbanknend_1_spotId = appbankItems.getValue("spotId");
				String appbanknend_1_apikey = appbankItems.getValue("apiKey");
				
				NendAdView appbankView = new NendAdView(activity.getApplicationContext(),
						Integer.valueOf(appbanknend_1_spotId).intValue(), appbanknend_1_apikey);
				FrameLayout.LayoutParams appbankLap = new FrameLayout.LayoutParams( FrameLayout.LayoutParams.WRAP_CONTENT,  FrameLayout.LayoutParams.WRAP_CONTENT);
				appbankLap.gravity = Gravity.CENTER_HORIZONTAL;
									
				appbankView.a(new Adprofit$MyAppbankListener(this, activity, layout, appbankView));

				layout.addView(appbankView, 0, appbankLap);
				appbankView.d();
			}
				break;
			case 17:
				activity.runOnUiThread(new Adprofit$AdType17BannerTask(this, activity, layout));
				break;
			case 18:
				activity.runOnUiThread(new Adprofit$AdType18BannerTask(this, activity, layout));
				break;
			case 19: // yahoo
			{
				MyListItem yjAdItems = adItems.get("19");
				// A previous view in currentBanner is cleared before the new one is made; the new
				// one is stored after requestAd.
				if (null != currentBanner.yjAdView) {
					currentBanner.yjAdView.clearAdView();
				}
				dm = new DisplayMetrics();
				activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
				PublicAdView yjAdView2 = new PublicAdView(activity.getApplicationContext(), yjAdItems.getValue("appId"));
				yjAdView2.setListener(new Adprofit$MyYJAdRequestListener(this, activity, layout, yjAdView2));
				// Always 320 by 50 scaled by density.
				final float yjWidth = dm.density * 320;
				final float yjHeight = dm.density * 50;
				lap = new FrameLayout.LayoutParams((int) yjWidth, (int) yjHeight);
				lap.gravity = Gravity.CENTER_HORIZONTAL;
				layout.addView(yjAdView2, 0, lap);
				yjAdView2.requestAd();
				currentBanner.yjAdView = yjAdView2;
			}
				break;
			case 20:
				activity.runOnUiThread(new Adprofit$AdType20BannerTask(this, activity, layout));
				break;
			case 21: // DFP
			{
				final MyListItem dfpItems = adItems.get("21");
				
				// "INTERSTITIAL" items load into interstitialAds.dfpInterstitial; other types
				// build a banner.
				if ("INTERSTITIAL".equals(dfpItems.getValue("adDispType"))) {
					interstitialAds.dfpInterstitial = new PublisherInterstitialAd(activity);
					interstitialAds.dfpInterstitial.setAdUnitId(dfpItems.getValue("id"));
					interstitialAds.requestTime = System.currentTimeMillis();
					PublisherAdRequest dfpRequest = new PublisherAdRequest.Builder().build();
					interstitialAds.dfpInterstitial.setAdListener(new Adprofit$MyDFPInterstitialListener(this, activity));
					interstitialAds.dfpInterstitial.loadAd(dfpRequest);
					break;
				}
				
				dm = new DisplayMetrics();
				activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
				
				// 320 by 50 unless both keys are stored; addDfpBanner stores none,
				// addDfpBannerWithSize stores both.
				int dfpWidth = 320;
				int dfpHeight = 50;
				if (null != dfpItems.getValue("width") 
						&& null != dfpItems.getValue("height")) {
					dfpWidth = Integer.valueOf(dfpItems.getValue("width"));
					dfpHeight = Integer.valueOf(dfpItems.getValue("height"));
				}

				final PublisherAdView dfpView = new PublisherAdView(activity.getApplicationContext());
				dfpView.setAdUnitId(dfpItems.getValue("id"));
				dfpView.setAdSizes(new AdSize(dfpWidth, dfpHeight));
				lap = new FrameLayout.LayoutParams((int) (dfpWidth * dm.density), (int) (dfpHeight * dm.density));
				lap.gravity = Gravity.CENTER_HORIZONTAL;
				layout.addView(dfpView, 0, lap);
				
				currentBanner.dfpView = dfpView;
				
				PublisherAdRequest dfpRequest = new PublisherAdRequest.Builder().build();
				dfpView.setAdListener(new Adprofit$MyDFPListener(this, activity, layout, dfpView));
				try {
					dfpView.loadAd(dfpRequest);
				} catch (Exception ex) {
					ex.printStackTrace();
					onBannerLoadFailed(activity, layout, dfpView);
				}
			}
				break;
			case 22:
			{
				// Tears down bannerAds and all layout children first.
				MyListItem ageSpecs = adItems.get("22");
				destroyBannerAds(layout, bannerAds, null);
				dm = new DisplayMetrics();
				activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
				// Only width is tested for null: with a width but no height, Integer.valueOf(null)
				// throws NumberFormatException. Example: 320 by 100 at density 3.0 gives 960 by
				// 300 pixels, and the break skips the default-size call below.
				if (null != ageSpecs.getValue("width")) {
					int ageWidth = (int) (Integer.valueOf(ageSpecs.getValue("width")) * dm.density);
					float h = Integer.valueOf(ageSpecs.getValue("height"));
					int ageHeight = (int) (h * dm.density);
					loadWebBanner(activity, layout, 22, ageSpecs.getValue("url"),
						ageWidth, ageHeight);
					break;
				}
				loadWebBanner(activity, layout, 22, ageSpecs.getValue("url"),
					(int) (320 * dm.density), (int) (50 * dm.density));
			}
				break;
			case 23:
			{
				MyListItem inneractiveItems = adItems.get("23");
				destroyBannerAds(layout, bannerAds, null);
				dm = new DisplayMetrics();
				activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
				// Neither key is tested for null here, so a type-23 item must carry both width and
				// height.
				int inBannerWidth = (int) (Integer.valueOf(inneractiveItems.getValue("width")) * dm.density);
				float h = Integer.valueOf(inneractiveItems.getValue("height"));
				int inBannerHeight = (int) (h * dm.density);
				String inBannerURL = inneractiveItems.getValue("url");
				loadWebBanner(activity, layout, 23, inBannerURL,
					inBannerWidth, inBannerHeight);
			}
				break;
			case 24:
				loadAdType24Banner(activity, layout);
				break;
			case 25:
			{
				MyListItem jampItems = adItems.get("25");
				destroyBannerAds(layout, bannerAds, null);
				dm = new DisplayMetrics();
				activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
				// Same pattern for type 25: both size keys are required and scaled by density
				// before loadWebBanner.
				int jampBannerWidth = (int) (Integer.valueOf(jampItems.getValue("width")) * dm.density);
				float h = Integer.valueOf(jampItems.getValue("height"));
				int jampBannerHeight = (int)(h * dm.density);
				String jampBannerURL = jampItems.getValue("url");
				loadWebBanner(activity, layout, 25, jampBannerURL,
					jampBannerWidth, jampBannerHeight);
			}
				break;
			case 26:
				loadAdType26Banner(activity, layout);
				break;
			case 27: // AdRoute banner
			{
				// 320 by 50 unless both keys are stored.
				MyListItem adrouteItems = adItems.get("27");
				dm = new DisplayMetrics();
				activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
				int adrouteWidth = 320;
				int adrouteHeight = 50;
				if (null != adrouteItems.getValue("width") 
						&& null != adrouteItems.getValue("height")) {
					adrouteWidth = Integer.valueOf(adrouteItems.getValue("width"));
					adrouteHeight = Integer.valueOf(adrouteItems.getValue("height"));
				}
				
				destroyBannerAds(layout, bannerAds, null);
				// "siteId" must be an integer string.
				int siteId = Integer.valueOf(adrouteItems.getValue("siteId"));
				
				AdrouteView avw = new AdrouteView(activity, siteId );
				lap = new FrameLayout.LayoutParams((int)(adrouteWidth * dm.density), (int)(adrouteHeight * dm.density));
				lap.gravity = Gravity.CENTER_HORIZONTAL;
				// Added without an index after bannerAds and every child have been removed, then
				// kept in bannerAds.
				layout.addView(avw, lap);
				avw.showAd();
				bannerAds.adRouteView = avw;
				notifyBannerLoaded();
			}
				break;
			case 28:
				activity.runOnUiThread(new Adprofit$AdType28BannerTask(this, activity, layout));
				break;
			case 29:
			{
				// Type 29 requires width and height, scaled by density like the other web banners.
				final MyListItem subnetItems = adItems.get("29");
				destroyBannerAds(layout, bannerAds, null);
				dm = new DisplayMetrics();
				activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
				final int subnetWidth = (int) (Integer.valueOf(subnetItems.getValue("width")) * dm.density);
				float h = Integer.valueOf(subnetItems.getValue("height"));
				final int subnetHeight = (int) (h * dm.density);
				final String subnetURL = subnetItems.getValue("url");
				loadWebBanner(activity, layout, 29, subnetURL,
					subnetWidth, subnetHeight);
			}
				break;
			case 30:
				loadAsteriskAd(activity, layout);
				break;
			case 31: // i-mobile icons
			{
				// The previous icon ad in currentBanner is destroyed before a new one is made.
				MyListItem ikidokiItems = adItems.get("31");
				if (null != currentBanner.imobileIconAd) {
					currentBanner.imobileIconAd.destroy();
				}
				
				DisplayMetrics imdokidm = new DisplayMetrics();
				activity.getWindowManager().getDefaultDisplay().getMetrics(imdokidm);

				FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(
					(int) (320 * imdokidm.density), (int) (50 * imdokidm.density));
				lp2.gravity = Gravity.CENTER_HORIZONTAL;
				LinearLayout ikidokiLayout = new LinearLayout(activity.getApplicationContext());
				ikidokiLayout.setBackgroundColor(Color.BLACK);

				String publisherId = ikidokiItems.getValue("publiserId");
				String mediaId = ikidokiItems.getValue("mediaId");
				String spotId = ikidokiItems.getValue("spotId");
				// "iconNumber" is parsed with Integer.valueOf, so a type-31 item must carry it as
				// an integer string.
				final int iconNumber = Integer.valueOf(ikidokiItems.getValue("iconNumber"));
				currentBanner.imobileIconAd = new AdprofitIconAd(activity, activity.getApplicationContext());
				currentBanner.imobileIconAd.setIds(publisherId, mediaId, spotId, iconNumber);
				currentBanner.imobileIconAd.setContainer(ikidokiLayout);
				// The black container is inserted at index 0 and handed to the icon ad before
				// load; the loaded and failed listeners receive it too.
				layout.addView(ikidokiLayout, 0, lp2);
							
				currentBanner.imobileIconAd.setOnLoadedListener(new Adprofit$ImobileIconLoaded(this, activity, layout, ikidokiLayout));
				currentBanner.imobileIconAd.setOnFailedListener(new Adprofit$ImobileIconFailed(this, activity, layout, ikidokiLayout));
				currentBanner.imobileIconAd.load();
			}
				break;
			case 32:
				loadGfAd(activity, layout);
				break;
			case 33:
			{
				// Type 33 follows the web banner pattern with both size keys required.
				MyListItem ibanners9Items = adItems.get("33");
				destroyBannerAds(layout, bannerAds, null);
				dm = new DisplayMetrics();
				activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
				int ibWidth = (int) (Integer.valueOf(ibanners9Items.getValue("width")) * dm.density);
				float h = Integer.valueOf(ibanners9Items.getValue("height"));
				int ibHeight = (int)(h * dm.density);
				String ibURL = ibanners9Items.getValue("url");
				loadWebBanner(activity, layout, 33, ibURL,
					ibWidth, ibHeight);
			}
				break;
			case 34:
				loadAdType34Banner(activity, layout);
				break;
			case 35:
				adItems.get("35");
				break;
			case 36: // AdstirWeb
			{
				// Tears down bannerAds and every child of the layout before the view is built.
				destroyBannerAds(layout, bannerAds, null);
				final MyListItem ww2Items = adItems.get("36");
				final String ww2MediaId = ww2Items.getValue("meidaId");// sic!
				final int ww2SpotNo = Integer.valueOf(ww2Items.getValue("spotNo"));
				dm = new DisplayMetrics();
				activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
				final float ww2Width = dm.density * 320;
				final float ww2Height = dm.density * 50;
				lap = new FrameLayout.LayoutParams((int) ww2Width, (int) ww2Height);
				lap.gravity = Gravity.CENTER;
				// The view is always 320 by 50 scaled by density, centred, and added without an
				// index.
				final AdstirWebView ww2View = new AdstirWebView(activity.getApplicationContext(), ww2MediaId, ww2SpotNo, 30L);
				layout.addView(ww2View, lap);
			}
				break;
			case 37:
				loadNendAd(activity, layout);
				break;
			case 38: // Millennial Media interstitial
			{
				// Only the interstitial form is handled; a non-interstitial item for code 38
				// leaves the branch with nothing loaded.
				final MyListItem rmItems = adItems.get("38");

				final String rmInterstitialOrNot = rmItems.getValue("adDispType");
				if ("INTERSTITIAL".equals(rmInterstitialOrNot)) { 
					interstitialAds.millennialInterstitial = new MMInterstitial(activity);
					interstitialAds.millennialInterstitial.setApid(rmItems.getValue("apid"));
					interstitialAds.requestTime = System.currentTimeMillis();
					MMRequest mmRequest = new MMRequest();
					// gender 1 or 2 sets "male" or "female" on the request; any other number sets
					// nothing.
					switch (Integer.valueOf(rmItems.getValue("gender"))) {
					case 1: // male
						mmRequest.setGender("male");
						break;
					case 2: // female
						mmRequest.setGender("female");
						break;
					}
					interstitialAds.millennialInterstitial.setListener(new Adprofit$MyMillennialStaticInterstitialListener(this, activity));
					interstitialAds.millennialInterstitial.fetch(mmRequest);
				}
			}
				break;
			case 44:
				loadAppVadorAd(activity, layout);
				break;
			case 45:
				loadAdGenerationAd(activity, layout);
				break;
			case 46:
				loadAdByType(activity, layout, 46);
				break;
			case 47:
				loadAdByType(activity, layout, 47);
				break;
			case 48:
				loadAdByType(activity, layout, 48);
				break;
			case 49:
				loadAdByType(activity, layout, 49);
				break;
			case 50:
				loadAdByType(activity, layout, 50);
				break;
			case 51:
				loadAdByType(activity, layout, 51);
				break;
			case 52:
				loadAdByType(activity, layout, 52);
				break;
			case 53:
				loadAdByType(activity, layout, 53);
				break;
			case 54:
				loadAdByType(activity, layout, 54);
				break;
			case 55:
				loadAdByType(activity, layout, 55);
				break;
			case 56: // zucks interstitial & fluct banner
			{
				MyListItem zucksOrFluctItems = adItems.get("56");
				final String interstitialOrNot = zucksOrFluctItems.getValue("adDispType");
				// Interstitial and banner share code 56. The interstitial shows at once only when
				// a show is pending and none is on screen.
				if ("INTERSTITIAL".equals(interstitialOrNot)) {
					interstitialAds.zucksInterstitial = new a_2(activity.getApplicationContext(), zucksOrFluctItems.getValue("mediaId"));
					interstitialAds.requestTime = System.currentTimeMillis();
					interstitialAds.zucksInterstitial.a(new Adprofit$MyZucksInterstitialListener(this, activity));
					if (interstitialAds.ready && !interstitialAds.showing) {
						interstitialAds.ready = false;
						Adprofit$InterstitialAds.lastShownTime = System.currentTimeMillis();
						interstitialAds.zucksInterstitial.a();
					}
					break;
				}
				// The banner form clears bannerAds and every child, then appends the view and
				// keeps it in bannerAds.
				destroyBannerAds(layout, bannerAds, null);
				dm = new DisplayMetrics();
				activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
				String mediaId =zucksOrFluctItems.getValue("mediaId");
				int zbWidth = 320;
				int zbHeight = 50;
				if (null != zucksOrFluctItems.getValue("width") 
						&& null != zucksOrFluctItems.getValue("height")) {
					zbWidth = Integer.valueOf(zucksOrFluctItems.getValue("width"));
					zbHeight = Integer.valueOf(zucksOrFluctItems.getValue("height"));
				}
				FluctView fluctView = new FluctView(activity.getApplicationContext(), mediaId);
				lap = new FrameLayout.LayoutParams((int) (zbWidth * dm.density), (int) (zbHeight * dm.density));
				lap.gravity = Gravity.CENTER_HORIZONTAL;
				layout.addView(fluctView, lap);
				bannerAds.fluctView = fluctView;
				notifyBannerLoaded();
			}
				break;
			case 57:
				// Only an interstitial item starts the task; any other type for code 57 loads
				// nothing.
				if ("INTERSTITIAL".equals(adItems.get("57").getValue("adDispType"))) {
					activity.runOnUiThread(new Adprofit$AdType57InterstitialTask(this, activity));
				}
				break;
			case 59: // Chartboost V4VC
			{
				MyListItem chartboost = adItems.get("59");
				interstitialAds.requestTime = System.currentTimeMillis(); 
				String location = chartboost.getValue("locationId");
				interstitialAds.chartboostId = location;
				// The delegate is replaced on every type-59 request. Without a pending show the
				// rewarded video is only cached, and showInterstitial shows it later.
				Chartboost.setDelegate(new Adprofit$MyChartboostDelegate(this, activity));
				if (interstitialAds.ready && !interstitialAds.showing) {
					interstitialAds.ready = false;
					Adprofit$InterstitialAds.lastShownTime = System.currentTimeMillis();
					// The ready flag is consumed before the check, so a missing video still ends
					// this show attempt. The failure is reported through adType1Failed and the
					// task.
					boolean loaded = Chartboost.hasRewardedVideo(location);
					String bd = "createInterstitialChartboost loaded " + loaded;
					if (loaded) {
						Chartboost.showRewardedVideo(location);
						break;
					}
					interstitialAds.chartboostId = null;
					adType59Failed = true;
					activity.runOnUiThread(new Adprofit$ChartboostFailedTask(this, activity));
					break;
				}
				Chartboost.cacheRewardedVideo(location);
			}
				break;
			case 60: // AdColony
			{
				MyListItem i = adItems.get("60");
				interstitialAds.requestTime = System.currentTimeMillis();
				String zoneId = i.getValue("zoneId");
				// The ad object is built on every request but used only when a show is pending;
				// showInterstitial builds a fresh one from adColonyZoneId.
				AdColonyV4VCAd ad = new AdColonyV4VCAd(zoneId).withListener(new Adprofit$MyAdColonyAdListener(this, activity)); 
				interstitialAds.adColonyZoneId = zoneId;
				
				if (null == adColonyV4VCListener) {
					adColonyV4VCListener = new Adprofit$MyAdColonyV4VCListener(this);
					AdColony.addV4VCListener(adColonyV4VCListener);
				}
				
				if (null == adColonyAvailabilityListener) {
					adColonyAvailabilityListener = new Adprofit$MyAdColonyAdAvailabilityListener();
					AdColony.addAdAvailabilityListener(adColonyAvailabilityListener);
				}

				if (interstitialAds.ready && !interstitialAds.showing) {
					interstitialAds.ready = false;
					Adprofit$InterstitialAds.lastShownTime = System.currentTimeMillis();
					// A false result clears the zone id, so hasAnyAdLoaded and showInterstitial
					// skip AdColony, and adColonyFailed keeps code 60 out of the next choice.
					boolean loaded = ad.isReady();
					String bd = "createInterstitialAdColony loaded " + loaded;
					if (loaded) {
						ad.show();
						break;
					}
					interstitialAds.adColonyZoneId = null;
					adColonyFailed = true;
					activity.runOnUiThread(new Adprofit$AdColonyFailedTask(this, activity));
				}
			}
				break;
			case 61: // Unity Ads
			{
				MyListItem ads = adItems.get("61");
				interstitialAds.requestTime = System.currentTimeMillis();
				String zoneId = ads.getValue("zoneId");
				interstitialAds.unityZoneId = zoneId;
				// The Unity Ads listener is replaced on every type-61 request.
				UnityAds.setListener(new Adprofit$MyUnityAdsListener(this, activity));
				if (interstitialAds.ready && !interstitialAds.showing) {
					interstitialAds.ready = false;
					Adprofit$InterstitialAds.lastShownTime = System.currentTimeMillis();
					// A false result clears unityZoneId and marks code 61 failed, then posts the
					// failure task.
					boolean loaded = canShowUnityAd(zoneId);
					String bd = "createInterstitialUnityAds loaded " + loaded;
					if (loaded) {
						UnityAds.setZone(zoneId);
						UnityAds.show();
						break;
					}
					interstitialAds.unityZoneId = null;
					adType61Failed = true;
					activity.runOnUiThread(new Adprofit$UnityAdsFailedTask(this, activity));
				}
			}
				break;
			case 62: // AppLovin
				interstitialAds.requestTime = System.currentTimeMillis();
				// The object is made once per instance and reused; destroy calls its b method.
				if (null == appLovinAd) {
					appLovinAd = AppLovinIncentivizedInterstitial.a(activity);
				}
				// appLovinEnabled lets hasAnyAdLoaded and showInterstitial consider AppLovin from
				// now on.
				interstitialAds.appLovinEnabled = true;

				if (interstitialAds.ready && !interstitialAds.showing) {
					interstitialAds.ready = false;
					Adprofit$InterstitialAds.lastShownTime = System.currentTimeMillis();
					// The boolean result picks the path: true hands the four listeners to the show
					// call, false turns AppLovin off, marks code 62 failed and posts the failure
					// task.
					boolean loaded = appLovinAd.a();
					String bd = "createInterstitialAppLovin loaded " + loaded;
					if (loaded) {
						appLovinAd.a(activity, new Adprofit$MyAdRewardListener(), new Adprofit$MyVideoPlaybackListener(this), new Adprofit$MyAdDisplayListener(this, activity), new Adprofit$MyAdClickListener());
						break;
					}
					interstitialAds.appLovinEnabled = false;
					adType62Failed = true;
					activity.runOnUiThread(new Adprofit$AppLovinFailedTask(this, activity));
					break;
				}
				// Without a pending show a load listener is attached, and appLovinEnabled stays
				// true for a later showInterstitial.
				appLovinAd.a(new Adprofit$MyAppLovinAdLoadListener());
				break;
			case 999: // own interstitial: the page of addUrlItem, shown by AdprofitInterstitialActivity
				// Size 0 by 0 makes loadWebBanner use WRAP_CONTENT, and with a null layout the
				// view is built but not attached.
				loadWebBanner(activity, layout, 999, adItems.get("999").getValue("url"), 0, 0);
				break;
			default: 
				break;
			}

			// Only instances with an empty adSpec record where they last showed; pauseAllAds needs
			// this layout. Weak references let the activity and layout be collected.
			if (adSpec.equals("")) {
				if (null == adObjectParams) {
					adObjectParams = new Adprofit$AdObjectParams();
				}
				adObjectParams.activityRef = new WeakReference<>(activity);
				adObjectParams.layoutRef = new WeakReference<>(layout);
			}

			// Every unlocked call with a positive interval schedules the next one, including calls
			// that chose nothing.
			if (adprofitRotationInterval > 0) {
				scheduleNextRequest();
			}
		}
	}

    /**
     * 指定のViewコンテナからバナー広告を削除し、表示に使用されているViewもすべて削除する
     * 代表ビューを指定すると、代表ビュー以外の兄弟ビューをすべて取り除き、代表ビューは保持する
     */
    static void destroyBannerAds(ViewGroup rootView, Adprofit$BannerAds bannerAds, View representativeView) {
        // Each SDK object is released and its field nulled. A NullPointerException from any
        // release stops the rest of the list, but the view cleanup below still runs.
        try {
            if (bannerAds.appVadorAd != null) {
                bannerAds.appVadorAd.b();
                bannerAds.appVadorAd = null;
            }
            if (bannerAds.adMob2View != null) {
                bannerAds.adMob2View.destroy();
                bannerAds.adMob2View = null;
            }
            if (bannerAds.iconAd != null) {
                // The container's children are passed to destroyIconAds before the container
                // reference is dropped and the icon ad itself is destroyed.
                Adprofit.destroyIconAds(bannerAds.container);
                bannerAds.container = null;
                bannerAds.iconAd.destroy();
                bannerAds.iconAd = null;
            }
            if (bannerAds.imobileIconAd != null) {
                bannerAds.imobileIconAd.destroy();
                bannerAds.imobileIconAd = null;
            }
            if (bannerAds.gfIconAd != null) {
                bannerAds.gfIconAd.destroy();
                bannerAds.gfIconAd = null;
            }
            if (bannerAds.zalterenAd != null) {
                bannerAds.zalterenAd.destroy();
                bannerAds.zalterenAd = null;
            }
            if (bannerAds.inMobiBanner != null) {
                bannerAds.inMobiBanner.stopLoading();
                bannerAds.inMobiBanner.setIMBannerListener(null);
                bannerAds.inMobiBanner = null;
            }
            if (bannerAds.adMobView != null) {
                bannerAds.adMobView.setAdListener(null);
                bannerAds.adMobView.destroy();
                bannerAds.adMobView = null;
            }
            if (bannerAds.adMob2View != null) {
                bannerAds.adMob2View.setAdListener(null);
                bannerAds.adMob2View.destroy();
                bannerAds.adMob2View = null;
            }
            if (bannerAds.dfpView != null) {
                bannerAds.dfpView.setAdListener(null);
                bannerAds.dfpView.destroy();
                bannerAds.dfpView = null;
            }
            if (bannerAds.nendAd != null) {
                bannerAds.nendAd.destroy();
                bannerAds.nendAd = null;
            }
            if (bannerAds.yjAdView != null) {
                bannerAds.yjAdView.clearAdView();
                bannerAds.yjAdView = null;
            }
            if (bannerAds.fluctView != null) {
                // fluctView is only dropped; no release call is made for it.
                bannerAds.fluctView = null;
            }
            if (bannerAds.amoAdView != null) {
                bannerAds.amoAdView.a();
                bannerAds.amoAdView = null;
            }
            if (bannerAds.adgAd != null) {
                bannerAds.adgAd.setAdListener(null);
                bannerAds.adgAd.destroyAdView();
                bannerAds.adgAd = null;
            }
            if (bannerAds.yjAdView != null) {
                bannerAds.yjAdView.clearAdView();
                bannerAds.yjAdView = null;
            }

        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        if (rootView != null) {
            // 子ビューをすべて削除する
            if (representativeView != null) {
                // 代表ビューがあれば、代表ビュー以外を破棄する
                final int childCount = rootView.getChildCount();
                // Children are collected first, because removing them inside the index loop would
                // shift later indices and skip views.
                ArrayList<View> destroyViews = new ArrayList<View>();
                for (int k = 0; k < childCount; k++) {
                    View childView = rootView.getChildAt(k);
                    if (childView != representativeView) {
                        destroyViews.add(childView);
                    }
                }
                for (View childView : destroyViews) {
                    rootView.removeView(childView);
                    MyHelpers.destroyView(childView);
                }
            } else {
                // 代表ビューがなければ、すべてのビューを破棄する
                final int childCount = rootView.getChildCount();
                // Each child is destroyed first, and then all are removed in one call.
                for (int k = 0; k < childCount; k++) {
                    View childView = rootView.getChildAt(k);
                    MyHelpers.destroyView(childView);
                }
                rootView.removeAllViews();
            }
        }
    }

    /**
     * Only direct children reach AdprofitIconAd.destroyIconView; a null root does nothing.
     */
    static void destroyIconAds(ViewGroup rootView) {
        if (rootView != null) {
            final int childCount = rootView.getChildCount();
            for (int k = 0; k < childCount; k++) {
                View childView = rootView.getChildAt(k);
                AdprofitIconAd.destroyIconView(childView);
            }
        }
    }

    /**
     * Clears the static active flag; after adprofitRotationInterval seconds the shared Handler runs
     * Adprofit$2, which shows the next ad in the same place (a superseded one only sets active).
     */
    private void scheduleNextRequest() {
        // Earlier posted runnables are not removed here; pendingRequest keeps only the latest,
        // which is the one pauseAllAds can cancel.
        active = false;
        if (handler == null) {
            handler = new Handler();
        }
        pendingRequest = new Adprofit$2(this);
        // The long multiplier keeps large intervals from overflowing int. Example: an interval of
        // 30 gives a delay of 30000 ms.
        handler.postDelayed(pendingRequest, adprofitRotationInterval * 1000L);
    }

    /**
     * Draws one of 58 codes by weight and returns it, or -1. Weights come from getWeight, are
     * scaled so the positive ones sum to 100, and are walked in a fixed order with a running pivot
     * until the draw falls below it.
     */
    public final int selectAdNetwork() {
        float weightSum;
        float weightScale;
        float weightLargest;
        int weightLargestIndex;
        float num;
        int selectedAd;
        float pivot;

        selectedAd = -1;
        // A new Random is made on each call; nextFloat is in [0,1), so num is in [0,100).
        num = 100 * (new Random()).nextFloat();// 0-99
        // With no ad items the draw is not made at all, and -1 is returned without calling
        // resetAdFlags.
        if (adItems.size() > 0) {
            // 重み付き抽選アルゴリズム
            float weights[];
            // getWeight gives 0 for a code that is failed or has no item, so such codes never take
            // part; array positions must match the indices read back below.
            weights = new float[]{
                    getWeight(3),
                    getWeight(1),
                    getWeight(5),
                    getWeight(7),
                    getWeight(6),
                    getWeight(4),
                    getWeight(8),
                    getWeight(9),
                    getWeight(12),
                    getWeight(11),
                    getWeight(13),
                    getWeight(14),
                    getWeight(15),
                    getWeight(17),
                    getWeight(18),
                    getWeight(20),
                    getWeight(21),
                    getWeight(22),
                    getWeight(23),
                    getWeight(24),
                    getWeight(25),
                    getWeight(26),
                    getWeight(27),
                    getWeight(28),
                    getWeight(29),
                    getWeight(30),
                    getWeight(31),
                    getWeight(32),
                    getWeight(33),
                    getWeight(34),
                    getWeight(35),
                    getWeight(16),
                    getWeight(36),
                    getWeight(37),
                    getWeight(38),
                    getWeight(40),
                    getWeight(41),
                    getWeight(42),
                    getWeight(43),
                    getWeight(44),

                    getWeight(45),
                    getWeight(46),
                    getWeight(47),
                    getWeight(48),
                    getWeight(49),
                    getWeight(50),
                    getWeight(51),
                    getWeight(52),
                    getWeight(53),
                    getWeight(54),
                    getWeight(55),
                    getWeight(56),
                    getWeight(57),
                    getWeight(19),
                    getWeight(59),
                    getWeight(60),
                    getWeight(61),
                    getWeight(62),
            };
            weightSum = 0;
            weightScale = 0;
            for (float weight : weights) {
                weightSum += weight;
                if (weight > 0) {
                    weightScale += 1;
                }
            }
            // If no weight is positive, the scaling is skipped and no block below matches. The
            // method then returns -1 after resetAdFlags.
            if (weightScale > 0) {
                // 重みの合計(weightSum)が100にならない場合、各重みを比例配分で補正し、残りの差分は最大の重みに加える
                float weightTotal = weightSum;
                // Example: positive weights 30 and 20 and all others 0 give weightSum 50 and
                // weightScale 50, so each becomes w + w*50/50, that is 60 and 40, summing to 100.
                weightScale = 100.0f - weightSum;
                weightLargest = 0;
                weightLargestIndex = 0;
                weightSum = 0;
                for (int i = 0; i < weights.length; i++) {
                    if (weights[i] > 0) {
                        weights[i] += weights[i] * weightScale / weightTotal;
                        if (weights[i] < 0) {
                            weights[i] = 0;
                        }
                        weightSum += weights[i];
                        if (weightLargest < weights[i]) {
                            weightLargest = weights[i];
                            weightLargestIndex = i;
                        }
                    }
                }
                // When float rounding leaves the sum off 100, the whole difference goes to the
                // largest weight.
                if (weightSum != 100) {
                    weights[weightLargestIndex] += (100 - weightSum);
                }
            }
            // Index 0 is code 3, index 1 code 1, and so on in the order of the getWeight list;
            // changing one list means changing both.
            float weightGoogleAdMaker = weights[0];
            float weightAdMob = weights[1];
            float weightJumptap = weights[2];
            float weightAdPapri = weights[3];
            float weightAmoAd = weights[4];
            float weightNend = weights[5];
            float weightZalteRen = weights[6];
            float weightMediba = weights[7];
            float weightImobile = weights[8];
            float weightInmobi = weights[9];
            float weightMicroAd = weights[10];
            float weightMaist = weights[11];
            float weightSmarTap = weights[12];
            float weightAdstir = weights[13];
            float weightAdpapri2 = weights[14];
            float weightAdresult = weights[15];
            float weightDfp = weights[16];
            float weightImobileWeb = weights[17];
            float weightNendWeb = weights[18];
            float weightAdMob2 = weights[19];
            float weightAmoAdWeb = weights[20];
            float weightMillennial = weights[21];
            float weightAdRoute = weights[22];
            float weightDrecom = weights[23];
            float weightMedibaWeb = weights[24];
            float weightAsterisk = weights[25];
            float weightImobileIcon = weights[26];
            float weightGameFeat = weights[27];
            float weightMedibaWebIcon = weights[28];
            float weightZalteRenIcon = weights[29];
            float weightAppC = weights[30];
            float weightAppBank = weights[31];
            float weightAdstirWeb = weights[32];
            float weightNendIcon = weights[33];
            float weightMillennialStatic = weights[34];
            float weightAdcrops = weights[35];
            float weightAppliPromotion = weights[36];
            float weightSmaad = weights[37];
            float weightTapjoy = weights[38];
            float weightAppVador = weights[39];
            float weightAdGeneration = weights[40];
            float weightWebView1Pattern = weights[41];
            float weightWebView2Pattern = weights[42];
            float weightWebView3Pattern = weights[43];
            float weightWebView4Pattern = weights[44];
            float weightWebView5Pattern = weights[45];
            float weightWebView6Pattern = weights[46];
            float weightWebView7Pattern = weights[47];
            float weightWebView8Pattern = weights[48];
            float weightWebView9Pattern = weights[49];
            float weightWebView10Pattern = weights[50];
            float weightZucks = weights[51];
            float weightFello = weights[52];
            float weightYad = weights[53];
            float weightChartboost = weights[54];
            float weightAdColony = weights[55];
            float weightUnityAd = weights[56];
            float weightAppLovin = weights[57];

            Log.i("Adprofit", String.format("num=%f AdMob=%f Nend=%f AMoAd=%f ZalteRen=%f Mediba=%f "
                            + "InMobi=%f i-mobile=%f "
                            + "DFP=%f imobileWeb=%f NendWeb=%f AmoadWeb=%f Millennial=%f "
                            + "MedibaWeb=%f "
                            + "Asterisk=%f "
                            + "imobileIcon=%f "
                            + "GameFeat=%f "
                            + "MedibaWebIcon=%f "
                            + "ZalteRenIcon=%f "
                            + "AppC=%f "
                            + "AppBank=%f "
                            + "AdStir2=%f "
                            + "NendIcon=%f "
                            + "MillennialStatic=%f "
                            + "Adcrops=%f "
                            + "AppliPromotion=%f "
                            + "Smaad=%f "
                            + "Tapjoy=%f "
                            + "AppVador=%f "
                            + "AdGeneration=%f "
                            + "WebView1=%f "
                            + "WebView2=%f "
                            + "WebView3=%f "
                            + "WebView4=%f "
                            + "WebView5=%f "
                            + "WebView6=%f "
                            + "WebView7=%f "
                            + "WebView8=%f "
                            + "WebView9=%f "
                            + "WebView10=%f "
                            + "Zucks=%f "
                            + "Fello=%f "
                            + "YAD=%f "
                            + "AdMob2=%f "
                            + "Chartboost=%f "
                            + "AdColony=%f "
                            + "UnityAd=%f "
                            + "AppLovin=%f"
                    , num, weightAdMob, weightNend, weightAmoAd, weightZalteRen, weightMediba,
                    weightInmobi, weightImobile,
                    weightDfp, weightImobileWeb, weightNendWeb, weightAmoAdWeb, weightMillennial,
                    weightMedibaWeb,
                    weightAsterisk,
                    weightImobileIcon,
                    weightGameFeat,
                    weightMedibaWebIcon,
                    weightZalteRenIcon,
                    weightAppC,
                    weightAppBank,
                    weightAdstirWeb,
                    weightNendIcon,
                    weightMillennialStatic,
                    weightAdcrops,
                    weightAppliPromotion,
                    weightSmaad,
                    weightTapjoy,
                    weightAppVador,
                    weightAdGeneration,
                    weightWebView1Pattern,
                    weightWebView2Pattern,
                    weightWebView3Pattern,
                    weightWebView4Pattern,
                    weightWebView5Pattern,
                    weightWebView6Pattern,
                    weightWebView7Pattern,
                    weightWebView8Pattern,
                    weightWebView9Pattern,
                    weightWebView10Pattern,
                    weightZucks,
                    weightFello,
                    weightYad,
                    weightAdMob2,
                    weightChartboost,
                    weightAdColony,
                    weightUnityAd,
                    weightAppLovin
            ));
            pivot = 0;
            // Each block adds its weight to pivot only while nothing is chosen, and num below the
            // running total picks that code. Example: after scaling, code 1 has 60 and code 4 has
            // 40 with the codes between them at 0; num 59.9 picks 1 and num 60.0 picks 4.
            if (weightGoogleAdMaker > 0) {
                pivot += weightGoogleAdMaker;
                if (num < pivot) {
                    selectedAd = 3;
                    Log.i("Adprofit", "request ad AdMaker " + adSpec);
                }
            }
            if (selectedAd == -1 && weightAdMob > 0) {
                pivot += weightAdMob;
                if (num < pivot) {
                    selectedAd = 1;
                    Log.i("Adprofit", "request ad AdMob " + adSpec);
                }
            }
            if (selectedAd == -1 && weightJumptap > 0) {
                pivot += weightJumptap;
                if (num < pivot) {
                    selectedAd = 5;
                    Log.i("Adprofit", "request ad Jumptap " + adSpec);
                }
            }
            if (selectedAd == -1 && weightAdPapri > 0) {
                pivot += weightAdPapri;
                if (num < pivot) {
                    selectedAd = 7;
                    Log.i("Adprofit", "request ad AdPapri " + adSpec);
                }
            }
            if (selectedAd == -1 && weightAmoAd > 0) {
                pivot += weightAmoAd;
                if (num < pivot) {
                    selectedAd = 6;
                    Log.i("Adprofit", "request ad AmoAd " + adSpec);
                }
            }
            if (selectedAd == -1 && weightNend > 0) {
                pivot += weightNend;
                if (num < pivot) {
                    selectedAd = 4;
                    Log.i("Adprofit", "request ad Nend " + adSpec);
                }
            }
            if (selectedAd == -1 && weightZalteRen > 0) {
                pivot += weightZalteRen;
                if (num < pivot) {
                    selectedAd = 8;
                    Log.i("Adprofit", "request ad ZalteRen " + adSpec);
                }
            }
            if (selectedAd == -1 && weightMediba > 0) {
                pivot += weightMediba;
                if (num < pivot) {
                    selectedAd = 9;
                    Log.i("Adprofit", "request ad Mediba " + adSpec);
                }
            }
            if (selectedAd == -1 && weightImobile > 0) {
                pivot += weightImobile;
                if (num < pivot) {
                    selectedAd = 12;
                    Log.i("Adprofit", "request ad i-mobile " + adSpec);
                }
            }
            if (selectedAd == -1 && weightInmobi > 0) {
                pivot += weightInmobi;
                if (num < pivot) {
                    selectedAd = 11;
                    Log.i("Adprofit", "request ad InMobi " + adSpec);
                }
            }
            if (selectedAd == -1 && weightMicroAd > 0) {
                pivot += weightMicroAd;
                if (num < pivot) {
                    selectedAd = 13;
                    Log.i("Adprofit", "request ad MicroAd " + adSpec);
                }
            }
            if (selectedAd == -1 && weightMaist > 0) {
                pivot += weightMaist;
                if (num < pivot) {
                    selectedAd = 14;
                    Log.i("Adprofit", "request ad Maist " + adSpec);
                }
            }
            if (selectedAd == -1 && weightSmarTap > 0) {
                pivot += weightSmarTap;
                if (num < pivot) {
                    selectedAd = 15;
                    Log.i("Adprofit", "request ad SmarTap " + adSpec);
                }
            }
            if (selectedAd == -1 && weightAdstir > 0) {
                pivot += weightAdstir;
                if (num < pivot) {
                    selectedAd = 17;
                    Log.i("Adprofit", "request ad AdStir " + adSpec);
                }
            }
            if (selectedAd == -1 && weightAdpapri2 > 0) {
                pivot += weightAdpapri2;
                if (num < pivot) {
                    selectedAd = 18;
                    Log.i("Adprofit", "request ad AdPapri2 " + adSpec);
                }
            }
            if (selectedAd == -1 && weightAdresult > 0) {
                pivot += weightAdresult;
                if (num < pivot) {
                    selectedAd = 20;
                    Log.i("Adprofit", "request ad AdResult " + adSpec);
                }
            }
            if (selectedAd == -1 && weightDfp > 0) {
                pivot += weightDfp;
                if (num < pivot) {
                    selectedAd = 21;
                    Log.i("Adprofit", "request ad DFP " + adSpec);
                }
            }
            if (selectedAd == -1 && weightImobileWeb > 0) {
                pivot += weightImobileWeb;
                if (num < pivot) {
                    selectedAd = 22;
                    Log.i("Adprofit", "request ad imobileWeb " + adSpec);
                }
            }
            if (selectedAd == -1 && weightNendWeb > 0) {
                pivot += weightNendWeb;
                if (num < pivot) {
                    selectedAd = 23;
                    Log.i("Adprofit", "request ad Nend Web " + adSpec);
                }
            }
            if (selectedAd == -1 && weightAdMob2 > 0) {
                pivot += weightAdMob2;
                if (num < pivot) {
                    selectedAd = 24;
                    Log.i("Adprofit", "request ad Admob 2 " + adSpec);
                }
            }
            if (selectedAd == -1 && weightAmoAdWeb > 0) {
                pivot += weightAmoAdWeb;
                if (num < pivot) {
                    selectedAd = 25;
                    Log.i("Adprofit", "request ad Amoad Web " + adSpec);
                }
            }
            if (selectedAd == -1 && weightMillennial > 0) {
                pivot += weightMillennial;
                if (num < pivot) {
                    selectedAd = 26;
                    Log.i("Adprofit", "request ad Millennial " + adSpec);
                }
            }
            if (selectedAd == -1 && weightAdRoute > 0) {
                pivot += weightAdRoute;
                if (num < pivot) {
                    selectedAd = 27;
                    Log.i("Adprofit", "request ad ADroute " + adSpec);
                }
            }
            if (selectedAd == -1 && weightDrecom > 0) {
                pivot += weightDrecom;
                if (num < pivot) {
                    selectedAd = 28;
                    Log.i("Adprofit", "request ad Drecom " + adSpec);
                }
            }
            if (selectedAd == -1 && weightMedibaWeb > 0) {
                pivot += weightMedibaWeb;
                if (num < pivot) {
                    selectedAd = 29;
                    Log.i("Adprofit", "request ad Mediba Web " + adSpec);
                }
            }
            if (selectedAd == -1 && weightAsterisk > 0) {
                pivot += weightAsterisk;
                if (num < pivot) {
                    selectedAd = 30;
                    Log.i("Adprofit", "request ad asterisk " + adSpec);
                }
            }

            if (selectedAd == -1 && weightImobileIcon > 0) {
                pivot += weightImobileIcon;
                if (num < pivot) {
                    selectedAd = 31;
                    Log.i("Adprofit", "request ad imobileIcon " + adSpec);
                }
            }
            if (selectedAd == -1 && weightGameFeat > 0) {
                pivot += weightGameFeat;
                if (num < pivot) {
                    selectedAd = 32;
                    Log.i("Adprofit", "request ad GameFeat " + adSpec);
                }
            }

            if (selectedAd == -1 && weightMedibaWebIcon > 0) {
                pivot += weightMedibaWebIcon;
                if (num < pivot) {
                    selectedAd = 33;
                    Log.i("Adprofit", "request ad MedibaWebIcon " + adSpec);
                }
            }
            if (selectedAd == -1 && weightZalteRenIcon > 0) {
                pivot += weightZalteRenIcon;
                if (num < pivot) {
                    selectedAd = 34;
                    Log.i("Adprofit", "request ad ZalteRenIcon " + adSpec);
                }
            }
            if (selectedAd == -1 && weightAppC > 0) {
                pivot += weightAppC;
                if (num < pivot) {
                    selectedAd = 35;
                    Log.i("Adprofit", "request ad AppC " + adSpec);
                }
            }
            if (selectedAd == -1 && weightAppBank > 0) {
                pivot += weightAppBank;
                if (num < pivot) {
                    selectedAd = 16;
                    Log.i("Adprofit", "request ad AppBank " + adSpec);
                }
            }
            if (selectedAd == -1 && weightAdstirWeb > 0) {
                pivot += weightAdstirWeb;
                if (num < pivot) {
                    selectedAd = 36;
                    Log.i("Adprofit", "request ad AdStir2(AdStirWeb) " + adSpec);
                }
            }
            if (selectedAd == -1 && weightNendIcon > 0) {
                pivot += weightNendIcon;
                if (num < pivot) {
                    selectedAd = 37;
                    Log.i("Adprofit", "request ad NendIcon " + adSpec);
                }
            }
            if (selectedAd == -1 && weightMillennialStatic > 0) {
                pivot += weightMillennialStatic;
                if (num < pivot) {
                    selectedAd = 38;
                    Log.i("Adprofit", "request ad Millennial(static) " + adSpec);
                }
            }

            if (selectedAd == -1 && weightAdcrops > 0) {
                pivot += weightAdcrops;
                if (num < pivot) {
                    selectedAd = 40;
                    Log.i("Adprofit", "request ad Adcrops " + adSpec);
                }
            }
            if (selectedAd == -1 && weightAppliPromotion > 0) {
                pivot += weightAppliPromotion;
                if (num < pivot) {
                    selectedAd = 41;
                    Log.i("Adprofit", "request ad AppliPromotion " + adSpec);
                }
            }
            if (selectedAd == -1 && weightSmaad > 0) {
                pivot += weightSmaad;
                if (num < pivot) {
                    selectedAd = 42;
                    Log.i("Adprofit", "request ad Smaad " + adSpec);
                }
            }
            if (selectedAd == -1 && weightTapjoy > 0) {
                pivot += weightTapjoy;
                if (num < pivot) {
                    selectedAd = 43;
                    Log.i("Adprofit", "request ad Tapjoy " + adSpec);
                }
            }

            if (selectedAd == -1 && weightAppVador > 0) {
                pivot += weightAppVador;
                if (num < pivot) {
                    selectedAd = 44;
                    Log.i("Adprofit", "request ad AppVador " + adSpec);
                }
            }

            if (selectedAd == -1 && weightAdGeneration > 0) {
                pivot += weightAdGeneration;
                if (num < pivot) {
                    selectedAd = 45;
                    Log.i("Adprofit", "request ad AdGeneration " + adSpec);
                }
            }
            // Pattern 1
            if (selectedAd == -1 && weightWebView1Pattern > 0) {
                pivot += weightWebView1Pattern;
                if (num < pivot) {
                    selectedAd = 46;
                    Log.i("Adprofit", "request ad WebView 1 " + adSpec);
                }
            }
            // Pattern 2
            if (selectedAd == -1 && weightWebView2Pattern > 0) {
                pivot += weightWebView2Pattern;
                if (num < pivot) {
                    selectedAd = 47;
                    Log.i("Adprofit", "request ad WebView 2 " + adSpec);
                }
            }
            // Pattern 3
            if (selectedAd == -1 && weightWebView3Pattern > 0) {
                pivot += weightWebView3Pattern;
                if (num < pivot) {
                    selectedAd = 48;
                    Log.i("Adprofit", "request ad WebView 3 " + adSpec);
                }
            }
            // Pattern 4
            if (selectedAd == -1 && weightWebView4Pattern > 0) {
                pivot += weightWebView4Pattern;
                if (num < pivot) {
                    selectedAd = 49;
                    Log.i("Adprofit", "request ad WebView 4 " + adSpec);
                }
            }
            // Pattern 5
            if (selectedAd == -1 && weightWebView5Pattern > 0) {
                pivot += weightWebView5Pattern;
                if (num < pivot) {
                    selectedAd = 50;
                    Log.i("Adprofit", "request ad WebView 5 " + adSpec);
                }
            }
            // Pattern 6
            if (selectedAd == -1 && weightWebView6Pattern > 0) {
                pivot += weightWebView6Pattern;
                if (num < pivot) {
                    selectedAd = 51;
                    Log.i("Adprofit", "request ad WebView 6 " + adSpec);
                }
            }
            // Pattern 7
            if (selectedAd == -1 && weightWebView7Pattern > 0) {
                pivot += weightWebView7Pattern;
                if (num < pivot) {
                    selectedAd = 52;
                    Log.i("Adprofit", "request ad WebView 7 " + adSpec);
                }
            }
            // Pattern 8
            if (selectedAd == -1 && weightWebView8Pattern > 0) {
                pivot += weightWebView8Pattern;
                if (num < pivot) {
                    selectedAd = 53;
                    Log.i("Adprofit", "request ad WebView 8 " + adSpec);
                }
            }
            // Pattern 9
            if (selectedAd == -1 && weightWebView9Pattern > 0) {
                pivot += weightWebView9Pattern;
                if (num < pivot) {
                    selectedAd = 54;
                    Log.i("Adprofit", "request ad WebView 9 " + adSpec);
                }
            }
            // Pattern 10
            if (selectedAd == -1 && weightWebView10Pattern > 0) {
                pivot += weightWebView10Pattern;
                if (num < pivot) {
                    selectedAd = 55;
                    Log.i("Adprofit", "request ad WebView 10 " + adSpec);
                }
            }
            if (selectedAd == -1 && weightZucks > 0) {
                pivot += weightZucks;
                if (num < pivot) {
                    selectedAd = 56;
                    Log.i("Adprofit", "request ad Zucks " + adSpec);
                }
            }
            if (selectedAd == -1 && weightFello > 0) {
                pivot += weightFello;
                if (num < pivot) {
                    selectedAd = 57;
                    Log.i("Adprofit", "request ad Fello " + adSpec);
                }
            }
            if (selectedAd == -1 && weightYad > 0) {
                pivot += weightYad;
                if (num < pivot) {
                    selectedAd = 19;
                    Log.i("Adprofit", "request ad yad " + adSpec);
                }
            }

            // Chartboost
            if (selectedAd == -1 && weightChartboost > 0) {
                pivot += weightChartboost;
                if (num < pivot) {
                    selectedAd = 59;
                    Log.i("Adprofit", "request ad Chartboost " + adSpec);
                }
            }
            // AdColony
            if (selectedAd == -1 && weightAdColony > 0) {
                pivot += weightAdColony;
                if (num < pivot) {
                    selectedAd = 60;
                    Log.i("Adprofit", "request ad AdColony " + adSpec);
                }
            }
            // UnityAd
            if (selectedAd == -1 && weightUnityAd > 0) {
                pivot += weightUnityAd;
                if (num < pivot) {
                    selectedAd = 61;
                    Log.i("Adprofit", "request ad UnityAd " + adSpec);
                }
            }
            // AppLovin
            if (selectedAd == -1 && weightAppLovin > 0) {
                pivot += weightAppLovin;
                // The 0.1 margin lets a draw up to 0.1 above the running total still pick
                // AppLovin, covering a total left slightly under 100 by rounding.
                if (num < pivot + 0.1f) {
                    selectedAd = 62;
                    Log.i("Adprofit", "request ad AppLovin " + adSpec);
                }
            }
            // When nothing is picked, all failed flags and the priority index are cleared so the
            // next call can try every network again; this call still returns -1.
            if (selectedAd == -1) {
                Log.i("Adprofit", "request ad NONE 2 " + adSpec);
                resetAdFlags();
            }
        } else {
            // An empty adItems skips the draw and returns -1 without clearing the failed flags.
            Log.i("Adprofit", "request ad NONE");
        }
        return selectedAd;
    }

    /**
     * 次に表示を試行するべき広告の決定
     *
     * ロケールごとの優先順リストを順にたどり、表示できない広告は飛ばす。なければ-1
     */
    private int nextAdType() {
        // The device locale's list is used when present and non-empty, otherwise the "*" list. A
        // device list that exists but is exhausted ends the walk without falling back to "*".
        while (arrayParams != null) {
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
                // lineIndex persists between showAd2 calls and is rewound by resetAdFlags and
                // notifyBannerLoaded. Example: list "8,1,4" with 8 failed: the first call skips 8
                // and returns 1 with lineIndex 2, the next returns 4, and the one after returns -1
                // so the weighted draw takes over.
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
                        // Each level of this recursion consumes one entry, so its depth is bounded
                        // by the list length.
                        return nextAdType();
                    }
                } catch (NumberFormatException e) {
                    // A name that resolveAdKey cannot turn into a number is logged and skipped;
                    // the loop then reads the next entry because lineIndex has already moved past
                    // it.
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
        // A code with no item or an empty item is unavailable. Codes without a flag of their own,
        // such as 40 to 43 and 999, are available whenever their item exists.
        String key = "" + type;
        MyListItem adItem = adItems.get(key);
        if (adItem == null || adItem.size() <= 0) {
            return false;
        }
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
                return !amoAdFailed;
            case 7:
                return !adType7Failed;
            case 8:
                return !adType8Failed;
            case 9:
                return !adType9Failed;
            case 11:
                return !inMobiFailed;
            case 12:
                return !imobileFailed;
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
                return !appVadorFailed;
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
                return !adColonyFailed;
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
        // Unavailable codes and codes with no stored weight give 0; a stored negative weight is
        // returned unchanged. floatParams must already be loaded, which showAd2 ensures through
        // init.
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
        if (activity != null) {
            activity.runOnUiThread(runnable);
        }
    }

    void onBannerLoadFailed(final Activity activity,
                                      final ViewGroup layout, final AdView adView) {
        // Runs on the UI thread: pauses the view, ignoring a NullPointerException, removes it from
        // the layout, then runs Adprofit$4 at once in the same task. No failed flag is set here.
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                try {
                    adView.pause();
                } catch (NullPointerException e) {
                }
                layout.removeView(adView);
                new Adprofit$4(Adprofit.this, layout, adView, activity).run();
            }
        });
    }

    void onBannerLoadFailed(final Activity activity,
                                  final ViewGroup layout, final NendAdView nendAdView) {
        // nendFailed both excludes code 4 from the next choice and guards this method, so repeated
        // failure reports act once until resetAdFlags; the retry then calls showAd2 on the UI
        // thread.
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
                    showAd2(activity, layout);
                }
            });
        }
    }

    private static void detachFailedAdLayout(Adprofit adprofit, final ViewGroup layout,
                                             final ViewGroup adLayout, Activity activity) {
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                layout.removeView(adLayout);
            }
        });
    }

    private void loadAdType11Banner(final Activity activity, final ViewGroup layout) {
        MyListItem selectedAdType = adItems.get("11");
        final String dispType = selectedAdType.get("adDispType");

        int w = 0;
        int h = 0;

        // "INTERSTITIAL" items load into interstitialAds.inMobiInterstitial; every other type
        // builds a banner.
        if ("INTERSTITIAL".equals(dispType)) {
            interstitialAds.inMobiInterstitial = new IMInterstitial(activity, selectedAdType.get("siteId"));
            interstitialAds.requestTime = System.currentTimeMillis();
            interstitialAds.inMobiInterstitial.setIMInterstitialListener(new Adprofit$MyInMobiInterstitialListener(this, activity));
            interstitialAds.inMobiInterstitial.loadInterstitial();
        } else {
            if (currentBanner.inMobiBanner != null) {
                currentBanner.inMobiBanner.stopLoading();
                currentBanner.inMobiBanner.setIMBannerListener(null);
            }
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // 320 by 50 unless both size keys are stored.
            if (selectedAdType.get("width") != null
                    && selectedAdType.get("height") != null) {
                w = Integer.valueOf(selectedAdType.get("width"));
                h = Integer.valueOf(selectedAdType.get("height"));
            } else {
                w = 320;
                h = 50;
            }

            // inMobiAdSize turns the size into the id passed to IMBanner; only 300 by 250 and 320
            // by 50 have rows there.
            IMBanner banner = new IMBanner(activity, selectedAdType.get("siteId"), inMobiAdSize(w, h).intValue());
            banner.setIMBannerListener(new Adprofit$MyInMobiListener(this, activity,
                    layout, banner));

            // "refresh" must be an integer string, as the add methods store it.
            int interval = Integer.valueOf(selectedAdType.get("refresh"));

            // A positive inmobiRotationInterval overrides the configured refresh interval.
            banner.setRefreshInterval(inmobiRotationInterval > 0 ? inmobiRotationInterval : interval);
            // A thrown load sends the banner to notifyInMobiFailed without adding it; on success
            // it is inserted at index 0 and kept in currentBanner.
            try {
                banner.loadBanner();
            } catch (Exception e) {
                e.printStackTrace();
                notifyInMobiFailed(activity, layout, banner);
                return;
            }
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) (w * metrics.density), (int) (h * metrics.density));
            lp.gravity = Gravity.CENTER_HORIZONTAL;
            layout.addView(banner, 0, lp);

            currentBanner.inMobiBanner = banner;
        }
    }

    void notifyInMobiFailed(final Activity activity,
                                    final ViewGroup layout, final IMBanner banner) {
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // The flag is set before the retry, so the retry's choice already excludes code
                // 11; unlike the nend overload, every call retries.
                inMobiFailed = true;
                try {
                    banner.stopLoading();
                } catch (NullPointerException e) {
                }
                layout.removeView(banner);
                showAd2(activity, layout);
            }
        });
    }

    void onBannerLoadFailed(final Activity activity,
                                         final ViewGroup layout, final PublisherAdView adView) {
        // Same steps as the AdView overload, ending with Adprofit$18 instead of Adprofit$4.
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                try {
                    adView.pause();
                } catch (NullPointerException e) {
                }
                layout.removeView(adView);
                new Adprofit$18(Adprofit.this, layout, adView, activity).run();
            }
        });
    }

    /**
     * Loads url into an AdprofitWebView with JavaScript on, attaches it to adLayout when there is
     * one, and for an "INTERSTITIAL" item wires a loaded callback that fills the matching
     * interstitial slot. w and h are pixel sizes; 0 and 0 mean WRAP_CONTENT.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void loadWebBanner(final Activity activity, final ViewGroup adLayout, int adType, String url, int w, int h) {

        final WebView adView = new AdprofitWebView(activity.getApplicationContext());

        adView.getSettings().setJavaScriptEnabled(true);
        adView.getSettings().setSupportMultipleWindows(true);
        adView.setVerticalScrollbarOverlay(true);

        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        FrameLayout.LayoutParams lp;
        // Either dimension positive makes the given pair be used as is, so 320 by 0 gives a view
        // of zero height.
        if (w > 0 || h > 0) {
            lp = new FrameLayout.LayoutParams(w, h);
        } else {
            lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        }
        lp.gravity = Gravity.CENTER;

        if (adLayout != null)
            adLayout.addView(adView, lp);

        Adprofit$AdprofitInterstitial$LoadedCallback interstitialCallback;
        // The item for adType must exist, otherwise the next line throws NullPointerException.
        MyListItem selectedAdType = adItems.get("" + adType);
        final String dispType = selectedAdType.get("adDispType");

        // createInterstitialCallback consumes interstitialAds.ready, so the page decides by itself
        // whether to show once it has loaded.
        if ("INTERSTITIAL".equals(dispType)) {
            interstitialCallback = createInterstitialCallback(activity, adType);
            interstitialAds.requestTime = System.currentTimeMillis();
        } else {
            interstitialCallback = null;
        }
        // The client gets the view, activity, layout and code, plus the loaded callback or null
        // for banners.
        final Adprofit$AdprofitNormalWebViewClient adprofitNormalWebViewClient = new Adprofit$AdprofitNormalWebViewClient(this, adView, activity, adLayout, adType);
        adprofitNormalWebViewClient.loadedCallback = interstitialCallback;
        adView.setWebViewClient(adprofitNormalWebViewClient);
        adView.setWebChromeClient(new WebChromeClient() {

            // Returning true stops the WebView from showing its own confirm or alert dialog for ad
            // scripts; the result is cancelled so the script goes on.
            @Override
            public boolean onJsConfirm(WebView view, String jsUrl, String message,
                                       JsResult result) {
                result.cancel();
                return true;
            }

            @Override
            public boolean onJsAlert(WebView view, String jsUrl, String message,
                                     JsResult result) {
                result.cancel();
                return true;

            }

        });
        final String loadUrl = url;

        //10秒以上広告ファイルのダウンロードができない場合は次の広告を取得する
        Handler deathWatchdog = new Handler();
        // The watchdog runs on a Handler of the calling thread. If the client has not set
        // loadFinished within 10000 ms, the page is stopped and reported as an error with code -1.
        deathWatchdog.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (adprofitNormalWebViewClient.loadFinished) return;
                notifyWebViewTimeout(adView, adprofitNormalWebViewClient, loadUrl);
            }
        }, 10000L);

        String loadStartMessage = "webview load start " + url;
        // A throw from loadUrl takes the same timeout path immediately.
        try {
            adView.loadUrl(url);
        } catch (Exception e) {
            e.printStackTrace();
            notifyWebViewTimeout(adView, adprofitNormalWebViewClient, loadUrl);
            return;
        }
        String spec = adprofitRotationInterval + "," + adSpec;
        String saveStatusMessage = "save sPrevAdObject? " + spec;
    }

    static void notifyWebViewTimeout(final WebView adView, final Adprofit$AdprofitNormalWebViewClient adprofitNormalWebViewClient, final String loadURL) {
        try {
            adView.stopLoading();
        } catch (NullPointerException e) {
        }
        // The client receives error code -1, the text "timeout" and the URL that was being loaded.
        adprofitNormalWebViewClient.onReceivedError(adView, -1, "timeout", loadURL);
    }

    private Adprofit$AdprofitInterstitial$LoadedCallback createInterstitialCallback(Activity activity, int adType) {
        Adprofit$AdprofitInterstitial adInterstitial = new Adprofit$AdprofitInterstitial(this, activity);
        adItems.get("" + adType);
        // shouldShow takes over the pending show request, and ready is cleared so no other branch
        // shows as well.
        adInterstitial.shouldShow = interstitialAds.ready;
        interstitialAds.ready = false;
        // Only codes 22, 23, 25, 29, 30 and 999 get a slot in interstitialAds; for others the
        // interstitial lives only inside the returned callback.
        switch (adType) {
            case 22:
                interstitialAds.imobileWebInterstitial = adInterstitial;
                break;
            case 23:
                interstitialAds.nendWebInterstitial = adInterstitial;
                break;
            case 25:
                interstitialAds.amoAdWebInterstitial = adInterstitial;
                break;
            case 29:
                interstitialAds.medibaWebInterstitial = adInterstitial;
                break;
            case 30:
                interstitialAds.asteriskInterstitial = adInterstitial;
                break;
            case 999:
                interstitialAds.ownInterstitial = adInterstitial;
                break;
        }

        return new Adprofit$AdprofitInterstitial$LoadedCallback(adInterstitial);
    }

    private void loadAdType24Banner(final Activity activity, final ViewGroup layout) {
        MyListItem selectedAdType = adItems.get("24");
        final String dispType = selectedAdType.get("adDispType");

        // "INTERSTITIAL" items load into interstitialAds.adMobSecond; other types build a banner
        // kept in currentBanner.adMob2View.
        if ("INTERSTITIAL".equals(dispType)) {
            interstitialAds.adMobSecond = new InterstitialAd(activity);

            String unitId = selectedAdType.get("id");
            interstitialAds.adMobSecond.setAdUnitId(unitId);
            interstitialAds.requestTime = System.currentTimeMillis();

            int gender = 0;

            // "gender" must be an integer string; 1 and 2 select male and female.
            switch (Integer.valueOf(selectedAdType.get("gender"))) {
                case 1:
                    gender = AdRequest.GENDER_MALE;
                    break;
                case 2:
                    gender = AdRequest.GENDER_FEMALE;
                    break;
            }

            AdRequest adRequestInter = new AdRequest.Builder().setGender(gender).build();
            interstitialAds.adMobSecond.setAdListener(new Adprofit$MyAdMob2InterstitialListener(this, activity));
            interstitialAds.adMobSecond.loadAd(adRequestInter);
        } else {
            // AdSize.BANNER unless both size keys are stored; the frame is that size scaled by
            // density.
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

            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) (size.getWidth() * metrics.density), (int) (size.getHeight() * metrics.density));
            lp.gravity = Gravity.CENTER_HORIZONTAL;
            layout.addView(adView, 0, lp);

            currentBanner.adMob2View = adView;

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
            adView.setAdListener(new Adprofit$MyAdMob2Listener(this, activity, layout, adView));
            // A thrown load goes to notifyAdMobFailed, which removes the view without choosing
            // another ad.
            try {
                adView.loadAd(adRequest);
            } catch (Exception e) {
                e.printStackTrace();
                notifyAdMobFailed(activity, layout, adView);
            }
        }
    }

    void notifyAdMobFailed(final Activity activity,
                                   final ViewGroup layout, final AdView adView) {
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // adMobFailed keeps code 24 out of the next choice; the view is paused, destroyed
                // and removed on the UI thread, ignoring a NullPointerException.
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

    private void loadAdType26Banner(final Activity activity, final ViewGroup layout) {
        MyListItem selectedAdType = adItems.get("26");
        final String dispType = selectedAdType.get("adDispType");

        // "INTERSTITIAL" items fetch into interstitialAds.millennialInterstitial; other types
        // build a banner.
        if ("INTERSTITIAL".equals(dispType)) {
            interstitialAds.millennialInterstitial = new MMInterstitial(activity);

            String apid = selectedAdType.get("apid");
            interstitialAds.millennialInterstitial.setApid(apid);
            interstitialAds.requestTime = System.currentTimeMillis();

            MMRequest mmRequestInter = new MMRequest();

            switch (Integer.valueOf(selectedAdType.get("gender"))) {
                case 1:
                    mmRequestInter.setGender(MMRequest.GENDER_MALE);
                    break;
                case 2:
                    mmRequestInter.setGender(MMRequest.GENDER_FEMALE);
                    break;
            }
            interstitialAds.millennialInterstitial.setListener(new Adprofit$MyMillennialInterstitialListener(this, activity));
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
            // setWidth and setHeight get the unscaled size, while the frame below is scaled by
            // density.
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
            adView.setListener(new Adprofit$MyMillennialListener(this, activity, layout, adView));

            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) (w * metrics.density), (int) (h * metrics.density));
            lp.gravity = Gravity.CENTER_HORIZONTAL;
            layout.addView(adView, 0, lp);

            // A thrown getAd sends the view to notifyMillennialFailed and skips the refresh setup.
            try {
                adView.getAd();
            } catch (Exception e) {
                e.printStackTrace();
                notifyMillennialFailed(activity, layout, adView);
                return;
            }
            // Millennial banners read "interval", not "refresh". A positive millennialRotationInterval
            // overrides it, and a result of 0 or less starts no refresh handler.
            int refreshInterval = Integer.valueOf(selectedAdType.get("interval"));
            if (millennialRotationInterval > 0) {
                refreshInterval = millennialRotationInterval;
            }
            if (refreshInterval > 0) {
                // The refresh handler gets the view and the interval in the same units the item
                // holds; it is kept in currentBanner.
                currentBanner.refreshHandler = new Adprofit$MMAdRefreshHandler(adView, refreshInterval);
                currentBanner.refreshHandler.start();
            }
        }
    }

    void notifyMillennialFailed(final Activity activity,
                                        final ViewGroup layout, final MMAdView mmAdView) {
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // The flag is set before the retry, so the retry's choice excludes code 26.
                millennialFailed = true;
                layout.removeView(mmAdView);
                showAd2(activity, layout);
            }
        });
    }

    /**
     * Three forms by the item's adDispType: "IS4ICON" adds an icon layout into every child of the
     * host layout, "INTERSTITIAL" builds a detached icon holder and a web interstitial callback,
     * and any other type inflates a 320 by 50 banner at index 0. Each layout is looked up by name
     * with getIdentifier, which gives 0 for a missing name, and inflating 0 throws.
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
                // A non-positive asteriskRotationInterval passes 3600 as the second argument to
                // setAsteriskParams; the other two forms do the same.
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
                for (int i = 0; i < childCount; ++i)
                {
                    // Every child of the host layout is cast to ViewGroup, so a plain View child
                    // throws ClassCastException.
                    final ViewGroup viewGroup2 = (ViewGroup)viewGroup.getChildAt(i);
                    final ViewGroup viewGroup3 = (ViewGroup)((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(identifier, null);
                    viewGroup2.addView(viewGroup3);
                    this.currentBanner.iconAd.addAsteriskView(viewGroup3);
                }
                this.currentBanner.iconAd.setOnLoadedListener(new Adprofit$AsteriskIcon4Loaded(this));
                this.currentBanner.iconAd.setOnFailedListener(new Adprofit$MyAsteriskIcon4Failed(this, activity, viewGroup));
                this.currentBanner.iconAd.load();
            }
            else
            {
                // The previous asterisk banner's icon views are destroyed through its container
                // before the icon ad itself.
                if (this.currentBanner.iconAd != null)
                {
                    this.destroyIconAds(this.currentBanner.container);
                    this.currentBanner.container = null;
                    this.currentBanner.iconAd.destroy();
                }
                final DisplayMetrics displayMetrics2 = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics2);
                final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int)(320.0f * displayMetrics2.density), (int)(50.0f * displayMetrics2.density));
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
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
                final ViewGroup viewGroup4 = (ViewGroup)((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(identifier2, null);
                viewGroup.addView(viewGroup4, 0, layoutParams);
                // The inflated banner becomes the container, so the next teardown destroys its
                // icon views.
                this.currentBanner.container = viewGroup4;
                final int childCount2 = viewGroup4.getChildCount();
                for (int j = 0; j < childCount2; ++j)
                {
                    this.currentBanner.iconAd.addAsteriskView(viewGroup4.getChildAt(j));
                }
                this.currentBanner.iconAd.setOnLoadedListener(new Adprofit$MyAsteriskLocaded(this, activity, viewGroup, viewGroup4));
                this.currentBanner.iconAd.setOnFailedListener(new Adprofit$MyAsteriskFailed(this, activity, viewGroup, viewGroup4));
                this.currentBanner.iconAd.load();
            }
        }
        else
        {
            // The interstitial is requested first so that its callback can be handed to the icon's
            // loaded listener below. requestTime marks the moment of the request, not of a
            // successful load.
            final Adprofit$AdprofitInterstitial$LoadedCallback loadInterstitial = this.createInterstitialCallback(activity, 30);
            // requestTime marks the request, which showInterstitial compares with its 10000 ms
            // retry window.
            this.interstitialAds.requestTime = System.currentTimeMillis();
            // The previous interstitial icon set is destroyed before a new one replaces it.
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
            final ViewGroup viewGroup6 = (ViewGroup)((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(identifier3, null);
            ViewGroup viewGroup7 = null;
            if (viewGroup6 != null)
            {
                // The holder is found by the id name "iconAdParent"; a missing layout or id leaves
                // viewGroup7 null, and the loaded listener then receives null.
                viewGroup7 = (ViewGroup)viewGroup6.findViewById(activity.getResources().getIdentifier("iconAdParent", "id", activity.getPackageName()));
                if (viewGroup7 != null)
                {
                    final int childCount3 = viewGroup7.getChildCount();
                    for (int l = 0; l < childCount3; ++l)
                    {
                        this.interstitialAds.interstitialIcon.addAsteriskView(viewGroup7.getChildAt(l));
                    }
                    // detach the icon holder so the interstitial can attach it later
                    ((ViewGroup)viewGroup7.getParent()).removeView(viewGroup7);
                }
            }
            else
            {
                viewGroup7 = null;
            }
            this.interstitialAds.interstitialIcon.setOnLoadedListener(new Adprofit$InterstitialAsteriskLoaded(this, viewGroup7, loadInterstitial));
            this.interstitialAds.interstitialIcon.setOnFailedListener(new Adprofit$InterstitialAsteriskFailed(this, activity));
            this.interstitialAds.interstitialIcon.load();
        }
    }
    
    private void loadGfAd(final Activity activity, final ViewGroup viewGroup)
    {
        final MyListItem myListItem = this.adItems.get("32");
        final String s = myListItem.getValue("adDispType");
        if (!"INTERSTITIAL".equals(s))
        {
            // Any banner held in bannerAds is torn down before the new one is built. loadAdByType
            // does the same.
            this.destroyBannerAds(viewGroup, this.bannerAds, null);
            final DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // "interval" must be an integer string; a positive gamefeatRotationInterval replaces
            // it.
            int n = Integer.valueOf(myListItem.getValue("interval"));
            if (this.gamefeatRotationInterval > 0)
            {
                n = this.gamefeatRotationInterval;
            }
            this.bannerAds.gfIconAd = new AdprofitIconAd(activity, activity.getApplicationContext());
            // Boolean.valueOf gives true only for "true" in any case, so missing keys turn both
            // options off.
            final boolean useIcon = Boolean.valueOf(myListItem.getValue("useIcon"));
            final boolean usePopup = Boolean.valueOf(myListItem.getValue("usePopup"));
            this.bannerAds.gfIconAd.setGameFeatParams(n, "#00000000", useIcon, usePopup);
            this.bannerAds.gfIconAd.enableGameFeat();
            final int identifier = activity.getResources().getIdentifier("adprofit_gficon_banner", "layout", activity.getPackageName());
            final ViewGroup viewGroup2 = (ViewGroup)((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(identifier, null);
            for (int childCount = viewGroup2.getChildCount(), i = 0; i < childCount; ++i)
            {
                this.bannerAds.gfIconAd.addGameFeatView(viewGroup2.getChildAt(i));
            }
            final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int)(320.0f * displayMetrics.density), (int)(50.0f * displayMetrics.density));
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            // This call has no index, so this banner is appended and drawn above existing
            // children. The Asterisk, Zalteren, nend, AppVador and AdGeneration banners are
            // inserted at index 0 instead.
            viewGroup.addView(viewGroup2, layoutParams);
            // load runs after the banner is attached, and the priority list rewinds at once.
            this.bannerAds.gfIconAd.load();
            this.notifyBannerLoaded();
        }
        else
        {
            // A new controller is created and activated on every request; hasAnyAdLoaded counts it
            // as loaded as soon as it exists.
            this.interstitialAds.gameFeatController = new GameFeatAppController();
            final boolean useIcon = Boolean.valueOf(myListItem.getValue("useIcon"));
            final boolean usePopup = Boolean.valueOf(myListItem.getValue("usePopup"));
            this.interstitialAds.gameFeatController.activateGF(activity, false, useIcon, usePopup);
            // A popup requested before the controller existed is shown now, but only if none is
            // already showing. ready is cleared before the dialog is shown, so one request
            // produces at most one popup. lastShownTime is static and shared by all instances.
            if (this.interstitialAds.ready && !this.interstitialAds.showing)
            {
                this.interstitialAds.ready = false;
                Adprofit$InterstitialAds.lastShownTime = System.currentTimeMillis();
                this.interstitialAds.gameFeatController.setPopupProbability(1);
                this.interstitialAds.gameFeatController.showPopupAdDialog(activity, new Adprofit$MyGfPopupListener(this, activity));
                this.updateInterstitialState(false);
                activity.runOnUiThread(new Adprofit$GfPopupShownTask(this, activity));
            }
        }
    }
    
    private void loadAdType34Banner(final Activity activity, final ViewGroup viewGroup)
    {
        final MyListItem myListItem = this.adItems.get("34");
        // Any type other than "IS4ICON" inflates a banner at index 0; "IS4ICON" attaches an icon
        // layout inside every child of the host layout.
        if (!"IS4ICON".equals(myListItem.getValue("adDispType")))
        {
            // The previous icon ad is destroyed first; its inflated banner view stays in the
            // layout until showAd2 or destroyBannerAds removes it.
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
            final ViewGroup viewGroup2 = (ViewGroup)((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(identifier, null);
            for (int childCount = viewGroup2.getChildCount(), i = 0; i < childCount; ++i)
            {
                this.currentBanner.zalterenAd.addZalterenView(viewGroup2.getChildAt(i));
            }
            final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int)(320.0f * displayMetrics.density), (int)(50.0f * displayMetrics.density));
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            viewGroup.addView(viewGroup2, 0, layoutParams);
            this.currentBanner.zalterenAd.setOnLoadedListener(new Adprofit$ZalteRenIconLoaded(this, activity, viewGroup, viewGroup2));
            this.currentBanner.zalterenAd.setOnFailedListener(new Adprofit$ZalteRenIconFailed(this, activity, viewGroup, viewGroup2));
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
            final LayoutInflater layoutInflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final int identifier2 = activity.getResources().getIdentifier("adprofit_icon_zalteren", "layout", activity.getPackageName());
            // Every child is cast to ViewGroup, so a plain View child throws ClassCastException.
            for (int childCount2 = viewGroup.getChildCount(), j = 0; j < childCount2; ++j)
            {
                final ViewGroup viewGroup3 = (ViewGroup)viewGroup.getChildAt(j);
                final ViewGroup viewGroup4 = (ViewGroup)layoutInflater.inflate(identifier2, null);
                viewGroup3.addView(viewGroup4);
                // Only the first child of each inflated layout is registered, so the
                // "adprofit_icon_zalteren" layout must have at least one child. The same holds for
                // "adprofit_icon_nend" in loadNendAd.
                this.currentBanner.zalterenAd.addZalterenView(viewGroup4.getChildAt(0));
            }
            this.currentBanner.zalterenAd.setOnLoadedListener(new Adprofit$ZalterenIcon4Loaded(this));
            this.currentBanner.zalterenAd.setOnFailedListener(new Adprofit$Interstitial4IconZalterenFailed(this, activity, viewGroup));
            this.currentBanner.zalterenAd.load();
        }
    }
    
    private void loadNendAd(final Activity activity, final ViewGroup viewGroup)
    {
        final MyListItem myListItem = this.adItems.get("37");
        // Any type other than "IS4ICON" inflates a 320 by 50 banner at index 0; "IS4ICON" attaches
        // an icon layout inside every child.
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
            final ViewGroup viewGroup2 = (ViewGroup)((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(identifier, null);
            for (int childCount = viewGroup2.getChildCount(), i = 0; i < childCount; ++i)
            {
                this.currentBanner.nendAd.addNendView(viewGroup2.getChildAt(i));
            }
            final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int)(320.0f * displayMetrics.density), (int)(50.0f * displayMetrics.density));
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            viewGroup.addView(viewGroup2, 0, layoutParams);
            this.currentBanner.nendAd.setOnLoadedListener(new Adprofit$NendIconLoaded(this, activity, viewGroup, viewGroup2));
            this.currentBanner.nendAd.setOnFailedListener(new Adprofit$NendIconFailed(this, activity, viewGroup, viewGroup2));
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
            final LayoutInflater layoutInflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Every child is cast to ViewGroup and receives one inflated icon layout.
            for (int childCount2 = viewGroup.getChildCount(), j = 0; j < childCount2; ++j)
            {
                final ViewGroup viewGroup3 = (ViewGroup)viewGroup.getChildAt(j);
                final ViewGroup viewGroup4 = (ViewGroup)layoutInflater.inflate(identifier2, null);
                viewGroup3.addView(viewGroup4);
                this.currentBanner.nendAd.addNendView(viewGroup4.getChildAt(0));
            }
            this.currentBanner.nendAd.setOnLoadedListener(new Adprofit$NendIcon4Loaded(this));
            this.currentBanner.nendAd.setOnFailedListener(new Adprofit$Interstitial4IconNendFailed(this, activity, viewGroup));
            this.currentBanner.nendAd.load();
        }
    }
    
    private void loadAppVadorAd(final Activity activity, final ViewGroup viewGroup)
    {
        final MyListItem myListItem = this.adItems.get("44");
        // The previous view's b method is called before a new one is built.
        if (this.currentBanner.appVadorAd != null)
        {
            this.currentBanner.appVadorAd.b();
        }
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        final String appId = myListItem.getValue("appId");
        final boolean testMode = Boolean.valueOf(myListItem.getValue("testMode"));
        final com.appvador.ad.AdView appVadorAdView = new com.appvador.ad.AdView(activity.getApplicationContext(), appId, testMode);
        appVadorAdView.a(new Adprofit$MyAppVadorListener(this, activity, viewGroup, appVadorAdView));
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int)(320.0f * displayMetrics.density), (int)(50.0f * displayMetrics.density));
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        viewGroup.addView(appVadorAdView, 0, layoutParams);
        // The new view is kept in currentBanner only when its a call does not throw; otherwise
        // notifyAppVadorFailed handles it.
        try
        {
            appVadorAdView.a();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            this.notifyAppVadorFailed(activity, viewGroup, appVadorAdView);
            return;
        }
        this.currentBanner.appVadorAd = appVadorAdView;
    }
    
    // reports the failure only once
    void notifyAppVadorFailed(final Activity activity, final ViewGroup viewGroup, final com.appvador.ad.AdView adView)
    {
        // appVadorFailed both guards this method and keeps code 44 out until resetAdFlags.
        if (!this.appVadorFailed)
        {
            this.appVadorFailed = true;
            activity.runOnUiThread(new Adprofit$29(this, viewGroup, adView, activity));
        }
    }
    
    private void loadAdGenerationAd(final Activity activity, final ViewGroup viewGroup)
    {
        final MyListItem myListItem = this.adItems.get("45");
        // "INTERSTITIAL" items preload into interstitialAds.adgInterstitial; other types build a
        // banner.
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
            // 320 by 50 unless both keys are stored; the same pair chooses the frame size and the
            // layout size.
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
            final ADG adgView = new ADG(activity.getApplicationContext());
            adgView.setLocationId(myListItem.getValue("locationId"));
            adgView.setAdFrameSize(this.toAdFrameSize(n, n2));
            adgView.setAdListener(new Adprofit$MyADGListener(this, activity, viewGroup, adgView));
            // Reload on visibility change and filler retry are both turned off for the banner.
            adgView.setReloadWithVisibilityChanged(false);
            adgView.setFillerRetry(false);
            final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int)(n * displayMetrics.density), (int)(n2 * displayMetrics.density));
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            viewGroup.addView(adgView, 0, layoutParams);
            try
            {
                adgView.start();
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
                this.notifyAdGenerationFailed(activity, viewGroup, adgView);
                return;
            }
            // Kept in currentBanner only after start succeeds; a throw goes to
            // notifyAdGenerationFailed.
            this.currentBanner.adgAd = adgView;
        }
        else
        {
            this.interstitialAds.adgInterstitial = new ADGInterstitial(activity);
            this.interstitialAds.adgInterstitial.setLocationId(myListItem.getValue("locationId"));
            this.interstitialAds.requestTime = System.currentTimeMillis();
            this.interstitialAds.adgInterstitial.setAdListener(new Adprofit$MyAdGenerationInterstitialListener(this, activity));
            // preload only loads the interstitial; showInterstitial shows it later.
            this.interstitialAds.adgInterstitial.preload();
        }
    }
    
    /**
     * Posts Adprofit$30 on the UI thread; unlike the AppVador path there is no once-only guard.
     */
    void notifyAdGenerationFailed(final Activity activity, final ViewGroup viewGroup, final ADG adg)
    {
        activity.runOnUiThread(new Adprofit$30(this, viewGroup, adg, activity));
    }
    
    private void loadAdByType(final Activity activity, final ViewGroup viewGroup, final int n)
    {
        final MyListItem myListItem = this.adItems.get("" + n);
        // Tears down bannerAds and every child of the layout, then loads the item's page. Example:
        // 320 by 50 at density 1.5 gives 480 by 75 pixels.
        this.destroyBannerAds(viewGroup, this.bannerAds, null);
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        this.loadWebBanner(activity, viewGroup, n, myListItem.getValue("url"), (int)(Integer.valueOf(myListItem.getValue("width")) * displayMetrics.density), (int)(Integer.valueOf(myListItem.getValue("height")) * displayMetrics.density));
    }
    
    /**
     * showing and lastShownTime are set before the show callback runs, so the callback
     * already sees the new state. The Unity Ads and Zucks listeners report their shows here too. With a null activity only the flags, timestamp and callback are
     * handled, and no UI task is posted.
     */
    public void onFelloInterstitialShow(final Activity activity)
    {
        this.interstitialAds.showing = true;
        Adprofit$InterstitialAds.lastShownTime = System.currentTimeMillis();
        this.runShowCallback();
        if (activity != null)
        {
            this.updateInterstitialState(false);
            activity.runOnUiThread(new Adprofit$FelloShownTask(this, activity));
        }
    }
    
    /**
     * lastShownTime is stamped again on close, so after a close it holds the close time rather
     * than the show time. The Unity Ads, Zucks, nend and Millennial interstitials close here too.
     */
    public void onFelloInterstitialClosed()
    {
        // Closing clears showing so the next pending show is allowed, then runs the dismiss
        // callback on the caller's thread.
        this.interstitialAds.showing = false;
        Adprofit$InterstitialAds.lastShownTime = System.currentTimeMillis();
        this.runDismissCallback();
    }
    
    /**
     * Posts Adprofit$33 with the layout, view and activity on the UI thread.
     */
    void notifyYahooAdFailed(final Activity activity, final ViewGroup viewGroup, final PublicAdView adView)
    {
        activity.runOnUiThread(new Adprofit$33(this, viewGroup, adView, activity));
    }
    
    // with a zone id, the zone must exist as well
    private static boolean canShowUnityAd(final String s)
    {
        // A null or empty id leaves the decision to UnityAds.canShow alone; otherwise the zone
        // manager must exist and know the zone, and canShow must also be true.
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
     * Seconds between rotations. 0 or less stops scheduling in showAd2 and makes the locked-screen
     * check do nothing; a later cache load or download can overwrite the value.
     */
    public final void setLoadInterval(final int adprofitRotationInterval)
    {
        this.adprofitRotationInterval = adprofitRotationInterval;
    }
    
    /**
     * 60000 ms between non-forced interstitials; updateInterstitialState(false) sets it again
     * after every show.
     */
    public final void resetInterstitialTimeout()
    {
        this.interstitialAds.minInterval = 60000L;
    }
    
    /**
     * Takes effect only on the next loadCachedSettings that finds no matching cached code.
     */
    public final void setDefaultAdMobWeight(final float defaultAdMobWeight)
    {
        this.defaultAdMobWeight = defaultAdMobWeight;
    }
    
    /**
     * The reset methods store 0, which keeps the code out of the draw when defaults are used, like
     * any non-positive weight.
     */
    public final void resetDefaultAmoAdWeight()
    {
        this.defaultAmoAdWeight = 0.0f;
    }
    
    public final void resetDefaultAdPapriWeight()
    {
        this.defaultAdPapriWeight = 0.0f;
    }
    
    public final void resetDefaultZalteRenWeight()
    {
        this.defaultZalteRenWeight = 0.0f;
    }
    
    public final void resetDefaultImobileWeight()
    {
        this.defaultImobileWeight = 0.0f;
    }
    
    public final void setDefaultInMobiWeight(final float defaultInMobiWeight)
    {
        this.defaultInMobiWeight = defaultInMobiWeight;
    }
    
    public final void resetDefaultDfpWeight()
    {
        this.defaultDfpWeight = 0.0f;
    }
    
    public final void setDefaultImobileWebWeight(final float defaultImobileWebWeight)
    {
        this.defaultImobileWebWeight = defaultImobileWebWeight;
    }
    
    public final void setDefaultNendWebWeight(final float defaultNendWebWeight)
    {
        this.defaultNendWebWeight = defaultNendWebWeight;
    }
    
    public final void resetDefaultAmoAdWebWeight()
    {
        this.defaultAmoAdWebWeight = 0.0f;
    }
    
    public final void resetDefaultMillennialWeight()
    {
        this.defaultMillennialWeight = 0.0f;
    }
    
    public final void resetDefaultMillennialStaticWeight()
    {
        this.defaultMillennialStaticWeight = 0.0f;
    }
    
    public final void resetDefaultMedibaWebWeight()
    {
        this.defaultMedibaWebWeight = 0.0f;
    }
    
    public final void setDefaultAsteriskWeight(final float defaultAsteriskWeight)
    {
        this.defaultAsteriskWeight = defaultAsteriskWeight;
    }
    
    public final void resetDefaultZalteRenIconWeight()
    {
        this.defaultZalteRenIconWeight = 0.0f;
    }
    
    public final void resetDefaultNendIconWeight()
    {
        this.defaultNendIconWeight = 0.0f;
    }
    
    public final void resetDefaultAppVadorWeight()
    {
        this.defaultAppVadorWeight = 0.0f;
    }
    
    public final void resetDefaultAdGenerationWeight()
    {
        this.defaultAdGenerationWeight = 0.0f;
    }
    
    public final void resetDefaultWebView1Weight()
    {
        this.defaultWebView1Weight = 0.0f;
    }
    
    public final void resetDefaultWebView2Weight()
    {
        this.defaultWebView2Weight = 0.0f;
    }
    
    public final void resetDefaultWebView3Weight()
    {
        this.defaultWebView3Weight = 0.0f;
    }
    
    public final void resetDefaultWebView4Weight()
    {
        this.defaultWebView4Weight = 0.0f;
    }
    
    public final void resetDefaultWebView5Weight()
    {
        this.defaultWebView5Weight = 0.0f;
    }
    
    public final void resetDefaultWebView6Weight()
    {
        this.defaultWebView6Weight = 0.0f;
    }
    
    public final void resetDefaultWebView7Weight()
    {
        this.defaultWebView7Weight = 0.0f;
    }
    
    public final void resetDefaultWebView8Weight()
    {
        this.defaultWebView8Weight = 0.0f;
    }
    
    public final void resetDefaultWebView9Weight()
    {
        this.defaultWebView9Weight = 0.0f;
    }
    
    public final void resetDefaultWebView10Weight()
    {
        this.defaultWebView10Weight = 0.0f;
    }
    
    public final void resetDefaultZucksWeight()
    {
        this.defaultZucksWeight = 0.0f;
    }
    
    public final void resetDefaultYadWeight()
    {
        this.defaultYadWeight = 0.0f;
    }
    
    public final void resetDefaultChartboostWeight()
    {
        this.defaultChartboostWeight = 0.0f;
    }
    
    /**
     * Unlike the other reset methods this stores 100; when defaults are used and AdColony is the
     * only positive weight, every draw in which code 60 is available picks it.
     */
    public final void resetDefaultAdColonyWeight()
    {
        this.defaultAdColonyWeight = 100.0f;
    }
    
    public final void resetDefaultAppLovinWeight()
    {
        this.defaultAppLovinWeight = 0.0f;
    }
    
    /**
     * Stored under "Locale_1" only when defaults are used.
     */
    public final void setDefaultAdMobLocales(final String defaultAdMobLocales)
    {
        this.defaultAdMobLocales = defaultAdMobLocales;
    }
    
    public final void setDefaultAmoAdLocales(final String defaultAmoAdLocales)
    {
        this.defaultAmoAdLocales = defaultAmoAdLocales;
    }
    
    public final void setDefaultNendLocales(final String defaultNendLocales)
    {
        this.defaultNendLocales = defaultNendLocales;
    }
    
    public final void setDefaultZalteRenLocales(final String defaultZalteRenLocales)
    {
        this.defaultZalteRenLocales = defaultZalteRenLocales;
    }
    
    public final void setLocationFilter(final String locationFilter)
    {
        this.locationFilter = locationFilter;
    }
    
    public final void setDefaultInMobiLocales(final String defaultInMobiLocales)
    {
        this.defaultInMobiLocales = defaultInMobiLocales;
    }
    
    public final void setDefaultDfpLocales(final String defaultDfpLocales)
    {
        this.defaultDfpLocales = defaultDfpLocales;
    }
    
    public final void setDefaultImobileWebLocales(final String defaultImobileWebLocales)
    {
        this.defaultImobileWebLocales = defaultImobileWebLocales;
    }
    
    public final void setDefaultNendWebLocales(final String defaultNendWebLocales)
    {
        this.defaultNendWebLocales = defaultNendWebLocales;
    }
    
    public final void setDefaultAmoAdWebLocales(final String defaultAmoAdWebLocales)
    {
        this.defaultAmoAdWebLocales = defaultAmoAdWebLocales;
    }
    
    public final void setDefaultMillennialLocales(final String defaultMillennialLocales)
    {
        this.defaultMillennialLocales = defaultMillennialLocales;
    }
    
    public final void setDefaultMillennialStaticLocales(final String defaultMillennialStaticLocales)
    {
        this.defaultMillennialStaticLocales = defaultMillennialStaticLocales;
    }
    
    public final void setDefaultMedibaWebLocales(final String defaultMedibaWebLocales)
    {
        this.defaultMedibaWebLocales = defaultMedibaWebLocales;
    }
    
    public final void setDefaultAsteriskLocales(final String defaultAsteriskLocales)
    {
        this.defaultAsteriskLocales = defaultAsteriskLocales;
    }
    
    public final void setDefaultZalteRenIconLocales(final String defaultZalteRenIconLocales)
    {
        this.defaultZalteRenIconLocales = defaultZalteRenIconLocales;
    }
    
    public final void setDefaultNendIconLocales(final String defaultNendIconLocales)
    {
        this.defaultNendIconLocales = defaultNendIconLocales;
    }
    
    public final void setDefaultAppVadorLocales(final String defaultAppVadorLocales)
    {
        this.defaultAppVadorLocales = defaultAppVadorLocales;
    }
    
    public final void setDefaultAdGenerationLocales(final String defaultAdGenerationLocales)
    {
        this.defaultAdGenerationLocales = defaultAdGenerationLocales;
    }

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
     * Only currentBanner's InMobi banner, i-mobile icon ad and nend icon ad get release calls; the
     * fields stay set.
     */
    public final void releaseBanners() {
        if (currentBanner.inMobiBanner != null) {
            currentBanner.inMobiBanner.release();
        }
        if (currentBanner.imobileIconAd != null) {
            currentBanner.imobileIconAd.release();
        }
        if (currentBanner.nendAd != null) {
            currentBanner.nendAd.release();
        }
    }

    /**
     * Cancels the pending rotation, pauses both interstitial sets and every banner object in both
     * holders. With rotation off, the banner of type 5, 15, 17 or 18 is also torn down using the
     * layout saved in adObjectParams.
     */
    public final void pauseAllAds() {
        isSdkReady = false;
        // pendingRequest and handler are static, so this cancels the rotation of whichever
        // instance scheduled last; handler is non-null whenever pendingRequest is.
        if (pendingRequest != null) {
            handler.removeCallbacks(pendingRequest);
            pendingRequest = null;
            active = true;
        }
        if (adprofitRotationInterval <= 0) {
            if (adObjectParams != null && (currentAdType == 5 || currentAdType == 15
                    || currentAdType == 17 || currentAdType == 18)) {
                // The layout may have been collected; a null reference skips the teardown.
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
        // Both holders are walked because some loaders keep their objects in bannerAds and others
        // in currentBanner.
        for (Adprofit$BannerAds ads : new Adprofit$BannerAds[]{bannerAds, currentBanner}) {
            if (ads.iconAd != null) {
                ads.iconAd.pause();
            }
            if (ads.gfIconAd != null) {
                ads.gfIconAd.pause();
            }
            if (ads.zalterenAd != null) {
                ads.zalterenAd.pause();
            }
            if (ads.adMobView != null) {
                ads.adMobView.pause();
            }
            if (ads.adgAd != null) {
                ads.adgAd.stop();
            }
            if (ads.inMobiBanner != null) {
                ads.inMobiBanner.pause();
            }
            if (ads.adMob2View != null) {
                ads.adMob2View.pause();
            }
            if (ads.dfpView != null) {
                ads.dfpView.pause();
            }
            if (ads.nendAd != null) {
                ads.nendAd.pause();
            }
            if (ads.imobileIconAd != null) {
                ads.imobileIconAd.pause();
            }
            if (ads.imobileSpotId != null) {
                c.c(ads.imobileSpotId);
            }
            if (ads.adgAd != null) {
                ads.adgAd.stop();
            }
        }
    }

    /**
     * Called by showAd before every public request and by selectAdNetwork when its draw picks
     * nothing.
     */
    public final void resetAdFlags() {
        adType62Failed = false;
        adType61Failed = false;
        adColonyFailed = false;
        adType59Failed = false;
        adType19Failed = false;
        adType57Failed = false;
        adType56Failed = false;
        adType55Failed = false;
        adType54Failed = false;
        adType53Failed = false;
        adType52Failed = false;
        adType51Failed = false;
        adType50Failed = false;
        adType49Failed = false;
        adType48Failed = false;
        adType47Failed = false;
        adType46Failed = false;
        adType45Failed = false;
        appVadorFailed = false;
        adType37Failed = false;
        adType36Failed = false;
        adType16Failed = false;
        adType35Failed = false;
        adType34Failed = false;
        adType33Failed = false;
        adType32Failed = false;
        adType31Failed = false;
        adType30Failed = false;
        adType29Failed = false;
        adType28Failed = false;
        adType27Failed = false;
        adType38Failed = false;
        millennialFailed = false;
        adType25Failed = false;
        adMobFailed = false;
        adType23Failed = false;
        adType22Failed = false;
        adType21Failed = false;
        adType20Failed = false;
        adType18Failed = false;
        adType17Failed = false;
        adType15Failed = false;
        adType14Failed = false;
        adType13Failed = false;
        inMobiFailed = false;
        imobileFailed = false;
        adType9Failed = false;
        adType8Failed = false;
        nendFailed = false;
        adType7Failed = false;
        amoAdFailed = false;
        adType5Failed = false;
        adType3Failed = false;
        adType1Failed = false;
        // Rewinding here makes the next nextAdType start at the first entry of the list.
        lineIndex = 0;
    }

    /**
     * Handles one "#--" section starting at curIndex: "#--notification " and "#--alert " show a
     * message once per revision, "#--app-params " stores text under a key, and "#--ad-priority"
     * replaces arrayParams. Each reads the following lines up to its own end marker.
     */
    private void parseSectionLines(Context context, String[] lines, int curIndex) {
        if (lines[curIndex].startsWith("#--notification ") || lines[curIndex].startsWith("#--alert ")) {
            boolean alert = lines[curIndex].startsWith("#--alert ");
            // The revision already handled is kept in "adprofitc" without the spec suffix, so all
            // instances share it.
            SharedPreferences prefs = context.getSharedPreferences("adprofitc", Context.MODE_PRIVATE);
            int prevRev = prefs.getInt("notification.rev", -1);
            // Parts are space-separated: "rev." plus a number, "url=" plus an address, and
            // "target" plus an operator and a version, such as "target>=1.2".
            String[] parts = lines[curIndex].split(" ");
            if (parts.length >= 2) {
                String ok = null;
                String url = alert ? null : this.sessionToken;
                int rev = -1;
                String part;
                int i, len = parts.length;
                for (i = 0; i < len; i++) {
                    part = parts[i];
                    if (part.startsWith("rev.")) {
                        try {
                            // A revision that is not an integer abandons the section, and so does
                            // one equal to the stored revision.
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
                        // The app version is compared as text, so "1.10" sorts before "1.9".
                        String carrier = MyHelpers.getAppVersion(context);
                        // One-character operators use j = 1, and two-character ones with '='
                        // second use j = 2. Example: "<=2.0" gives op "<=" and ver "2.0". An
                        // unknown operator leaves applicable false and abandons the section.
                        int j = (cond.length() > 2 && cond.charAt(1) == '=') ? 2 : 1;
                        String op = cond.substring(0, j), ver = cond.substring(j);
                        boolean applicable = false;
                        if (op.equals("<")) {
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
                    // A section with no "rev." part never shows anything, whether alert or
                    // notification.
                    String header;
                    StringBuffer sb;
                    String title = "";
                    String close = "Cancel";
                    sb = new StringBuffer();
                    // Message lines start with "#ja " when the default locale equals Locale.JAPAN
                    // and with "#en " otherwise.
                    if (Locale.JAPAN.equals(Locale.getDefault())) {
                        header = "#ja ";
                    } else {
                        header = "#en ";
                    }
                    // "#cancel", "#open" and "#url" carry the same suffix. Example: on an English
                    // device, "#open#en Visit" sets the open button label to "Visit".
                    String closeHeader = String.format("#cancel%s", header),
                            okHeader = String.format("#open%s", header),
                            titleHeader = String.format("#url%s", header);
                    // An alert gets an open button only with a non-empty url; a "#open" line sets
                    // the label in any case.
                    if (alert) {
                        ok = (url != null && url.length() > 0) ? "Open" : null;
                        if (Locale.JAPAN.toString().equals(Locale.getDefault().toString())
                                && url != null && url.length() > 0) {
                            ok = "開く";
                        }
                    }
                    // Alert message lines are joined with newlines, notification lines run
                    // together, and the walk stops at the first "#-end-" line.
                    for (i = curIndex + 1; i < lines.length; i++) {
                        String line = lines[i];
                        if (line.startsWith("#-end-")) {
                            break;
                        } else if (line.startsWith(header)) {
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
                        // The revision is stored before showing, so a failure to show does not
                        // bring the message back.
                        editor.putInt("notification.rev", rev);
                        editor.commit();
                        if (alert) {
                            // An alert needs the context to be an Activity; any other Context
                            // throws ClassCastException here.
                            final Activity activity = (Activity) context;
                            if (!activity.isFinishing()) {
                                final String finalTitle = title, finalMsg = msg, finalUrl = url, finalOk = ok, finalClose = close;
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A "#url" line (held in title) is a page for the web alert dialog.
                                        if (finalTitle.length() > 0) {
                                            Adprofit$AdprofitWebAlertDialog.show(activity, finalTitle);
                                            return;
                                        }
                                        // The title is always empty at this point, because a
                                        // non-empty one went to the web alert dialog above.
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
                                // notificationIconId holds a drawable resource id. When it is zero, the
                                // platform star icon is used instead.
                                if (notificationIconId != 0) {
                                    iconId = notificationIconId;
                                } else {
                                    iconId = android.R.drawable.btn_star;
                                }
                                // The notification shows the message as ticker and text, with the
                                // app label as title.
                                notification = new Notification(iconId, msg,
                                        System.currentTimeMillis());
                                // open url
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                // The tap opens url with ACTION_VIEW, and FLAG_AUTO_CANCEL removes
                                // the notification once tapped.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                        Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                                        intent, 0);
                                notification.setLatestEventInfo(context, appName, msg,
                                        pendingIntent);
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
                String key = parts[1];
                StringBuffer sb = new StringBuffer();
                // Body lines must start with "# ", and each is stored with a trailing newline.
                // Example: "# a=1" and "# b=2" store "a=1\nb=2\n" under "app-params-" + key.
                for (int i = curIndex + 1; i < lines.length; i++) {
                    String line = lines[i];
                    if (line.startsWith("#-end-app-params")) {
                        break;
                    }
                    if (line.startsWith("# ")) {
                        sb.append(line.substring("# ".length()));
                        sb.append("\n");
                    }
                }
                String appParams = sb.toString();
                // An empty body removes the key instead of storing an empty value.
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
            HashMap<String, String[]> params = new HashMap<String, String[]>();
            for (int i = curIndex + 1; i < lines.length; i++) {
                String line = lines[i];
                // Each line is "#" + locale, a space and a comma list. Example: "#ja_JP 8,admob,4"
                // gives key "ja_JP" with three entries.
                if (line.startsWith("#-end-ad-priority")) {
                    break;
                }
                String[] parts = line.split(" ");
                // A line with fewer than two parts ends the section early, even before
                // "#-end-ad-priority".
                if (parts.length < 2) {
                    break;
                }
                params.put(parts[0].substring(1), parts[1].split(","));
            }
            // The new map replaces arrayParams even when empty; lineIndex is not reset here.
            arrayParams = params;
        }
    }

    public final String getAppParams(Context context, String appParamSpec) {
        // Reads the text stored by an "#--app-params" section with the same key under the same
        // adSpec; null when absent.
        SharedPreferences prefs = context.getSharedPreferences("adprofitc" + this.adSpec, Context.MODE_PRIVATE);
        return prefs.getString("app-params-" + appParamSpec, null);
    }

    public final void setDefaultIcon() {
        // The notification code uses notificationIconId as the drawable id for its icon.
        notificationIconId = R.drawable.ic_launcher;
    }

    /**
     * Used as the notification URL when a section has no "url=" part; alerts ignore it.
     */
    public final void setSessionToken(String value) {
        this.sessionToken = value;
    }

    /**
     * Any size other than 300 by 250 gives 15, the 320 by 50 row. Example: 468 by 60 gives 15.
     */
    private static Integer inMobiAdSize(int width, int height) {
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

    private static ADG.AdFrameSize toAdFrameSize(int width, int height) {
        ADG.AdFrameSize frameSize = ADG.AdFrameSize.SP;
        // Adprofit$39 supplies the frame sizes with their width and height pairs.
        Map<ADG.AdFrameSize, Integer[]> sizeMap = new Adprofit$39();
        for (Map.Entry<ADG.AdFrameSize, Integer[]> entry : sizeMap.entrySet()) {
            Integer[] size = entry.getValue();
            // Comparing Integer with int unboxes, so values are compared; the first matching entry
            // wins and no match gives SP.
            if (size[0] == width && size[1] == height) {
                frameSize = entry.getKey();
                break;
            }
        }
        return frameSize;
    }

    /**
     * Clears the showing flag and stamps lastShownTime only when a Millennial interstitial is held. If
     * both are held, the second check sees showing already false, so the time is stamped once.
     */
    public void onCloseInterstitial() {
        if (interstitialAds.millennialInterstitial != null && interstitialAds.showing) {
            interstitialAds.showing = false;
            Adprofit$InterstitialAds.lastShownTime = System.currentTimeMillis();
        }
        if (interstitialAds.millennialSecond != null && interstitialAds.showing) {
            interstitialAds.showing = false;
            Adprofit$InterstitialAds.lastShownTime = System.currentTimeMillis();
        }
    }

    /**
     * True when any held interstitial or rewarded source reports it can show. Some sources count
     * as ready just by being non-null. chartboostEnabled switches between the own (type 999) check and
     * the default Chartboost location.
     */
    public final boolean hasAnyAdLoaded() {
        boolean ret;
        // Evaluation stops at the first true term; AdColony counts only when its zone status is
        // exactly "active".
        ret = (interstitialAds.adMobInterstitial != null && interstitialAds.adMobInterstitial.isLoaded())
                || (interstitialAds.adMobSecond != null && interstitialAds.adMobSecond.isLoaded())
                || (interstitialAds.inMobiInterstitial != null && interstitialAds.inMobiInterstitial.getState() == IMInterstitial.State.READY)
                || (interstitialAds.millennialInterstitial != null && interstitialAds.millennialInterstitial.isAdAvailable())
                || (interstitialAds.millennialSecond != null && interstitialAds.millennialSecond.isAdAvailable())
                || (interstitialAds.imobileWebInterstitial != null && Adprofit$AdprofitInterstitial.isReady(interstitialAds.imobileWebInterstitial))
                || (interstitialAds.nendWebInterstitial != null && Adprofit$AdprofitInterstitial.isReady(interstitialAds.nendWebInterstitial))
                || (interstitialAds.amoAdWebInterstitial != null && Adprofit$AdprofitInterstitial.isReady(interstitialAds.amoAdWebInterstitial))
                || (interstitialAds.medibaWebInterstitial != null && Adprofit$AdprofitInterstitial.isReady(interstitialAds.medibaWebInterstitial))
                || (interstitialAds.dfpInterstitial != null && interstitialAds.dfpInterstitial.isLoaded())
                || (interstitialAds.asteriskInterstitial != null && Adprofit$AdprofitInterstitial.isReady(interstitialAds.asteriskInterstitial))
                || (interstitialAds.zalterenInterstitial != null)
                || (interstitialAds.gameFeatController != null)
                || (interstitialAds.nendInterstitial != null && interstitialAds.nendInterstitial.isAdAvailable())
                || (interstitialAds.imobileInterstitial != null && c.b(interstitialAds.imobileInterstitial))
                || (interstitialAds.zucksInterstitial != null)
                || (interstitialAds.adgInterstitial != null)
                || (interstitialAds.chartboostId != null && Chartboost.hasRewardedVideo(interstitialAds.chartboostId))
                || (interstitialAds.adColonyZoneId != null && AdColony.statusForZone(interstitialAds.adColonyZoneId).equals("active"))
                || (interstitialAds.unityZoneId != null && canShowUnityAd(interstitialAds.unityZoneId))
                || (interstitialAds.appLovinEnabled && appLovinAd != null && appLovinAd.a())
                || (!chartboostEnabled && interstitialAds.ownInterstitial != null && Adprofit$AdprofitInterstitial.isReady(interstitialAds.ownInterstitial))
                || (chartboostEnabled && Chartboost.hasRewardedVideo(defaultChartboostId))
        ;
        return ret;
    }

    /**
     * Shows the first ready interstitial in a fixed order, then calls showAd2 with no layout to
     * start loading the next one and returns true. Without force it refuses within minInterval of
     * the last show. When nothing is ready it may restart loading, backdates lastShownTime, and
     * with Chartboost enabled tries the default location.
     */
    public final boolean showInterstitial(Activity activity, boolean force) {
        boolean shown;
        if (this.interstitialAds.disabled) {
            shown = false;
        } else {
            // Loads the cache on first use and may start a download before any check.
            fetchIfNeeded(activity, null);
            long currentTime = System.currentTimeMillis();
            // Example: minInterval 60000 with the last show 45000 ms ago returns false; force
            // skips this check.
            if (!force && currentTime - Adprofit$InterstitialAds.lastShownTime < this.interstitialAds.minInterval) {
                String message = "showInterstitial ignore time " + (currentTime - Adprofit$InterstitialAds.lastShownTime);
                shown = false;
            } else {
                // Each branch records the show time before showing. It then moves the live handles
                // aside with updateInterstitialState(false) before showAd2 runs below.
                if (this.interstitialAds.adMobInterstitial != null && this.interstitialAds.adMobInterstitial.isLoaded()) {
                    Adprofit$InterstitialAds.lastShownTime = currentTime;
                    this.interstitialAds.adMobInterstitial.show();
                    updateInterstitialState(false);
                } else if (this.interstitialAds.dfpInterstitial != null && this.interstitialAds.dfpInterstitial.isLoaded()) {
                    Adprofit$InterstitialAds.lastShownTime = currentTime;
                    this.interstitialAds.dfpInterstitial.show();
                    updateInterstitialState(false);
                } else if (this.interstitialAds.inMobiInterstitial != null && this.interstitialAds.inMobiInterstitial.getState() == IMInterstitial.State.READY) {
                    Adprofit$InterstitialAds.lastShownTime = currentTime;
                    this.interstitialAds.inMobiInterstitial.show();
                    updateInterstitialState(false);
                } else if (this.interstitialAds.millennialInterstitial != null && this.interstitialAds.millennialInterstitial.isAdAvailable()) {
                    Adprofit$InterstitialAds.lastShownTime = currentTime;
                    this.interstitialAds.millennialInterstitial.display();
                    updateInterstitialState(false);
                } else if (this.interstitialAds.nendInterstitial != null && this.interstitialAds.nendInterstitial.isAdAvailable()) {
                    Adprofit$InterstitialAds.lastShownTime = currentTime;
                    this.interstitialAds.nendInterstitial.display();
                    updateInterstitialState(false);
                } else if (this.interstitialAds.zalterenInterstitial != null && this.interstitialAds.zalterenInterstitial.isReady()) {
                    Adprofit$InterstitialAds.lastShownTime = currentTime;
                    this.interstitialAds.zalterenInterstitial.show();
                    updateInterstitialState(false);
                } else if (this.interstitialAds.imobileWebInterstitial != null && Adprofit$AdprofitInterstitial.isReady(this.interstitialAds.imobileWebInterstitial)) {
                    Adprofit$InterstitialAds.lastShownTime = currentTime;
                    Adprofit$AdprofitInterstitial.showInterstitial(this.interstitialAds.imobileWebInterstitial);
                    updateInterstitialState(false);
                } else if (this.interstitialAds.ownInterstitial != null && Adprofit$AdprofitInterstitial.isReady(this.interstitialAds.ownInterstitial)) {
                    Adprofit$InterstitialAds.lastShownTime = currentTime;
                    Adprofit$AdprofitInterstitial.showInterstitial(this.interstitialAds.ownInterstitial);
                    updateInterstitialState(false);
                } else if (this.interstitialAds.zucksInterstitial != null && this.interstitialAds.zucksInterstitial.isReady()) {
                    Adprofit$InterstitialAds.lastShownTime = currentTime;
                    this.interstitialAds.zucksInterstitial.show();
                    updateInterstitialState(false);
                } else if (this.interstitialAds.adMobSecond != null && this.interstitialAds.adMobSecond.isLoaded()) {
                    Adprofit$InterstitialAds.lastShownTime = currentTime;
                    this.interstitialAds.adMobSecond.show();
                    updateInterstitialState(false);
                } else if (this.interstitialAds.nendWebInterstitial != null && Adprofit$AdprofitInterstitial.isReady(this.interstitialAds.nendWebInterstitial)) {
                    Adprofit$InterstitialAds.lastShownTime = currentTime;
                    Adprofit$AdprofitInterstitial.showInterstitial(this.interstitialAds.nendWebInterstitial);
                    updateInterstitialState(false);
                } else if (this.interstitialAds.asteriskInterstitial != null) {
                    Adprofit$InterstitialAds.lastShownTime = currentTime;
                    Adprofit$AdprofitInterstitial.showInterstitial(this.interstitialAds.asteriskInterstitial);
                    updateInterstitialState(false);
                } else if (this.interstitialAds.gameFeatController != null) {
                    Adprofit$InterstitialAds.lastShownTime = currentTime;
                    this.interstitialAds.gameFeatController.setPopupProbability(1);
                    this.interstitialAds.gameFeatController.showPopupAdDialog(activity, new Adprofit$MyGfPopupListener(this, activity));
                    updateInterstitialState(false);
                } else if (this.interstitialAds.medibaWebInterstitial != null && Adprofit$AdprofitInterstitial.isReady(this.interstitialAds.medibaWebInterstitial)) {
                    Adprofit$InterstitialAds.lastShownTime = currentTime;
                    Adprofit$AdprofitInterstitial.showInterstitial(this.interstitialAds.medibaWebInterstitial);
                    updateInterstitialState(false);
                } else if (this.interstitialAds.imobileInterstitial != null && c.b(this.interstitialAds.imobileInterstitial)) {
                    Adprofit$InterstitialAds.lastShownTime = currentTime;
                    c.a(activity, this.interstitialAds.imobileInterstitial);
                    updateInterstitialState(false);
                } else if (this.interstitialAds.amoAdWebInterstitial != null && Adprofit$AdprofitInterstitial.isReady(this.interstitialAds.amoAdWebInterstitial)) {
                    Adprofit$InterstitialAds.lastShownTime = currentTime;
                    Adprofit$AdprofitInterstitial.showInterstitial(this.interstitialAds.amoAdWebInterstitial);
                    updateInterstitialState(false);
                } else if (this.interstitialAds.nendWebInterstitial != null) {
                    Adprofit$InterstitialAds.lastShownTime = currentTime;
                    Adprofit$AdprofitInterstitial.showInterstitial(this.interstitialAds.nendWebInterstitial);
                    updateInterstitialState(false);
                } else if (this.interstitialAds.adgInterstitial != null) {
                    Adprofit$InterstitialAds.lastShownTime = currentTime;
                    if (this.interstitialAds.adgInterstitial.show()) {
                        runShowCallback();
                    }
                    updateInterstitialState(false);
                } else if (this.interstitialAds.chartboostId != null && Chartboost.hasRewardedVideo(this.interstitialAds.chartboostId)) {
                    Adprofit$InterstitialAds.lastShownTime = currentTime;
                    Chartboost.showRewardedVideo(this.interstitialAds.chartboostId);
                    updateInterstitialState(false);
                } else if (this.interstitialAds.adColonyZoneId != null && AdColony.statusForZone(this.interstitialAds.adColonyZoneId).equals("active")) {
                    Adprofit$InterstitialAds.lastShownTime = currentTime;
                    new AdColonyV4VCAd(this.interstitialAds.adColonyZoneId).withListener(new Adprofit$MyAdColonyAdListener(this, activity)).show();
                    updateInterstitialState(false);
                } else if (this.interstitialAds.unityZoneId != null && canShowUnityAd(this.interstitialAds.unityZoneId)) {
                    Adprofit$InterstitialAds.lastShownTime = currentTime;
                    UnityAds.setZone(this.interstitialAds.unityZoneId);
                    UnityAds.show();
                    updateInterstitialState(false);
                } else if (!this.interstitialAds.appLovinEnabled || this.appLovinAd == null || !this.appLovinAd.a()) {
                    // Nothing is ready: restart loading when nothing is pending or the retry has run for more than 10 seconds
                    if (!this.interstitialAds.hasAd() || System.currentTimeMillis() - this.interstitialAds.requestTime > 10000L) {
                        new StringBuilder("showInterstitial exist=").append(this.interstitialAds.hasAd() ? "yes" : "no")
                                .append(" retry start time=").append(System.currentTimeMillis() - this.interstitialAds.requestTime).toString();
                        // Loading restarts when nothing is pending or the last request is more
                        // than 10000 ms old. Example: a request made 12000 ms ago is discarded and
                        // a new one begins.
                        this.interstitialAds.destroyAds();
                        updateInterstitialState(false);
                        showAd2(activity, null);
                    }
                    if ((this.interstitialAds.adMobInterstitial == null || this.interstitialAds.adMobInterstitial.isLoaded())
                            && (this.interstitialAds.dfpInterstitial == null || this.interstitialAds.dfpInterstitial.isLoaded())) {
                        if (this.interstitialAds.inMobiInterstitial != null && this.interstitialAds.inMobiInterstitial.getState() != IMInterstitial.State.READY) {
                            String message = "showInterstitial inmobi not ready " + this.interstitialAds.inMobiInterstitial.getState();
                        } else if ((this.interstitialAds.millennialInterstitial == null || this.interstitialAds.millennialInterstitial.isAdAvailable())
                                && (this.interstitialAds.nendInterstitial == null || this.interstitialAds.nendInterstitial.isAdAvailable())
                                && (this.interstitialAds.zalterenInterstitial == null || this.interstitialAds.zalterenInterstitial.isReady())
                                && (this.interstitialAds.imobileWebInterstitial == null || Adprofit$AdprofitInterstitial.isReady(this.interstitialAds.imobileWebInterstitial))
                                && (this.interstitialAds.ownInterstitial == null || Adprofit$AdprofitInterstitial.isReady(this.interstitialAds.ownInterstitial))
                                && (this.interstitialAds.zucksInterstitial == null || this.interstitialAds.zucksInterstitial.isReady())
                                && (this.interstitialAds.adMobSecond == null || this.interstitialAds.adMobSecond.isLoaded())
                                && (this.interstitialAds.nendWebInterstitial == null || Adprofit$AdprofitInterstitial.isReady(this.interstitialAds.nendWebInterstitial))
                                && this.interstitialAds.asteriskInterstitial == null
                                && this.interstitialAds.gameFeatController == null
                                && (this.interstitialAds.medibaWebInterstitial == null || Adprofit$AdprofitInterstitial.isReady(this.interstitialAds.medibaWebInterstitial))
                                && (this.interstitialAds.imobileInterstitial == null || c.b(this.interstitialAds.imobileInterstitial))
                                && this.interstitialAds.nendWebInterstitial == null
                                && !this.interstitialAds.unityAdsReady
                                && this.interstitialAds.adgInterstitial == null
                                && (this.interstitialAds.chartboostId == null || Chartboost.hasRewardedVideo(this.interstitialAds.chartboostId))
                                && (this.interstitialAds.adColonyZoneId == null || AdColony.statusForZone(this.interstitialAds.adColonyZoneId).equals("active"))
                                && (this.interstitialAds.unityZoneId == null || canShowUnityAd(this.interstitialAds.unityZoneId))
                                && (!this.interstitialAds.appLovinEnabled || this.appLovinAd == null || this.appLovinAd.a())
                                && this.interstitialAds.amoAdWebInterstitial != null) {
                            Adprofit$AdprofitInterstitial.isReady(this.interstitialAds.amoAdWebInterstitial);
                        }
                    }
                    // Backdating by minInterval plus 1 ms lets the next non-forced call pass the
                    // interval check at once.
                    Adprofit$InterstitialAds.lastShownTime = System.currentTimeMillis() - this.interstitialAds.minInterval - 1L;
                    if (this.chartboostEnabled) {
                        if (activity != null) {
                            // Fall back to the default Chartboost rewarded video
                            MyListItem item = this.adItems.get("59");
                            this.interstitialAds.requestTime = System.currentTimeMillis();
                            String idString = item.getValue("defaultId");
                            this.defaultChartboostId = idString;
                            Chartboost.setDelegate(new Adprofit$MyChartboostDelegate(this, activity));
                            if (!this.interstitialAds.disabled) {
                                this.interstitialAds.defaultLoaded = false;
                                Adprofit$InterstitialAds.lastShownTime = System.currentTimeMillis();
                                // Shown only when the default location has a rewarded video;
                                // otherwise it is cached and the method returns false.
                                boolean loaded = Chartboost.hasRewardedVideo(idString);
                                String str = "createInterstitialChartboostDefault loaded " + loaded;
                                if (loaded) {
                                    Chartboost.showRewardedVideo(idString);
                                    return true;
                                }
                            }
                            Chartboost.cacheRewardedVideo(idString);
                            return false;
                        }
                        return false;
                    }
                    return false;
                } else {
                    // Reached only when AppLovin is enabled, exists, and its a call returned true.
                    Adprofit$InterstitialAds.lastShownTime = currentTime;
                    this.appLovinAd.a(activity, new Adprofit$MyAdRewardListener(), new Adprofit$MyVideoPlaybackListener(this),
                            new Adprofit$MyAdDisplayListener(this, activity), new Adprofit$MyAdClickListener());
                    updateInterstitialState(false);
                }
                // After any show, showAd2 runs with a null layout to request the next
                // interstitial.
                showAd2(activity, null);
                shown = true;
            }
        }
        return shown;
    }

    /**
     * With false, copies every live handle into savedInterstitialAds, so the shown ad's objects
     * stay referenced until destroy(). With true, sets the failed flag of each network that holds
     * something and destroys the live set. Both paths end with clearAll on the live set.
     */
    void updateInterstitialState(boolean failed) {
        if (!failed) {
            // Each show resets minInterval to 60000 ms.
            resetInterstitialTimeout();
            if (this.savedInterstitialAds == null) {
                this.savedInterstitialAds = new Adprofit$InterstitialAds();
            }
            // The copy must run before clearAll at the end of this method. savedInterstitialAds is
            // overwritten field by field on each show, so it reflects only the most recent show.
            this.savedInterstitialAds.adMobInterstitial = this.interstitialAds.adMobInterstitial;
            // Every handle is copied, so the shown ad's objects stay referenced after clearAll.
            this.savedInterstitialAds.dfpInterstitial = this.interstitialAds.dfpInterstitial;
            this.savedInterstitialAds.inMobiInterstitial = this.interstitialAds.inMobiInterstitial;
            this.savedInterstitialAds.millennialInterstitial = this.interstitialAds.millennialInterstitial;
            this.savedInterstitialAds.nendInterstitial = this.interstitialAds.nendInterstitial;
            this.savedInterstitialAds.zalterenInterstitial = this.interstitialAds.zalterenInterstitial;
            this.savedInterstitialAds.imobileWebInterstitial = this.interstitialAds.imobileWebInterstitial;
            this.savedInterstitialAds.ownInterstitial = this.interstitialAds.ownInterstitial;
            this.savedInterstitialAds.zucksInterstitial = this.interstitialAds.zucksInterstitial;
            this.savedInterstitialAds.interstitialIcon = this.interstitialAds.interstitialIcon;
            this.savedInterstitialAds.adMobSecond = this.interstitialAds.adMobSecond;
            this.savedInterstitialAds.nendWebInterstitial = this.interstitialAds.nendWebInterstitial;
            this.savedInterstitialAds.asteriskInterstitial = this.interstitialAds.asteriskInterstitial;
            this.savedInterstitialAds.gameFeatController = this.interstitialAds.gameFeatController;
            this.savedInterstitialAds.medibaWebInterstitial = this.interstitialAds.medibaWebInterstitial;
            this.savedInterstitialAds.imobileInterstitial = this.interstitialAds.imobileInterstitial;
            this.savedInterstitialAds.nendWebInterstitial = this.interstitialAds.nendWebInterstitial;
            this.savedInterstitialAds.unityAdsReady = this.interstitialAds.unityAdsReady;
            this.savedInterstitialAds.adgInterstitial = this.interstitialAds.adgInterstitial;
            this.savedInterstitialAds.chartboostId = this.interstitialAds.chartboostId;
            this.savedInterstitialAds.adColonyZoneId = this.interstitialAds.adColonyZoneId;
            this.savedInterstitialAds.unityZoneId = this.interstitialAds.unityZoneId;
            this.savedInterstitialAds.appLovinEnabled = this.interstitialAds.appLovinEnabled;
            this.savedInterstitialAds.amoAdWebInterstitial = this.interstitialAds.amoAdWebInterstitial;
        } else {
            // Each network still holding an object is marked failed so the next choice skips it; a
            // held ownInterstitial sets appVadorFailed.
            if (this.interstitialAds.adMobInterstitial != null) {
                this.adType1Failed = true;
            }
            if (this.interstitialAds.dfpInterstitial != null) {
                this.adType21Failed = true;
            }
            if (this.interstitialAds.inMobiInterstitial != null) {
                this.inMobiFailed = true;
            }
            if (this.interstitialAds.millennialInterstitial != null) {
                this.millennialFailed = true;
            }
            if (this.interstitialAds.nendInterstitial != null) {
                this.nendFailed = true;
            }
            if (this.interstitialAds.zalterenInterstitial != null) {
                this.adType8Failed = true;
            }
            if (this.interstitialAds.imobileWebInterstitial != null) {
                this.adType22Failed = true;
            }
            if (this.interstitialAds.ownInterstitial != null) {
                this.appVadorFailed = true;
            }
            if (this.interstitialAds.zucksInterstitial != null) {
                this.adType56Failed = true;
            }
            if (this.interstitialAds.adMobSecond != null) {
                this.adMobFailed = true;
            }
            if (this.interstitialAds.nendWebInterstitial != null) {
                this.adType23Failed = true;
            }
            if (this.interstitialAds.asteriskInterstitial != null) {
                this.adType30Failed = true;
            }
            if (this.interstitialAds.gameFeatController != null) {
                this.adType32Failed = true;
            }
            if (this.interstitialAds.medibaWebInterstitial != null) {
                this.adType29Failed = true;
            }
            if (this.interstitialAds.imobileInterstitial != null) {
                this.imobileFailed = true;
            }
            if (this.interstitialAds.nendWebInterstitial != null) {
                this.adType23Failed = true;
            }
            // unityAdsReady sets interstitialPendingFailed, which resetAdFlags does not clear.
            if (this.interstitialAds.unityAdsReady) {
                this.interstitialPendingFailed = true;
            }
            if (this.interstitialAds.adgInterstitial != null) {
                this.adType45Failed = true;
            }
            if (this.interstitialAds.chartboostId != null) {
                this.adType59Failed = true;
            }
            if (this.interstitialAds.adColonyZoneId != null) {
                this.adColonyFailed = true;
            }
            if (this.interstitialAds.unityZoneId != null) {
                this.adType61Failed = true;
            }
            if (this.interstitialAds.appLovinEnabled) {
                this.adType62Failed = true;
            }
            if (this.interstitialAds != null) {
                this.interstitialAds.destroyAds();
            }
        }
        this.interstitialAds.clearAll();
    }

    /**
     * Any of the three may be null, since the run methods check before calling; destroy clears all
     * three.
     */
    public final void setCallbacks(Runnable show, Runnable dismiss, Runnable videoComplete) {
        this.showCallback = show;
        this.dismissCallback = dismiss;
        this.videoCompleteCallback = videoComplete;
    }

    /**
     * Stays on for the life of the instance.
     */
    public final void enableChartboost() {
        this.chartboostEnabled = true;
    }

    protected final void runShowCallback() {
        new StringBuilder("show callback exist? ").append(this.showCallback != null ? "yes" : "no").toString();
        // Runs on the caller's thread; the StringBuilder above builds a message that is never
        // used.
        if (this.showCallback != null) {
            this.showCallback.run();
        }
    }

    protected final void runDismissCallback() {
        new StringBuilder("dismiss callback exist? ").append(this.dismissCallback != null ? "yes" : "no").toString();
        if (this.dismissCallback != null) {
            this.dismissCallback.run();
        }
    }

    protected final void runVideoCompleteCallback() {
        new StringBuilder("video complete callback exist? ").append(this.videoCompleteCallback != null ? "yes" : "no").toString();
        if (this.videoCompleteCallback != null) {
            this.videoCompleteCallback.run();
        }
    }

    /**
     * Sets the flag that keeps code 12 out of the choice; resetAdFlags clears it.
     */
    public final void setImobileFailed(boolean failed) {
        this.imobileFailed = failed;
    }

    public final void destroy() {
        // Releases this instance and every linkedProfit after it; a chain that loops back would
        // never end.
        for (Adprofit profit = this; profit != null; profit = profit.linkedProfit) {
            c.b();
            profit.interstitialAds.destroyAds();
            if (profit.savedInterstitialAds != null) {
                profit.savedInterstitialAds.destroyAds();
            }
            if (profit.appLovinAd != null) {
                profit.appLovinAd.b();
            }
            if (profit.adColonyV4VCListener != null) {
                AdColony.removeV4VCListener(profit.adColonyV4VCListener);
            }
            if (profit.adColonyAvailabilityListener != null) {
                AdColony.removeAdAvailabilityListener(profit.adColonyAvailabilityListener);
            }
            profit.showCallback = null;
            profit.dismissCallback = null;
            profit.videoCompleteCallback = null;
            // The null root releases both banner holders without touching any view.
            destroyBannerAds(null, profit.bannerAds, null);
            destroyBannerAds(null, profit.currentBanner, null);
        }
    }

    /**
     * Only onFinishDownload calls this callback.
     */
    public final void setCallback(Adprofit$AdprofitCallback callback) {
        this.callback = callback;
    }

    /**
     * A banner reported its load through its listener. The new view replaces the previous banner
     * on the UI thread.
     */
    void onReceiveAdView(ViewGroup container, View view, Activity activity) {
        activity.runOnUiThread(new Adprofit$3(this, container, view));
    }

    /**
     * A banner is up, so the priority list starts again from its first entry on the next request.
     */
    void notifyBannerLoaded() {
        lineIndex = 0;
    }

    /**
     * After an interstitial was started, the next ad is requested on the UI thread.
     */
    private void reportAdShown(Activity activity, int adType) {
        activity.runOnUiThread(new Adprofit$26(this, activity));
    }

    /**
     * Posts Adprofit$10 with the layout and view on the UI thread; no failed flag is set here.
     */
    void onBannerLoadFailed(final Activity activity, final ViewGroup layout, final Adprofit$MyImobileView imobileView) {
        activity.runOnUiThread(new Adprofit$10(this, layout, imobileView, activity));
    }
}
