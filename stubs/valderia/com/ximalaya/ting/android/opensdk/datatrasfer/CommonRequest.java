// Stand-in for the Ximalaya open SDK (com.ximalaya.ting), not served by any registry:
// the content requests. They go as GET requests with the caller's parameters to the app's
// content server, whose address is the setting "ximalaya.server" (a system property), by default
// on this machine; the JSON answer is read into the SDK's models and handed to the callback on
// the main thread.
package com.ximalaya.ting.android.opensdk.datatrasfer;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.ximalaya.ting.android.opensdk.model.ModelJson;
import com.ximalaya.ting.android.opensdk.model.album.BatchAlbumList;
import com.ximalaya.ting.android.opensdk.model.album.SearchAlbumList;
import com.ximalaya.ting.android.opensdk.model.track.SearchTrackList;
import com.ximalaya.ting.android.opensdk.model.track.TrackList;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CommonRequest {
    public static final String DEFAULT_SERVER = "http://127.0.0.1:8080/ximalaya/";
    /** Code given to onError when the server cannot be reached or answers no JSON. */
    public static final int ERROR_CODE_NETWORK = 604;

    private static CommonRequest instance;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static ExecutorService executor;

    private String appKey;
    private String packId;
    private String appSecret; // kept for request signing, which the app's server does not ask for

    private CommonRequest() {
    }

    public static synchronized CommonRequest getInstanse() {
        if (instance == null) {
            instance = new CommonRequest();
        }
        return instance;
    }

    public void setAppkey(String appKey) {
        this.appKey = appKey;
    }

    public void setPackid(String packId) {
        this.packId = packId;
    }

    public void init(Context context, String appSecret) {
        this.appSecret = appSecret;
    }

    /** Stops the requests that have not started and forgets the registration. */
    public static synchronized void release() {
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
        instance = null;
    }

    /** A page of an album's tracks: album_id, sort, page, count. */
    public static void getTracks(Map<String, String> params, IDataCallBack<TrackList> callBack) {
        get("tracks", params, TrackList.class, callBack);
    }

    /** Albums by id: ids (comma-separated). */
    public static void getBatch(Map<String, String> params, IDataCallBack<BatchAlbumList> callBack) {
        get("albums/batch", params, BatchAlbumList.class, callBack);
    }

    /** Albums matching a search: q, category_id, page, count. */
    public static void getSearchedAlbums(Map<String, String> params, IDataCallBack<SearchAlbumList> callBack) {
        get("search/albums", params, SearchAlbumList.class, callBack);
    }

    /** Tracks matching a search: q, category_id, page, count. */
    public static void getSearchedTracks(Map<String, String> params, IDataCallBack<SearchTrackList> callBack) {
        get("search/tracks", params, SearchTrackList.class, callBack);
    }

    public static String serverUrl() {
        String url = System.getProperty("ximalaya.server", DEFAULT_SERVER);
        return url.endsWith("/") ? url : url + "/";
    }

    private static synchronized ExecutorService executor() {
        if (executor == null) {
            executor = Executors.newFixedThreadPool(2);
        }
        return executor;
    }

    static <T> void get(final String path, final Map<String, String> params, final Class<T> type,
            final IDataCallBack<T> callBack) {
        executor().execute(new Runnable() {
            @Override
            public void run() {
                int code;
                String message;
                try {
                    final T result = ModelJson.GSON.fromJson(fetch(path, params), type);
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callBack != null) callBack.onSuccess(result);
                        }
                    });
                    return;
                } catch (HttpError e) {
                    code = e.code;
                    message = e.getMessage();
                } catch (IOException | RuntimeException e) {
                    code = ERROR_CODE_NETWORK;
                    message = String.valueOf(e.getMessage());
                }
                final int c = code;
                final String m = message;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack != null) callBack.onError(c, m);
                    }
                });
            }
        });
    }

    /** The body of GET server/path?params; synchronous. */
    public static String fetch(String path, Map<String, String> params) throws IOException {
        Uri.Builder uri = Uri.parse(serverUrl() + path).buildUpon();
        CommonRequest registered = instance;
        if (registered != null && registered.appKey != null) {
            uri.appendQueryParameter("app_key", registered.appKey);
            uri.appendQueryParameter("pack_id", registered.packId);
        }
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                uri.appendQueryParameter(e.getKey(), e.getValue());
            }
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(uri.build().toString()).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new HttpError(code, connection.getResponseMessage());
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                return out.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }

    private static final class HttpError extends IOException {
        final int code;

        HttpError(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
