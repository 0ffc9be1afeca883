// Stand-in for the AppVador banner view, with the obfuscated member names of the app's build:
// a(listener) sets the listener, a() loads, b() stops. It shows nothing; a() reports a fill on the
// main looper, or a failure when a test sets fail.
package com.appvador.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {
    /** Set only by tests: every later load reports b() (failure) instead of a() (received). */
    public static boolean fail;

    private a listener;

    public AdView(Context context, String appId, boolean testMode) {
        super(context);
    }

    public void a(a listener) {
        this.listener = listener;
    }

    public void a() {
        final boolean failed = fail;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (listener == null) {
                    return;
                }
                if (failed) {
                    listener.b();
                } else {
                    listener.a();
                }
            }
        });
    }

    public void b() {
        listener = null;
    }
}
