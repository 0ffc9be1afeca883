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


public class Adprofit {
	private static Handler handler;
	static Runnable pendingRequest;
	static boolean sharedSwitch;
	static boolean sharedReady;
	static g analyticsTracker;
	static private final HashMap<String, Integer> adIdCodes = new HashMap<String, Integer>() {
	};
	private static int sharedIndex = -1;
	private String unitId;
	Adprofit linkedProfit;
	private Runnable firstTask;
	private Runnable secondTask;
	private Runnable thirdTask;
	private AppLovinIncentivizedInterstitial appLovinIncentivized;
	private MyAdColonyV4VCListener adColonyV4VCListener;
	private MyAdColonyAdAvailabilityListener adColonyAvailabilityListener;
	private String secondaryId;
	private boolean localFlag1;
	AdprofitCallback callback;
	protected InterstitialAds savedInterstitialAds;
	boolean doneFlag1;
	boolean doneFlag2;
	boolean doneFlag3;
	boolean doneFlag4;
	boolean doneFlag5;
	private boolean localFlag2;
	boolean doneFlag6;
	private boolean localFlag3;
	boolean doneFlag7;
	private boolean localFlag4;
	boolean doneFlag8;
	boolean doneFlag9;
	boolean doneFlag10;
	boolean doneFlag11;
	boolean doneFlag12;
	boolean doneFlag13;
	boolean doneFlag14;
	boolean doneFlag15;
	boolean doneFlag16;
	boolean doneFlag17;
	boolean doneFlag18;
	boolean doneFlag19;
	boolean doneFlag20;
	boolean doneFlag21;
	private boolean localFlag5;
	private boolean localFlag6;
	boolean doneFlag22;
	boolean doneFlag23;
	boolean doneFlag24;
	boolean doneFlag25;
	boolean doneFlag26;
	boolean doneFlag27;
	boolean doneFlag28;
	boolean doneFlag29;
	boolean doneFlag30;
	boolean doneFlag31;
	private boolean localFlag7;
	private boolean localFlag8;
	boolean doneFlag32;
	boolean doneFlag33;
	boolean doneFlag34;
	boolean doneFlag35;
	boolean doneFlag36;
	boolean doneFlag37;
	boolean doneFlag38;
	boolean doneFlag39;
	boolean doneFlag40;
	boolean doneFlag41;
	boolean doneFlag42;
	private boolean localFlag9;
	boolean doneFlag43;
	boolean doneFlag44;
	private boolean localFlag10;
	private boolean localFlag11;
	private HashMap<String, Float> floatParams;
	private HashMap<String, String> stringParams;
	private HashMap<String, String[]> arrayParams;
	private int adprofitRotationInterval;
	private int zalterenRotationInterval;
	private int appVadorView;
	private int bannerHeight2;
	private int iconSlotCount;
	private int asteriskRotationInterval;
	private int gamefeatRotationInterval;
	AdObjectParams adObjectParams;
	private int currentIndex;
	private String currentName;
	private HashMap<String, MyListItem> adItems = new HashMap<String, MyListItem>();
	private int lineIndex = 0;
	private String adSpec = "";
	
	// Interstitial 
	public InterstitialAds interstitialAds = new InterstitialAds();

	// Banner
	BannerAds bannerAds = new BannerAds();
	BannerAds currentBanner = new BannerAds();
	
