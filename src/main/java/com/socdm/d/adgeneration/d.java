/*
 * Check listener: on an ad with adg.E set, it calls access$6100 and then access$5800; on no ad, it
 * logs through k.a and calls access$5800 only when adg.D is set.
 */
package com.socdm.d.adgeneration;

import com.socdm.d.adgeneration.utils.k;

final class d extends ADGCheckListener {

    d(ADG adg) {
        super(adg);
    }

    @Override
    public final void isAd(ADG adg) {
        if (adg.E) {
            ADG.access$6100(adg);
            ADG.access$5800(adg);
        }
    }

    @Override
    public final void noAd(ADG adg) {
        k.a("backWebView is not able to load the ad yet.");
        if (adg.D) {
            ADG.access$5800(adg);
        }
    }
}
