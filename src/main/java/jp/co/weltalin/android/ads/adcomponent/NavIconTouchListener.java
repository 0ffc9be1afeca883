/*
 * Shows the back button's pressed bitmap on touch-down and the normal back bitmap on touch-up; any
 * other action leaves the image unchanged.
 */
package jp.co.weltalin.android.ads.adcomponent;

import android.view.MotionEvent;
import android.view.View;

final class NavIconTouchListener
        implements View.OnTouchListener {
    final YJAdSdkBrowserActivity activity;

    NavIconTouchListener(YJAdSdkBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.backButton.setImageBitmap(activity.backPressedBitmap);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.backButton.setImageBitmap(activity.backBitmap);
        }
        // Not consuming the event lets the back button's click handling fire after touch-up.
        return false;
    }
}
