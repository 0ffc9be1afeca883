/*
 * Implements AppLovin's ad load listener. The load callback is empty, and the failure callback
 * only builds a message from its error code.
 */
package jp.co.ixvomex.ad.adprofit;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

class Adprofit$MyAppLovinAdLoadListener implements AppLovinAdLoadListener {


    public final void a(AppLovinAd appLovinAd) {
    }

    public final void a(int i) {
        String msg = ("AppLovinAdLoadListener failedToReceiveAd errorCode=" + i);//$NON-NLS-1$

    }
}
