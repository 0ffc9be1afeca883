/*
 * Swaps the forward button to its pressed bitmap on touch-down and back to its normal bitmap on
 * touch-up; other actions leave it unchanged.
 */
package jp.co.weltalin.android.ads.adcomponent;

import android.view.MotionEvent;
import android.view.View;

final class ToolbarIconTouchListener
        implements View.OnTouchListener {
    final YJAdSdkBrowserActivity activity;

    ToolbarIconTouchListener(YJAdSdkBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.forwardButton.setImageBitmap(activity.forwardPressedBitmap);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.forwardButton.setImageBitmap(activity.forwardBitmap);
        }
        // The event stays unconsumed, so a click on the forward button still goes through.
        return false;
    }
}