	/**
	 * These -1 values serve as the float defaults written when no stored slot matches.
	 */
	private float bannerWidth = -1.0F;
	private float bannerHeight = -1.0F;
	private float bannerScale = -1.0F;
	private float bottomOffset = -1.0F;
	private float rate7 = -1.0F;
	private float rate4 = -1.0F;
	private float widthRatio = -1.0F;
	private float fillRate = -1.0F;
	private float heightRatio = -1.0F;
	private float startDelay = -1.0F;
	private float rate13 = -1.0F;
	private float rate14 = -1.0F;
	private float rate15 = -1.0F;
	private float rate17 = -1.0F;
	private float rate18 = -1.0F;
	private float bannerFallbackPercentage = -1.0F;
	private float bannerPadding = -1.0F;
	private float fadeOutDuration = -1.0F;
	private float scaleX = -1.0F;
	private float rate24 = -1.0F;
	private float scaleY = -1.0F;
	private float rotation = -1.0F;
	private float alphaValue = -1.0F;
	private float rate27 = -1.0F;
	private float rate28 = -1.0F;
	private float shadowRadius = -1.0F;
	private float shadowOffset = -1.0F;
	private float iconFallbackPercentage = -1.0F;
	private float rate32 = -1.0F;
	private float rate33 = -1.0F;
	private float cornerRadius = -1.0F;
	private float rate35 = -1.0F;
	private float lastFloatC = -1.0F;
	private float rate36 = -1.0F;
	private float borderWidth = -1.0F;
	private float rate40 = -1.0F;
	private float rate41 = -1.0F;
	private float rate42 = -1.0F;
	private float rate43 = -1.0F;
	private float borderAlpha = -1.0F;
	private float paddingTop = -1.0F;
	private float paddingLeft = -1.0F;
	private float paddingBottom = -1.0F;
	private float paddingRight = -1.0F;
	private float textSize = -1.0F;
	private float lineSpacing = -1.0F;
	private float dimAmount = -1.0F;
	private float blurRadius = -1.0F;
	private float elevation = -1.0F;
	private float translationX = -1.0F;
	private float translationY = -1.0F;
	private float pivotX = -1.0F;
	private float rate57 = -1.0F;
	private float pivotY = -1.0F;
	private float maxAlpha = -1.0F;
	private float minScale = -1.0F;
	private float rate61 = -1.0F;
	private float maxScale = -1.0F;
	/**
	 * These "*" values serve as the locale defaults written when no stored slot matches.
	 */
	private String filter3 = "*";
	private String adTypeFilter = "*";
	private String filter5 = "*";
	private String adIdFilter = "*";
	private String filter7 = "*";
	private String spotFilter = "*";
	private String apiKeyFilter = "*";
	private String filter9 = "*";
	private String filter12 = "*";
	private String publisherFilter = "*";
	private String filter13 = "*";
	private String filter14 = "*";
	private String filter15 = "*";
	private String filter17 = "*";
	private String filter18 = "*";
	private String filter20 = "*";
	private String widthFilter = "*";
	private String heightFilter = "*";
	private String urlFilter = "*";
	private String filter24 = "*";
	private String titleFilter = "*";
	private String bodyFilter = "*";
	private String iconFilter = "*";
	private String filter27 = "*";
	private String filter28 = "*";
	private String categoryFilter = "*";
	private String tagFilter = "*";
	private String filter31 = "*";
	private String filter32 = "*";
	private String filter33 = "*";
	private String appIdFilter = "*";
	private String filter35 = "*";
	private String filter16 = "*";
	private String filter36 = "*";
	private String testModeFilter = "*";
	private String filter40 = "*";
	private String filter41 = "*";
	private String filter42 = "*";
	private String filter43 = "*";
	private String slotFilter = "*";
	private String zoneFilter = "*";
	private String filter46 = "*";
	private String filter47 = "*";
	private String filter48 = "*";
	private String filter49 = "*";
	private String filter50 = "*";
	private String filter51 = "*";
	private String filter52 = "*";
	private String filter53 = "*";
	private String filter54 = "*";
	private String filter55 = "*";
	private String filter56 = "*";
	private String filter57 = "*";
	private String filter19 = "*";
	private String filter59 = "*";
	private String filter60 = "*";
	private String filter61 = "*";
	private String filter62 = "*";
	private boolean autoFetch = true;
	private String profileId;
	
	public Adprofit(String profileId, String adSpec) {
		this.profileId = profileId;
		this.adSpec = adSpec;
	}
	
	/**
	 * With no adSpec, the preferences store name carries no suffix.
	 */
	public Adprofit(String profileId) {
		this(profileId, "");
	}

	/**
	 * This turns the first-run download back on for the next check where no prevDate is stored.
	 */
	public final void resetPivotX() {
		autoFetch = true;
	}
	
	/**
	 * The first call loads the stored settings, then checks whether to download. Later calls only
	 * run the check.
	 */
	public final void init(Context context) {
		fetchIfNeeded(context, null);
	}
	
	/**
	 * A null floatParams means nothing is loaded yet. loadCachedSettings fills it and calls back
	 * here, so the second pass goes on to the fetch check.
	 */
	private void fetchIfNeeded(Context context, SharedPreferences settings) {
		if (floatParams == null) {
			loadCachedSettings(context);
			return;
		}
		// The store name must match the one built in loadCachedSettings. Each adSpec gets its own
		// store, and mode 0 is private.
		if (settings == null) settings = context.getSharedPreferences("adprofit" + adSpec, 0);
		
		long prevDate = settings.getLong("prevDate", 0);
		long currentDate = System.currentTimeMillis();
		String deviceLocale = settings.getString("deviceLocale", "ja_JP");
		// && binds tighter than ||, so a download starts if any of these holds: autoFetch is on
		// and prevDate is 0, the last fetch is more than 3,600,000 ms (one hour) old, or the
		// device locale differs from the stored one. A missing stored locale counts as "ja_JP", so
		// any other device locale fetches at once.
		if (autoFetch && prevDate == 0 || (prevDate > 0 && currentDate - prevDate > 1000 * 60 * 60) || !Locale.getDefault().toString().equals(deviceLocale)) {
			FileDownloader fileDownloader = new FileDownloader();
			fileDownloader.target = this;
			// The callback is found by reflection through this name and signature, so renaming or
			// changing onFinishDownload must keep this string and the parameter list in step.
			fileDownloader.finishMethod = MyHelpers.findMethod(this, "onFinishDownload", new Class[]{String.class, Object.class});

			String url = String.format("https://adconfig.example/ad/%s.tsv", profileId);
			fileDownloader.download(url, context);
		}
		
	}
	
