// Stand-in for the AppLovin SDK incentivized (rewarded video) interstitial, with the obfuscated member
// names of the app's build: a(Context) creates, a() is "ad ready", a(listener) preloads, a(...) shows,
// b() dismisses. An ad is ready unless a test sets fail; show reports displayed, playback began and
// ended (watched through), then hidden, on the main looper.
package com.applovin.adview;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

public final class AppLovinIncentivizedInterstitial {
    /** Set only by tests: no ad is ready and a preload reports a failure. */
    public static boolean fail;

    private static final int NO_FILL = 204;

    private final AppLovinAd ad = new AppLovinAd() {
    };

    private AppLovinIncentivizedInterstitial() {
    }

    public static AppLovinIncentivizedInterstitial a(Context context) {
        return new AppLovinIncentivizedInterstitial();
    }

    public boolean a() {
        return !fail;
    }

    public void a(final AppLovinAdLoadListener listener) {
        final boolean failed = fail;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (listener == null) {
                    return;
                }
                if (failed) {
                    listener.a(NO_FILL);
                } else {
                    listener.a(ad);
                }
            }
        });
    }

    /**
     * rewardListener and clickListener are never called here, while the real SDK reports reward
     * validation to the reward listener.
     */
    public void a(Activity activity, AppLovinAdRewardListener rewardListener,
            final AppLovinAdVideoPlaybackListener playbackListener,
            final AppLovinAdDisplayListener displayListener, AppLovinAdClickListener clickListener) {
        if (fail) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (displayListener != null) {
                    displayListener.b(ad);
                }
                if (playbackListener != null) {
                    playbackListener.a(ad);
                    // Always reports 100 percent viewed and watched through, where the real SDK
                    // reports the actual playback.
                    playbackListener.a(ad, 100.0, true);
                }
                if (displayListener != null) {
                    displayListener.a_(ad);
                }
            }
        });
    }

    public void b() {
    }
}
