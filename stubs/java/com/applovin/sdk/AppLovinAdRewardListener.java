// Stand-in for the AppLovin SDK reward listener (obfuscated member names as the app's build had them).
// The stand-in never calls it: it validates no reward.
package com.applovin.sdk;

import java.util.Map;

public interface AppLovinAdRewardListener {
    void a();

    void a(AppLovinAd ad, Map response);

    void b(AppLovinAd ad, Map response);

    void c(AppLovinAd ad, Map response);

    /** Validation request failed, with an error code. */
    void a(AppLovinAd ad, int errorCode);
}
