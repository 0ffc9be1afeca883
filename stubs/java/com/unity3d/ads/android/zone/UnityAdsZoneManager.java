// Stand-in for the Unity Ads 1.x zone manager. Every zone id names a zone; the app only checks that
// getZone finds one.
package com.unity3d.ads.android.zone;

public class UnityAdsZoneManager {
    /**
     * Unity Ads returns null for an unknown zone.
     */
    public Object getZone(String zoneId) {
        return zoneId;
    }
}
