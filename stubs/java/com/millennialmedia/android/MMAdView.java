// Stand-in for the Millennial Media 5.x banner view. It shows nothing; getAd reports a fill on the
// main looper, or a failure when a test sets fail.
package com.millennialmedia.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class MMAdView extends View implements MMAd {
    /** Set only by tests: every later load reports requestFailed. */
    public static boolean fail;

    private RequestListener listener;

    public MMAdView(Context context) {
        super(context);
    }

    public void setWidth(int width) {
    }

    public void setHeight(int height) {
    }

    /**
     * The apid is ignored here. Millennial Media uses it to choose the ad placement.
     */
    public void setApid(String apid) {
    }

    public void setMMRequest(MMRequest request) {
    }

    public void setListener(RequestListener listener) {
        this.listener = listener;
    }

    public void getAd() {
        final boolean failed = fail;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (listener == null) {
                    return;
                }
                if (failed) {
                    listener.requestFailed(MMAdView.this, new MMException("no fill"));
                } else {
                    listener.requestCompleted(MMAdView.this);
                }
            }
        });
    }
}
