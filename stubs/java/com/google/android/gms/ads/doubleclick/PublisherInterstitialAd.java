// Stand-in for the Google Play services ads (DFP) interstitial: the AdMob interstitial stand-in with
// its own request type and fail switch. loadAd reports a fill (or, when a test sets fail, a failure)
// on the main looper; show reports opened and then closed.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;

import com.google.android.gms.ads.InterstitialAd;

/**
 * Unlike the real class, this extends InterstitialAd, so loadAd(AdRequest) also works here.
 */
public final class PublisherInterstitialAd extends InterstitialAd {
    /** Set only by tests: every later load reports onAdFailedToLoad instead of onAdLoaded. */
    public static boolean fail;

    public PublisherInterstitialAd(Context context) {
        super(context);
    }

    public void loadAd(PublisherAdRequest request) {
        load(fail);
    }
}
