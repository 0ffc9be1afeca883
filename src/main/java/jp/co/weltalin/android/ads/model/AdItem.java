/*
 * Holds one text value, fixed at construction and read through getText.
 */
package jp.co.weltalin.android.ads.model;

public final class AdItem {
    private int index = -1;
    private String text = null;

    public AdItem(String text) {
        this.index = -1;
        this.text = text;
    }

    public final String getText() {
        return text;
    }
}
