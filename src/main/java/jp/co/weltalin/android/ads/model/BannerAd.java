/*
 * Model for one app banner as built by BannerParser: ad HTML, banner width and height, display
 * order, and a single Android package name, plus the status and impression URL inherited from
 * AdBase.
 */
package jp.co.weltalin.android.ads.model;

public final class BannerAd
        extends AdBase {
    private String html = null;
    /**
     * Numeric fields start at -1, so a banner whose JSON lacks the size block keeps -1 for width
     * and height.
     */
    private int height = -1;
    private int width = -1;
    private int order = -1;
    private String packageName = null;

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

    public final String getPackageName() {
        return packageName;
    }

    public final void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
