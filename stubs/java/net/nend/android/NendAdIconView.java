// Stand-in for the nend icon view; the app only names its class to log that the SDK is there.
package net.nend.android;

import android.content.Context;
import android.view.View;

public class NendAdIconView extends View {
    public NendAdIconView(Context context) {
        super(context);
    }
}
