// Stand-in for the Unity Ads 1.x listener: shown, hidden and video completed (the callbacks a show
// needs, for the app's Adprofit$MyUnityAdsListener).
package com.unity3d.ads.android;

public interface IUnityAdsListener {
    void onShow();

    void onHide();

    void onVideoCompleted(String rewardItemKey, boolean skipped);
}
