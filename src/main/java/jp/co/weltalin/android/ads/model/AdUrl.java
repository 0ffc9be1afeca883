/*
 * Holds one URL string, which is null when built with the no-argument constructor and cannot be
 * changed afterwards.
 */
package jp.co.weltalin.android.ads.model;

public final class AdUrl {
    private String url = null;

    public AdUrl() {
    }

    public AdUrl(String url) {
        this.url = url;
    }

    public final String getUrl() {
        return url;
    }
}
