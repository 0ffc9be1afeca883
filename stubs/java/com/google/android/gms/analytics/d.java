// Stand-in for the Google Play services analytics event builder (obfuscated `d` in the build the app
// used): a(String) category, b(String) action, c(String) label, a() builds the hit.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class d {
    private final Map<String, String> hit = new HashMap<String, String>();

    public d a(String category) {
        // Keys are plain names, not the hit parameter keys the real builder writes.
        hit.put("category", category);
        return this;
    }

    public d b(String action) {
        hit.put("action", action);
        return this;
    }

    public d c(String label) {
        hit.put("label", label);
        return this;
    }

    public Map<String, String> a() {
        return new HashMap<String, String>(hit);
    }
}
