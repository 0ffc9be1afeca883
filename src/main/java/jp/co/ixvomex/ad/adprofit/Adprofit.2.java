package jp.co.ixvomex.ad.adprofit;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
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
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import jp.zalteren.android.ZalterenView;
import jp.zalteren.android.an;
import jp.co.imobile.sdkads.android.c;
import jp.co.ixvomex.ad.util.MyHelpers;
import jp.co.ixvomex.ad.util.MyListItem;
import jp.co.voyagegroup.android.fluct.jar.FluctView;
import jp.co.weltalin.android.ads.b_2;
import jp.maru.mrd.p;

import net.nend.android.NendAdIconView;
import net.nend.android.NendAdView;

/**
 * Collects the ad networks an app registers, keyed by numeric network code, and turns the server's
 * tab-separated response into per-locale percentages and rotation intervals saved in
 * SharedPreferences.
 */
public class Adprofit {

	/**
	 * Maps network names used in the server response to the numeric codes that the add methods use
	 * as adItems keys, e.g. "zucksweb" -> 56 matches addZucksBanner's "56". Several names share a
	 * code (admob/admobinter -> 1, dsp/dspweb -> 22, mbwi/medibawebbtestweb -> 29), so those
	 * resolve to the same item.
	 */
	private static final HashMap<String,Integer> adIdCodes = new HashMap<String,Integer>(){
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
	 * Static, so it is shared by every Adprofit instance, including a linked one.
	 */
	private static Handler handler;

	/**
	 * Each registration replaces any earlier item under the same code, so addBanner followed by
	 * addInterstitial leaves only the interstitial under "1".
	 */
	private int lineIndex = 0;

	private String adSpec = "";
	private String adDispType;


	/**
	 * アイテムリスト
	 */
	private HashMap<String,MyListItem> adItems = new HashMap<String,MyListItem>();


	/**
	 * プロパティーハッシュ
	 */
	private HashMap<String, String> 	stringParams;
	private HashMap<String, Float> 		floatParams;
	private HashMap<String, String[]> 	arrayParams;

	private float iconFallbackPercentage = -1.0f;
	private float fallbackPercentage = -1.0f;
	Adprofit linkedProfit;

	//全面広告 フラグ
	public InterstitialAds interstitialAds = new InterstitialAds();

	//adprofit
	private int adprofitRotationInterval;

	//zalteren
	private int zalterenRotationInterval;

	//inmobi
	private int inmobiRotationInterval;

	//smartap
	private int smartapRotationInterval;

	//Millennial
	private int millennialRotationInterval;

	/**
	 * Static, so one pending request is shared across all instances.
	 */
	static Runnable pendingRequest;

	//asterisk
	private int asteriskRotationInterval;

	//gamefeat
	private int gamefeatRotationInterval;

	/**
	 * Parses the downloaded response in two passes. The first pass reads interval lines and "#--"
	 * section headers; the second reads data rows into percentages. param must be a Context or the
	 * cast throws.
	 */
	public void onFinishDownload(String result, Object param){

		String.format("finish ");

		Context context = (Context)param;

		floatParams	= new HashMap<String, Float>();
		stringParams = new HashMap<String, String>();
		arrayParams = new HashMap<String, String[]>();

		String json_locale = Locale.getDefault().toString();
		// May be null; then only the device locale and "*" are tried for each row.
		String carrierLocale = MyHelpers.getCarrierLocale(context);

		String[] lines = result.split("\n");
		String.format("lines=%d", lines.length);
		int j=-1;
		// j tracks the index of e in lines so a section header can be handed over with its
		// position.
		for(String e: lines){
			j++;
			String[] items = e.split("\t");

			//サーバー側でadprofitのローテーション間隔をセットしている
			if(items.length >= 2 && "adprofitRotation".equals(items[0])){
				// The interval fields are not reset at the start of this method, so a name missing
				// from this response keeps its earlier value (0 if never set). A later line with
				// the same name overwrites an earlier one.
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
				// Gets the full line array and the header's index, not just this line.
				parseSectionLines(context, lines, j);
			}
		}

		// Runs after the first pass has set the intervals and before any percentage is chosen;
		// callback may be null.
		if(callback != null){
			callback.onStartCalcPercentage(this);
		}

		for(String e: lines){
			String[] f = e.split("\t");
			if(f[0].startsWith("#--")){
				continue;
			}
			// Two-field lines such as the interval settings stop here.
			if(f.length < 3){
				continue;//データ行ではない
			}
			if(f[0].startsWith("#")){
				continue;
			}

			// Names become numeric codes, so floatParams keys look like "1" and locale keys look
			// like "Locale_1". Rows naming the same network overwrite each other, and the last one
			// wins.
			String key = resolveAdKey(f[1]);
			String a[] = f[2].split(",");

			// Only the first value gates the row. A negative first value skips the row entirely,
			// so nothing is stored for that network.
			Float percentage = Float.valueOf(a[0]);
			String string_param = f[3];

			if(percentage >= 0){

				String v = string_param;
				String k = "Locale_"+key;

				String logStr = (k)+" => "+(v);

				// Locales in f[3] line up by position with the percentages in f[2]. For example,
				// f[2]="30,50,10" and f[3]="ja_JP,en_US,*" gives 50 for carrier en_US, 30 for a
				// ja_JP device with no carrier match, and 10 otherwise.
				String localeArray[] = string_param.split(",");

				// キャリアの国コードと一致するかどうか
				if(carrierLocale != null){
					List<String> lst = Arrays.asList(localeArray);
					// Exact string match on the first occurrence, so "ja" does not match "ja_JP".
					int n = lst.indexOf(carrierLocale);
					if(n >= 0){
						logStr = "carrier locale mLocaleMap => "+(localeArray[n]);
						logStr = "carrier percentage mPercentageMap => "+(Float.valueOf(a[n]));
						stringParams.put("Locale_"+key, localeArray[n]);
						floatParams.put(key, Float.valueOf(a[n]));
						// A carrier match wins, and the device locale is not consulted for this
						// row.
						continue; // 次のデータ行へ
					}
				}

				// 端末の国コードと一致するかどうか
				List<String> lst = Arrays.asList(localeArray);
				// Compared in Locale.toString form, such as "ja_JP".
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
					// "*" is only the last resort. If nothing matches, the network gets no
					// percentage and no locale entry.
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
		SharedPreferences.Editor editor = sp.edit();

		//取得分を書き込み
		editor.clear();//一度clearをかける
		// Milliseconds since the epoch, marking when these values were fetched.
		editor.putLong("prevDate", System.currentTimeMillis());
		editor.putInt("adprofitRotation", adprofitRotationInterval);
		editor.putInt("zalterenInterval", zalterenRotationInterval);
		editor.putInt("inmobiInterval", inmobiRotationInterval);
		editor.putInt("smartapInterval", smartapRotationInterval);
		editor.putInt("millennialInterval", millennialRotationInterval);
		editor.putInt("asteriskInterval", asteriskRotationInterval);
		editor.putInt("gamefeatInterval", gamefeatRotationInterval);

		// Keys here are the resolved network codes, so they cannot collide with the fixed interval
		// names above.
		for(Map.Entry<String, Float> i: floatParams.entrySet()){
			editor.putFloat(i.getKey(), i.getValue());
		}
		for(Map.Entry<String, String> i: stringParams.entrySet()){
			editor.putString(i.getKey(), i.getValue());
		}

		StringBuffer localeList = new StringBuffer();

		// arrayParams was emptied at the top of this method, so only entries added during this
		// call are saved.
		for(Map.Entry<String, String[]> i: arrayParams.entrySet()){
			String s = i.getKey();
			localeList.append(s+",");
			StringBuffer sb = new StringBuffer();
			for(String a: i.getValue()){
				sb.append(a+",");
			}
			String value = sb.toString();
			// Values keep a trailing comma, e.g. {"1","4"} is stored as "1,4,". The locale list at
			// adPriorityLocales is built the same way.
			editor.putString("adPriority_"+s, value);

		}
		editor.putString("adPriorityLocales",localeList.toString());
		// Records the locale that the percentages above were chosen under.
		editor.putString("deviceLocale", Locale.getDefault().toString());

		//SharedPreferenceに保存
		editor.commit();

	}

	/**
	 * Numeric keys pass through unchanged. Names are trimmed and lowercased before lookup, so "
	 * AdMob " becomes "1". Unknown names are returned exactly as given.
	 */
	private static String resolveAdKey(String key){
		try{
			// Only the parse result matters; any integer string counts as already being a code.
			Integer.valueOf(key);
			return key;
		}catch(NumberFormatException e){
		}

		// ユーザー入力の文字列を小文字にしてnullチェック
		String lowerKey = key.trim().toLowerCase();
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
		// A null argument throws here.
		this.linkedProfit = linkedProfit;
		// Overwrites any display type already set on the linked instance.
		this.linkedProfit.adDispType = "IS4ICON";//IS4ICONをセット
	}

	/** 
	 * @param adDispType
	 */
	public final void setAdDisplayType(String adDispType){
		this.adDispType = adDispType;
	}

	/** 
	 * AdMobのバナーを登録
	 * @param id AdMob　ID
	 */
	public final void addBanner(String id){
		addAdMobBanner(id, "BANNER", 0,0);
	}

	/**
	 *
	 * AdMobの300x250のバナーを登録
	 * @param id
	 */
	public final void addMediumBanner(String id){
		addAdMobBanner(id, "BANNER", 300,250);
	}

	/** 
	 * AdMobの全面広告を登録
	 * @param id AdMobのパブリッシングID
	 */
	public final void addInterstitial(String id){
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

		// Referencing the SDK class here makes a missing library fail at registration rather than
		// at display time.
		Log.i("Adprofit", String.format ("AdMob library load OK %s", AdView.class.toString ()));
		MyListItem item = new MyListItem();
		// Banner, medium banner and interstitial all use key "1", so only the last one registered
		// survives.
		adItems.put("1", item);
		item.put("id", id);
		item.put("adDispType", adDispType);
		item.put("gender", "0");

		// Size keys are written only when both values are positive; addBanner's 0,0 leaves them
		// absent.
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
		MyListItem item = new MyListItem();
		// AMoAd is registered under code "6", while "amoadweb" resolves to 25, the code used by
		// addAmoAdWebWithType.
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
		MyListItem item = new MyListItem();
		// Plain and medium nend banners share key "4"; the icon uses a separate key, "37".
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
		addZalterenBannerWithType(publiserId, "BANNER");
	}

	/** 
	 * @param publiserId
	 * @param adDispType
	 */
	public final void addZalterenBannerWithType(String publiserId, String adDispType){
		Log.i("Adprofit", String.format ("ZalteRen library load OK %s", ZalterenView.class.toString ()));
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
		addIMobileBannerWithSize(publisherId, mediaId, spotId, 0, 0, "BANNER");
	}

	/**
	 * i-mobileの300x250のバナーを登録
	 * @param publisherId
	 * @param mediaId
	 * @param spotId
	 */
	public final void addIMobileMediumBanner(String publisherId, String mediaId, String spotId){
		addIMobileBannerWithSize(publisherId, mediaId, spotId, 300, 250, "BANNER");
	}
	

	public final void addIMobileBannerWithType(String publisherId, String mediaId, String spotId, String adDispType){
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
		MyListItem item = new MyListItem();
		// The publisher id goes under the key "publiserId", and readers of this item use that
		// spelling.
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
		// -1 is stored as the string "-1".
		addInMobiBannerWithRefresh(publisherId, "BANNER", -1);
	}

	public final void addInMobiBannerWithRefresh(String publisherId, String adDispType, int refresh){
		Log.i("Adprofit", String.format ("InMobi library load OK %s", IMBanner.class.toString ()));
		MyListItem item = new MyListItem();
		// Both InMobi banner variants share key "11", so the later call replaces the earlier.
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
		MyListItem item = new MyListItem();
		// Shares key "21" with addDfpBannerWithSize, which always writes width and height, even
		// zeros.
		adItems.put("21", item);
		item.put("id", unitId);
		item.put("adDispType", "BANNER");
	}
	/**
	 * DFPの300x250のバナーを登録
	 * @param unitId
	 */
	public final void addDfpMediumBanner(String unitId){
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
		MyListItem item = new MyListItem();
		adItems.put("21", item);
		item.put("id", unitId);
		// Unlike the AdMob, nend and i-mobile variants, zero sizes are stored as "0" rather than
		// left out.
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
		MyListItem item = new MyListItem();
		// Code 22 is also what "dsp" and "dspweb" resolve to.
		adItems.put("22", item);
		// The "" + prefix turns a null url into the string "null".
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
		addMillennialBannerWithType(apid, "BANNER");
	}

	/** 
	 * @param apid
	 * @param adDispType
	 */
	public final void addMillennialBannerWithType(String apid, String adDispType){
		Log.i("Adprofit", String.format ("Millennial library load OK %s", MMAdView.class.toString ()));
		MyListItem item = new MyListItem();
		// Plain and medium Millennial banners share key "26"; the static variant uses "38", which
		// "millinterstatic" resolves to.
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
		MyListItem item = new MyListItem();
		// Code 29 is what both "mbwi" and "medibawebbtestweb" resolve to.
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
		MyListItem item = new MyListItem();
		// Banner and icon share key "30", so registering one replaces the other.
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
		MyListItem item = new MyListItem();
		adItems.put("56", item);
		item.put("mediaId", mediaId);
		item.put("adDispType", adDispType);
		// As with the AdMob and nend variants, size keys are omitted unless both values are
		// positive.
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
		Log.i("Adprofit", String.format ("yad library load OK %s", b_2.class.toString ()));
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
		MyListItem item = new MyListItem();
		adItems.put("60", item);
		item.put("zoneId", zoneId);
		item.put("adDispType", adDispType);
	}

	private MyAdColonyAdAvailabilityListener adColonyAvailabilityListener;

	/**
	 AppLovinを登録
	 * @param adDispType
	 */
	public final void addAppLovinAd(String adDispType){
		Log.i("Adprofit", String.format ("applovin library load OK %s", AppLovinSdk.class.toString ()));
		MyListItem item = new MyListItem();
		adItems.put("62", item);
		item.put("adDispType", adDispType);
	}

	// (webview以外で)直接指定する場合
	public final void addUrlItem(String url, String adDispType) {
		MyListItem item = new MyListItem();
		// "999" has no name in adIdCodes, so server rows can only address it by that number.
		adItems.put("999", item);
		item.put("adDispType", adDispType);
		item.put("url", url);
	}

	/**
	 * Package-private and may stay null; onFinishDownload checks for null before calling it.
	 */
	AdprofitCallback callback;

	AdObjectParams adObjectParams;

	public final void showAd(Activity activity, ViewGroup holder){
		prepareAds();
		displayAd(activity, holder);
	}

}
