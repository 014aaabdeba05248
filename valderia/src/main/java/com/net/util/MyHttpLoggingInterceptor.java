/*
 * Logs each HTTP call through an OkHttp interceptor at the level given to setLevel. NONE passes
 * requests on untouched. HEADERS logs the request line and headers, then the answer's status, URL
 * and elapsed time. BODY adds both bodies.
 */
package com.net.util;

import android.util.Log;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * Logs requests and answers to the Android log: none, the request lines and headers, or the
 * bodies too.
 */
public class MyHttpLoggingInterceptor implements Interceptor {

    private static final String TAG = "MyHttpLogging";
    private static final Charset UTF8 = Charset.forName("UTF-8");

    public enum Level {
        NONE,
        HEADERS,
        BODY
    }

    private volatile Level level = Level.NONE;

    public MyHttpLoggingInterceptor setLevel(Level level) {
        // A null level is stored as NONE, so intercept never compares against null.
        this.level = level == null ? Level.NONE : level;
        return this;
    }

    public Level getLevel() {
        return level;
    }

    /**
     * Writes a request's line and headers to the log.
     */
    public void logInterceptorHeaders(Request request) {
        Log.d(TAG, "--> " + request.method() + " " + request.url());
        Headers headers = request.headers();
        for (int i = 0; i < headers.size(); i++) {
            Log.d(TAG, headers.name(i) + ": " + headers.value(i));
        }
        Log.d(TAG, "--> END " + request.method());
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        logInterceptorHeaders(request);
        // BODY copies the request body into a separate buffer and logs it decoded as UTF-8,
        // whatever its content type.
        if (level == Level.BODY && request.body() != null) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            Log.d(TAG, buffer.readString(UTF8));
        }
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        // Elapsed time covers the rest of the chain, network included, turned from nanoseconds
        // into milliseconds: 250,000,000 ns gives 250 ms.
        long tookMs = (System.nanoTime() - start) / 1000000L;
        Log.d(TAG, "<-- " + response.code() + " " + response.message() + " " + response.request().url()
                + " (" + tookMs + "ms)");
        if (level == Level.BODY) {
            // peekBody logs a copy of the answer body, so the returned response keeps its body
            // unread for the caller. Long.MAX_VALUE puts no cap on the copied bytes.
            ResponseBody body = response.peekBody(Long.MAX_VALUE);
            Log.d(TAG, body.string());
        }
        return response;
    }
}
