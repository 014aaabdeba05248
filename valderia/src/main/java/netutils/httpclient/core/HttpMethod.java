package netutils.httpclient.core;

import java.util.ArrayList;

/**
 * One request: verb, URL, its parameters and, for POST and PUT, the body. The client counts the
 * attempts in numTries and marks isConnected once the connection is up.
 */
public abstract class HttpMethod {
    /** Connect timeouts of the first, second and later attempts, in milliseconds. */
    private static final int[] TIMEOUTS = {2000, 4000, 8000};
    private static final int LOG_UPLOAD_TIMEOUT = 10000;

    protected final String url;
    protected final ParameterList params;
    protected MethodType methodType;
    protected String contentType;
    protected byte[] content;
    public int numTries;
    public boolean isConnected;

    protected HttpMethod(String url, ParameterList params) {
        this.url = url;
        this.params = params == null ? new ParameterList() : params;
    }

    public int getNextTimeout() {
        return TIMEOUTS[Math.min(numTries, TIMEOUTS.length - 1)];
    }

    public int getLogUploadTimeout() {
        return LOG_UPLOAD_TIMEOUT;
    }

    public ArrayList<ParameterList.Parameter> getParams() {
        return params;
    }

    public MethodType getMethodType() {
        return methodType;
    }

    public String getContentType() {
        return contentType;
    }

    public byte[] getContent() {
        return content;
    }

    /** The URL, with the string fields as its query for a verb that sends no body. */
    public String getRequestUrl() {
        if (methodType == MethodType.POST || methodType == MethodType.PUT) {
            return url;
        }
        String query = params.urlEncoded();
        if (query.isEmpty()) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + query;
    }
}
