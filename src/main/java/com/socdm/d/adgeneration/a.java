/*
 * Check listener for adg: on an ad, it calls access$4200 with adg.a() when adg.p is null or its
 * rotation time is zero or less, else access$5800; on no ad, it calls access$4200 only if adg.D is
 * set.
 */
package com.socdm.d.adgeneration;

final class a extends ADGCheckListener {
    a(ADG adg) {
        super(adg);
    }

    @Override
    public final void isAd(ADG adg) {
        if (adg.p == null || adg.p.getRotationTime() <= 0) {
            ADG.access$4200(adg, adg.a());
        } else {
            ADG.access$5800(adg);
        }
    }

    @Override
    public final void noAd(ADG adg) {
        if (adg.D) {
            ADG.access$4200(adg, adg.a());
        }
    }
}
