/*
 * Defines the steps of one HTTP exchange, which RequestRunner calls in declaration order from open
 * to toResult.
 */
package jp.co.weltalin.android.ads.http;

public interface HttpRequest {

    public static final int KEY_OFFSET = 2 + 5;

    void open();

    String prepare();

    void setHeaders();

    void setTimeouts();

    void execute();

    int getStatusCode();

    String getReasonPhrase();

    void readHeaders();

    String readBody();

    void close();

    HttpResult toResult();

}
