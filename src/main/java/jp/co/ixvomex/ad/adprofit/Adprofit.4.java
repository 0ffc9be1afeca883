package jp.co.ixvomex.ad.adprofit;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import jp.co.ixvomex.ad.util.MyHelpers;
import jp.co.ixvomex.ad.util.MyListItem;

/**
 * Chooses which ad network to request by weight, and tears down banner ads and their views.
 */
public class Adprofit {
    /**
     * pendingRequest, active and handler are static, so every instance shares one flag and one
     * Handler.
     */
    static Runnable pendingRequest;
    static boolean active = false;
    static private Handler handler = null;
    private HashMap<String, MyListItem> adItems = new HashMap<String, MyListItem>();
    private HashMap<String, Float> floatSettings;
    private int adprofitRotationInterval;
    private int lineIndex = 0;
    private String adSpec = "";
    public InterstitialAds interstitialAds = new InterstitialAds();
    private float fillRate = -1;
    private Adprofit.MyAdColonyAdAvailabilityListener adColonyAvailabilityListener;

    /**
     * 指定のViewコンテナからバナー広告を削除し、表示に使用されているViewもすべて削除する
     * 代表ビューを指定すると、代表ビュー以外の兄弟ビューをすべて取り除き、代表ビューは保持する
     */
    static private void destroyBannerAds(ViewGroup rootView, BannerAds bannerAds, ViewGroup representativeView) {
        // Each ad is released through its own call and then set to null, so a second call on the
        // same BannerAds skips whatever is already gone.
        try {
            if (bannerAds.releasableAd != null) {
                bannerAds.releasableAd.b();
                bannerAds.releasableAd = null;
            }
            if (bannerAds.destroyableAd != null) {
                bannerAds.destroyableAd.destroy();
                bannerAds.destroyableAd = null;
            }
            if (bannerAds.iconAd != null) {
                // The icon views are destroyed through the container before the container
                // reference is dropped and before the icon ad itself is released.
                Adprofit.destroyIconAds(bannerAds.iconContainer);
                bannerAds.iconContainer = null;
                bannerAds.iconAd.g();
                bannerAds.iconAd = null;
            }
            if (bannerAds.managedAd != null) {
                bannerAds.managedAd.g();
                bannerAds.managedAd = null;
            }
            if (bannerAds.secondManagedAd != null) {
                bannerAds.secondManagedAd.g();
                bannerAds.secondManagedAd = null;
            }
            if (bannerAds.thirdManagedAd != null) {
                bannerAds.thirdManagedAd.g();
                bannerAds.thirdManagedAd = null;
            }
            if (bannerAds.imBanner != null) {
                bannerAds.imBanner.stopLoading();
                bannerAds.imBanner.setIMBannerListener(null);
                bannerAds.imBanner = null;
            }
            if (bannerAds.adView != null) {
                bannerAds.adView.setAdListener(null);
                bannerAds.adView.destroy();
                bannerAds.adView = null;
            }
            if (bannerAds.secondAdView != null) {
                bannerAds.secondAdView.setAdListener(null);
                bannerAds.secondAdView.destroy();
                bannerAds.secondAdView = null;
            }
            if (bannerAds.thirdAdView != null) {
                bannerAds.thirdAdView.setAdListener(null);
                bannerAds.thirdAdView.destroy();
                bannerAds.thirdAdView = null;
            }
            if (bannerAds.fourthManagedAd != null) {
                bannerAds.fourthManagedAd.g();
                bannerAds.fourthManagedAd = null;
            }
            if (bannerAds.secondReleasableAd != null) {
                bannerAds.secondReleasableAd.b();
                bannerAds.secondReleasableAd = null;
            }
            if (bannerAds.heldAd != null) {
                // heldAd is only dropped; no release call is made for it.
                bannerAds.heldAd = null;
            }
            if (bannerAds.resettableAd != null) {
                bannerAds.resettableAd.a();
                bannerAds.resettableAd = null;
            }
            if (bannerAds.adViewHolder != null) {
                bannerAds.adViewHolder.setAdListener(null);
                bannerAds.adViewHolder.destroyAdView();
                bannerAds.adViewHolder = null;
            }
            if (bannerAds.thirdReleasableAd != null) {
                bannerAds.thirdReleasableAd.b();
                bannerAds.thirdReleasableAd = null;
            }

        } catch (NullPointerException e) {
            // Only NullPointerException is caught. Any ad after the one that threw is not released
            // or cleared, but the view cleanup below still runs.
            e.printStackTrace();
        }

        // With a null rootView, only the ad objects above are released.
        if (rootView != null) {
            // 子ビューをすべて削除する
            if (representativeView != null) {
                // 代表ビューがあれば、代表ビュー以外を破棄する
                final int childCount = rootView.getChildCount();
                // Removal happens in a second loop because removeView shifts the indices that
                // getChildAt uses, so removing inside the first loop would skip children. The
                // representative view stays attached and is not destroyed.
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
                // Each child is destroyed while still attached, then all children are detached in
                // one call. Reading childCount once is fine here because nothing is removed until
                // removeAllViews.
                for (int k = 0; k < childCount; k++) {
                    View childView = rootView.getChildAt(k);
                    MyHelpers.destroyView(childView);
                }
                rootView.removeAllViews();
            }
        }
    }