	private void loadCachedSettings(Context context) {
		SharedPreferences settings = context.getSharedPreferences("adprofit" + adSpec, 0);

		// This clear runs before any reads, so when autoFetch is off, every value below falls back
		// to its default.
		if (!autoFetch && settings.getAll().size() > 0) {
			// 保存されている設定を削除
			SharedPreferences.Editor editor = settings.edit();
			editor.clear();
			editor.commit();
		}

		HashMap<String, Float> floatParams = new HashMap<String, Float>();
		HashMap<String, String> stringParams = new HashMap<String, String>();
		String deviceLocale = Locale.getDefault().toString();
		String carrierLocale = MyHelpers.getCarrierLocale(context);
		
		// -10 is the sentinel here, so a stored -1 is still taken. The intervals below treat -1 as
		// absent and accept 0.
		int adprofitRotationInterval = settings.getInt("adprofitRotation", -10);
		if (adprofitRotationInterval != -10) {
			this.adprofitRotationInterval = adprofitRotationInterval;
		}
		int zalterenRotationInterval = settings.getInt("zalterenInterval", -1);
		if (zalterenRotationInterval != -1) {
			this.zalterenRotationInterval = zalterenRotationInterval;
		}
		int appVadorView = settings.getInt("inmobiInterval", -1);
		if (appVadorView != -1) {
			this.appVadorView = appVadorView;
		}
		int bannerHeight2 = settings.getInt("smartapInterval", -1);
		if (bannerHeight2 != -1) {
			this.bannerHeight2 = bannerHeight2;
		}
		int iconSlotCount = settings.getInt("millennialInterval", -1);
		if (iconSlotCount != -1) {
			this.iconSlotCount = iconSlotCount;
		}
		int asteriskRotationInterval = settings.getInt("asteriskInterval", -1);
		// Only positive values are taken for this and the gamefeat interval, so 0 and negatives
		// keep the current field value.
		if (asteriskRotationInterval > 0) {
			this.asteriskRotationInterval = asteriskRotationInterval;
		}
		int gamefeatRotationInterval = settings.getInt("gamefeatInterval", -1);
		if (gamefeatRotationInterval > 0) {
			this.gamefeatRotationInterval = gamefeatRotationInterval;
		}
		// This map is rebuilt on every load. Each name in the comma list needs its own
		// "adPriority_<locale>" entry, and names without one are skipped.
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
		
		// Keys "1" to "62" may be stored as float or int. getFloat throws ClassCastException on an
		// int, so the int is read again and widened.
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
			// A negative value, including the -1 default for a missing key, drops the slot. 0 is
			// kept.
			if (cycle >= 0) {
				new StringBuilder(String.valueOf(localeKey)).append(" => ").append(locale).toString();
				// Locale_i is a comma list. A slot is kept if the list holds the carrier locale,
				// the device locale or "*". For example, "ja_JP,en_US" on an en_US device with no
				// carrier locale is kept. All three branches store the same pair, so the order
				// only decides which test matches first.
				String[] localeCarrier = locale.split(",");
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

		// Defaults apply only when no slot matched at all. If even one slot matched, the unmatched
		// slots stay absent rather than defaulted. Keys 2, 10, 39 and 58 get no default entry.
		if (floatParams.size() <= 0) {
			// 該当する値がない場合はデフォルト値を設定
			floatParams.put("3", bannerWidth);
			floatParams.put("1", bannerHeight);
			floatParams.put("5", bannerScale);
			floatParams.put("6", bottomOffset);
			floatParams.put("7", rate7);
			floatParams.put("4", rate4);
			floatParams.put("8", widthRatio);
			floatParams.put("9", fillRate);
			floatParams.put("12", heightRatio);
			floatParams.put("11", startDelay);
			floatParams.put("13", rate13);
			floatParams.put("14", rate14);
			floatParams.put("15", rate15);
			floatParams.put("17", rate17);
			floatParams.put("18", rate18);
			floatParams.put("20", bannerFallbackPercentage);
			floatParams.put("21", bannerPadding);
			floatParams.put("22", fadeOutDuration);
			floatParams.put("23", scaleX);
			floatParams.put("24", rate24);
			floatParams.put("25", scaleY);
			floatParams.put("26", rotation);
			floatParams.put("38", alphaValue);
			floatParams.put("27", rate27);
			floatParams.put("28", rate28);
			floatParams.put("29", shadowRadius);
			floatParams.put("30", shadowOffset);
			floatParams.put("31", iconFallbackPercentage);
			floatParams.put("32", rate32);
			floatParams.put("33", rate33);
			floatParams.put("34", cornerRadius);
			floatParams.put("35", rate35);
			floatParams.put("16", lastFloatC);
			floatParams.put("36", rate36);
			floatParams.put("37", borderWidth);
			floatParams.put("40", rate40);
			floatParams.put("41", rate41);
			floatParams.put("42", rate42);
			floatParams.put("43", rate43);
			floatParams.put("44", borderAlpha);
			floatParams.put("45", paddingTop);
			floatParams.put("46", paddingLeft);
			floatParams.put("47", paddingBottom);
			floatParams.put("48", paddingRight);
			floatParams.put("49", textSize);
			floatParams.put("50", lineSpacing);
			floatParams.put("51", dimAmount);
			floatParams.put("52", blurRadius);
			floatParams.put("53", elevation);
			floatParams.put("54", translationX);
			floatParams.put("55", translationY);
			floatParams.put("56", pivotX);
			floatParams.put("57", rate57);
			floatParams.put("19", pivotY);
			floatParams.put("59", maxAlpha);
			floatParams.put("60", minScale);
			floatParams.put("61", rate61);
			floatParams.put("62", maxScale);
		}
		// Both maps are filled together above, so this block runs exactly when the float defaults
		// did. It gives each slot "*".
		if (stringParams.size() <= 0) {
			// 該当する値がない場合はデフォルト値を設定
			stringParams.put("Locale_3", filter3);
			stringParams.put("Locale_1", adTypeFilter);
			stringParams.put("Locale_5", filter5);
			stringParams.put("Locale_6", adIdFilter);
			stringParams.put("Locale_7", filter7);
			stringParams.put("Locale_4", spotFilter);
			stringParams.put("Locale_8", apiKeyFilter);
			stringParams.put("Locale_9", filter9);
			stringParams.put("Locale_12", filter12);
			stringParams.put("Locale_11", publisherFilter);
			stringParams.put("Locale_13", filter13);
			stringParams.put("Locale_14", filter14);
			stringParams.put("Locale_15", filter15);
			stringParams.put("Locale_17", filter17);
			stringParams.put("Locale_18", filter18);
			stringParams.put("Locale_20", filter20);
			stringParams.put("Locale_21", widthFilter);
			stringParams.put("Locale_22", heightFilter);
			stringParams.put("Locale_23", urlFilter);
			stringParams.put("Locale_24", filter24);
			stringParams.put("Locale_25", titleFilter);
			stringParams.put("Locale_26", bodyFilter);
			stringParams.put("Locale_38", iconFilter);
			stringParams.put("Locale_27", filter27);
			stringParams.put("Locale_28", filter28);
			stringParams.put("Locale_29", categoryFilter);
			stringParams.put("Locale_30", tagFilter);
			stringParams.put("Locale_31", filter31);
			stringParams.put("Locale_32", filter32);
			stringParams.put("Locale_33", filter33);
			stringParams.put("Locale_34", appIdFilter);
			stringParams.put("Locale_35", filter35);
			stringParams.put("Locale_16", filter16);
			stringParams.put("Locale_36", filter36);
			stringParams.put("Locale_37", testModeFilter);
			stringParams.put("Locale_40", filter40);
			stringParams.put("Locale_41", filter41);
			stringParams.put("Locale_42", filter42);
			stringParams.put("Locale_43", filter43);
			stringParams.put("Locale_44", slotFilter);
			stringParams.put("Locale_45", zoneFilter);
			stringParams.put("Locale_46", filter46);
			stringParams.put("Locale_47", filter47);
			stringParams.put("Locale_48", filter48);
			stringParams.put("Locale_49", filter49);
			stringParams.put("Locale_50", filter50);
			stringParams.put("Locale_51", filter51);
			stringParams.put("Locale_52", filter52);
			stringParams.put("Locale_53", filter53);
			stringParams.put("Locale_54", filter54);
			stringParams.put("Locale_55", filter55);
			stringParams.put("Locale_56", filter56);
			stringParams.put("Locale_57", filter57);
			stringParams.put("Locale_19", filter19);
			stringParams.put("Locale_59", filter59);
			stringParams.put("Locale_60", filter60);
			stringParams.put("Locale_61", filter61);
			stringParams.put("Locale_62", filter62);
		}
		// Both maps must be assigned before the call below. If they were not, fetchIfNeeded would
		// see floatParams still null and recurse back here without end.
		this.floatParams = floatParams;
		this.stringParams = stringParams;
		
		// The already opened store is passed on so it is not fetched a second time.
		fetchIfNeeded(context, settings);
	}
}
