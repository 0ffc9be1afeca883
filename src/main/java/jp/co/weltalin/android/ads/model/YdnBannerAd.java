/*
 * Filled by YdnBannerParser with ad HTML, banner size and rank; unlike BannerAd it carries a rank
 * instead of an order and has no package name.
 */
package jp.co.weltalin.android.ads.model;

/**
 * YDN広告の情報を保持するモデルクラスです。
 */
public final class YdnBannerAd
        extends AdBase {
    private String html = null;
    private int height = -1;
    private int width = -1;
    /**
     * Holds -1 until set; the parser always assigns it from JsonUtils.getInt on the element's rank
     * key.
     */
    private int rank = -1;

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

    public final int getRank() {
        return rank;
    }

    public final void setRank(int rank) {
        this.rank = rank;
    }
}
