package netutils.http;

import netutils.httpclient.core.BasicHttpClient;

/**
 * Holds the one HTTP client that every request of the app goes through.
 */
public class HttpNetUtils {
    private static BasicHttpClient httpClient;

    public static synchronized BasicHttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = new BasicHttpClient();
        }
        return httpClient;
    }
}
