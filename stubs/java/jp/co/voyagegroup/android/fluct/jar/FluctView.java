// Stand-in for the fluct banner view. It has no listener and shows nothing.
package jp.co.voyagegroup.android.fluct.jar;

import android.content.Context;
import android.view.View;

public class FluctView extends View {
    public FluctView(Context context, String mediaId) {
        super(context);
    }
}
