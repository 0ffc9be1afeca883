/*
 * Check listener that ignores a found ad; on no ad, it calls access$4200 with adg.a() only when
 * adg.D is set.
 */
package com.socdm.d.adgeneration;

final class b extends ADGCheckListener {
    b(ADG adg) {
        super(adg);
    }

    @Override
    public final void isAd(ADG adg) {
    }

    @Override
    public final void noAd(ADG adg) {
        if (adg.D) {
            ADG.access$4200(adg, adg.a());
        }
    }
}
