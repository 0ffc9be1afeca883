/* Stand-in for the Facebook SDK's UiLifecycleHelper (sign-in service, not rebuilt): the local sign-in needs no lifecycle work. */
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UiLifecycleHelper {
    public UiLifecycleHelper(Activity activity, Session.StatusCallback callback) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    /**
     * Empty; the real helper passes this result to the active session.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }
}
