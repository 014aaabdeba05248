// Stand-in for android-downloader (com.ixuea.android.downloader), not served by Maven Central:
// hands out the one download manager of the app.
package com.ixuea.android.downloader;

import android.content.Context;

import com.ixuea.android.downloader.callback.DownloadManager;
import com.ixuea.android.downloader.config.Config;
import com.ixuea.android.downloader.core.DownloadManagerImpl;

public final class DownloadService {
    private static DownloadManagerImpl downloadManager;

    private DownloadService() {
    }

    public static synchronized DownloadManager getDownloadManager(Context context) {
        return getDownloadManager(context, null);
    }

    /** The config counts only when the manager is first made. */
    public static synchronized DownloadManager getDownloadManager(Context context, Config config) {
        if (downloadManager == null) {
            downloadManager = new DownloadManagerImpl(context.getApplicationContext(),
                    config == null ? new Config() : config);
        }
        return downloadManager;
    }
}
