// Stand-in for the Asterisk icon loader (obfuscated `p`); the app also names it to log that the SDK
// is there.
// The icon-loader members and the Listener type are the stand-in's own, for the app's icon wrapper
// AdprofitIconAd. It draws no icons: loadAd reports loaded on the main looper (a
// failure when a test sets fail); pause and resume only stop and restart the icons' refresh.
package jp.maru.mrd;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public final class p {
    /** Set only by tests: every later load reports onFailed. */
    public static boolean fail;

    public interface Listener {
        void onLoaded();

        void onFailed();
    }

    private Listener listener;

    public p(Context context, String adId) {
    }

    public void setRefreshInterval(int seconds) {
    }

    public void addIconView(View iconView) {
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final boolean failed = fail;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (listener == null) {
                    return;
                }
                if (failed) {
                    listener.onFailed();
                } else {
                    listener.onLoaded();
                }
            }
        });
    }

    public void pause() {
    }

    public void resume() {
    }
}
