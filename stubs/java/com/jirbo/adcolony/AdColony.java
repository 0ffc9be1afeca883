// Stand-in for the AdColony 2.x static calls. Every zone is "active" unless a test sets fail, which
// also makes a shown video report no fill.
package com.jirbo.adcolony;

import java.util.ArrayList;
import java.util.List;

public final class AdColony {
    /** Set only by tests: zones are "off" and a video shows nothing (no fill). */
    public static boolean fail;
    /** Set only by tests: a shown video is skipped, so its reward reports no success. */
    public static boolean skip;

    static final List<AdColonyV4VCListener> v4vcListeners = new ArrayList<AdColonyV4VCListener>();

    private AdColony() {
    }

    public static void addV4VCListener(AdColonyV4VCListener listener) {
        v4vcListeners.add(listener);
    }

    public static void removeV4VCListener(AdColonyV4VCListener listener) {
        v4vcListeners.remove(listener);
    }

    /** Availability never changes here, so the listener is not kept. */
    public static void addAdAvailabilityListener(AdColonyAdAvailabilityListener listener) {
    }

    public static void removeAdAvailabilityListener(AdColonyAdAvailabilityListener listener) {
    }

    /**
     * Only "active" or "off" here. AdColony also returns "loading", "invalid" or "unknown" for a
     * zone.
     */
    public static String statusForZone(String zoneId) {
        return fail ? "off" : "active";
    }

    public static void cancelVideo() {
    }
}
