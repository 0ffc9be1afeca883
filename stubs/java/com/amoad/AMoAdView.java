// Stand-in for the AMoAd banner view, with the obfuscated member names of the app's build:
// a(String) sets the slot id, a(listener) sets the listener and starts the load, a() restarts it after
// a pause. It shows nothing; it reports c() (received) on the main looper, or a() (no ad) when a test
// sets fail.
package com.amoad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AMoAdView extends View {
    /** Set only by tests: the load reports a() (no ad) instead of c() (received). */
    public static boolean fail;

    private n listener;

    public AMoAdView(Context context) {
        super(context);
    }

    public void a(String sid) {
    }

    public void a(n listener) {
        this.listener = listener;
        final boolean failed = fail;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (AMoAdView.this.listener == null) {
                    return;
                }
                if (failed) {
                    AMoAdView.this.listener.a();
                } else {
                    AMoAdView.this.listener.c();
                }
            }
        });
    }

    public void a() {
    }
}
