/*
 * Gives the reload button pressed feedback whose icon depends on the activity's isLoading flag.
 * While loading it uses the stop pair of bitmaps, otherwise the reload pair, with the pressed
 * image on touch-down and the normal one on touch-up.
 */
package jp.co.weltalin.android.ads.adcomponent;

import android.view.MotionEvent;
import android.view.View;

final class ReloadIconTouchListener
        implements View.OnTouchListener {
    final YJAdSdkBrowserActivity activity;

    ReloadIconTouchListener(YJAdSdkBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // The flag is read on every event, so down and up pick from the same pair unless isLoading
        // changes mid-gesture.
        if (activity.isLoading) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                activity.reloadButton.setImageBitmap(activity.stopPressedBitmap);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                activity.reloadButton.setImageBitmap(activity.stopBitmap);
            }
        } else {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                activity.reloadButton.setImageBitmap(activity.reloadPressedBitmap);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                activity.reloadButton.setImageBitmap(activity.reloadBitmap);
            }
        }
        // Returning false leaves the event for the view's own click handling after touch-up.
        return false;
    }
}
