/*
 * Masks the tail of a string with '*' so that log lines can show a value without showing all of
 * it.
 */
package jp.co.weltalin.android.ads.util;

/**
 * Hides secrets in log lines.
 */
public final class Crypto {

    /**
     * Replaces the last n characters with '*' (all of a shorter value), e.g. mask("Basic dXNlcjpw", 8)
     * gives "Basic ********".
     */
    public static String mask(String value, int n) {
        if (value == null) {
            return null;
        }
        // Math.max keeps this at 0 when n is longer than the value, so mask("abc", 5) gives "***";
        // an n of 0 returns the value unchanged.
        int keep = Math.max(0, value.length() - n);
        StringBuilder builder = new StringBuilder(value.substring(0, keep));
        for (int i = keep; i < value.length(); i++) {
            builder.append('*');
        }
        return builder.toString();
    }
}
