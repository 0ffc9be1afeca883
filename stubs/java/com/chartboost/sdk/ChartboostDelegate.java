// Stand-in for the Chartboost delegate: the rewarded video callbacks the app overrides. The app's
// overrides call super, so each is a concrete no-op here.
package com.chartboost.sdk;

import com.chartboost.sdk.Model.CBError$CBImpressionError;

public abstract class ChartboostDelegate {
    public boolean shouldDisplayRewardedVideo(String location) {
        return true;
    }

    public void didCacheRewardedVideo(String location) {
    }

    public void didFailToLoadRewardedVideo(String location, CBError$CBImpressionError error) {
    }

    public void willDisplayVideo(String location) {
    }

    public void didDisplayRewardedVideo(String location) {
    }

    public void didCompleteRewardedVideo(String location, int reward) {
    }

    public void didDismissRewardedVideo(String location) {
    }

    public void didCloseRewardedVideo(String location) {
    }

    public void didClickRewardedVideo(String location) {
    }
}
