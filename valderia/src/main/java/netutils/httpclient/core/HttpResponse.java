/*
 * Captures the status, URL and header map from a connection once, at construction, so later reads
 * need no further calls on the connection. The body is kept as given and may be null.
 */
package netutils.httpclient.core;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

/**
 * Status, URL, headers and body of a received response.
 */
public class HttpResponse {
    private final int status;
    private final String url;
    private final Map<String, List<String>> headers;
    private final byte[] body;

    public HttpResponse(HttpURLConnection connection, byte[] body) throws IOException {
        // getResponseCode may throw IOException, which the constructor passes on to its caller.
        this.status = connection.getResponseCode();
        this.url = connection.getURL().toString();
        this.headers = connection.getHeaderFields();
        this.body = body;
    }

    public int getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, List<String>> getHeaders() {
        return headers;
    }

    public byte[] getBody() {
        return body;
    }

    public String getBodyAsString() {
        if (body == null) {
            return null;
        }
        // Decodes as UTF-8; a null body gives null rather than an empty string.
        try {
            return new String(body, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return new String(body);
        }
    }
}
