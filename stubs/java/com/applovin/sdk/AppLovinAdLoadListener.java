// Stand-in for the AppLovin SDK load listener (obfuscated member names as the app's build had them).
package com.applovin.sdk;

public interface AppLovinAdLoadListener {
    /** Received. */
    void a(AppLovinAd ad);

    /** Failed to receive, with an error code. */
    void a(int errorCode);
}
