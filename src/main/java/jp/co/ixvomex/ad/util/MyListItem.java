/*
 * A plain HashMap with a named getter, so the settings follow HashMap's rules: one value per key,
 * a later put replaces the earlier value, and null keys are allowed.
 */
package jp.co.ixvomex.ad.util;

import java.util.HashMap;

/**
 * Settings of one ad network, keyed by setting name ("id", "spotId", "adDispType", "width" ...).
 * Every value is kept as a string; the loaders parse the numbers they need.
 */
public class MyListItem extends HashMap<String, String> {
    private static final long serialVersionUID = 1L;

    /**
     * The value stored under key, or null when the network was registered without it.
     */
    public String getValue(String key) {
        return get(key);
    }
}
