// Stand-in for the Ad Generation interstitial listener (obfuscated `a` in the build the app used).
package com.socdm.d.adgeneration.interstitial;

import com.socdm.d.adgeneration.ADGConsts$ADGErrorCode;

public abstract class a {
    public void onReceiveAd() {
    }

    public void onFailedToReceiveAd(ADGConsts$ADGErrorCode code) {
    }

    public void onCloseInterstitial() {
    }

    public void onOpenUrl() {
    }
}
