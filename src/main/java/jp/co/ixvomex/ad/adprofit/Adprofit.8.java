package jp.co.ixvomex.ad.adprofit;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.ViewGroup;
import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.chartboost.sdk.Chartboost;
import com.inmobi.monetization.IMInterstitial;
import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyV4VCAd;
import com.unity3d.ads.android.UnityAds;
import java.util.HashMap;
import jp.co.imobile.sdkads.android.c;
import jp.co.ixvomex.ad.util.MyListItem;

/**
 * Coordinates interstitial, rewarded and banner ads across many networks. Instances can be chained
 * through linkedProfit, and destroy() releases the whole chain.
 */
public class Adprofit {
    private static final HashMap<String,  Integer> adIdCodes = new HashMap<String, Integer>();

    Adprofit linkedProfit;

    Adprofit.AdprofitCallback callback;
    private Runnable showCallback;
    private Runnable dismissCallback;
    private Runnable videoCompleteCallback;
    private HashMap<String, MyListItem> adItems = new HashMap<>();

    public InterstitialAds interstitialAds = new InterstitialAds();
    /**
     * Holds the handles of the last shown interstitial set after they leave the live set;
     * destroy() releases them.
     */
    protected InterstitialAds savedInterstitialAds;
    BannerAds bannerAds = new BannerAds();
    BannerAds currentBanner = new BannerAds();
    private float bannerWidth = -1.0F, bannerHeight = -1.0F;
    private float bannerScale = -1.0F;
    private float bannerPadding = -1.0F;

    static private Handler handler;

    // AppLovin Integration variable
    private AppLovinIncentivizedInterstitial appLovinAd;

    // AdColony Integration variable
    private MyAdColonyV4VCListener adColonyV4VCListener;
    private MyAdColonyAdAvailabilityListener adColonyAvailabilityListener;
    private boolean chartboostEnabled;

    // Set for each network that still held an interstitial when the interstitials were discarded
    boolean admobFailed;
    boolean dfpFailed;
    boolean inMobiFailed;
    boolean millennialFailed;
    boolean nendFailed;
    boolean zalterenFailed;
    boolean gameFeatFailed;
    boolean appVadorFailed;
    boolean zucksFailed;
    boolean vungleFailed;
    boolean yadFailed;
    boolean asteriskFailed;
    boolean gfPopupFailed;
    boolean medibaFailed;
    //iMobile
    boolean imobileFailed;
    boolean nendWebFailed;
    boolean interstitialPendingFailed;
    boolean adGenerationFailed;
    private boolean chartboostFailed;
    private boolean adColonyFailed;
    private boolean unityFailed;
    private boolean appLovinFailed;

    private String defaultChartboostId;

