// Stand-in for the nend banner view, with the obfuscated member names of the app's build:
// a(listener) sets the listener, d() loads. It shows nothing; d() reports received on the main looper,
// or a failure when a test sets fail.
package net.nend.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class NendAdView extends View {
    /** Set only by tests: every later load reports onFailedToReceiveAd. */
    public static boolean fail;

    private NendAdListener listener;

    /**
     * spotId and apiKey are ignored here, unlike nend, whose banner uses them to request that
     * spot's ads.
     */
    public NendAdView(Context context, int spotId, String apiKey) {
        super(context);
    }

    public void a(NendAdListener listener) {
        this.listener = listener;
    }

    public void d() {
        final boolean failed = fail;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (listener == null) {
                    return;
                }
                if (failed) {
                    listener.onFailedToReceiveAd(NendAdView.this);
                } else {
                    listener.onReceiveAd(NendAdView.this);
                }
            }
        });
    }

    public void pause() {
    }
}
