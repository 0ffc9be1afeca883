package jp.co.ixvomex.ad.adprofit;

import java.lang.ref.WeakReference;

/**
 * Loaded listener of the nend icons placed in the children of a container. The icons add no
 * view of their own, so the load is only reported as a loaded banner.
 */
class Adprofit$NendIcon4Loaded implements Runnable {
    WeakReference<Adprofit> adprofitRef;

    public Adprofit$NendIcon4Loaded(Adprofit adprofit) {
        this.adprofitRef = new WeakReference<>(adprofit);
    }

    public void run() {
        Adprofit adprofit = this.adprofitRef.get();
        if (adprofit == null)
            return;
        adprofit.notifyBannerLoaded();
    }
}
