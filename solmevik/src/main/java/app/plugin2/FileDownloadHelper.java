/*
 * Keeps one process-wide helper whose FileDownloader is created over DownloadManagerProvider's
 * manager when the helper is constructed. startDownload turns a plugin name into a zip path from
 * PluginPaths and queues the URL on that downloader, only for the plugin named plugin_ireader.
 * Every request the downloader creates asks for identity encoding before preparing.
 */
package app.plugin2;

import android.text.TextUtils;

import app.plugin4.PluginPaths;
import app.util3.LogUtil;

import downloader.FileDownloader;

import request.DownloadRequest;

import transfer.DownloadCallback;
import transfer.DownloadManager;
import transfer.DownloadManagerProvider;

/**
 * 下载帮助类
 */
public class FileDownloadHelper {

    public FileDownloader downloader;

    public static FileDownloadHelper instance = null;

    public FileDownloadHelper() {
        initDownloader();
    }

    public static FileDownloadHelper getInstance() {
        synchronized (FileDownloadHelper.class) {
            // Creation happens under the class lock so concurrent first calls build one helper;
            // the downloader is built in the constructor, not on first download.
            if (instance == null) {
                instance = new FileDownloadHelper();
            }
        }
        return instance;
    }

    /**
     * 开始下载
     *
     * @param pluginName 保存的文件名
     * @param downloadUrl　连接地址
     * @param isDiff　是否差分包
     * @param listener　下载监听
     * @return 下载任务；地址为空或插件名不匹配时为 null
     */
    public FileDownloader.Task startDownload(String pluginName, String downloadUrl,
                                                        boolean isDiff, DownloadCallback<Void> listener){
        LogUtil.logInfo("plugin2 FileDownloadHelper add pluginName: " + pluginName + " downloadUrl: " + downloadUrl);

        if(TextUtils.isEmpty(downloadUrl)) {
            return null;
        }

        FileDownloader.Task result = null;
        // Any other plugin name falls through with result null, so callers must handle null here
        // as well as for an empty URL.
        if(TextUtils.equals("plugin_ireader", pluginName)) {
            String toPath = PluginPaths.buildZipPath(pluginName, isDiff);
            result = downloader.add(toPath, downloadUrl, listener);
        }


        return result;
    }

    public final void initDownloader() {
        DownloadManager manager = DownloadManagerProvider.get();
        downloader = new FileDownloader(manager, 1) {

            @Override
            public DownloadRequest createRequest(String url, String cachePath) {
                return new DownloadRequest(url, cachePath) {
                    @Override
                    public void prepare() {
                        // Asks the server not to compress the response body; the header is added
                        // before super.prepare runs.
                        addHeader("Accept-Encoding", "identity");
                        super.prepare();
                    }
                };
            }
        };
    }

}
