// Stand-in for the InMobi 4.x interstitial listener.
package com.inmobi.monetization;

import java.util.Map;

public interface IMInterstitialListener {
    void onInterstitialLoaded(IMInterstitial interstitial);

    void onInterstitialFailed(IMInterstitial interstitial, IMErrorCode errorCode);

    void onShowInterstitialScreen(IMInterstitial interstitial);

    void onDismissInterstitialScreen(IMInterstitial interstitial);

    void onInterstitialInteraction(IMInterstitial interstitial, Map<String, String> params);

    void onLeaveApplication(IMInterstitial interstitial);
}