    /**
     * Tries the networks in a fixed priority order, shows the first one that qualifies, then
     * starts loading again. Returns false when disabled, throttled or nothing could be shown.
     * Returns true once an ad was handed to a network, including the Chartboost default video.
     * force skips only the minimum-interval check.
     */
    public final boolean showInterstitial(Activity activity, boolean force) {
        boolean shown;
        if (this.interstitialAds.disabled) {
            shown = false;
        } else {
            loadSettings(activity, null);
            long currentTime = System.currentTimeMillis();
            // lastShownTime is static, so the interval applies across all Adprofit instances,
            // linked ones included.
            if (!force && currentTime - InterstitialAds.lastShownTime < this.interstitialAds.minInterval) {
                String message = "showInterstitial ignore time " + (currentTime - InterstitialAds.lastShownTime);
                shown = false;
            } else {
                // Each branch records the show time before showing. It then moves the live handles
                // aside with updateInterstitialState(false) before loadAds runs below.
                if (this.interstitialAds.admobInterstitial != null && this.interstitialAds.admobInterstitial.isLoaded()) {
                    InterstitialAds.lastShownTime = currentTime;
                    this.interstitialAds.admobInterstitial.show();
                    updateInterstitialState(false);
                } else if (this.interstitialAds.dfpInterstitial != null && this.interstitialAds.dfpInterstitial.isLoaded()) {
                    InterstitialAds.lastShownTime = currentTime;
                    this.interstitialAds.dfpInterstitial.show();
                    updateInterstitialState(false);
                } else if (this.interstitialAds.inMobiInterstitial != null && this.interstitialAds.inMobiInterstitial.getState() == IMInterstitial.State.READY) {
                    InterstitialAds.lastShownTime = currentTime;
                    this.interstitialAds.inMobiInterstitial.show();
                    updateInterstitialState(false);
                } else if (this.interstitialAds.millennialInterstitial != null && this.interstitialAds.millennialInterstitial.isAdAvailable()) {
                    InterstitialAds.lastShownTime = currentTime;
                    this.interstitialAds.millennialInterstitial.display();
                    updateInterstitialState(false);
                } else if (this.interstitialAds.nendInterstitial != null && this.interstitialAds.nendInterstitial.isAdAvailable()) {
                    InterstitialAds.lastShownTime = currentTime;
                    this.interstitialAds.nendInterstitial.display();
                    updateInterstitialState(false);
                } else if (this.interstitialAds.zalterenInterstitial != null && this.interstitialAds.zalterenInterstitial.isReady()) {
                    InterstitialAds.lastShownTime = currentTime;
                    this.interstitialAds.zalterenInterstitial.show();
                    updateInterstitialState(false);
                } else if (this.interstitialAds.gameFeatInterstitial != null && this.interstitialAds.gameFeatInterstitial.isReady()) {
                    InterstitialAds.lastShownTime = currentTime;
                    this.interstitialAds.gameFeatInterstitial.show();
                    updateInterstitialState(false);
                } else if (this.interstitialAds.appVadorInterstitial != null && this.interstitialAds.appVadorInterstitial.isReady()) {
                    InterstitialAds.lastShownTime = currentTime;
                    this.interstitialAds.appVadorInterstitial.show();
                    updateInterstitialState(false);
                } else if (this.interstitialAds.zucksInterstitial != null && this.interstitialAds.zucksInterstitial.isReady()) {
                    InterstitialAds.lastShownTime = currentTime;
                    this.interstitialAds.zucksInterstitial.show();
                    updateInterstitialState(false);
                } else if (this.interstitialAds.vungleInterstitial != null && this.interstitialAds.vungleInterstitial.isLoaded()) {
                    InterstitialAds.lastShownTime = currentTime;
                    this.interstitialAds.vungleInterstitial.show();
                    updateInterstitialState(false);
                } else if (this.interstitialAds.yadInterstitial != null && this.interstitialAds.yadInterstitial.isReady()) {
                    InterstitialAds.lastShownTime = currentTime;
                    this.interstitialAds.yadInterstitial.show();
                    updateInterstitialState(false);
                } else if (this.interstitialAds.asteriskInterstitial != null) {
                    InterstitialAds.lastShownTime = currentTime;
                    this.interstitialAds.asteriskInterstitial.a();
                    updateInterstitialState(false);
                } else if (this.interstitialAds.gfPopup != null) {
                    InterstitialAds.lastShownTime = currentTime;
                    this.interstitialAds.gfPopup.setPopupProbability(1);
                    this.interstitialAds.gfPopup.showPopupAdDialog(activity, new MyGfPopupListener(activity));
                    updateInterstitialState(false);
                } else if (this.interstitialAds.medibaInterstitial != null && this.interstitialAds.medibaInterstitial.a) {
                    InterstitialAds.lastShownTime = currentTime;
                    this.interstitialAds.medibaInterstitial.a();
                    updateInterstitialState(false);
                } else if (this.interstitialAds.imobileInterstitial != null && c.b(this.interstitialAds.imobileInterstitial)) {
                    InterstitialAds.lastShownTime = currentTime;
                    c.a(activity, this.interstitialAds.imobileInterstitial);
                    updateInterstitialState(false);
                } else if (this.interstitialAds.amoInterstitial != null && this.interstitialAds.amoInterstitial.isReady()) {
                    InterstitialAds.lastShownTime = currentTime;
                    this.interstitialAds.amoInterstitial.show();
                    updateInterstitialState(false);
                } else if (this.interstitialAds.nendWebInterstitial != null) {
                    InterstitialAds.lastShownTime = currentTime;
                    this.interstitialAds.nendWebInterstitial.a();
                    updateInterstitialState(false);
                } else if (this.interstitialAds.adGenerationInterstitial != null) {
                    InterstitialAds.lastShownTime = currentTime;
                    // Only this branch runs the show callback directly, and only when show()
                    // reports success. The branch counts as shown either way.
                    if (this.interstitialAds.adGenerationInterstitial.show()) {
                        runShowCallback();
                    }
                    updateInterstitialState(false);
                } else if (this.interstitialAds.chartboostId != null && Chartboost.hasRewardedVideo(this.interstitialAds.chartboostId)) {
                    InterstitialAds.lastShownTime = currentTime;
                    Chartboost.showRewardedVideo(this.interstitialAds.chartboostId);
                    updateInterstitialState(false);
                } else if (this.interstitialAds.adColonyZoneId != null && AdColony.statusForZone(this.interstitialAds.adColonyZoneId).equals("active")) {
                    InterstitialAds.lastShownTime = currentTime;
                    new AdColonyV4VCAd(this.interstitialAds.adColonyZoneId).withListener(new MyAdColonyAdListener(activity)).show();
                    updateInterstitialState(false);
                } else if (this.interstitialAds.unityZoneId != null && canShowUnityAd(this.interstitialAds.unityZoneId)) {
                    InterstitialAds.lastShownTime = currentTime;
                    // The zone has to be set before show() so that this zone's ad is the one
                    // played.
                    UnityAds.setZone(this.interstitialAds.unityZoneId);
                    UnityAds.show();
                    updateInterstitialState(false);
                } else if (!this.interstitialAds.appLovinEnabled || this.appLovinAd == null || !this.appLovinAd.a()) {
                    // Nothing is ready: restart loading when nothing is pending or the retry has run for more than 10 seconds
                    if (!this.interstitialAds.hasAd() || System.currentTimeMillis() - this.interstitialAds.retryStartTime > 10000L) {
                        new StringBuilder("showInterstitial exist=").append(this.interstitialAds.hasAd() ? "yes" : "no")
                                .append(" retry start time=").append(System.currentTimeMillis() - this.interstitialAds.retryStartTime).toString();
                        this.interstitialAds.destroyAds();
                        updateInterstitialState(false);
                        loadAds(activity, null);
                    }
                    if ((this.interstitialAds.admobInterstitial == null || this.interstitialAds.admobInterstitial.isLoaded())
                            && (this.interstitialAds.dfpInterstitial == null || this.interstitialAds.dfpInterstitial.isLoaded())) {
                        if (this.interstitialAds.inMobiInterstitial != null && this.interstitialAds.inMobiInterstitial.getState() != IMInterstitial.State.READY) {
                            String message = "showInterstitial inmobi not ready " + this.interstitialAds.inMobiInterstitial.getState();
                        } else if ((this.interstitialAds.millennialInterstitial == null || this.interstitialAds.millennialInterstitial.isAdAvailable())
                                && (this.interstitialAds.nendInterstitial == null || this.interstitialAds.nendInterstitial.isAdAvailable())
                                && (this.interstitialAds.zalterenInterstitial == null || this.interstitialAds.zalterenInterstitial.isReady())
                                && (this.interstitialAds.gameFeatInterstitial == null || this.interstitialAds.gameFeatInterstitial.isReady())
                                && (this.interstitialAds.appVadorInterstitial == null || this.interstitialAds.appVadorInterstitial.isReady())
                                && (this.interstitialAds.zucksInterstitial == null || this.interstitialAds.zucksInterstitial.isReady())
                                && (this.interstitialAds.vungleInterstitial == null || this.interstitialAds.vungleInterstitial.isLoaded())
                                && (this.interstitialAds.yadInterstitial == null || this.interstitialAds.yadInterstitial.isReady())
                                && this.interstitialAds.asteriskInterstitial == null
                                && this.interstitialAds.gfPopup == null
                                && (this.interstitialAds.medibaInterstitial == null || this.interstitialAds.medibaInterstitial.a)
                                && (this.interstitialAds.imobileInterstitial == null || c.b(this.interstitialAds.imobileInterstitial))
                                && this.interstitialAds.nendWebInterstitial == null
                                && !this.interstitialAds.interstitialPending
                                && this.interstitialAds.adGenerationInterstitial == null
                                && (this.interstitialAds.chartboostId == null || Chartboost.hasRewardedVideo(this.interstitialAds.chartboostId))
                                && (this.interstitialAds.adColonyZoneId == null || AdColony.statusForZone(this.interstitialAds.adColonyZoneId).equals("active"))
                                && (this.interstitialAds.unityZoneId == null || canShowUnityAd(this.interstitialAds.unityZoneId))
                                && (!this.interstitialAds.appLovinEnabled || this.appLovinAd == null || this.appLovinAd.a())
                                && this.interstitialAds.amoInterstitial != null) {
                            this.interstitialAds.amoInterstitial.isReady();
                        }
                    }
                    // Sets the last show one millisecond further back than the minimum interval,
                    // so the next call gets past the throttle. With minInterval 30000, the gap
                    // reads 30001, which is not below 30000, so that call is not ignored.
                    InterstitialAds.lastShownTime = System.currentTimeMillis() - this.interstitialAds.minInterval - 1L;
                    if (this.chartboostEnabled) {
                        // With a null activity, no fallback is attempted and false is returned.
                        if (activity != null) {
                            // Fall back to the default Chartboost rewarded video
                            MyListItem item = this.adItems.get("59");
                            // Restarts the 10-second retry window checked above.
                            this.interstitialAds.retryStartTime = System.currentTimeMillis();
                            String idString = item.getValue("defaultId");
                            this.defaultChartboostId = idString;
                            Chartboost.setDelegate(new MyChartboostDelegate(activity));
                            if (!this.interstitialAds.disabled) {
                                this.interstitialAds.defaultLoaded = false;
                                // Replaces the earlier back-dating with the current time. When
                                // Chartboost is enabled, the throttle window therefore restarts
                                // here even if the default video is not ready and nothing is
                                // shown.
                                InterstitialAds.lastShownTime = System.currentTimeMillis();
                                boolean loaded = Chartboost.hasRewardedVideo(idString);
                                String str = "createInterstitialChartboostDefault loaded " + loaded;
                                if (loaded) {
                                    Chartboost.showRewardedVideo(idString);
                                    return true;
                                }
                            }
                            // Reached when the default video is not ready or ads are disabled. It
                            // requests caching so a later call can show the video, and still
                            // returns false.
                            Chartboost.cacheRewardedVideo(idString);
                            return false;
                        }
                        return false;
                    }
                    return false;
                } else {
                    InterstitialAds.lastShownTime = currentTime;
                    this.appLovinAd.a(activity, new MyAdRewardListener(), new MyVideoPlaybackListener(),
                            new MyAdDisplayListener(activity), new MyAdClickListener());
                    updateInterstitialState(false);
                }
                // Every showing branch ends here, so loading of the next interstitials starts
                // right after a show.
                loadAds(activity, null);
                shown = true;
            }
        }
        return shown;
    }

