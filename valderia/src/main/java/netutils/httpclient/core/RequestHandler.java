/*
 * Splits sending one request into five calls, from opening the connection to reading the response.
 */
package netutils.httpclient.core;

import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * The steps AbsHttpClient.execute takes on one connection, in this order.
 */
public interface RequestHandler {
    HttpURLConnection openConnection(String url) throws IOException;

    void prepareConnection(HttpURLConnection connection, HttpMethod method) throws IOException;

    /**
     * Must follow prepareConnection, since BasicRequestHandler sets Content-Type only when output
     * was turned on there.
     */
    void writeHeaders(HttpURLConnection connection, HttpMethod method);

    void writeStream(HttpURLConnection connection, HttpMethod method) throws IOException;

    HttpResponse readInputStream(HttpURLConnection connection) throws IOException;
}
