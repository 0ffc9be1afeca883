/*
 * Implements AppLovin's reward listener. Every callback body is empty except the one taking an int
 * error code, which only builds a text message from that code.
 */
package jp.co.ixvomex.ad.adprofit;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;

import java.util.Map;

class Adprofit$MyAdRewardListener implements AppLovinAdRewardListener {

    public final void a() {
    }

    public final void b(AppLovinAd appLovinAd, Map map) {
    }

    public final void c(AppLovinAd appLovinAd, Map map) {
    }

    public final void a(AppLovinAd appLovinAd, Map map) {
    }

    public final void a(AppLovinAd appLovinAd, int i) {
    String msg = ("AppLovinAdRewardListener validationRequestFailed errorCode=" + i);//$NON-NLS-1$

    }
}
