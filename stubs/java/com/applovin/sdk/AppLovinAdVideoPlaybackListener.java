// Stand-in for the AppLovin SDK video playback listener, the type of the third argument of the
// incentivized show call. Its member names are the stand-in's own: the app's implementation is not in
// the tree.
package com.applovin.sdk;

public interface AppLovinAdVideoPlaybackListener {
    /** Playback began. */
    void a(AppLovinAd ad);

    /** Playback ended, with the percent viewed and whether it was watched through. */
    void a(AppLovinAd ad, double percentViewed, boolean fullyWatched);
}
