/*
 * Adds nothing to its parent; a loaded ZalteRen icon set is reported exactly as a loaded Asterisk
 * icon set.
 */
package jp.co.ixvomex.ad.adprofit;

/**
 * Loaded listener of the ZalteRen icons placed in the children of a container: reported as a loaded
 * banner, as the Asterisk icons are.
 */
class Adprofit$ZalterenIcon4Loaded extends Adprofit$AsteriskIcon4Loaded {
    public Adprofit$ZalterenIcon4Loaded(Adprofit adprofit) {
        super(adprofit);
    }
}
