/*
 * Collects the B cookie and the yc and tc values of a reply into the parameter map that
 * TrackingSender appends to an impression URL.
 */
package jp.co.weltalin.android.ads.net.tracking;

import java.util.HashMap;

/**
 * The query parameters a premium impression carries; values that are null are left out.
 */
public final class TrackingUrlBuilder {

    private final String bCookie;
    private final String yc;
    private final String tc;

    public TrackingUrlBuilder(String bCookie, String yc, String tc) {
        this.bCookie = bCookie;
        this.yc = yc;
        this.tc = tc;
    }

    public final HashMap<String, String> build() {
        // Each call returns a new map. With all three values null it is empty, and TrackingSender
        // then sends impsUrl unchanged.
        HashMap<String, String> params = new HashMap<String, String>();
        if (bCookie != null) {
            params.put("bcookie", bCookie);
        }
        if (yc != null) {
            params.put("yc", yc);
        }
        if (tc != null) {
            params.put("tc", tc);
        }
        return params;
    }
}
