/*
 * Drives one HttpRequest through all of its steps in a fixed order and returns its HttpResult.
 */
package jp.co.weltalin.android.ads.http;

import jp.co.weltalin.android.ads.util.Logger;

public final class RequestRunner {

    private HttpRequest request;

    public RequestRunner(HttpRequest request) {
        this.request = request;
    }

    public final HttpResult execute() {
        this.request.open();

        String url = this.request.prepare();
        // A null URL from prepare stops the run before headers or network, so close is not called
        // and null is returned.
        if (url == null) {
            return null;
        }
        Logger.debug("[ START HTTP REQUEST ]");
        Logger.debug("Request URL : " + url);

        Logger.debug("[ HTTP HEADER ]");
        this.request.setHeaders();

        this.request.setTimeouts();
        this.request.execute();

        Logger.debug("[ HTTP RESPONSE ]");
        // These log calls are also what store the status code and reason phrase for toResult.
        // Without them, the result would hold -1 and null.
        Logger.debug("Status Code : " + this.request.getStatusCode());
        Logger.debug("Message : " + this.request.getReasonPhrase());

        this.request.readHeaders();
        this.request.readBody();
        this.request.close();

        return this.request.toResult();
    }

}
