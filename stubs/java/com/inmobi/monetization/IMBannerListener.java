// Stand-in for the InMobi 4.x banner listener: the load result only (the app's implementation is not
// in the tree, so the stand-in keeps the two callbacks a banner fill or failure needs).
package com.inmobi.monetization;

public interface IMBannerListener {
    void onBannerRequestSucceeded(IMBanner banner);

    void onBannerRequestFailed(IMBanner banner, IMErrorCode errorCode);
}
