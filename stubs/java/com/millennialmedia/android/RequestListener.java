// Stand-in for the Millennial Media 5.x request listener: the load result and, for interstitials, the
// overlay shown and closed.
package com.millennialmedia.android;

public interface RequestListener {
    void requestCompleted(MMAd ad);

    void requestFailed(MMAd ad, MMException error);

    void MMAdOverlayLaunched(MMAd ad);

    void MMAdOverlayClosed(MMAd ad);
}
