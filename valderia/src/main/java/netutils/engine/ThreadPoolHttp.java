/*
 * Starts file downloads. The three shorter overloads supply null params or autoResume false and
 * all end in the five-argument one. That method appends params to the URL as a query string and
 * runs a new HttpHandler on a fixed pool of three threads.
 */
package netutils.engine;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import netutils.http.HttpHandler;
import netutils.http.RequestCallBack;
import netutils.http.RequestParams;

/**
 * Starts file downloads on a shared pool of three threads; each call returns the HttpHandler that
 * runs it.
 */
public class ThreadPoolHttp {
    /**
     * The pool is static, so every ThreadPoolHttp instance shares its three threads, and a fourth
     * download waits in the pool's queue until one of them is free.
     */
    protected static final Executor executor = Executors.newFixedThreadPool(3);
    protected String charset = "utf-8";

    public HttpHandler<File> download(String url, String target, RequestCallBack<File> callBack) {
        return download(url, null, target, false, callBack);
    }

    public HttpHandler<File> download(String url, String target, boolean autoResume, RequestCallBack<File> callBack) {
        return download(url, null, target, autoResume, callBack);
    }

    public HttpHandler<File> download(String url, RequestParams params, String target, RequestCallBack<File> callBack) {
        return download(url, params, target, false, callBack);
    }

    public HttpHandler<File> download(String url, RequestParams params, String target,
                                      boolean autoResume, RequestCallBack<File> callBack) {
        HttpHandler<File> handler = new HttpHandler<File>(callBack, charset);
        // The handler receives the URL with its query, the target path and autoResume, in that
        // order, and is returned as soon as it is queued.
        handler.executeOnExecutor(executor, getUrlWithQueryString(url, params), target, autoResume);
        return handler;
    }

    /** url with params as its query string; url alone when there are none. */
    public static String getUrlWithQueryString(String url, RequestParams params) {
        if (params != null) {
            String paramString = params.getParamString();
            // An empty param string leaves url unchanged, so no bare "?" is added.
            if (!paramString.isEmpty()) {
                // Example: "/f?a=1" with params "b=2" becomes "/f?a=1&b=2"; "/f" becomes "/f?b=2".
                url += (url.contains("?") ? "&" : "?") + paramString;
            }
        }
        return url;
    }
}
