/*
 * Sends the library's messages to the Android log under one tag, with one method each for the
 * debug, info, warning and error levels.
 */
package jp.co.weltalin.android.ads.util;

import android.util.Log;

/**
 * The library's log, under one tag. Callers build every message themselves, so the arguments are
 * always evaluated.
 */
public final class Logger {

    /**
     * Filtering logcat by this tag shows every message from the library.
     */
    private static final String TAG = "AdView";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
