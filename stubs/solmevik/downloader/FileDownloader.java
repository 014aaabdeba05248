// Stand-in for the plug-in host SDK's file downloader (no registry serves the SDK): queues
// requests on the download manager, at most maxParallel at once.
package downloader;

import java.util.concurrent.Semaphore;

import request.DownloadRequest;
import transfer.DownloadCallback;
import transfer.DownloadManager;

public class FileDownloader {
    public final DownloadManager manager;
    public final Semaphore slots;

    public FileDownloader(DownloadManager manager, int maxParallel) {
        this.manager = manager;
        this.slots = new Semaphore(maxParallel);
    }

    public DownloadRequest createRequest(String url, String cachePath) {
        return new DownloadRequest(url, cachePath);
    }

    public Task add(String toPath, String url, final DownloadCallback<Void> callback) {
        final Task task = new Task(createRequest(url, toPath));
        manager.submit(new Runnable() {
            @Override
            public void run() {
                slots.acquireUninterruptibly();
                try {
                    task.request.execute(callback);
                } finally {
                    slots.release();
                }
            }
        });
        return task;
    }

    public static class Task {
        public final DownloadRequest request;

        public Task(DownloadRequest request) {
            this.request = request;
        }
    }
}
