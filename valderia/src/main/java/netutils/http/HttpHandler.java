/*
 * Streams one URL into a file on an AsyncTask worker and relays each stage to a RequestCallBack on
 * the main thread. doInBackground posts tagged arrays through publishProgress, with an UPDATE_
 * code as the first element. onProgressUpdate unpacks them by position into onStart, onLoading,
 * onFailure or onSuccess. The stop flag is shared between threads: stop() sets it from any thread,
 * and the copy loop checks it between buffers.
 */
package netutils.http;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one URL into a file on a background thread. Started with
 * executeOnExecutor(executor, url, target, autoResume); with autoResume an existing file is
 * continued through a Range request.
 */
public class HttpHandler<T> extends AsyncTask<Object, Object, Object> {
    private static final int UPDATE_START = 1;
    private static final int UPDATE_LOADING = 2;
    private static final int UPDATE_FAILURE = 3;
    private static final int UPDATE_SUCCESS = 4;

    private final RequestCallBack<T> callback;
    private final String charset;
    /**
     * volatile, so the worker sees a stop() made on another thread without locking.
     */
    private volatile boolean stop;

    public HttpHandler(RequestCallBack<T> callback, String charset) {
        this.callback = callback;
        this.charset = charset;
    }

    public void stop() {
        stop = true;
    }

    public boolean isStop() {
        return stop;
    }

    @Override
    protected Object doInBackground(Object... params) {
        String url = String.valueOf(params[0]);
        File target = new File(String.valueOf(params[1]));
        // Resume is on only when a third argument is Boolean.TRUE; a missing argument or the
        // string "true" leaves it off.
        boolean resume = params.length > 2 && Boolean.TRUE.equals(params[2]);
        HttpURLConnection conn = null;
        try {
            publishProgress(UPDATE_START);
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setRequestProperty("Accept-Encoding", "identity");
            // An existing length of 0 means a fresh download, so only a resumed, non-empty file
            // asks for the rest through Range.
            long existing = resume && target.isFile() ? target.length() : 0;
            if (existing > 0) {
                conn.setRequestProperty("RANGE", "bytes=" + existing + "-");
            }
            int code = conn.getResponseCode();
            if (code >= 300) {
                publishProgress(UPDATE_FAILURE, new Exception("status code " + code), code, "status code " + code);
                return null;
            }
            if (target.getParentFile() != null) {
                target.getParentFile().mkdirs();
            }
            // Appends only on a 206 answer; if the server ignores the range and answers 200, the
            // file is rewritten from the start. Example: 1000 bytes on disk and a 206 with length
            // 500 give a total of 1500, with current starting at 1000.
            boolean append = existing > 0 && code == HttpURLConnection.HTTP_PARTIAL;
            long total = conn.getContentLength() + (append ? existing : 0);
            long current = append ? existing : 0;
            try (InputStream in = conn.getInputStream(); FileOutputStream out = new FileOutputStream(target, append)) {
                byte[] buf = new byte[8192];
                int n;
                while (!stop && (n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    current += n;
                    publishProgress(UPDATE_LOADING, total, current);
                }
            }
            // A stop ends the loop early and is reported as a failure with code 0; the partial
            // file stays on disk.
            if (stop) {
                publishProgress(UPDATE_FAILURE, new Exception("stopped"), 0, "user stop download thread");
            } else {
                publishProgress(UPDATE_SUCCESS, target);
            }
        } catch (Exception e) {
            publishProgress(UPDATE_FAILURE, e, 0, e.getMessage());
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return null;
    }

    /**
     * Runs on the main thread. values[0] picks the callback and the remaining values are cast by
     * position, so every publishProgress call above must keep that layout.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void onProgressUpdate(Object... values) {
        if (callback == null) {
            return;
        }
        switch ((Integer) values[0]) {
            case UPDATE_START:
                callback.onStart();
                break;
            case UPDATE_LOADING:
                callback.onLoading((Long) values[1], (Long) values[2]);
                break;
            case UPDATE_FAILURE:
                callback.onFailure((Throwable) values[1], (Integer) values[2], (String) values[3]);
                break;
            case UPDATE_SUCCESS:
                callback.onSuccess((T) values[1]);
                break;
        }
    }
}
