/*
 * Collects the settings and views for one icon network, then drives that network from load. Load
 * chooses the first configured network in a fixed order: the i-mobile spot id, then asterisk,
 * GameFeat, ZalteRen and nend. It builds that network's loader once, hands over every view
 * gathered by the add*View methods and starts the request. Results come back through onLoaded and
 * onFailed to the Runnables the caller set. Call the setters and add*View methods before the first
 * load. pause and onShown toggle refresh, release also detaches the listeners, and destroy also
 * drops the loaders and views.
 */
package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import jp.basicinc.gamefeat.android.sdk.controller.GameFeatAppController;
import jp.co.imobile.sdkads.android.FailNotificationReason;
import jp.co.imobile.sdkads.android.ImobileSdkAdListener;
import jp.co.imobile.sdkads.android.c;
import jp.maru.mrd.p;
import jp.zalteren.android.an;
import net.nend.android.NendAdIconLoader;

/**
 * Icon ads of one network shown in a set of icon views: i-mobile (setIds and setContainer),
 * asterisk, GameFeat, ZalteRen or nend (the set*Params, enable* and add*View calls). load hands
 * the views to the network's SDK and starts it; the SDK's result runs the loaded or the failed
 * listener. pause and onShown stop and restart the icons' refresh while they are out of sight;
 * release and destroy stop the SDK for good and drop the listeners, so a late result does nothing.
 */
public class AdprofitIconAd implements p.Listener, an.Listener, NendAdIconLoader.Listener {
    /**
     * The activity is held weakly, so an icon set kept by a long-lived object does not keep its
     * screen alive; load does nothing once it is gone.
     */
    private final WeakReference<Activity> activityRef;
    /**
     * The context is held strongly and is what the asterisk, ZalteRen and nend loaders are built
     * with.
     */
    private final Context context;
    private Runnable onLoaded;
    private Runnable onFailed;
    /**
     * One list serves all four add*View methods. It is handed over only when a loader is first
     * created, so views added after the first load are not attached until destroy and a new load.
     */
    private final ArrayList<View> iconViews = new ArrayList<>();

    private String imobilePublisherId;
    private String imobileMediaId;
    private String imobileSpotId;
    private LinearLayout imobileContainer;

    private String asteriskAdId;
    private int asteriskRefreshSeconds;
    private boolean asteriskEnabled;
    private p asteriskLoader;

    private String gameFeatBackground;
    private boolean gameFeatUseIcon;
    private boolean gameFeatUsePopup;
    private boolean gameFeatEnabled;
    private GameFeatAppController gameFeatController;

    private String zalterenPublisherId;
    private boolean zalterenEnabled;
    private an zalterenLoader;

    private String nendSpotId;
    private String nendApiKey;
    private boolean nendEnabled;
    private NendAdIconLoader nendLoader;

    public AdprofitIconAd(Activity activity, Context context) {
        this.activityRef = new WeakReference<>(activity);
        this.context = context;
    }

    /**
     * The i-mobile inline spot. The i-mobile calls take no icon count, so iconNumber is not passed
     * on.
     */
    public void setIds(String publisherId, String mediaId, String spotId, int iconNumber) {
        this.imobilePublisherId = publisherId;
        this.imobileMediaId = mediaId;
        this.imobileSpotId = spotId;
    }

    public void setContainer(LinearLayout container) {
        this.imobileContainer = container;
    }

    /**
     * refreshSeconds reaches the loader only when it is created on the first asterisk load; a
     * later change has no effect on that loader.
     */
    public void setAsteriskParams(String adId, int refreshSeconds) {
        this.asteriskAdId = adId;
        this.asteriskRefreshSeconds = refreshSeconds;
    }

    public void enableAsterisk() {
        this.asteriskEnabled = true;
    }

    public void addAsteriskView(View view) {
        this.iconViews.add(view);
    }

    /**
     * The GameFeat controller takes no refresh interval, so interval is not passed on; background
     * (a color string such as "#00000000") is given to each icon view.
     */
    public void setGameFeatParams(int interval, String background, boolean useIcon, boolean usePopup) {
        this.gameFeatBackground = background;
        this.gameFeatUseIcon = useIcon;
        this.gameFeatUsePopup = usePopup;
    }

    public void enableGameFeat() {
        this.gameFeatEnabled = true;
    }

    public void addGameFeatView(View view) {
        this.iconViews.add(view);
    }

    public void setZalterenParams(String publisherId) {
        this.zalterenPublisherId = publisherId;
    }

    public void enableZalteren() {
        this.zalterenEnabled = true;
    }

    public void addZalterenView(View view) {
        this.iconViews.add(view);
    }

    public void setNendParams(String spotId, String apiKey) {
        this.nendSpotId = spotId;
        this.nendApiKey = apiKey;
    }

    public void enableNend() {
        this.nendEnabled = true;
    }

    public void addNendView(View view) {
        this.iconViews.add(view);
    }

    public void setOnLoadedListener(Runnable onLoaded) {
        this.onLoaded = onLoaded;
    }

    public void setOnFailedListener(Runnable onFailed) {
        this.onFailed = onFailed;
    }

