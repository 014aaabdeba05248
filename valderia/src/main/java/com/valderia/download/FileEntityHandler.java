/*
 * Writes a download's input stream to a file in 1 KB chunks, reporting progress through an
 * EntityCallBack. The volatile flags are set from other threads: setStop ends the read loop
 * between chunks, and setDelete makes each deleteFile checkpoint remove the file. With isResume
 * the file is appended to and its current length counts toward progress.
 */
package com.valderia.download;

import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import netutils.download.DownloadResponse;
import netutils.entityhandler.EntityCallBack;

public class FileEntityHandler {
    private volatile boolean mStop = false;
    private volatile boolean mDelete = false;
    private volatile boolean mUserStop = false;

    public void setDelete(boolean bDelete) {
        mDelete = bDelete;
    }

    public boolean isDelete() {
        return mDelete;
    }

    public void setStop(boolean bStop) {
        mStop = bStop;
    }

    public boolean isStop() {
        return mStop;
    }

    public void setUserStop(boolean bUserStop) {
        mUserStop = bUserStop;
    }

    public boolean isUserStop() {
        return mUserStop;
    }

    public Object handleEntity(DownloadResponse entity,
                               EntityCallBack callBack, String path, boolean isResume)
            throws IOException {
        // A whitespace-only path also returns null, before any file is created.
        if (TextUtils.isEmpty(path) || path.trim().length() == 0) {
            return null;
        }
        long downloadSize = 0;
        long totalSize = 0;
        File file = new File(path);
        if (!file.exists()) {
            file.createNewFile();
        }
        FileOutputStream outputStream = null;
        if (mStop) {
            if (mUserStop) {
            }
        }
        deleteFile(file);

        if (isResume) {
            downloadSize = file.length();
            outputStream = new FileOutputStream(path, true);
        } else {
            outputStream = new FileOutputStream(path);
        }
        if (mStop) {
            if (mUserStop) {
            }
        }
        deleteFile(file);

        InputStream inputStream = entity.getmImputStream();
        // totalSize includes bytes already on disk: resuming with 300 bytes and a content length
        // of 700 gives 1000, with counting starting at 300.
        totalSize = entity.getContentLength() + downloadSize;
        // Already fully downloaded when resuming
        if (downloadSize >= totalSize && entity.getContentLength() >= 0) {
            outputStream.close();
            return file;
        }
        deleteFile(file);

        byte[] buffer = new byte[1024];
        int len = 0;
        try {
            // A read returning 0 or -1 ends the loop, as does a stop seen before the next read.
            while (!mStop && (len = inputStream.read(buffer, 0, 1024)) > 0) {
                outputStream.write(buffer, 0, len);
                downloadSize += len;
                callBack.callBack(totalSize, downloadSize, false);
            }
        } finally {
            // The stream is closed even if a read or write throws; the exception then propagates
            // and the final callback is skipped.
            outputStream.close();
        }

        // Sent with done true even after a stop, so a caller can compare the two sizes to tell an
        // incomplete file.
        callBack.callBack(totalSize, downloadSize, true);
        if (mStop) {
            if (downloadSize < totalSize) {
                if (mUserStop) {
                }
            }
        }
        deleteFile(file);
        return file;
    }

    private Object deleteFile(File file) {
        if (mDelete && file.exists()) {
            file.delete();
            return null;
        }
        return file;
    }
}
