// Stand-in for the AdStir banner web view. It has no listener and shows nothing.
package com.ad_stir.webview;

import android.content.Context;
import android.view.View;

public class AdstirWebView extends View {
    public AdstirWebView(Context context, String mediaId, int spotNo, long interval) {
        super(context);
    }
}
