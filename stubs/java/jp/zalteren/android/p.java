// Stand-in for the ZalteRen banner listener (obfuscated `p` in the build the app used).
package jp.zalteren.android;

public interface p {
    void onReceiveAd(r ad);

    void onFailedToReceiveAd(r ad);

    void onTouchAd(r ad);
}
