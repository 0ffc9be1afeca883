// Stand-in for the Ad Generation banner view. It shows nothing; start reports a fill on the main
// looper through the SDK's own check listener a (in the tree), or a failure when a test sets fail.
// The package members below are the ones the SDK classes a, b and d call.
package com.socdm.d.adgeneration;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class ADG extends View {
    /** Set only by tests: every later start reports onFailedToReceiveAd. */
    public static boolean fail;

    public enum AdFrameSize {
        SP, RECT
    }

    /** Rotation settings of the last ad; the stand-in never receives any, so p stays null. */
    static final class Media {
        int rotationTime;

        int getRotationTime() {
            return rotationTime;
        }
    }

    Media p;
    boolean D;
    boolean E;
    private ADGListener listener;

    public ADG(Context context) {
        super(context);
    }

    /**
     * The location id is ignored here. Ad Generation uses it to select the ad slot.
     */
    public void setLocationId(String locationId) {
    }

    public void setAdFrameSize(AdFrameSize size) {
    }

    public void setAdListener(ADGListener listener) {
        this.listener = listener;
    }

    public void setReloadWithVisibilityChanged(boolean reload) {
    }

    public void setFillerRetry(boolean retry) {
    }

    public void start() {
        final boolean failed = fail;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (!failed) {
                    new a(ADG.this).isAd(ADG.this);
                } else if (listener != null) {
                    listener.onFailedToReceiveAd(ADGConsts$ADGErrorCode.NO_AD);
                }
            }
        });
    }

    /**
     * Does nothing here, so a start already posted still reports. Ad Generation stops loading ads.
     */
    public void stop() {
    }

    public void destroyAdView() {
        listener = null;
    }

    /** The view that holds the current ad. */
    View a() {
        return this;
    }

    /** Shows the loaded ad view and reports it. */
    static void access$4200(ADG adg, View adView) {
        if (adg.listener != null) {
            adg.listener.onReceiveAd();
        }
    }

    /** Schedules the next rotation; the stand-in does not rotate. */
    static void access$5800(ADG adg) {
    }

    /** Swaps in the back web view; the stand-in has none. */
    static void access$6100(ADG adg) {
    }
}
