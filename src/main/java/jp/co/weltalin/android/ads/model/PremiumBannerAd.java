/*
 * Model for one premium banner, filled by PremiumBannerParser: a portrait value, height, a pr flag
 * and a link URL, plus the impression URL and status from AdBase.
 */
package jp.co.weltalin.android.ads.model;

public final class PremiumBannerAd
        extends AdBase {
    private String portrait = null;
    private int height = -1;
    /**
     * Stays false unless the JSON's banner object holds a true pr value.
     */
    private boolean pr = false;
    private String linkUrl = null;

    public final String getPortrait() {
        return portrait;
    }

    public final void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public final int getHeight() {
        return height;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    public final boolean getPr() {
        return pr;
    }

    public final void setPr(boolean pr) {
        this.pr = pr;
    }

    public final String getLinkUrl() {
        return linkUrl;
    }

    public final void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
