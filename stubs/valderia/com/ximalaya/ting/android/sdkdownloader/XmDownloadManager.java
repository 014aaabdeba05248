// Stand-in for the Ximalaya open SDK (com.ximalaya.ting), not served by any registry:
// the track downloader. A track is added by id: its details come from the app's content server
// (CommonRequest's setting), then its play url is saved under the save path, a few at a time,
// with retries. Each track's record (a Track with its download state) is kept in shared
// preferences; listeners hear of each state on the main thread.
package com.ximalaya.ting.android.sdkdownloader;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.model.ModelJson;
import com.ximalaya.ting.android.opensdk.model.album.SubordinatedAlbum;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.model.track.TrackList;
import com.ximalaya.ting.android.sdkdownloader.downloadutil.DownloadState;
import com.ximalaya.ting.android.sdkdownloader.downloadutil.IDoSomethingProgress;
import com.ximalaya.ting.android.sdkdownloader.downloadutil.IXmDownloadTrackCallBack;
import com.ximalaya.ting.android.sdkdownloader.exception.AddDownloadException;
import com.ximalaya.ting.android.sdkdownloader.exception.BaseRuntimeException;
import com.ximalaya.ting.android.sdkdownloader.model.XmDownloadAlbum;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class XmDownloadManager {
    private static XmDownloadManager instance;

    private final SharedPreferences store;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService requests = Executors.newSingleThreadExecutor();
    private final Map<Long, Track> tracks = new LinkedHashMap<>();
    private final LinkedList<Track> queue = new LinkedList<>();
    private final List<IXmDownloadTrackCallBack> listeners = new ArrayList<>();
    private final Builder config;
    private String savePath;
    private int running;

    private XmDownloadManager(Builder config) {
        this.config = config;
        this.savePath = config.savePath;
        this.store = config.context.getSharedPreferences("ximalaya_downloads", Context.MODE_PRIVATE);
        for (Object json : store.getAll().values()) {
            Track t = ModelJson.GSON.fromJson(String.valueOf(json), Track.class);
            if (t.getDownloadStatus() != DownloadState.FINISHED.value()) {
                t.setDownloadStatus(DownloadState.STOPPED.value()); // the process ended while it ran
            }
            tracks.put(t.getDataId(), t);
        }
    }

    public static Builder Builder(Application application) {
        return new Builder(application);
    }

    /** The manager that Builder.create() made, or null before. */
    public static synchronized XmDownloadManager getInstance() {
        return instance;
    }

    public static class Builder {
        private final Context context;
        private int maxDownloadThread = 1;
        private long maxSpaceSize = Long.MAX_VALUE;
        private boolean fifo = true;
        private int maxRetryCount;
        private int progressCallBackMaxTimeSpan = 1000;
        private String savePath;

        Builder(Application application) {
            context = application;
            File dir = application.getExternalFilesDir("mp3");
            savePath = (dir != null ? dir : application.getFilesDir()).getAbsolutePath();
        }

        public Builder maxDownloadThread(int count) {
            maxDownloadThread = Math.max(1, count);
            return this;
        }

        /** Bytes that the downloads may take in all. */
        public Builder maxSpaceSize(long bytes) {
            maxSpaceSize = bytes;
            return this;
        }

        /** true: the first added starts first; false: the last added does. */
        public Builder fifo(boolean fifo) {
            this.fifo = fifo;
            return this;
        }

        public Builder maxRetryCount(int count) {
            maxRetryCount = Math.max(0, count);
            return this;
        }

        /** Least milliseconds between two progress reports of one track. */
        public Builder progressCallBackMaxTimeSpan(int millis) {
            progressCallBackMaxTimeSpan = millis;
            return this;
        }

        public Builder savePath(String path) {
            savePath = path;
            return this;
        }

        public XmDownloadManager create() {
            synchronized (XmDownloadManager.class) {
                if (instance == null) {
                    instance = new XmDownloadManager(this);
                }
                return instance;
            }
        }
    }

    public void changeSavePath(String path) {
        savePath = path;
    }

    public void addDownloadStatueListener(IXmDownloadTrackCallBack listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeDownloadStatueListener(IXmDownloadTrackCallBack listener) {
        listeners.remove(listener);
    }

    public void downloadSingleTrack(long trackId, IDoSomethingProgress<AddDownloadException> callback) {
        downloadTracks(Collections.singletonList(trackId), callback);
    }

    /** Adds the tracks (their details fetched from the server) and queues their download. */
    public void downloadTracks(final List<Long> trackIds, final IDoSomethingProgress<AddDownloadException> callback) {
        if (callback != null) {
            callback.begin();
        }
        requests.execute(new Runnable() {
            @Override
            public void run() {
                AddDownloadException failure = null;
                try {
                    Map<String, String> params = new HashMap<>();
                    params.put("ids", TextUtils.join(",", trackIds));
                    TrackList list = ModelJson.GSON.fromJson(CommonRequest.fetch("tracks/batch", params), TrackList.class);
                    if (list == null || list.getTracks().isEmpty()) {
                        failure = new AddDownloadException("no such track");
                    } else if (usedSpace() >= config.maxSpaceSize) {
                        failure = new AddDownloadException("no space left for downloads");
                    } else {
                        for (Track t : list.getTracks()) {
                            add(t);
                        }
                    }
                } catch (IOException | RuntimeException e) {
                    failure = new AddDownloadException(String.valueOf(e.getMessage()));
                }
                final AddDownloadException f = failure;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback == null) return;
                        if (f == null) callback.success(); else callback.fail(f);
                    }
                });
            }
        });
    }

    private synchronized long usedSpace() {
        long sum = 0;
        for (Track t : tracks.values()) {
            sum += t.getDownloadedSize();
        }
        return sum;
    }

    private synchronized void add(Track fetched) {
        Track known = tracks.get(fetched.getDataId());
        if (known != null && (known.getDownloadStatus() == DownloadState.FINISHED.value()
                || known.getDownloadStatus() == DownloadState.WAITING.value()
                || known.getDownloadStatus() == DownloadState.STARTED.value())) {
            return;
        }
        fetched.setDownloadStatus(DownloadState.WAITING.value());
        tracks.put(fetched.getDataId(), fetched);
        save(fetched);
        queue.add(fetched);
        tell(fetched, DownloadState.WAITING, null);
        startNext();
    }

    private synchronized void startNext() {
        while (running < config.maxDownloadThread && !queue.isEmpty()) {
            final Track next = config.fifo ? queue.pollFirst() : queue.pollLast();
            running++;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        transfer(next);
                    } finally {
                        synchronized (XmDownloadManager.this) {
                            running--;
                            startNext();
                        }
                    }
                }
            }, "xm-download").start();
        }
    }

    private void transfer(Track track) {
        String url = !TextUtils.isEmpty(track.getPlayUrl32()) ? track.getPlayUrl32()
                : !TextUtils.isEmpty(track.getPlayUrl24M4a()) ? track.getPlayUrl24M4a() : track.getPlayPathHq();
        File file = new File(savePath, track.getDataId() + fileExtension(url));
        track.setDownloadStatus(DownloadState.STARTED.value());
        save(track);
        tell(track, DownloadState.STARTED, null);
        IOException last = null;
        for (int attempt = 0; attempt <= config.maxRetryCount; attempt++) {
            try {
                fetchTo(track, url, file);
                track.setDownloadedSaveFilePath(file.getAbsolutePath());
                track.setDownloadStatus(DownloadState.FINISHED.value());
                save(track);
                tell(track, DownloadState.FINISHED, null);
                return;
            } catch (IOException e) {
                last = e;
            }
            if (!tracks.containsKey(track.getDataId())) {
                return; // cleared meanwhile
            }
        }
        file.delete();
        track.setDownloadStatus(DownloadState.ERROR.value());
        save(track);
        tell(track, DownloadState.ERROR, last);
    }

    private static String fileExtension(String url) {
        if (url == null) return ".mp3";
        String path = url.contains("?") ? url.substring(0, url.indexOf('?')) : url;
        int dot = path.lastIndexOf('.');
        return dot > path.lastIndexOf('/') && path.length() - dot <= 5 ? path.substring(dot) : ".mp3";
    }

    private void fetchTo(Track track, String url, File file) throws IOException {
        if (TextUtils.isEmpty(url)) {
            throw new IOException("track has no play url");
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            track.setDownloadSize(connection.getContentLength());
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            long done = 0, lastReport = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (!tracks.containsKey(track.getDataId())) {
                        throw new IOException("cleared");
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    track.setDownloadedSize(done);
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= config.progressCallBackMaxTimeSpan) {
                        lastReport = now;
                        progress(track);
                    }
                }
            }
            if (track.getDownloadSize() <= 0) {
                track.setDownloadSize(done);
            }
        } finally {
            connection.disconnect();
        }
    }

    private void progress(final Track track) {
        final long total = track.getDownloadSize(), current = track.getDownloadedSize();
        main.post(new Runnable() {
            @Override
            public void run() {
                for (IXmDownloadTrackCallBack l : new ArrayList<>(listeners)) {
                    l.onProgress(track, total, current);
                }
            }
        });
    }

    private void tell(final Track track, final DownloadState state, final Throwable error) {
        main.post(new Runnable() {
            @Override
            public void run() {
                for (IXmDownloadTrackCallBack l : new ArrayList<>(listeners)) {
                    switch (state) {
                        case WAITING: l.onWaiting(track); break;
                        case STARTED: l.onStarted(track); break;
                        case FINISHED: l.onSuccess(track); break;
                        case ERROR: l.onError(track, error); break;
                        default: break;
                    }
                }
            }
        });
    }

    private synchronized void save(Track track) {
        if (tracks.containsKey(track.getDataId())) {
            store.edit().putString(String.valueOf(track.getDataId()), ModelJson.GSON.toJson(track)).apply();
        }
    }

    public synchronized DownloadState getSingleTrackDownloadStatus(long trackId) {
        Track t = tracks.get(trackId);
        return t == null ? DownloadState.NOADD : DownloadState.valueOf(t.getDownloadStatus());
    }

    /** The file of a finished download, or null. */
    public synchronized String getDownloadedFilePath(long trackId) {
        Track t = tracks.get(trackId);
        return t != null && t.getDownloadStatus() == DownloadState.FINISHED.value()
                ? t.getDownloadedSaveFilePath() : null;
    }

    /** finished: the downloaded tracks; else those still to download. */
    public synchronized List<Track> getDownloadTracks(boolean finished) {
        List<Track> result = new ArrayList<>();
        for (Track t : tracks.values()) {
            if ((t.getDownloadStatus() == DownloadState.FINISHED.value()) == finished) {
                result.add(t);
            }
        }
        return result;
    }

    public synchronized List<Track> getDownloadTrackInAlbum(long albumId, boolean finished) {
        List<Track> result = new ArrayList<>();
        for (Track t : getDownloadTracks(finished)) {
            if (t.getAlbum() != null && t.getAlbum().getAlbumId() == albumId) {
                result.add(t);
            }
        }
        return result;
    }

    public synchronized List<XmDownloadAlbum> getDownloadAlbums(boolean finished) {
        Map<Long, XmDownloadAlbum> albums = new LinkedHashMap<>();
        for (Track t : getDownloadTracks(finished)) {
            SubordinatedAlbum a = t.getAlbum();
            if (a == null) continue;
            XmDownloadAlbum album = albums.get(a.getAlbumId());
            if (album == null) {
                album = new XmDownloadAlbum(a.getAlbumId(), a.getAlbumTitle(), a.getCoverUrlMiddle());
                albums.put(a.getAlbumId(), album);
            }
            album.add(t.getDownloadedSize());
        }
        return new ArrayList<>(albums.values());
    }

    /** Deletes one track's download (file and record). */
    public void clearDownloadedTrack(long trackId) {
        synchronized (this) {
            Track t = tracks.remove(trackId);
            if (t == null) {
                return;
            }
            queue.remove(t);
            store.edit().remove(String.valueOf(trackId)).apply();
            if (t.getDownloadedSaveFilePath() != null) {
                new File(t.getDownloadedSaveFilePath()).delete();
            }
        }
        for (IXmDownloadTrackCallBack l : new ArrayList<>(listeners)) {
            l.onRemoved();
        }
    }

    /** Deletes the album's downloads (files and records). */
    public void clearDownloadedAlbum(long albumId, IDoSomethingProgress<BaseRuntimeException> callback) {
        if (callback != null) {
            callback.begin();
        }
        synchronized (this) {
            for (Track t : new ArrayList<>(tracks.values())) {
                if (t.getAlbum() != null && t.getAlbum().getAlbumId() == albumId) {
                    tracks.remove(t.getDataId());
                    queue.remove(t);
                    store.edit().remove(String.valueOf(t.getDataId())).apply();
                    if (t.getDownloadedSaveFilePath() != null) {
                        new File(t.getDownloadedSaveFilePath()).delete();
                    }
                }
            }
        }
        for (IXmDownloadTrackCallBack l : new ArrayList<>(listeners)) {
            l.onRemoved();
        }
        if (callback != null) {
            callback.success();
        }
    }
}
