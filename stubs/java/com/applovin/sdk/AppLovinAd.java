// Stand-in for the AppLovin SDK ad object; the app only passes it around.
package com.applovin.sdk;

public interface AppLovinAd {
}
