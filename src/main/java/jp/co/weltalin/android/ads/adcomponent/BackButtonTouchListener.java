/*
 * Gives the activity's close button a pressed look: touch-down shows the pressed bitmap, touch-up
 * restores the normal one, and other actions such as move or cancel leave the image as it is.
 */
package jp.co.weltalin.android.ads.adcomponent;

import android.view.MotionEvent;
import android.view.View;

final class BackButtonTouchListener
        implements View.OnTouchListener {
    final YJAdSdkBrowserActivity activity;

    BackButtonTouchListener(YJAdSdkBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.closeButton.setImageBitmap(activity.closePressedBitmap);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.closeButton.setImageBitmap(activity.closeBitmap);
        }
        // False leaves the event unconsumed, so the button still receives its click.
        return false;
    }
}
