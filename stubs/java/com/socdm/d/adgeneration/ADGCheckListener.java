// Stand-in for the Ad Generation check listener that the SDK classes a, b and d in the tree extend:
// told whether a check found an ad.
package com.socdm.d.adgeneration;

abstract class ADGCheckListener {
    ADGCheckListener(ADG adg) {
    }

    public abstract void isAd(ADG adg);

    public abstract void noAd(ADG adg);
}
