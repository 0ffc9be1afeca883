/*
 * Makes one button act as both stop and reload: it reads the activity's isLoading flag, calls the
 * WebView, then calls the matching activity callback.
 */
package jp.co.weltalin.android.ads.adcomponent;

import android.view.View;

final class ReloadClickListener
        implements View.OnClickListener {
    final YJAdSdkBrowserActivity activity;

    ReloadClickListener(YJAdSdkBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.isLoading) {
            activity.webView.stopLoading();
            activity.onLoadingStopped();
        } else {
            activity.webView.reload();
            activity.onLoadingStarted();
        }
    }
}
