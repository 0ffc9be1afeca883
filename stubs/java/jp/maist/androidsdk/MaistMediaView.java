// Stand-in for the Maist banner view. It has no listener and shows nothing.
package jp.maist.androidsdk;

import android.content.Context;
import android.view.View;

public class MaistMediaView extends View {
    public MaistMediaView(Context context) {
        super(context);
    }

    public void init(String siteId, String locationId) {
    }

    public void start() {
    }
}
