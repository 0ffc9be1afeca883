// Stand-in for the Ad Generation banner listener.
package com.socdm.d.adgeneration;

public abstract class ADGListener {
    public abstract void onReceiveAd();

    public void onFailedToReceiveAd(ADGConsts$ADGErrorCode code) {
    }

    public void onOpenUrl() {
    }
}
