// Stand-in for the GameFeat controller. showPopupAdDialog shows nothing and reports the pop-up shown
// and then dismissed on the main looper, or a view error when a test sets fail.
package jp.basicinc.gamefeat.android.sdk.controller;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import jp.basicinc.gamefeat.android.sdk.view.listener.GameFeatPopupListener;

public class GameFeatAppController {
    /** Set only by tests: every later pop-up reports onViewError. */
    public static boolean fail;

    public void activateGF(Activity activity, boolean testMode, boolean useIcon, boolean usePopup) {
    }

    /**
     * Ignored here, so every pop-up call reports. GameFeat shows the pop-up only with this
     * probability.
     */
    public void setPopupProbability(int probability) {
    }

    public void showPopupAdDialog(Activity activity, final GameFeatPopupListener listener) {
        final boolean failed = fail;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (listener == null) {
                    return;
                }
                if (failed) {
                    listener.onViewError();
                } else {
                    listener.onViewSuccess();
                    listener.onDismiss();
                }
            }
        });
    }
}
