/*
 * Holds two strings fixed at construction; the no-argument constructor leaves both null.
 */
package jp.co.weltalin.android.ads.model;

public final class StringPair {
    private String first = null;
    private String second = null;

    public StringPair() {
    }

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public final String getFirst() {
        return first;
    }

    public final String getSecond() {
        return second;
    }
}
