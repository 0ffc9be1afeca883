// Stand-in for the MicroAd banner layout. It has no listener and shows nothing.
package jp.co.microad.smartphone.vasco.sdk;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

public class MicroadVascoLayout extends FrameLayout {
    public MicroadVascoLayout(Context context) {
        super(context);
    }

    public void init(Activity activity) {
    }
}
