// Stand-in for the AdRoute banner view. It has no listener and shows nothing.
package jp.focas.adroute;

import android.content.Context;
import android.view.View;

public class AdrouteView extends View {
    public AdrouteView(Context context, int siteId) {
        super(context);
    }

    public void showAd() {
    }

    public void start() {
    }
}
