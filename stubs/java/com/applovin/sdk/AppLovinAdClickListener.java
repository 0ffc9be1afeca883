// Stand-in for the AppLovin SDK click listener (obfuscated member name as the app's build had it).
package com.applovin.sdk;

public interface AppLovinAdClickListener {
    /** Clicked. */
    void a(AppLovinAd ad);
}
