// Stand-in for the ZalteRen interstitial listener (obfuscated `cd` in the build the app used).
package jp.zalteren.android;

public interface cd {
    void onReceiveAd(r ad);

    void onFailedToReceiveAd(r ad);

    void onPresentScreen(r ad);

    void onDismissScreen(r ad);

    void onTouchAd(r ad);
}
