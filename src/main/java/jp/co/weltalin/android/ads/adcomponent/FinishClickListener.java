/*
 * Closes the browser activity on click by calling finish on it, without checking history or
 * loading state.
 */
package jp.co.weltalin.android.ads.adcomponent;

import android.view.View;

final class FinishClickListener
        implements View.OnClickListener {
    final YJAdSdkBrowserActivity activity;

    FinishClickListener(YJAdSdkBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
