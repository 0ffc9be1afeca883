/*
 * Model for one list banner as built by BannerListParser; it matches BannerAd except that it
 * carries a list of Android package names instead of one.
 */
package jp.co.weltalin.android.ads.model;

import java.util.List;

public final class ListBannerAd
        extends AdBase {
    private String html = null;
    /**
     * -1 marks a size or order that was never set, as when the JSON has no image.banner object.
     */
    private int height = -1;
    private int width = -1;
    private int order = -1;
    /**
     * Stays null when the JSON has no package name array; an empty list means the array was
     * present but held no non-empty names.
     */
    private List<String> packageNames = null;

    public final String getHtml() {
        return html;
    }

    public final void setHtml(String html) {
        this.html = html;
    }

    public final int getHeight() {
        return height;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    public final int getWidth() {
        return width;
    }

    public final void setWidth(int width) {
        this.width = width;
    }

    public final int getOrder() {
        return order;
    }

    public final void setOrder(int order) {
        this.order = order;
    }

    public final List<String> getPackageNames() {
        return packageNames;
    }

    public final void setPackageNames(List<String> packageNames) {
        this.packageNames = packageNames;
    }
}