    /**
     * With false, copies every live handle into savedInterstitialAds, so the shown ad's objects
     * stay referenced until destroy(). With true, sets the failed flag of each network that holds
     * something and destroys the live set. Both paths end with clearAds on the live set.
     */
    private void updateInterstitialState(boolean failed) {
        if (!failed) {
            resetInterstitialState();
            // Created on first use; later shows reuse the same object.
            if (this.savedInterstitialAds == null) {
                this.savedInterstitialAds = new InterstitialAds();
            }
            // The copy must run before clearAds at the end of this method. savedInterstitialAds is
            // overwritten field by field on each show, so it reflects only the most recent show.
            this.savedInterstitialAds.admobInterstitial = this.interstitialAds.admobInterstitial;
            this.savedInterstitialAds.dfpInterstitial = this.interstitialAds.dfpInterstitial;
            this.savedInterstitialAds.inMobiInterstitial = this.interstitialAds.inMobiInterstitial;
            this.savedInterstitialAds.millennialInterstitial = this.interstitialAds.millennialInterstitial;
            this.savedInterstitialAds.nendInterstitial = this.interstitialAds.nendInterstitial;
            this.savedInterstitialAds.zalterenInterstitial = this.interstitialAds.zalterenInterstitial;
            this.savedInterstitialAds.gameFeatInterstitial = this.interstitialAds.gameFeatInterstitial;
            this.savedInterstitialAds.appVadorInterstitial = this.interstitialAds.appVadorInterstitial;
            this.savedInterstitialAds.zucksInterstitial = this.interstitialAds.zucksInterstitial;
            this.savedInterstitialAds.iconInterstitial = this.interstitialAds.iconInterstitial;
            this.savedInterstitialAds.vungleInterstitial = this.interstitialAds.vungleInterstitial;
            this.savedInterstitialAds.yadInterstitial = this.interstitialAds.yadInterstitial;
            this.savedInterstitialAds.asteriskInterstitial = this.interstitialAds.asteriskInterstitial;
            this.savedInterstitialAds.gfPopup = this.interstitialAds.gfPopup;
            this.savedInterstitialAds.medibaInterstitial = this.interstitialAds.medibaInterstitial;
            this.savedInterstitialAds.imobileInterstitial = this.interstitialAds.imobileInterstitial;
            this.savedInterstitialAds.nendWebInterstitial = this.interstitialAds.nendWebInterstitial;
            this.savedInterstitialAds.interstitialPending = this.interstitialAds.interstitialPending;
            this.savedInterstitialAds.adGenerationInterstitial = this.interstitialAds.adGenerationInterstitial;
            this.savedInterstitialAds.chartboostId = this.interstitialAds.chartboostId;
            this.savedInterstitialAds.adColonyZoneId = this.interstitialAds.adColonyZoneId;
            this.savedInterstitialAds.unityZoneId = this.interstitialAds.unityZoneId;
            this.savedInterstitialAds.appLovinEnabled = this.interstitialAds.appLovinEnabled;
            this.savedInterstitialAds.amoInterstitial = this.interstitialAds.amoInterstitial;
        } else {
            // These flags are only ever set to true here. Within this class, only imobileFailed
            // can be cleared, through setImobileFailed.
            if (this.interstitialAds.admobInterstitial != null) {
                this.admobFailed = true;
            }
            if (this.interstitialAds.dfpInterstitial != null) {
                this.dfpFailed = true;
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
                this.zalterenFailed = true;
            }
            if (this.interstitialAds.gameFeatInterstitial != null) {
                this.gameFeatFailed = true;
            }
            if (this.interstitialAds.appVadorInterstitial != null) {
                this.appVadorFailed = true;
            }
            if (this.interstitialAds.zucksInterstitial != null) {
                this.zucksFailed = true;
            }
            if (this.interstitialAds.vungleInterstitial != null) {
                this.vungleFailed = true;
            }
            if (this.interstitialAds.yadInterstitial != null) {
                this.yadFailed = true;
            }
            if (this.interstitialAds.asteriskInterstitial != null) {
                this.asteriskFailed = true;
            }
            if (this.interstitialAds.gfPopup != null) {
                this.gfPopupFailed = true;
            }
            if (this.interstitialAds.medibaInterstitial != null) {
                this.medibaFailed = true;
            }
            if (this.interstitialAds.imobileInterstitial != null) {
                this.imobileFailed = true;
            }
            if (this.interstitialAds.nendWebInterstitial != null) {
                this.nendWebFailed = true;
            }
            if (this.interstitialAds.interstitialPending) {
                this.interstitialPendingFailed = true;
            }
            if (this.interstitialAds.adGenerationInterstitial != null) {
                this.adGenerationFailed = true;
            }
            if (this.interstitialAds.chartboostId != null) {
                this.chartboostFailed = true;
            }
            if (this.interstitialAds.adColonyZoneId != null) {
                this.adColonyFailed = true;
            }
            if (this.interstitialAds.unityZoneId != null) {
                this.unityFailed = true;
            }
            if (this.interstitialAds.appLovinEnabled) {
                this.appLovinFailed = true;
            }
            if (this.interstitialAds != null) {
                this.interstitialAds.destroyAds();
            }
        }
        this.interstitialAds.clearAds();
    }

