/*
 * Base activity that records itself in MyHelpers.currentActivity and reports create, resume and
 * state saving to AAnalyze. onPause stores the time in the static lastPauseTime, which all
 * subclasses share. onCreate and onRestart then report a return to the foreground only if more
 * than five seconds have passed. A message left in pendingAlertMessage is shown once on the next
 * restart and then cleared.
 */
package jp.co.ixvomex.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import jp.co.ixvomex.analyze.AAnalyze;
import jp.co.ixvomex.util.MyHelpers;

public class MyBaseActivity extends Activity {
    static String pendingAlertMessage = null;
    static long lastPauseTime = 0;
    /**
     * Example: a pause at 10000 ms and a restart at 16000 ms give 6000 > 5000, so the time resets
     * to 0 and AAnalyze is told. A restart at 14000 ms reports nothing and keeps the pause time. A
     * zero value, before any pause or after a report, never counts.
     */
    private void onEnterForeground() {
        long now = System.currentTimeMillis();
        if (lastPauseTime > 0 && (now - lastPauseTime) > 5000L) {
            lastPauseTime = 0;
            AAnalyze.onEnterForeground(this);
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        MyHelpers.currentActivity = this;
        this.onEnterForeground();
        super.onCreate(savedInstanceState);
        AAnalyze.onCreate(this);
        // requestWindowFeature must come before setContentView, which subclasses such as
        // FacebookActivity call after this returns.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
    @Override
    public void onRestart() {
        MyHelpers.currentActivity = this;
        this.onEnterForeground();
        super.onRestart();
        // Clearing the message after showing it keeps it to one alert, even when several
        // activities restart.
        if (MyBaseActivity.pendingAlertMessage != null) {
            MyHelpers.alert(null, MyBaseActivity.pendingAlertMessage);
            MyBaseActivity.pendingAlertMessage = null;
        }
    }
    @Override
    public void onPause() {
        // Because the value is static, a pause here followed within five seconds by another
        // activity's onCreate counts as staying in the app.
        MyBaseActivity.lastPauseTime = System.currentTimeMillis();
        super.onPause();
    }
    @Override
    public void onDestroy() {
        // Releases web image views anywhere under this window's decor view before the activity is
        // torn down.
        MyHelpers.releaseChildWebImageView(this.getWindow().getDecorView());
        super.onDestroy();
    }

    public void onClickBack(View v) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AAnalyze.onResume(this);
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        AAnalyze.onSaveInstanceState(this);
    }

}
