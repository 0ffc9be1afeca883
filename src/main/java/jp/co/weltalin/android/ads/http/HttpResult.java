/*
 * Holds the outcome of one request as plain fields, filled by an HttpRequest's toResult.
 */
package jp.co.weltalin.android.ads.http;

import java.util.HashMap;

public final class HttpResult {

    /**
     * A value of -1 means no status code was read, either because the request failed or because
     * the code was never fetched.
     */
    private int statusCode = -1;
    private String reasonPhrase = null;
    private HashMap<String, String> headers = null;
    private String body = null;

    public final int getStatusCode() {
        return this.statusCode;
    }

    public final void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public final void setReasonPhrase(String reasonPhrase) {
        this.reasonPhrase = reasonPhrase;
    }

    public final HashMap<String, String> getHeaders() {
        return this.headers;
    }

    public final void setHeaders(HashMap<String, String> headers) {
        this.headers = headers;
    }

    public final String getBody() {
        return this.body;
    }

    public final void setBody(String body) {
        this.body = body;
    }

}
