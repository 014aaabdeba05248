// Stand-in for android-downloader (com.ixuea.android.downloader), not served by Maven Central:
// downloads over HTTP (resuming with a Range request), a few at once, and keeps each download's
// record in shared preferences so that finished and paused ones are known after a restart.
package com.ixuea.android.downloader.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.ixuea.android.downloader.callback.DownloadListener;
import com.ixuea.android.downloader.callback.DownloadManager;
import com.ixuea.android.downloader.config.Config;
import com.ixuea.android.downloader.domain.DownloadInfo;
import com.ixuea.android.downloader.exception.DownloadException;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadManagerImpl implements DownloadManager {
    private final Config config;
    private final SharedPreferences store;
    private final ExecutorService executor;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, DownloadInfo> downloads = new LinkedHashMap<>();

    public DownloadManagerImpl(Context context, Config config) {
        this.config = config;
        // This stub keeps its download records in shared preferences, while android-downloader
        // keeps them in its own SQLite database, so neither store reads the other's records.
        this.store = context.getSharedPreferences("ixuea_downloads", Context.MODE_PRIVATE);
        this.executor = Executors.newFixedThreadPool(Math.max(1, config.getDownloadThread()));
        for (Map.Entry<String, ?> e : store.getAll().entrySet()) {
            try {
                JSONObject o = new JSONObject(String.valueOf(e.getValue()));
                int status = o.getInt("status");
                if (status != DownloadInfo.STATUS_COMPLETED) {
                    status = DownloadInfo.STATUS_PAUSED; // the process ended while it ran
                }
                downloads.put(e.getKey(), DownloadInfo.restore(e.getKey(), o.getString("uri"),
                        o.getString("path"), o.getLong("size"), o.getLong("progress"), status,
                        o.getLong("createAt")));
            } catch (JSONException ignored) {
                // a damaged record is skipped
            }
        }
    }

    @Override
    public synchronized void download(DownloadInfo info) {
        DownloadInfo known = downloads.get(info.getId());
        if (known != null && known != info) {
            info.setProgress(known.getProgress());
            info.setSize(known.getSize());
        }
        downloads.put(info.getId(), info);
        start(info);
    }

    private void start(final DownloadInfo info) {
        if (isActive(info.getStatus()) || info.getStatus() == DownloadInfo.STATUS_COMPLETED) {
            return;
        }
        update(info, DownloadInfo.STATUS_WAIT);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                transfer(info);
            }
        });
    }

    private static boolean isActive(int status) {
        return status == DownloadInfo.STATUS_WAIT || status == DownloadInfo.STATUS_PREPARE_DOWNLOAD
                || status == DownloadInfo.STATUS_DOWNLOADING;
    }

    private void transfer(DownloadInfo info) {
        if (info.getStatus() != DownloadInfo.STATUS_WAIT) {
            return;
        }
        update(info, DownloadInfo.STATUS_PREPARE_DOWNLOAD);
        HttpURLConnection connection = null;
        try {
            File file = new File(info.getPath());
            long offset = file.exists() ? Math.min(file.length(), info.getProgress()) : 0;
            connection = (HttpURLConnection) new URL(info.getUri()).openConnection();
            connection.setConnectTimeout(config.getConnectTimeout());
            connection.setReadTimeout(config.getReadTimeout());
            if (offset > 0) {
                connection.setRequestProperty("Range", "bytes=" + offset + "-");
            }
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                throw new IOException("HTTP " + code);
            }
            if (code == HttpURLConnection.HTTP_OK) {
                offset = 0;
            }
            long length = connection.getContentLength();
            info.setSize(length < 0 ? -1 : offset + length);
            info.setProgress(offset);
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            update(info, DownloadInfo.STATUS_DOWNLOADING);
            try (InputStream in = connection.getInputStream();
                 RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                out.setLength(offset);
                out.seek(offset);
                byte[] buffer = new byte[8192];
                long lastReport = 0;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (info.getStatus() != DownloadInfo.STATUS_DOWNLOADING) {
                        return; // paused or removed
                    }
                    out.write(buffer, 0, n);
                    info.setProgress(info.getProgress() + n);
                    long now = System.currentTimeMillis();
                    if (now - lastReport > 300) {
                        lastReport = now;
                        save(info);
                        report(info);
                    }
                }
            }
            if (info.getSize() < 0) {
                info.setSize(info.getProgress());
            }
            update(info, DownloadInfo.STATUS_COMPLETED);
        } catch (final IOException e) {
            if (info.getStatus() != DownloadInfo.STATUS_DOWNLOADING
                    && info.getStatus() != DownloadInfo.STATUS_PREPARE_DOWNLOAD) {
                return;
            }
            info.setStatus(DownloadInfo.STATUS_ERROR);
            save(info);
            final DownloadListener listener = info.getDownloadListener();
            if (listener != null) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onDownloadFailed(new DownloadException(e.getMessage(), e));
                    }
                });
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    public synchronized void pause(DownloadInfo info) {
        if (isActive(info.getStatus())) {
            update(info, DownloadInfo.STATUS_PAUSED);
        }
    }

    @Override
    public synchronized void resume(DownloadInfo info) {
        if (info.getStatus() == DownloadInfo.STATUS_PAUSED || info.getStatus() == DownloadInfo.STATUS_ERROR) {
            downloads.put(info.getId(), info);
            start(info);
        }
    }

    @Override
    public synchronized void remove(DownloadInfo info) {
        downloads.remove(info.getId());
        store.edit().remove(info.getId()).apply();
        info.setStatus(DownloadInfo.STATUS_REMOVED);
        new File(info.getPath()).delete();
        report(info);
    }

    @Override
    public synchronized void pauseAll() {
        for (DownloadInfo info : downloads.values()) {
            pause(info);
        }
    }

    @Override
    public synchronized void resumeAll() {
        for (DownloadInfo info : new ArrayList<>(downloads.values())) {
            resume(info);
        }
    }

    @Override
    public synchronized DownloadInfo getDownloadById(String id) {
        return downloads.get(id);
    }

    @Override
    public synchronized List<DownloadInfo> findAllDownloaded() {
        List<DownloadInfo> done = new ArrayList<>();
        for (DownloadInfo info : downloads.values()) {
            if (info.getStatus() == DownloadInfo.STATUS_COMPLETED) {
                done.add(info);
            }
        }
        Collections.sort(done, new Comparator<DownloadInfo>() {
            @Override
            public int compare(DownloadInfo a, DownloadInfo b) {
                return Long.compare(a.getCreateAt(), b.getCreateAt());
            }
        });
        return done;
    }

    private void update(DownloadInfo info, int status) {
        info.setStatus(status);
        save(info);
        report(info);
    }

    private void save(DownloadInfo info) {
        if (info.getStatus() == DownloadInfo.STATUS_REMOVED || !downloads.containsKey(info.getId())) {
            return;
        }
        try {
            JSONObject o = new JSONObject();
            o.put("uri", info.getUri());
            o.put("path", info.getPath());
            o.put("size", info.getSize());
            o.put("progress", info.getProgress());
            o.put("status", info.getStatus());
            o.put("createAt", info.getCreateAt());
            store.edit().putString(info.getId(), o.toString()).apply();
        } catch (JSONException ignored) {
            // values are plain strings and numbers
        }
    }

    /** Tells the download's listener its state, on the main thread. */
    private void report(final DownloadInfo info) {
        final DownloadListener listener = info.getDownloadListener();
        if (listener == null) {
            return;
        }
        final int status = info.getStatus();
        main.post(new Runnable() {
            @Override
            public void run() {
                switch (status) {
                    case DownloadInfo.STATUS_WAIT:
                        listener.onWaited();
                        break;
                    case DownloadInfo.STATUS_PREPARE_DOWNLOAD:
                        listener.onStart();
                        break;
                    case DownloadInfo.STATUS_DOWNLOADING:
                        listener.onDownloading(info.getProgress(), info.getSize());
                        break;
                    case DownloadInfo.STATUS_PAUSED:
                        listener.onPaused();
                        break;
                    case DownloadInfo.STATUS_COMPLETED:
                        listener.onDownloadSuccess();
                        break;
                    case DownloadInfo.STATUS_REMOVED:
                        listener.onRemoved();
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
