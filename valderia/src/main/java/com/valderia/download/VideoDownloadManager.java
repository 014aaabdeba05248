package com.valderia.download;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import netutils.http.RequestCallBack;

/**
 * The course video downloads that run now, one handler per video id: started (resumed where a
 * part file is), paused, or deleted.
 */
public class VideoDownloadManager {

    private static VideoDownloadManager instance;
    private final VideoThreadPoolHttp http = new VideoThreadPoolHttp();
    private final Map<String, VideoHttpHandler<File>> handlers = new HashMap<>();
    private final DownloadNotification notification = new DownloadNotification();

    public static synchronized VideoDownloadManager getInstance() {
        if (instance == null) {
            instance = new VideoDownloadManager();
        }
        return instance;
    }

    /** Starts (or resumes) the download of video ccId into target. */
    public synchronized void addHandler(String ccId, String target, int quality, RequestCallBack<File> callback) {
        VideoHttpHandler<File> old = handlers.remove(ccId);
        if (old != null) {
            old.stop(true, false, false);
        }
        handlers.put(ccId, http.download(ccId, target, quality, true, callback));
        notifyCount();
    }

    /** Whether video ccId is downloading or waiting for its turn. */
    public synchronized boolean isInTask(String ccId) {
        VideoHttpHandler<File> handler = handlers.get(ccId);
        return handler != null && !handler.isStop();
    }

    /** Stops video ccId's download (the user paused it); the part file stays. */
    public synchronized void pauseHandler(String ccId) {
        VideoHttpHandler<File> handler = handlers.remove(ccId);
        if (handler != null) {
            handler.stop(true, false, true);
        }
        notifyCount();
    }

    /**
     * Ends video ccId's task: isDelled when the download is deleted, isKillThread when the user
     * (not an error) ended it.
     */
    public synchronized void deleteHandler(String ccId, boolean isDelled, boolean isKillThread) {
        VideoHttpHandler<File> handler = handlers.remove(ccId);
        if (handler != null) {
            handler.delete(isDelled, isKillThread);
        }
        notifyCount();
    }

    /** The notification tells how many videos download now; with none it goes. */
    private void notifyCount() {
        if (handlers.isEmpty()) {
            notification.cancleNotification();
        } else {
            notification.updateNotification(DownloadNotification.title, String.format(DownloadNotification.content, handlers.size()));
        }
    }
}
