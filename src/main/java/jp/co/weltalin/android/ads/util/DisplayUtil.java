/*
 * Reads the screen density used to turn dp into pixels; for example, 50 dp at 2.0 is 100 px.
 */
package jp.co.weltalin.android.ads.util;

import android.content.Context;

public final class DisplayUtil {

    /**
     * The dp to px factor, e.g. 2.0 on an xhdpi screen.
     */
    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
