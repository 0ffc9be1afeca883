package jp.co.ixvomex.ad.adprofit;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ad_stir.webview.AdstirWebView;
import com.amoad.AMoAdView;
import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyV4VCAd;
import com.millennialmedia.android.MMInterstitial;
import com.millennialmedia.android.MMRequest;
import com.unity3d.ads.android.UnityAds;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import jp.zalteren.android.ZalterenView;
import jp.zalteren.android.as;
import jp.co.imobile.sdkads.android.c;
import jp.co.microad.smartphone.vasco.sdk.MicroadVascoLayout;
import jp.co.ixvomex.ad.util.MyHelpers;
import jp.co.ixvomex.ad.util.MyListItem;
import jp.co.voyagegroup.android.fluct.jar.FluctView;
import jp.co.voyagegroup.android.fluct.jar.a_2;
import jp.co.weltalin.android.ads.b_2;
import jp.focas.adroute.AdrouteView;
import jp.maist.androidsdk.MaistMediaView;
import net.nend.android.NendAdView;

/**
 * Holds the ad configuration and rotation state, and on each call picks one ad type and loads it
 * as a banner into the given layout or as an interstitial.
 */
public class Adprofit {
	static boolean isSdkReady;
	private static final HashMap<String, Integer> adIdCodes = new AdTypeCodeMap();
	/**
	 * This is static, so the last chosen type is shared by all instances. -1 marks the path with
	 * no new ad request.
	 */
	private static int currentAdType = -1;
	private String adDispType;
	private AppLovinIncentivizedInterstitial appLovinAd;
	private MyAdColonyV4VCListener adColonyV4VCListener;
	private MyAdColonyAdAvailabilityListener adColonyAvailabilityListener;
	AdprofitCallback callback;
	private boolean adSlotALoaded; // set when no Chartboost rewarded video was ready
	private boolean adColonyFailed;
	boolean amoAdFailed;
	boolean imobileFailed;
	private boolean adSlotCLoaded; // set when no Unity Ads video was ready
	private boolean adSlotDEnabled; // set when no AppLovin ad was ready
	private HashMap<String, Float> floatParams;
	private HashMap<String, String> stringParams;
	private HashMap<String, String[]> arrayParams;
	private int adprofitRotationInterval;
	private int zalterenRotationInterval;
	AdObjectParams adObjectParams;
	private HashMap<String, MyListItem> adItems = new HashMap<>();
	private String adSpec = "";
	public InterstitialAds interstitialAds = new InterstitialAds();
	BannerAds bannerAds = new BannerAds();
	BannerAds currentBanner = new BannerAds();
	private float fillRate = -1.0F;
	private float heightRatio = -1.0F;
	private float bannerPadding = -1.0F;
	private float fadeOutDuration = -1.0F;
	private float lastFloatC = -1.0F;