    /**
     * Destroys each icon view in the container but does not detach them. A null container does
     * nothing.
     */
    static private void destroyIconAds(ViewGroup rootView) {
        if (rootView != null) {
            final int childCount = rootView.getChildCount();
            for (int k = 0; k < childCount; k++) {
                View childView = rootView.getChildAt(k);
                AdprofitIconAd.destroyIconView(childView);
            }
        }
    }

    /**
     * Clears the static active flag and sets it back to true after adprofitRotationInterval
     * seconds through the shared Handler.
     */
    private void scheduleNextRequest() {
        active = false;
        // The Handler is created on first use and is tied to the Looper of the thread making that
        // call, so later posts run on that same thread. Creating it on a thread without a Looper
        // throws.
        if (handler == null) {
            handler = new Handler();
        }
        pendingRequest = new Runnable() {
            @Override
            public void run() {
                active = true;
            }
        };
        // The interval is in seconds. Multiplying by 1000L does the math in long, so 30 becomes
        // 30000 ms and large values do not overflow int.
        handler.postDelayed(pendingRequest, adprofitRotationInterval * 1000L);
    }

    /**
     * Makes a weighted random choice of one ad network. Returns the id of the chosen network, or
     * -1 when none is chosen.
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
        // nextFloat is in [0, 1), so num is a float from 0 up to but not including 100, not a
        // whole number.
        num = 100 * (new Random()).nextFloat();// 0-99
        // With no ad items the draw is not made at all, and -1 is returned without calling
        // resetRequest.
        if (adItems.size() > 0) {
            // 重み付き抽選アルゴリズム
            float weights[];
            // Each array position must line up with the weight variable read from it below and
            // with the id that variable's block returns. For example, position 0 holds
            // getWeight(3) and selects 3, and position 31 holds getWeight(16) and selects 16. A
            // new network has to go in at the same position in the array, the variable list and
            // the selection blocks.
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
            // This pass sums every weight, negatives included, and counts the positive ones in
            // weightScale. Until it is reassigned, that count only serves as a flag that at least
            // one positive weight exists.
            for (float weight : weights) {
                weightSum += weight;
                if (weight > 0) {
                    weightScale += 1;
                }
            }
            // If no weight is positive, the scaling is skipped and no block below matches. The
            // method then returns -1 after resetRequest.
            if (weightScale > 0) {
                // 重みの合計(weightSum)が100にならない場合、各重みを比例配分で補正し、残りの差分は最大の重みに加える
                float weightTotal = weightSum;
                // weightScale is reused here as the shortfall from 100, so each positive weight
                // becomes w * 100 / weightTotal. For example, weights 30 and 20 give weightTotal
                // 50 and a shortfall of 50, so they become 60 and 40. Zero and negative entries
                // are not scaled, but they do count toward weightTotal.
                weightScale = 100.0f - weightSum;
                weightLargest = 0;
                weightLargestIndex = 0;
                weightSum = 0;
                for (int i = 0; i < weights.length; i++) {
                    if (weights[i] > 0) {
                        weights[i] += weights[i] * weightScale / weightTotal;
                        // This keeps a scaled weight from going negative, which can happen when
                        // negative entries make weightTotal negative.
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
                // Float rounding can leave the scaled sum slightly off 100. The difference goes to
                // the largest weight (the first one on ties), so the buckets below reach 100 and a
                // draw under 100 lands in one of them.
                if (weightSum != 100) {
                    weights[weightLargestIndex] += (100 - weightSum);
                }
            }
            // These are fixed positions into the array built above. Each variable's index must
            // match the order of the getWeight calls.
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

            // The format string lists only some of the weights. Its placeholders and the argument
            // list must stay in the same order and count, because a missing argument makes
            // String.format throw MissingFormatArgumentException.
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
            // This is a cumulative draw. pivot grows only by positive weights, in the same order
            // as the array, and the first network whose running total exceeds num wins. Every
            // later block is skipped once selectedAd is set. With only AdMob at 60 and Nend at 40,
            // num 75.3 misses AdMob (75.3 is not below 60) and selects Nend at pivot 100,
            // returning 4. Reordering these blocks changes which range of num maps to which
            // network, but not each network's share.
            pivot = 0;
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
                // The 0.1 slack lets a num up to 0.1 past the running total still select AppVador,
                // so that much of the next bucket's range goes to AppVador.
                if (num < pivot + 0.1f) {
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
                // AppLovin is checked last. The 0.1 slack here catches a num that rounding leaves
                // just above the final total.
                if (num < pivot + 0.1f) {
                    selectedAd = 62;
                    Log.i("Adprofit", "request ad AppLovin " + adSpec);
                }
            }
            // This is reached when every weight is zero or negative, or when no bucket covered
            // num. The caller gets -1.
            if (selectedAd == -1) {
                Log.i("Adprofit", "request ad NONE 2 " + adSpec);
                resetRequest();
            }
        } else {
            Log.i("Adprofit", "request ad NONE");
        }
        return selectedAd;
    }

}
