/*
 * Base of the four banner models here, holding the impression URL and status fields they share;
 * both stay null until a setter runs.
 */
package jp.co.weltalin.android.ads.model;

public class AdBase {
    private String impsUrl = null;
    private String status = null;

    public final String getImpsUrl() {
        return impsUrl;
    }

    public final void setImpsUrl(String impsUrl) {
        this.impsUrl = impsUrl;
    }

    public final String getStatus() {
        return status;
    }

    public final void setStatus(String status) {
        this.status = status;
    }
}