    /**
     * Any argument may be null; the matching run method then skips it.
     */
    public final void setCallbacks(Runnable show, Runnable dismiss, Runnable videoComplete) {
        this.showCallback = show;
        this.dismissCallback = dismiss;
        this.videoCompleteCallback = videoComplete;
    }

    /**
     * Affects only the Chartboost default fallback that showInterstitial uses when nothing is
     * ready.
     */
    public final void enableChartboost() {
        this.chartboostEnabled = true;
    }

    protected final void runShowCallback() {
        new StringBuilder("show callback exist? ").append(this.showCallback != null ? "yes" : "no").toString();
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
     * The only way shown here to clear a failed flag. updateInterstitialState(true) sets it when
     * an iMobile interstitial is discarded.
     */
    public final void setImobileFailed(boolean failed) {
        this.imobileFailed = failed;
    }

    /**
     * Walks this instance and every instance chained through linkedProfit. For each one it
     * releases the live and saved interstitials, the AppLovin object, the AdColony listeners and
     * both banner sets.
     */
    public final void destroy() {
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
            // The run*Callback methods check for null, so events arriving after destroy() run
            // nothing.
            profit.showCallback = null;
            profit.dismissCallback = null;
            profit.videoCompleteCallback = null;
            updateBanner(null, profit.bannerAds, null);
            updateBanner(null, profit.currentBanner, null);
        }
    }

    public final void setCallback(Adprofit.AdprofitCallback callback) {
        this.callback = callback;
    }
}
