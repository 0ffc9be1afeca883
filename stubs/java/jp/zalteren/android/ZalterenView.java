// Stand-in for the ZalteRen banner view, with the obfuscated member names of the app's build:
// a(String) sets the publisher id, a(int) the refresh interval, a(listener) sets the listener and
// starts the load. It shows nothing; it reports received on the main looper, or a failure when a test
// sets fail.
package jp.zalteren.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class ZalterenView extends View {
    /** Set only by tests: every later load reports onFailedToReceiveAd. */
    public static boolean fail;

    private p listener;

    public ZalterenView(Context context) {
        super(context);
    }

    public void a(String publisherId) {
    }

    public void a(int intervalMillis) {
    }

    public void a(p listener) {
        this.listener = listener;
        final boolean failed = fail;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                p l = ZalterenView.this.listener;
                if (l == null) {
                    return;
                }
                if (failed) {
                    l.onFailedToReceiveAd(new r());
                } else {
                    l.onReceiveAd(new r());
                }
            }
        });
    }
}