	/**
	 * Shows the next ad in the given layout. While the screen is locked, only the
	 * ads already shown are resumed.
	 */
	protected final void showAd2(final Activity activity, final ViewGroup layout) {
		// This flag is set on every call, before anything else.
		isSdkReady = true;
		
		final String sinterval = "startAd " + adprofitRotationInterval;
		// prepare runs on every call, locked or not.
		prepare(activity);

		KeyguardManager km = (KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE);
		// Only when rotation is on and the keyguard restricts input are the existing views resumed
		// instead of loading a new ad. With an interval of 0 or less, the lock state is ignored.
		if (adprofitRotationInterval > 0
				&& null != km
				&& km.inKeyguardRestrictedInputMode()) {
			String.format("ignore locked*****************");
			// Each view is null-checked because only the networks that were loaded have one set.
			if (null != bannerAds.adMobView) {
				bannerAds.adMobView.resume();
			}
			if (null != bannerAds.googleAdView) {
				bannerAds.googleAdView.resume();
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
			if (null != bannerAds.iconLoader) {
				bannerAds.iconLoader.h();
			}
			if (null != bannerAds.imobileIconAd) {
				bannerAds.imobileIconAd.load();
			}
			if (null != bannerAds.iconLoaderRex) {
				bannerAds.iconLoaderRex.h();
			}
			if (null != bannerAds.gfIconLoader) {
				bannerAds.gfIconLoader.h();
			}
			if (null != bannerAds.nendIconLoader) {
				bannerAds.nendIconLoader.h();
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
			// Rescheduling while locked keeps the rotation ticking, so a new ad is picked on the
			// first call after unlock.
			scheduleNextRequest();
		} else { // unlocked
			// The previous banner is torn down before a new type is chosen, so every branch starts
			// without it.
			destroyBannerAds(null, currentBanner, null);
			
			// an IS4ICON layout keeps its first child
			if (null != layout && layout.getChildCount() > 1 
					&& !("IS4ICON".equals(adDispType))) {
				// New banners are inserted at index 0, so index 0 holds the banner from the
				// previous rotation. Removing it only when there is more than one child leaves at
				// least one view in place.
				layout.removeViewAt(0);
			}

			int selectedType;

			{ // obtain next ad category to show
				// A fixed type takes precedence; -1 from fixedAdType means none, and a random type
				// is drawn.
				selectedType = fixedAdType();
				if (selectedType == -1) {
					selectedType = randomAdType();
				}
				// The pick is recorded before the connectivity override below, which may reset it
				// to -1.
				currentAdType = selectedType;
				// With no connection, an interstitial layout gets no new request. The type is
				// forced to -1, which routes to the branch that only shows an interstitial already
				// loaded.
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
				// All three conditions are needed: an ad is loaded, no show is already pending,
				// and the configuration has an entry "999". Otherwise nothing is shown for this
				// round.
				if (interstitialAds.ready
						&& !interstitialAds.waitingForShow
						&& adItems.get("999") != null) {
					destroyBannerAds(layout, bannerAds, null);
					// The ready flag is cleared before the activity starts, so a second call in
					// the same rotation cannot launch it twice.
					interstitialAds.ready = false;
					// lastShownTime is static, so it is shared by every Adprofit instance.
					InterstitialAds.lastShownTime = System.currentTimeMillis();
					updateInterstitialState(false);
					reportAdShown(activity, 999);
					interstitialAds.requestTime = System.currentTimeMillis();
					// The Intent carries no extras, so the interstitial activity can reach the ad
					// only through this static field. It must be assigned before startActivity
					// runs.
					AdprofitInterstitial.current = interstitialAds.adprofitInterstitial;
					final Intent intent = new Intent(activity, AdprofitInterstitialActivity.class);
					activity.startActivity(intent);
				}
				break;
			case 1: // google admob
			{
				AdRequest req;
				int gender = 0;
				
				// adItems is keyed by the decimal string of the type, e.g. "1". Every type the
				// selection can return must have an entry, or the getValue calls here fail.
				MyListItem byAdmobSpecs = adItems.get("" + selectedType);
				if ("INTERSTITIAL".equals(byAdmobSpecs.getValue("adDispType"))) { 
					interstitialAds.adMob = new InterstitialAd(activity);
					interstitialAds.adMob.setAdUnitId(byAdmobSpecs.getValue("id"));
					interstitialAds.requestTime = System.currentTimeMillis();
					// The "gender" value must be a numeric string; null or non-numeric text makes
					// Integer.valueOf throw. Values other than 1 and 2 leave gender at 0.
					switch (Integer.valueOf(byAdmobSpecs.getValue("gender"))) {
					case 1: // male
						gender = AdRequest.GENDER_MALE;
						break;
					case 2: // female
						gender = AdRequest.GENDER_FEMALE;
						break;
					}
					AdRequest iadReq = new AdRequest.Builder().setGender(gender).build();
					interstitialAds.adMob.setAdListener(new MyAdMobInterstitialListener(activity));
					interstitialAds.adMob.loadAd(iadReq);
					// This break leaves the switch, not the method, so the adObjectParams update
					// and the rescheduling after the switch still run for interstitials.
					break;
				}
				
				dm = new DisplayMetrics();
				activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

				// Width and height are used only when both are present; otherwise the standard
				// banner size applies.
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
				// Sizes in the config are in dp and are converted to pixels with the display
				// density. For example, 320x50 at density 2.0 gives 640x100. The cast truncates,
				// so 50 at density 1.25 gives 62.
				lap = new FrameLayout.LayoutParams(
					(int) (adSize.getWidth() * dm.density),
					(int) (adSize.getHeight() * dm.density));
				lap.gravity = Gravity.CENTER_HORIZONTAL;
				layout.addView(adMobView, 0, lap);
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

				adMobView.setAdListener(new MyAdMobListener(activity, layout, adMobView));
				try {
					// Only a synchronous exception from loadAd is handled here. Asynchronous
					// failures arrive through MyAdMobListener.
					adMobView.loadAd(req);
				} catch (Exception ex) {
					ex.printStackTrace();
					onBannerLoadFailed(activity, layout, adMobView);
				}
			}
				break;
			case 3:
				// new Handler() binds to the calling thread's Looper and throws if that thread has
				// none. The task runs after this call returns.
				Handler handler = new Handler();
				handler.post(new AdType3BannerTask(activity, layout));
				break;
			case 4: // nend
			{
				MyListItem byNendSpecs = adItems.get("4");
				if ("INTERSTITIAL".equals(byNendSpecs.getValue("adDispType"))) {
					interstitialAds.nendInterstitial = new MyNendInterstitial(activity);
					// The current ready flag is handed to the nend interstitial, then cleared
					// here. The interstitial then decides whether to show itself on load, and no
					// other branch can show the same ready state.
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
				int spotWidth = 320;
				int spotHeight = 50;
				if (null != byNendSpecs.getValue("width") 
						&& null != byNendSpecs.getValue("height")) {
					spotWidth = Integer.valueOf(byNendSpecs.getValue("width"));
					spotHeight = Integer.valueOf(byNendSpecs.getValue("height"));
				}

				// spotId must parse as an int.
				final NendAdView nendView = new NendAdView(activity.getApplicationContext(), Integer.valueOf(nend_1_spotId).intValue(), nend_1_apikey);
				nendView.a(new MyNendListener(activity, layout, nendView));

				// Without a layout, the view is still created and loaded; only adding it to the
				// layout is skipped.
				if (null != layout) {
					lap = new FrameLayout.LayoutParams((int) (spotWidth * dm.density), (int) (spotHeight * dm.density));
					lap.gravity = Gravity.CENTER_HORIZONTAL;
					layout.addView(nendView, 0, lap);
				}
				
				try {
					nendView.d();
				} catch (Exception ex) {
					ex.printStackTrace();
					onBannerLoadFailed(activity, layout, nendView);
				}
			}
				break;
			case 5:
				activity.runOnUiThread(new AdType5BannerTask(activity, layout));
				break;
			case 6: // AMoAd banner 
			{
				String amoId;
				MyListItem amoadItems = adItems.get("6");
				DisplayMetrics amodm = new DisplayMetrics();
				activity.getWindowManager().getDefaultDisplay().getMetrics(amodm);
				try {
					final AMoAdView amoAdView2 = new AMoAdView(activity.getApplicationContext());
					FrameLayout.LayoutParams lp3 = new FrameLayout.LayoutParams (
						FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
					lp3.gravity = Gravity.CENTER_HORIZONTAL;
					amoAdView2.setLayoutParams(lp3);
					// The AMoAd view uses wrap-content sizing instead of a dp size from the
					// config.
					layout.addView(amoAdView2, 0);
					
					amoId = amoadItems.getValue("sid");
					amoAdView2.a(amoId);
					amoAdView2.a(new MyAmoAdListener(activity, layout, amoAdView2));
	
				} catch (Exception ex) {
					ex.printStackTrace();
					// The flag is set before the retry so the next selection can see it. The
					// recursive call repeats the whole selection, including the teardown at the
					// start.
					amoAdFailed = true;
					showAd2(activity, layout);
				}
			}
				break;
			case 7:
				activity.runOnUiThread(new AdType7BannerTask(activity, layout));
				break;
			case 8: // zalteren
			{
				MyListItem zalteRenItems = adItems.get("8");
									
				if ("INTERSTITIAL".equals(zalteRenItems.getValue("adDispType"))) {
					interstitialAds.zalterenInterstitial = new as(activity, zalteRenItems.getValue("publisherId"));
					interstitialAds.zalterenInterstitial.a(new MyZalteRenInterstitialListener(activity));
					if (interstitialAds.ready && !interstitialAds.waitingForShow) {
						interstitialAds.ready = false;
						InterstitialAds.lastShownTime = System.currentTimeMillis();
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
				
				ZalterenView zalterenView = new ZalterenView(activity.getApplicationContext());
				String publisherId = zalteRenItems.getValue("publisherId");
				if (null != publisherId) {
					zalterenView.a(publisherId);
				}
				if (interval > 0) {
					// For example, an interval of 30 becomes 30000.
					zalterenView.a(interval * 1000/* seconds to milliseconds */);
				}
				
				zalterenView.a(new MyZalteRenListener(activity, layout, zalterenView));
							
				lap = new FrameLayout.LayoutParams((int) (320 * dm.density),
					(int) (50 * dm.density));
				lap.gravity = Gravity.CENTER_HORIZONTAL;
				layout.addView(zalterenView, 0, lap);
			}
				break;
			case 9:
				activity.runOnUiThread(new AdType9BannerTask(activity, layout));
				break;
			case 11:
				loadAdType11Banner(activity, layout);
				break;
			case 12: // imobile
			{
				MyListItem adImobileItems = adItems.get("12");
				final String interOrNot = adImobileItems.getValue("adDispType");
				if ("INTERSTITIAL".equals(interOrNot)) {
					String pub = adImobileItems.getValue("publiserId"); // there is bug in the spec name, use the buggy version
					String media = adImobileItems.getValue("mediaId");
					String spot = adImobileItems.getValue("spotId");
					interstitialAds.imobileSlotId = spot;
					c.a(spot, new MyImobileInterstitialListener(activity));
					// The returned flag decides the path. On false the slot id is cleared,
					// imobileFailed is set and the failure task is posted to the UI thread. On
					// true the ad is shown only if one is ready and not already waiting.
					boolean jc  = c.b(spot);
					String jd = "createInterstitialImobile loaded " + jc;
					if (!jc) {
						c.a(activity,  pub, media, spot);
						c.a(spot);
						interstitialAds.imobileSlotId = null;
						imobileFailed = true;
						activity.runOnUiThread(new ImobileInterstitialFailedTask(activity));
						break;
					}
					if (interstitialAds.ready
							&& !interstitialAds.waitingForShow) {
						interstitialAds.ready = false;
						InterstitialAds.lastShownTime = System.currentTimeMillis();
						c.a(activity, spot);
						updateInterstitialState(false);
						activity.runOnUiThread(new ImobileInterstitialShownTask(activity));
					}
					break;
				}
				
				dm = new DisplayMetrics();
				activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
				String publisherId, mediaId, spotId;
				publisherId = adImobileItems.getValue("publiserId"); // there is bug in the spec name, use the buggy version
				mediaId = adImobileItems.getValue("mediaId");
				spotId = adImobileItems.getValue("spotId");
				currentBanner.imobileSpotId = spotId;
				int ibWidth = 320;
				int ibHeight = 50;
				if (null != adImobileItems.getValue("width") 
						&& null != adImobileItems.getValue("height")) {
					ibWidth = Integer.valueOf(adImobileItems.getValue("width"));
					ibHeight = Integer.valueOf(adImobileItems.getValue("height"));
				}
				
				final MyImobileView imobileView = new MyImobileView(activity.getApplicationContext());
				lap = new FrameLayout.LayoutParams((int) (ibWidth * dm.density), (int) (ibHeight * dm.density));
				lap.gravity = Gravity.CENTER_HORIZONTAL;
				layout.addView(imobileView, 0, lap);
				
				c.b(activity, publisherId, mediaId, spotId);
				c.a(spotId, new MyImobileListener(activity, layout, imobileView));
				c.a(spotId);
				c.a(activity, spotId, imobileView);
				// The banner is reported as loaded as soon as it is set up, without waiting for a
				// listener callback.
				notifyBannerLoaded();
			}
				break;
			case 13: // MicroAd Vasco
			{
				final DisplayMetrics microAddm = new DisplayMetrics();
				activity.getWindowManager().getDefaultDisplay().getMetrics(microAddm);

				// This branch tears down bannerAds with the layout before adding its view. The
				// view is then appended rather than inserted at index 0.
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
				activity.runOnUiThread(new AdType15BannerTask(activity, layout));
				break;
			case 16: // appbank banner
			{
				final MyListItem appbankItems = adItems.get("16");

				dm = new DisplayMetrics();
				activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

				String appbanknend_1_spotId = appbankItems.getValue("spotId");
				String appbanknend_1_apikey = appbankItems.getValue("apiKey");
				
				NendAdView appbankView = new NendAdView(activity.getApplicationContext(),
						Integer.valueOf(appbanknend_1_spotId).intValue(), appbanknend_1_apikey);
				FrameLayout.LayoutParams appbankLap = new FrameLayout.LayoutParams( FrameLayout.LayoutParams.WRAP_CONTENT,  FrameLayout.LayoutParams.WRAP_CONTENT);
				appbankLap.gravity = Gravity.CENTER_HORIZONTAL;
									
				appbankView.a(new MyAppbankListener(activity, layout, appbankView));

				layout.addView(appbankView, 0, appbankLap);
				appbankView.d();
			}
				break;
			case 17:
				activity.runOnUiThread(new AdType17BannerTask(activity, layout));
				break;
			case 18:
				activity.runOnUiThread(new AdType18BannerTask(activity, layout));
				break;
			case 19: // yahoo
			{
				MyListItem yjAdItems = adItems.get("19");
				if (null != currentBanner.yjAdView) {
					currentBanner.yjAdView.b();
				}
				dm = new DisplayMetrics();
				activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
				b_2 yjAdView2 = new b_2(activity.getApplicationContext(), yjAdItems.getValue("appId"));
				yjAdView2.a(new MyYJAdRequestListener(activity, layout, yjAdView2));
				// The Yahoo banner is always 320x50 dp, scaled by density.
				final float yjWidth = dm.density * 320;
				final float yjHeight = dm.density * 50;
				lap = new FrameLayout.LayoutParams((int) yjWidth, (int) yjHeight);
				lap.gravity = Gravity.CENTER_HORIZONTAL;
				layout.addView(yjAdView2, 0, lap);
				yjAdView2.a();
				currentBanner.yjAdView = yjAdView2;
			}
				break;
			case 20:
				activity.runOnUiThread(new AdType20BannerTask(activity, layout));
				break;
			case 21: // DFP
			{
				final MyListItem dfpItems = adItems.get("21");
				
				if ("INTERSTITIAL".equals(dfpItems.getValue("adDispType"))) {
					interstitialAds.dfpInterstitial = new PublisherInterstitialAd(activity);
					interstitialAds.dfpInterstitial.setAdUnitId(dfpItems.getValue("id"));
					interstitialAds.requestTime = System.currentTimeMillis();
					PublisherAdRequest dfpRequest = new PublisherAdRequest.Builder().build();
					interstitialAds.dfpInterstitial.setAdListener(new DfpInterstitialListener(activity));
					interstitialAds.dfpInterstitial.loadAd(dfpRequest);
					break;
				}
				
				dm = new DisplayMetrics();
				activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
				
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
				dfpView.setAdListener(new MyDFPListener(activity, layout, dfpView));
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
				MyListItem ageSpecs = adItems.get("22");
				destroyBannerAds(layout, bannerAds, null);
				dm = new DisplayMetrics();
				activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
				// Only width is checked. When it is present, "height" must also be numeric.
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
				// "width", "height" and "url" are all required here; there is no 320x50 default.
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
				// "siteId" must be a numeric string.
				int siteId = Integer.valueOf(adrouteItems.getValue("siteId"));
				
				AdrouteView avw = new AdrouteView(activity, siteId );
				lap = new FrameLayout.LayoutParams((int)(adrouteWidth * dm.density), (int)(adrouteHeight * dm.density));
				lap.gravity = Gravity.CENTER_HORIZONTAL;
				layout.addView(avw, lap);
				avw.showAd();
				bannerAds.adRouteView = avw;
				notifyBannerLoaded();
			}
				break;
			case 28:
				activity.runOnUiThread(new AdType28BannerTask(activity, layout));
				break;
			case 29:
			{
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
				MyListItem ikidokiItems = adItems.get("31");
				if (null != currentBanner.imobileIconAd) {
					currentBanner.imobileIconAd.stop();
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
				// "iconNumber" must be a numeric string.
				final int iconNumber = Integer.valueOf(ikidokiItems.getValue("iconNumber"));
				currentBanner.imobileIconAd = new AdprofitIconAd(activity, activity.getApplicationContext());
				currentBanner.imobileIconAd.setIds(publisherId, mediaId, spotId, iconNumber);
				currentBanner.imobileIconAd.setContainer(ikidokiLayout);
				layout.addView(ikidokiLayout, 0, lp2);
							
				currentBanner.imobileIconAd.setOnLoaded(new ImobileIconLoaded(activity, layout, ikidokiLayout));
				currentBanner.imobileIconAd.setOnFailed(new ImobileIconFailed(activity, layout, ikidokiLayout));
				currentBanner.imobileIconAd.load();
			}
				break;
			case 32:
				loadGfAd(activity, layout);
				break;
			case 33:
			{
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
				destroyBannerAds(layout, bannerAds, null);
				final MyListItem ww2Items = adItems.get("36");
				final String ww2MediaId = ww2Items.getValue("meidaId");// sic!
				// "spotNo" must be a numeric string.
				final int ww2SpotNo = Integer.valueOf(ww2Items.getValue("spotNo"));
				dm = new DisplayMetrics();
				activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
				final float ww2Width = dm.density * 320;
				final float ww2Height = dm.density * 50;
				lap = new FrameLayout.LayoutParams((int) ww2Width, (int) ww2Height);
				// This view is centered on both axes, unlike the horizontally centered banners
				// elsewhere.
				lap.gravity = Gravity.CENTER;
				final AdstirWebView ww2View = new AdstirWebView(activity.getApplicationContext(), ww2MediaId, ww2SpotNo, 30L);
				layout.addView(ww2View, lap);
			}
				break;
			case 37:
				loadNendAd(activity, layout);
				break;
			case 38: // Millennial Media interstitial
			{
				final MyListItem rmItems = adItems.get("38");

				final String rmInterstitialOrNot = rmItems.getValue("adDispType");
				if ("INTERSTITIAL".equals(rmInterstitialOrNot)) { 
					interstitialAds.millennialInterstitial = new MMInterstitial(activity);
					interstitialAds.millennialInterstitial.setApid(rmItems.getValue("apid"));
					interstitialAds.requestTime = System.currentTimeMillis();
					MMRequest mmRequest = new MMRequest();
					// The same gender mapping as for AdMob, but passed as the strings "male" and
					// "female".
					switch (Integer.valueOf(rmItems.getValue("gender"))) {
					case 1: // male
						mmRequest.setGender("male");
						break;
					case 2: // female
						mmRequest.setGender("female");
						break;
					}
					interstitialAds.millennialInterstitial.setListener(new MyMillennialStaticInterstitialListener(activity));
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
				if ("INTERSTITIAL".equals(interstitialOrNot)) {
					interstitialAds.zucksInterstitial = new a_2(activity.getApplicationContext(), zucksOrFluctItems.getValue("mediaId"));
					interstitialAds.requestTime = System.currentTimeMillis();
					interstitialAds.zucksInterstitial.a(new MyZucksInterstitialListener(activity));
					if (interstitialAds.ready && !interstitialAds.waitingForShow) {
						interstitialAds.ready = false;
						InterstitialAds.lastShownTime = System.currentTimeMillis();
						interstitialAds.zucksInterstitial.a();
					}
					break;
				}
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
				if ("INTERSTITIAL".equals(adItems.get("57").getValue("adDispType"))) {
					activity.runOnUiThread(new AdType57InterstitialTask(activity));
				}
				break;
			case 59: // Chartboost V4VC
			{
				MyListItem chartboost = adItems.get("59");
				// The request time is stamped even when nothing is shown or cached yet.
				interstitialAds.requestTime = System.currentTimeMillis(); 
				String location = chartboost.getValue("locationId");
				interstitialAds.chartboostLocationId = location;
				Chartboost.setDelegate(new MyChartboostDelegate(activity));
				if (interstitialAds.ready && !interstitialAds.waitingForShow) {
					interstitialAds.ready = false;
					InterstitialAds.lastShownTime = System.currentTimeMillis();
					// The ready flag is consumed before the check, so a missing video still ends
					// this show attempt. The failure is reported through adSlotALoaded and the
					// task.
					boolean yn = Chartboost.hasRewardedVideo(location);
					String bd = "createInterstitialChartboost loaded " + yn;
					if (yn) {
						Chartboost.showRewardedVideo(location);
						break;
					}
					interstitialAds.chartboostLocationId = null;
					adSlotALoaded = true;
					activity.runOnUiThread(new ChartboostFailedTask(activity));
					break;
				}
				// Reached only when nothing is ready to show. The video is cached for a later
				// round.
				Chartboost.cacheRewardedVideo(location);
			}
				break;
			case 60: // AdColony
			{
				MyListItem i = adItems.get("60");
				interstitialAds.requestTime = System.currentTimeMillis();
				// A new ad object is built on every call for the configured zone.
				String zoneId = i.getValue("zoneId");
				AdColonyV4VCAd ad = new AdColonyV4VCAd(zoneId).withListener(new MyAdColonyAdListener(activity)); 
				interstitialAds.adColonyZoneId = zoneId;
				
				// Each listener is created and registered only on first use by this instance, so
				// later calls do not register another one.
				if (null == adColonyV4VCListener) {
					adColonyV4VCListener = new MyAdColonyV4VCListener();
					AdColony.addV4VCListener(adColonyV4VCListener);
				}
				
				if (null == adColonyAvailabilityListener) {
					adColonyAvailabilityListener = new MyAdColonyAdAvailabilityListener();
					AdColony.addAdAvailabilityListener(adColonyAvailabilityListener);
				}

				// Same pattern as the Chartboost branch: consume ready, show if the zone has an
				// ad, otherwise clear the zone id and report the failure on the UI thread.
				if (interstitialAds.ready && !interstitialAds.waitingForShow) {
					interstitialAds.ready = false;
					InterstitialAds.lastShownTime = System.currentTimeMillis();
					boolean yn = ad.isReady();
					String bd = "createInterstitialAdColony loaded " + yn;
					if (yn) {
						ad.show();
						break;
					}
					interstitialAds.adColonyZoneId = null;
					adColonyFailed = true;
					activity.runOnUiThread(new AdColonyFailedTask(activity));
				}
			}
				break;
			case 61: // Unity Ads
			{
				MyListItem ads = adItems.get("61");
				interstitialAds.requestTime = System.currentTimeMillis();
				String zoneId = ads.getValue("zoneId");
				interstitialAds.unityAdsZoneId = zoneId;
				UnityAds.setListener(new MyUnityAdsListener(activity));
				if (interstitialAds.ready && !interstitialAds.waitingForShow) {
					interstitialAds.ready = false;
					InterstitialAds.lastShownTime = System.currentTimeMillis();
					// The show happens only when the zone can show an ad. The zone is selected
					// just before show().
					boolean yn = canShowUnityAd(zoneId);
					String bd = "createInterstitialUnityAds loaded " + yn;
					if (yn) {
						UnityAds.setZone(zoneId);
						UnityAds.show();
						break;
					}
					interstitialAds.unityAdsZoneId = null;
					adSlotCLoaded = true;
					activity.runOnUiThread(new UnityAdsFailedTask(activity));
				}
			}
				break;
			case 62: // AppLovin
				interstitialAds.requestTime = System.currentTimeMillis();
				// The AppLovin object is created once per instance and reused on every later call.
				if (null == appLovinAd) {
					appLovinAd = AppLovinIncentivizedInterstitial.a(activity);
				}
				// This flag is set for every request and cleared again only when a show attempt
				// finds no ad.
				interstitialAds.appLovinV4vc = true;

				if (interstitialAds.ready && !interstitialAds.waitingForShow) {
					interstitialAds.ready = false;
					InterstitialAds.lastShownTime = System.currentTimeMillis();
					boolean yn = appLovinAd.a();
					String bd = "createInterstitialAppLovin loaded " + yn;
					if (yn) {
						appLovinAd.a(activity, new MyAdRewardListener(), new MyVideoPlaybackListener(), new MyAdDisplayListener(activity), new MyAdClickListener());
						break;
					}
					interstitialAds.appLovinV4vc = false;
					adSlotDEnabled = true;
					activity.runOnUiThread(new AppLovinFailedTask(activity));
					break;
				}
				// Reached only when nothing is to be shown now; this starts a preload.
				appLovinAd.a(new MyAppLovinAdLoadListener());
				break;
			default: 
				break;
			}

			// The activity and layout are recorded only while adSpec is still empty.
			if (adSpec.equals("")) {
				if (null == adObjectParams) {
					adObjectParams = new AdObjectParams();
				}
				// Weak references keep adObjectParams from holding the activity or layout alive
				// after they are gone.
				adObjectParams.activityRef = new WeakReference<>(activity);
				adObjectParams.layoutRef = new WeakReference<>(layout);
			}

			// Each call with a positive interval schedules exactly one further request. With 0 or
			// less, each call shows a single ad.
			if (adprofitRotationInterval > 0) {
				scheduleNextRequest();
			}
		}
	}
}
