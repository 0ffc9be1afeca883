// Stand-in for the AdColony 2.x rewarded video (V4VC) ad. show reports started, the reward to every
// V4VC listener, and attempt finished (shown) on the main looper; when a test sets AdColony.fail it
// reports only attempt finished, with no fill; with AdColony.skip the reward reports no success.
package com.jirbo.adcolony;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class AdColonyV4VCAd extends AdColonyAd {
    private final String zoneId;
    private AdColonyAdListener listener;

    public AdColonyV4VCAd(String zoneId) {
        this.zoneId = zoneId;
    }

    public AdColonyV4VCAd withListener(AdColonyAdListener listener) {
        this.listener = listener;
        return this;
    }

    public boolean isReady() {
        return !AdColony.fail;
    }

    public void show() {
        final boolean failed = AdColony.fail;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (failed) {
                    noFill = true;
                } else {
                    if (listener != null) {
                        listener.onAdColonyAdStarted(AdColonyV4VCAd.this);
                    }
                    shown = true;
                    // Here the amount is always 0 and the name is the zone id. AdColony reports
                    // the zone's configured currency name and amount.
                    AdColonyV4VCReward reward = new AdColonyV4VCReward(!AdColony.skip, zoneId, 0);
                    for (AdColonyV4VCListener l : new ArrayList<AdColonyV4VCListener>(AdColony.v4vcListeners)) {
                        l.onAdColonyV4VCReward(reward);
                    }
                }
                if (listener != null) {
                    listener.onAdColonyAdAttemptFinished(AdColonyV4VCAd.this);
                }
            }
        });
    }
}