    /**
     * Starts the network's SDK, or loads again when it already runs. For nend, "spotId" must be a
     * numeric string.
     */
    public void load() {
        final Activity activity = this.activityRef.get();
        if (activity == null)
            return;
        // The chain is exclusive: with an i-mobile spot set, no other network starts even if it
        // was enabled, and with nothing configured, load does nothing.
        if (this.imobileSpotId != null) {
            // A final copy of the spot id is captured by the anonymous listener, so that listener
            // keeps the id from this call.
            final String spotId = this.imobileSpotId;
            c.b(activity, this.imobilePublisherId, this.imobileMediaId, spotId);
            c.a(spotId, new ImobileSdkAdListener() {
                public void onAdReadyCompleted() {
                    // If setContainer was never called, the ready report is ignored and nothing is
                    // shown, so neither onLoaded nor onFailed may follow.
                    if (imobileContainer != null)
                        c.a(activity, spotId, imobileContainer);
                }

                public void onAdShowCompleted() {
                    onLoaded();
                }

                public void onFailed(FailNotificationReason reason) {
                    // Qualified with AdprofitIconAd.this, because the listener's own
                    // onFailed(FailNotificationReason) would otherwise hide the outer no-argument
                    // onFailed.
                    AdprofitIconAd.this.onFailed();
                }
            });
            c.a(spotId);
        } else if (this.asteriskEnabled) {
            // The loader is built once, with the views gathered so far; later loads reuse it and
            // only request again.
            if (this.asteriskLoader == null) {
                this.asteriskLoader = new p(this.context, this.asteriskAdId);
                this.asteriskLoader.setRefreshInterval(this.asteriskRefreshSeconds);
                for (View view : this.iconViews)
                    this.asteriskLoader.addIconView(view);
                this.asteriskLoader.setListener(this);
            }
            this.asteriskLoader.loadAd();
        } else if (this.gameFeatEnabled) {
            if (this.gameFeatController == null) {
                this.gameFeatController = new GameFeatAppController();
                // Each view gets the parsed background once, on creation of the controller; views
                // added later keep their own background.
                for (View view : this.iconViews)
                    view.setBackgroundColor(Color.parseColor(this.gameFeatBackground));
            }
            // activateGF runs on every load, while the controller is created only once.
            this.gameFeatController.activateGF(activity, false, this.gameFeatUseIcon, this.gameFeatUsePopup);
        } else if (this.zalterenEnabled) {
            if (this.zalterenLoader == null) {
                this.zalterenLoader = new an(this.context, this.zalterenPublisherId);
                for (View view : this.iconViews)
                    this.zalterenLoader.addIconView(view);
                this.zalterenLoader.setListener(this);
            }
            this.zalterenLoader.loadAd();
        } else if (this.nendEnabled) {
            if (this.nendLoader == null) {
                // A missing or non-numeric nendSpotId makes Integer.valueOf throw
                // NumberFormatException here, and then no loader is stored, so the next load tries
                // again.
                this.nendLoader = new NendAdIconLoader(this.context, Integer.valueOf(this.nendSpotId), this.nendApiKey);
                for (View view : this.iconViews)
                    this.nendLoader.addIconView(view);
                this.nendLoader.setListener(this);
            }
            this.nendLoader.loadAd();
        }
    }

    /**
     * Both the SDK callbacks and the i-mobile listener end here; without a Runnable set, or after
     * release, the result is dropped.
     */
    public void onLoaded() {
        if (this.onLoaded != null)
            this.onLoaded.run();
    }

    public void onFailed() {
        if (this.onFailed != null)
            this.onFailed.run();
    }

    /**
     * Stops the icons' refresh while they are out of sight.
     */
    public void pause() {
        // Each network is paused only if it was started; GameFeat has no pause step here.
        if (this.imobileSpotId != null)
            c.c(this.imobileSpotId);
        if (this.asteriskLoader != null)
            this.asteriskLoader.pause();
        if (this.zalterenLoader != null)
            this.zalterenLoader.pause();
        if (this.nendLoader != null)
            this.nendLoader.pause();
    }

    /**
     * The icons are in sight again (the interstitial showing them came up): restarts their refresh.
     */
    public void onShown() {
        // Mirrors pause network by network, so a pause followed by onShown restores the same set
        // of loaders.
        if (this.imobileSpotId != null)
            c.a(this.imobileSpotId);
        if (this.asteriskLoader != null)
            this.asteriskLoader.resume();
        if (this.zalterenLoader != null)
            this.zalterenLoader.resume();
        if (this.nendLoader != null)
            this.nendLoader.resume();
    }

    /**
     * Stops the SDK and drops both listeners, so nothing is reported any more.
     */
    public void release() {
        // pause runs first, so refresh is stopped before the listeners are detached.
        pause();
        // The Runnables are cleared, so a result already in flight reaches onLoaded or onFailed
        // and stops there.
        this.onLoaded = null;
        this.onFailed = null;
        if (this.imobileSpotId != null)
            c.a(this.imobileSpotId, null);
        if (this.asteriskLoader != null)
            this.asteriskLoader.setListener(null);
        if (this.zalterenLoader != null)
            this.zalterenLoader.setListener(null);
        if (this.nendLoader != null)
            this.nendLoader.setListener(null);
    }

    /**
     * release, then forgets the SDK objects and the icon views.
     */
    public void destroy() {
        // After destroy the enable flags and ids remain. A later load builds a new loader, but
        // iconViews is empty, so the views must be added again before it can show anything.
        release();
        this.asteriskLoader = null;
        this.zalterenLoader = null;
        this.nendLoader = null;
        this.gameFeatController = null;
        this.iconViews.clear();
    }

    /**
     * Clears the icon images in view and in every view inside it. The views stay where they are.
     */
    public static void destroyIconView(View view) {
        // ImageView is tested first; any other ViewGroup is walked child by child, depth first,
        // and views of other kinds are left as they are.
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(null);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++)
                destroyIconView(group.getChildAt(i));
        }
    }

    /**
     * Clears the icon images of a view that is let go (a null view is ignored).
     */
    public static void releaseIconView(View view) {
        // A null view matches neither instanceof test in destroyIconView, so it is ignored without
        // an exception.
        destroyIconView(view);
    }
}
