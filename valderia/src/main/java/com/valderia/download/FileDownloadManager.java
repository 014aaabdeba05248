/*
 * Downloads a URL into a fixed directory under a name derived from the URL's hash, calling
 * fileExit instead when the final file already exists. Data is written to a url-hash .tmp file
 * through a FileThreadPoolHttp, and Dcallback.onSuccess renames it to the final path computed from
 * saveUrl, so both names come from the same URL.
 */
package com.valderia.download;

import com.peldavan.mediaplayer.PlayerUtils;
import com.peldavan.mediaplayer.utils.SDUtils;

import java.io.File;

import netutils.http.RequestCallBack;

public class FileDownloadManager {

    public static final String FILE_PATH = "/军职教育";
    /**
     * Holds a single value: the path of the latest downloadFile call, which is
     * handed to the HTTP layer.
     */
    static String downloadPath = "";


    public abstract static class Dcallback extends RequestCallBack<File> {

        String saveUrl = "";

        /**
         * Hook called instead of downloading when the target already exists; it does nothing
         * unless overridden.
         */
        public void fileExit() {

        }

        public void onFailure(Throwable error, int errorCode,
                              String strMsg) {
            super.onFailure(error, errorCode, strMsg);
        }

        public void onLoading(long total, long current) {
            super.onLoading(total, current);
        }


        public void onSuccess(File entity) {
            SDUtils.renameFile(entity.getAbsoluteFile(), getSavePath(saveUrl));
        }

    }

    /**
     * Name is url.hashCode() plus everything from the last '.', e.g. "x/a.mp4" gives hash +
     * ".mp4". With no dot after the last '/' the extension is ".pdf".
     */
    private static String getSavePath(String url) {
        String extool = ".pdf";
        int index = url.lastIndexOf(".");
        if (index != -1 && url.indexOf('/', index) == -1) {
            extool = url.substring(index, url.length());
        }
        return SDUtils.getSDFile(FILE_PATH, url.hashCode() + extool).
                getAbsolutePath();
    }

    public static void downloadFile(String url, Dcallback callback) {
        downloadFile(url, false, callback);
    }

    public static void downloadFile(String url, boolean bResume, Dcallback callback) {
        if (SDUtils.checkFile(getSavePath(url))) {
            if (callback != null) {
                callback.fileExit();
            }
            return;
        }
        downloadPath = url;
        FileThreadPoolHttp mThreadPoolHttp = new FileThreadPoolHttp();
        // A non-HTTP url is treated as a relative path and prefixed with FILE_PATH before being
        // requested.
        if (!PlayerUtils.isHttpUrl(url)) {
            downloadPath = FILE_PATH + url;
        }
        Dcallback mCallback = callback;
        if (callback == null) {
            // A no-op subclass stands in for a null callback so the rename in onSuccess still
            // happens.
            mCallback = new Dcallback() {
            };
        }
        // saveUrl keeps the original url, not downloadPath, so onSuccess hashes the same string
        // that was checked above.
        mCallback.saveUrl = url;


        mThreadPoolHttp.download(
                downloadPath,
                SDUtils.getSDFile(FILE_PATH,
                        url.hashCode() + ".tmp").
                        getAbsolutePath(), bResume, mCallback);
    }
}
