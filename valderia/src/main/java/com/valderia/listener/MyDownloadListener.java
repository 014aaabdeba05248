package com.valderia.listener;

import com.ixuea.android.downloader.callback.DownloadListener;
import com.ixuea.android.downloader.exception.DownloadException;

import java.lang.ref.SoftReference;

/**
 * A download's listener for a list row: every change of the download's state asks the row to
 * refresh itself. With a tag (the row's holder), nothing is asked once the tag is gone.
 */
public abstract class MyDownloadListener implements DownloadListener {

    private SoftReference<Object> userTag;

    public MyDownloadListener() {
    }

    public MyDownloadListener(SoftReference<Object> userTag) {
        this.userTag = userTag;
    }

    public abstract void onRefresh();

    private void refresh() {
        if (userTag == null || userTag.get() != null) {
            onRefresh();
        }
    }

    @Override
    public void onStart() {
        refresh();
    }

    @Override
    public void onWaited() {
        refresh();
    }

    @Override
    public void onPaused() {
        refresh();
    }

    @Override
    public void onDownloading(long progress, long size) {
        refresh();
    }

    @Override
    public void onRemoved() {
        refresh();
    }

    @Override
    public void onDownloadSuccess() {
        refresh();
    }

    @Override
    public void onDownloadFailed(DownloadException e) {
        refresh();
    }
}
