// Stand-in for the AppLovin SDK display listener (obfuscated member names as the app's build had them).
package com.applovin.sdk;

public interface AppLovinAdDisplayListener {
    /** Displayed. */
    void b(AppLovinAd ad);

    /** Hidden. */
    void a_(AppLovinAd ad);
}
