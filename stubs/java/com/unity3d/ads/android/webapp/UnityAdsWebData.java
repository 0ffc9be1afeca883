// Stand-in for the Unity Ads 1.x web data holder: only its zone manager is used.
package com.unity3d.ads.android.webapp;

import com.unity3d.ads.android.zone.UnityAdsZoneManager;

public final class UnityAdsWebData {
    private static final UnityAdsZoneManager zoneManager = new UnityAdsZoneManager();

    private UnityAdsWebData() {
    }

    public static UnityAdsZoneManager getZoneManager() {
        return zoneManager;
    }
}
