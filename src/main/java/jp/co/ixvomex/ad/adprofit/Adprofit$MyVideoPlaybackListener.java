/*
 * Holds the owner weakly and reacts only to the end of playback: a video watched to the end runs
 * runVideoCompleteCallback, and everything else is ignored.
 */
package jp.co.ixvomex.ad.adprofit;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

import java.lang.ref.WeakReference;

/**
 * AppLovin playback listener: a video watched to the end runs the video-complete callback, like
 * the rewards of the other video networks. Showing and hiding are handled by MyAdDisplayListener.
 */
class Adprofit$MyVideoPlaybackListener implements AppLovinAdVideoPlaybackListener {
    WeakReference<Adprofit> adprofitRef;

    public Adprofit$MyVideoPlaybackListener(Adprofit adprofit) {
        adprofitRef = new WeakReference<>(adprofit);
    }

    /**
     * The one-argument callback does nothing, so the start of playback changes no state.
     */
    public void a(AppLovinAd ad) {
    }

    /**
     * percentViewed is not used; only fullyWatched decides, so a video stopped at any fraction
     * below the end runs nothing.
     */
    public void a(AppLovinAd ad, double percentViewed, boolean fullyWatched) {
        Adprofit adprofit = adprofitRef.get();
        if ((adprofit == null) || !fullyWatched)
            return;
        adprofit.runVideoCompleteCallback();
    }
}
