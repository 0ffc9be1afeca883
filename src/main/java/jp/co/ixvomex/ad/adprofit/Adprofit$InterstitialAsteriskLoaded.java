/*
 * The owner is held weakly, but the holder and callback are held strongly until run. Exactly one
 * outcome reaches the callback: a failure, or both loaded calls.
 */
package jp.co.ixvomex.ad.adprofit;

import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/**
 * Loaded listener of the asterisk icon interstitial (type 30). The holder of the loaded icons is
 * kept until the load ends and handed to the interstitial as its icon view and as its ad view.
 * Without a holder (the icon layout had no "iconAdParent") there is nothing to show, so the
 * interstitial is reported as failed.
 */
class Adprofit$InterstitialAsteriskLoaded implements Runnable {
    WeakReference<Adprofit> adprofitRef;
    /**
     * This is strong on purpose, so the loaded icons stay reachable until the callback receives
     * them; it may be null.
     */
    private final ViewGroup iconHolder;
    private final Adprofit$AdprofitInterstitial$LoadedCallback callback;

    public Adprofit$InterstitialAsteriskLoaded(Adprofit adprofit, ViewGroup iconHolder, Adprofit$AdprofitInterstitial$LoadedCallback callback) {
        this.adprofitRef = new WeakReference<>(adprofit);
        this.iconHolder = iconHolder;
        this.callback = callback;
    }

    public void run() {
        // With the owner collected, neither success nor failure is reported.
        if (this.adprofitRef.get() == null)
            return;
        if (this.iconHolder == null) {
            this.callback.onAdFailed();
            return;
        }
        // The icon view is delivered before onAdLoaded, and the same holder serves as the ad view,
        // tagged with type 30.
        this.callback.onIconViewLoaded(this.iconHolder);
        this.callback.onAdLoaded(this.iconHolder, 30);
    }
}
