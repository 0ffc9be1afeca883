/*
 * Performs an HTTP request through HttpURLConnection, or HttpsURLConnection for https URLs, and
 * gathers the status, reason phrase, headers and body into an HttpResult. prepare opens the
 * connection object that every later step uses. After that, setTimeouts applies the method and the
 * connect timeout, setHeaders adds request properties, and execute connects. The reading methods
 * cache their values in fields, and toResult copies only those, so anything never read keeps its
 * default of -1 or null. open only logs, and close does nothing.
 */
package jp.co.weltalin.android.ads.http;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import jp.co.weltalin.android.ads.util.Crypto;
import jp.co.weltalin.android.ads.util.Logger;

public final class UrlConnectionRequest implements HttpRequest {

    /**
     * setTimeouts reads this to choose GET (1) or POST (2). The constructor sets 1 and nothing
     * else here changes it. Any other value would log a ProtocolException and apply no method.
     */
    private int method = 0;
    private String url = null;
    private HashMap<String, String> headers = null;
    private int statusCode = -1;
    private String reasonPhrase = null;
    private HashMap<String, String> responseHeaders = null;
    private String body = null;
    private HttpURLConnection connection = null;

    public UrlConnectionRequest(String url, HashMap<String, String> headers) {
        // 1 = GET, 2 = POST
        this.method = 1;
        this.url = url;
        this.headers = headers;
    }

    @Override
    public final void open() {
        Logger.debug("HTTP Request with : HttpURLConnection");
    }

    @Override
    public final String prepare() {
        if (this.url == null) {
            return null;
        }

        URL url;
        try {
            // A malformed URL returns null, which makes RequestRunner stop before any other step.
            url = new URL(this.url);
        } catch (MalformedURLException e) {
            Logger.warn("Invalid request URL : " + this.url);
            Logger.warn(e.toString());
            return null;
        }

        try {
            if ("https".equals(this.url.substring(0, 5))) {
                this.connection = (HttpsURLConnection) url.openConnection();
            } else {
                this.connection = (HttpURLConnection) url.openConnection();
            }
        } catch (IOException e) {
            // When opening fails, the URL is still returned and connection stays null;
            // getStatusCode and getReasonPhrase check for that case.
            Logger.warn("Failed to create connect instance");
            Logger.warn(e.toString());
        }

        return this.url;
    }

    @Override
    public final void setTimeouts() {
        try {
            // The request method is set here rather than in prepare, so this step must run before
            // execute connects. setRequestMethod throws ProtocolException for a method it does not
            // accept.
            switch (this.method) {
                case 2:
                    this.connection.setRequestMethod("POST");
                    break;
                case 1:
                    this.connection.setRequestMethod("GET");
                    break;
                default:
                    throw new ProtocolException("Invalid method");
            }
        } catch (ProtocolException e) {
            Logger.error("Failed to init");
            Logger.error(e.toString());
        }

        // Only the connect timeout is set, at 20000 ms (20 seconds); reads use the connection's
        // own default.
        this.connection.setConnectTimeout(20000);
    }

    @Override
    public final void setHeaders() {

        if (this.headers == null) {
            return;
        }

        for (Map.Entry<String, String> entry : this.headers.entrySet()) {
            this.connection.setRequestProperty(entry.getKey(), entry.getValue());
            // The Authorization header is still sent unchanged. Only its log line goes through
            // Crypto.mask, with 15 (KEY_OFFSET 7 plus 8) as the second argument.
            if (entry.getKey().equals("Authorization")) {
                // the authorization value is not logged as is
                String masked = Crypto.mask(entry.getValue(), HttpRequest.KEY_OFFSET + 8);
                Logger.debug(entry.getKey() + " : " + masked);
            } else {
                Logger.debug(entry.getKey() + " : " + entry.getValue());
            }
        }
    }

    @Override
    public final void execute() {
        try {
            // A connect failure is only logged. The reading methods query the same connection
            // afterwards, and HttpURLConnection connects implicitly on those calls if it is not
            // yet connected.
            this.connection.connect();
        } catch (IOException e) {
            Logger.error("Failed to connect");
            Logger.error(e.toString());
        }
    }

    @Override
    public final int getStatusCode() {
        if (this.connection == null) {
            return -1;
        }

        try {
            // getResponseCode returns -1 itself when no valid status line can be read. On an
            // IOException the field is not updated, so toResult still reports -1.
            this.statusCode = this.connection.getResponseCode();
            return this.statusCode;
        } catch (IOException e) {
            Logger.error("Failed to get status code");
            Logger.error(e.toString());
            return -1;
        }
    }

    @Override
    public final String getReasonPhrase() {
        if (this.connection == null) {
            return null;
        }

        try {
            // The message is cached for toResult. On failure the field keeps its previous value,
            // normally null.
            this.reasonPhrase = this.connection.getResponseMessage();
            return this.reasonPhrase;
        } catch (IOException e) {
            Logger.error("Failed to get message");
            Logger.error(e.toString());
            return null;
        }
    }

    @Override
    public final void readHeaders() {
        this.responseHeaders = new HashMap<String, String>();

        // For each header name, getHeaderField returns only the last value, so a header sent
        // several times keeps a single value in the map.
        Map<String, List<String>> headers = this.connection.getHeaderFields();
        if (headers != null) {
            for (String key : headers.keySet()) {
                String value = this.connection.getHeaderField(key);
                this.responseHeaders.put(key, value);
            }
        }
    }

    @Override
    public final String readBody() {
        BufferedReader reader = null;
        try {
            StringBuilder builder = new StringBuilder();

            try {
                // For error status codes, getInputStream throws, so the error is logged and body
                // keeps its earlier value, normally null. readLine drops line breaks, so "a\nb" is
                // stored as "ab".
                reader = new BufferedReader(new InputStreamReader(this.connection.getInputStream()));

                String line;
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                }

                this.body = builder.toString();
            } catch (IOException e) {
                Logger.error("Invalid Response Body");
                Logger.error(e.toString());
            }

            return this.body;
        } finally {
            if (null != reader) {
                try {
                    reader.close();
                } catch (IOException ex) {
                    Logger.error("Failed to close reader");
                    Logger.error(ex.toString());
                }
            }
        }
    }

    @Override
    public final void close() {
        //Nothing
    }

    @Override
    public final HttpResult toResult() {
        // The result is built from the cached fields, so it holds only what the reading methods
        // stored before this call.
        HttpResult result = new HttpResult();

        result.setStatusCode(this.statusCode);
        result.setReasonPhrase(this.reasonPhrase);
        result.setHeaders(this.responseHeaders);
        result.setBody(this.body);

        return result;
    }

}
