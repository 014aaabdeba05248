/*
 * Runs a subclass's work off the main thread. execute calls the pre step at once on the calling
 * thread, then hands doInbackgroud to a shared thread pool. After that work ends, it posts
 * onPostExecute to the main looper.
 */
package com.peldavan.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A request task: onPreExectue on the caller's thread, doInbackgroud on a pooled thread, then
 * onPostExecute on the main thread.
 */
public abstract class XTAsyncTask {
    /**
     * One cached pool serves every task: idle threads are reused and new ones are made when all
     * are busy, so tasks run at the same time with no cap.
     */
    private static final ExecutorService POOL = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected abstract void doInbackgroud();

    protected void onPreExectue() {
    }

    protected void onPostExecute() {
    }

    public void execute() {
        onPreExectue();
        POOL.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    doInbackgroud();
                } finally {
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            onPostExecute();
                        }
                    });
                }
            }
        });
    }
}
