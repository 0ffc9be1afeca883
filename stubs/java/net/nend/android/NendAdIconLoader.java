// Stand-in for the nend icon loader, which fills the icon views of one spot. The app's icon wrapper
// AdprofitIconAd calls it; its members and the Listener type are the stand-in's own.
// It draws no icons: loadAd reports loaded on the main looper (a failure when a test sets fail); pause
// and resume only stop and restart the icons' refresh.
package net.nend.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class NendAdIconLoader {
    /** Set only by tests: every later load reports onFailed. */
    public static boolean fail;

    public interface Listener {
        void onLoaded();

        void onFailed();
    }

    private Listener listener;

    /**
     * spotId and apiKey are ignored here, unlike nend, whose loader uses them to request that
     * spot's icons.
     */
    public NendAdIconLoader(Context context, int spotId, String apiKey) {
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
