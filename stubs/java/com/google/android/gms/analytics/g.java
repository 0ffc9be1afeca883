// Stand-in for the Google Play services analytics tracker (obfuscated `g` in the build the app used).
// a(Map) stands for sending a hit; the stand-in sends nothing and keeps the last hit for a reader.
package com.google.android.gms.analytics;

import java.util.Map;

public class g {
    /** The last hit passed to a(Map). */
    public Map<String, String> lastHit;

    /**
     * Keeps the map itself and sends nothing.
     */
    public void a(Map<String, String> hit) {
        lastHit = hit;
    }
}
