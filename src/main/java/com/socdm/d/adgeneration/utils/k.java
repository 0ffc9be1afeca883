/*
 * Logging helpers that prefix the message with the caller's class, method and line, and print
 * "(null)" for a null message. Each gate passes levels of 4 and up, so b writes with Log.i under
 * the "ADGSDK" tag, while a(String) stops at its level-3 check.
 */
package com.socdm.d.adgeneration.utils;

import android.util.Log;

public final class k {

    // Builds a "[Class#method:line] " prefix from the stack frame of the logging caller
    private static String a() {
        StackTraceElement caller = Thread.currentThread().getStackTrace()[4];
        String classPathName = caller.getClassName();
        // Keeps only the simple class name, so "x.y.Foo" gives "Foo"; a name with no dot gives
        // index -1 + 1 = 0, which keeps the whole name.
        String clsName = classPathName.substring(classPathName.lastIndexOf(".") + 1);
        return "[" + clsName + "#" + caller.getMethodName() + ":" + caller.getLineNumber() + "] ";
    }

    public static void a(String message) {
        if (a(3)) {
            message = a() + d(message);
        }
    }

    private static boolean a(int i) {
        return i >= 4;
    }

    private static String d(String textOrNull) {
        return textOrNull == null ? "(null)" : textOrNull;
    }

    public static void b(String message) {
        if (a(4)) {
            Log.i("ADGSDK", a() + d(message));
        }
    }

    public static void c(String message) {
        if (a(5)) {
            message = a() + d(message);
        }
    }
}
