// Stand-in for the Unity Ads 1.x listener: shown, hidden and video completed (the app's
// implementation is not in the tree, so the stand-in keeps the callbacks a show needs).
package com.unity3d.ads.android;

public interface IUnityAdsListener {
    void onShow();

    void onHide();

    void onVideoCompleted(String rewardItemKey, boolean skipped);
}
