// Stand-in for android-downloader (com.ixuea.android.downloader), not served by Maven Central:
// queues, pauses, resumes and removes downloads and lists the finished ones.
package com.ixuea.android.downloader.callback;

import com.ixuea.android.downloader.domain.DownloadInfo;

import java.util.List;

public interface DownloadManager {
    void download(DownloadInfo downloadInfo);

    void pause(DownloadInfo downloadInfo);

    void resume(DownloadInfo downloadInfo);

    void remove(DownloadInfo downloadInfo);

    void pauseAll();

    void resumeAll();

    DownloadInfo getDownloadById(String id);

    List<DownloadInfo> findAllDownloaded();
}
