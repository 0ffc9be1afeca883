// Stand-in for the AppLovin SDK entry class; the app only names its class to log that the SDK is there.
package com.applovin.sdk;

public final class AppLovinSdk {
    private AppLovinSdk() {
    }
}
