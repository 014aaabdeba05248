package com.valderia.download;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import netutils.engine.ThreadPoolHttp;
import netutils.http.HttpHandler;
import netutils.http.RequestCallBack;
import netutils.http.RequestParams;

public class FileThreadPoolHttp extends ThreadPoolHttp {

    /**
     * Static, so every instance shares it: at most two downloads run at once and the rest queue.
     * Threads are named gallanix1, gallanix2, ... with priority one below normal.
     */
    protected static final Executor executor= Executors.newFixedThreadPool(2, new ThreadFactory() {
        private final AtomicInteger mCount = new AtomicInteger(1);
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "gallanix" + mCount.getAndIncrement());
            t.setPriority(Thread.NORM_PRIORITY-1);
            return t;
        }
    });


    @Override
    public HttpHandler<File> download(String url, RequestParams params, String target,
                                      boolean autoResume, RequestCallBack<File> callBack) {
        // Request params are appended to the URL as a query string before the handler gets it.
        String temp = getUrlWithQueryString(url, params);
        HttpHandler<File> handler = new HttpHandler<File>(callBack, charset);
        // Runs on this class's two-thread pool rather than one supplied by the base class.
        handler.executeOnExecutor(executor,temp, target, autoResume);
        return handler;
    }
}
