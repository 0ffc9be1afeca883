// Stand-in for the Millennial Media 5.x SDK class: the default view id for a banner.
package com.millennialmedia.android;

import android.view.View;

public final class MMSDK {
    private static final int DEFAULT_AD_ID = View.generateViewId();

    private MMSDK() {
    }

    public static int getDefaultAdId() {
        return DEFAULT_AD_ID;
    }
}
