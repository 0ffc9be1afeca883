/*
 * Adds nothing to its parent; a loaded nend icon set is reported exactly as a loaded Asterisk icon
 * set.
 */
package jp.co.ixvomex.ad.adprofit;

/**
 * Loaded listener of the nend icons placed in the children of a container: reported as a loaded
 * banner, as the Asterisk icons are.
 */
class Adprofit$NendIcon4Loaded extends Adprofit$AsteriskIcon4Loaded {
    public Adprofit$NendIcon4Loaded(Adprofit adprofit) {
        super(adprofit);
    }
}
