/*
 * Performs an HTTP request through the Apache DefaultHttpClient and gathers the status, reason
 * phrase, headers and body into an HttpResult. The steps depend on each other. open creates the
 * client that setTimeouts, execute and close use. prepare builds the HttpGet or HttpPost that
 * setHeaders and execute use. execute stores the response that the reading methods inspect. Each
 * reading method caches its value in a field, and toResult copies only those fields, so a value
 * that was never read stays at its default of -1 or null.
 */
package jp.co.weltalin.android.ads.http;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import jp.co.weltalin.android.ads.util.Crypto;
import jp.co.weltalin.android.ads.util.Logger;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public final class ApacheHttpRequest implements HttpRequest {

    /**
     * Chooses the request class in prepare: 1 builds an HttpGet and 2 builds an HttpPost. The
     * constructor sets 1 and nothing else in this class changes it, so requests made here are
     * GETs.
     */
    private int method = 0;
    private String url = null;
    private HashMap<String, String> headers = null;
    private int statusCode = -1;
    private String reasonPhrase = null;
    private HashMap<String, String> responseHeaders = null;
    private String body = null;
    private DefaultHttpClient client = null;
    private HttpUriRequest request = null;
    private HttpResponse response = null;

    public ApacheHttpRequest(String url, HashMap<String, String> headers) {
        // 1 = GET, 2 = POST
        this.method = 1;
        this.url = url;
        this.headers = headers;
    }

    @Override
    public final void open() {
        Logger.debug("HTTP Request with : DefaultHttpClient");
        this.client = new DefaultHttpClient();
    }

    @Override
    public final String prepare() {
        // A null URL gives null, which makes RequestRunner return null before any header or
        // network step.
        if (this.url == null) {
            return null;
        }

        // Any other method value leaves request null; execute then turns that into a logged
        // IOException instead of sending.
        switch (this.method) {
            case 2:
                this.request = new HttpPost(this.url);
                break;
            case 1:
                this.request = new HttpGet(this.url);
                break;
        }

        return this.url;
    }

    @Override
    public final void setHeaders() {
        // A null map is allowed and simply adds no headers.
        if (this.headers == null) {
            return;
        }

        for (Map.Entry<String, String> entry : this.headers.entrySet()) {
            this.request.setHeader(entry.getKey(), entry.getValue());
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
    public final void setTimeouts() {
        // The connect and socket-read timeouts are both 20000 ms (20 seconds). They are written
        // into the client's parameters, so open must have created the client first.
        HttpParams httpParams = this.client.getParams();
        HttpConnectionParams.setConnectionTimeout(httpParams, 20000);
        HttpConnectionParams.setSoTimeout(httpParams, 20000);
    }

    @Override
    public final void execute() {
        try {
            if (this.request == null) {
                throw new IOException("Request method is null");
            }

            // Both branches send the same way. Any other HttpUriRequest type becomes an
            // IOException, so every failure goes through the single catch below.
            if (this.request instanceof HttpGet) {
                this.response = this.client.execute(this.request);
            } else if (this.request instanceof HttpPost) {
                this.response = this.client.execute(this.request);
            } else {
                throw new IOException("Invalid instance of HttpUriRequest");
            }

        } catch (IOException e) {
            // A failed send is only logged. The response stays null, so getStatusCode returns -1,
            // getReasonPhrase and readBody return null, and readHeaders does nothing.
            Logger.error("Failed to connect");
            Logger.error(e.toString());
        }
    }

    @Override
    public final int getStatusCode() {
        if (this.response == null) {
            return -1;
        }

        // The code is kept in statusCode for toResult. If this method is never called, the result
        // reports -1.
        this.statusCode = this.response.getStatusLine().getStatusCode();
        return this.statusCode;
    }

    @Override
    public final String getReasonPhrase() {
        if (this.response == null) {
            return null;
        }

        this.reasonPhrase = this.response.getStatusLine().getReasonPhrase();
        return this.reasonPhrase;
    }

    @Override
    public final void readHeaders() {
        if (this.response == null) {
            return;
        }

        // Headers go into a map keyed by name, so a repeated header, such as two Set-Cookie lines,
        // keeps only the value that comes last in getAllHeaders order.
        this.responseHeaders = new HashMap<String, String>();
        Header[] headers = this.response.getAllHeaders();
        for (Header header : headers) {
            this.responseHeaders.put(header.getName(), header.getValue());
        }
    }

    @Override
    public final String readBody() {
        // A response without a body, such as 204 No Content, has no entity.
        if (this.response == null || this.response.getEntity() == null) {
            return null;
        }

        BufferedReader reader = null;
        try {
            StringBuilder builder = new StringBuilder();

            try {
                // The content is decoded with the platform default charset, and readLine strips
                // line breaks, so a body of "a\nb" is stored as "ab".
                reader = new BufferedReader(new InputStreamReader(this.response.getEntity().getContent()));

                String line;
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                }

                this.body = builder.toString();
            } catch (IOException e) {
                Logger.error("Invalid Response Body");
                Logger.error(e.toString());
            }

            // On a read error, body keeps its earlier value, null unless it was set before, and
            // that value is returned; the finally block still closes the reader.
            return this.body;
        } finally {
            if (null != reader) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Logger.error("Failed to close reader");
                    Logger.error(e.toString());
                }
            }
        }
    }

    @Override
    public final void close() {
        // Shutting down the connection manager releases the client's connections; it needs the
        // client that open created.
        this.client.getConnectionManager().shutdown();
    }

    @Override
    public final HttpResult toResult() {
        // The result is built from the cached fields, so it holds only what getStatusCode,
        // getReasonPhrase, readHeaders and readBody stored before this call.
        HttpResult result = new HttpResult();

        result.setStatusCode(this.statusCode);
        result.setReasonPhrase(this.reasonPhrase);
        result.setHeaders(this.responseHeaders);
        result.setBody(this.body);

        return result;
    }

}
