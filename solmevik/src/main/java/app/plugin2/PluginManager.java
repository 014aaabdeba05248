/*
 * Runs one plugin install-and-update pass per instance. startUpdateCheck stores the install type
 * and a Handler, then starts PluginLoadThread. That thread loads a pending, preset or built-in
 * plugin and, unless the run is a preload, asks the server for update info. It may then download a
 * full or diff package and install it on a further thread. Results go to the listener and preload
 * callback held in static fields of app.plugin.PluginManager, mostly posted through the handler.
 * The static isProcessing and createInstaller flags mark the run until finishProcess and
 * setPluginInstallDone lower them.
 */
package app.plugin2;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import app.plugin.PluginManager.PluginListener;
import app.plugin.PluginManager.PreloadCallback;

import app.plugin4.AbstractPlugin;
import app.plugin4.FileUtils;
import app.plugin4.PluginFactory;
import app.plugin4.PluginPaths;
import app.plugin4.PluginUtil;

import app.util3.LogUtil;
import app.util3.NetworkStatus;
import app.util3.SdkLog;
import app.util3.UiUtil;

import host.AppConfig;

import http.HttpCallback;
import http.HttpRequester;
import http.HttpRequesterAlt;
import http.PluginUpdateCallback;
import http.PluginUrlBuilder;

import org.json.JSONObject;

import parser.JsonResponseParser;

import transfer.DownloadCallback;
import transfer.DownloadException;

import app.plugin3.PluginErrorMessages;
import app.plugin3.PluginUpdateInfo;

/**
 * 插件管理类
 *
 */
public class PluginManager {

    /**
     * Created in startUpdateCheck and set to null when the run finishes; the notify methods that
     * check it then skip their posts.
     */
    private Handler handler;
    /**
     * One of 300, 301 or 302 after normalizeInstallType; 301 skips the server update check, and
     * 302 skips the local install step.
     */
    private int installType = 300;

    // download info
    private PluginUpdateData pluginData;
    /**
     * Set, with pluginData, only when an update is held back on a mobile connection while
     * defaultEnabled is false; this instance keeps them instead of downloading.
     */
    private String pluginName;

    /**
     * The install check runs on its own named thread, so the download callback returns without
     * waiting for file checks and loading.
     */
    private void checkInstallInBackground(final Context context, final String name,
                                          final int localVersion, final boolean needInstallDiff) {
        new Thread("thread-plugin-diff-install") {
            @Override
            public void run() {
                checkNeedInstallWhenDownloaded(context, name, localVersion, needInstallDiff);
            }
        }.start();
    }

    /**
     * Only 200 counts as success; callers treat every other status as a failure or a special case.
     */
    private boolean isSuccessStatus(int status) {
        return status == 200;
    }

    /**
     * Posts onStart to the listener on the handler's thread; nothing is sent once the handler is
     * dropped.
     */
    private void notifyDownloadStart() {
        if (handler != null) {
            handler.post(new Runnable() {

                @Override
                public void run() {
                    PluginListener listener = app.plugin.PluginManager.pluginListener;
                    if (listener != null) {
                        listener.onStart();
                    }
                }
            });
        }
    }

    /**
     * The listener is read from the static field when the post runs, so a listener stored by a
     * later installPlugin call is the one that receives the error.
     */
    private void notifyError(final int errorCode, final String message) {
        LogUtil.log("plugin2", "notifyError error msg: " + message);
        if (handler != null) {
            handler.post(new Runnable() {

                @Override
                public void run() {
                    PluginListener listener = app.plugin.PluginManager.pluginListener;
                    if (listener != null) {
                        listener.onError(errorCode, message);
                    }
                    // Ends the run and clears both static callbacks after the error is reported.
                    finishProcess(true);
                }
            });
        }
    }

    /**
     * Reports a run that needed no download: onFinish, then the run ends with both callbacks
     * cleared.
     */
    private void notifySuccess() {
        handler.post(new Runnable() {

            @Override
            public void run() {
                PluginListener listener = app.plugin.PluginManager.pluginListener;
                if (listener != null) {
                    listener.onFinish();
                }
                finishProcess(true);
            }
        });
    }

    /**
     * Hands the remote version to onProgress for an update held back on mobile data, then ends the
     * run.
     */
    private void notifyUpdateStatus(final int status) {
        if(handler != null) {
            handler.post(new Runnable() {

                @Override
                public void run() {
                    PluginListener listener = app.plugin.PluginManager.pluginListener;
                    if (listener != null) {
                        listener.onProgress(status);
                    }
                    finishProcess(true);
                }
            });
        }
    }

    /**
     * Maps the status to the preload callback: 200 gives onPreloadResult(true), 202, 209 and 220
     * give onPreloadStart, and any other status gives onError with the message PluginErrorMessages
     * holds for it.
     */
    private void notifyInstallDone(final int status) {
        String errorMsg = null;
        if (!isSuccessStatus(status)) {
            errorMsg = PluginErrorMessages.getErrorMessage(status);
            LogUtil.log("plugin2", "notifyInstallDone error status: " + status + " msg: " + errorMsg + "---------");
        }
        final String msg = errorMsg;
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    app.plugin.PluginManager.createInstaller = false;
                    if (app.plugin.PluginManager.preloadCallback != null) {
                        if (isSuccessStatus(status)) {
                           app.plugin.PluginManager.preloadCallback.onPreloadResult(true);
                        } else if (status == 202 || status == 209 || status == 220) {
                            app.plugin.PluginManager.preloadCallback.onPreloadStart();
                        } else {
                            app.plugin.PluginManager.preloadCallback.onError(status, msg);
                        }
                    }
                    // Passing true for a preload run makes setPluginInstallDone clear the preload
                    // callback even when the plugin is still not installed.
                    setPluginInstallDone(installType == 301);
                }
            });
        } else {
            // With no handler the flags are reset at once on the current thread, and no callback
            // hears the status.
            setPluginInstallDone(installType == 301);
        }
    }

    /**
     * Sent before any install attempt, so a preload caller first hears false and may later hear
     * true from notifyInstallDone.
     */
    private void notifyNoUpdate() {
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    PreloadCallback listener = app.plugin.PluginManager.preloadCallback;
                    if (listener != null) {
                        listener.onPreloadResult(false);
                    }
                }
            });
        }
    }

    /**
     * Sends onPreloadEnd when a newer pending or preset plugin is about to replace the current
     * one; the handler is copied first, so the check and the post use the same reference.
     */
    private void notifyLocalPluginHasUpdate() {
        LogUtil.log("plugin2", "notifyLocalPluginHasUpdate");
        final Handler h = handler;
        if (h != null) {
            h.post(new Runnable() {
                @Override
                public void run() {
                    PreloadCallback listener = app.plugin.PluginManager.preloadCallback;
                    if (listener != null) {
                        listener.onPreloadEnd();
                    }
                }
            });
        }
    }

    /**
     * Asks the server about the plugin and chooses between ending as a success, failing, holding
     * the update back, or downloading.
     */
    private void requestPlugUpdate(final Context context, final String name) {
        notifyDownloadStart();
        requestUpdateInfo(name, "", new PluginUpdateCallback<PluginUpdateData>() {
            @Override
            public void onFailure(int errCode, String errMsg) {
                notifyError(errCode, errMsg);
            }

            @Override
            public void onSuccess(PluginUpdateData pluginUpdateObj) {
                // The server saying no update is needed ends the run as a success without touching
                // local files.
                if (!pluginUpdateObj.needUpdate) {
                    notifySuccess();
                    return;
                }
                int remoteVersion = pluginUpdateObj.version;

                // A plugin the factory cannot create counts as not needing the remote version, so
                // the run also ends as a success.
                boolean needsUpdate = false;
                AbstractPlugin plugin = PluginFactory.create(name);
                if (plugin != null) {
                    needsUpdate = plugin.needsUpdate(remoteVersion);
                }
                if (!needsUpdate) {
                    notifySuccess();
                    return;
                }

                // Check whether in wifi or force update
                LogUtil.log("plugin2", "requestPlugUpdate data.mForcedUpdate: "
                        + pluginUpdateObj.forcedUpdate + " wifi: " + NetworkStatus.isWifi(context));
                // A download goes ahead only when the update is forced or the device is on Wi-Fi,
                // and then only if isDownloadLimitReached is false; otherwise the run fails with
                // 221 or 214.
                if ((pluginUpdateObj.forcedUpdate ||
                        NetworkStatus.isWifi(context))) {
                    if (PluginUpdateInfo.isDownloadLimitReached()) {
                        notifyError(214,
                                PluginErrorMessages.getErrorMessage(214));
                        return;
                    }
                } else {
                    notifyError(221,
                            PluginErrorMessages.getErrorMessage(221));
                    return;
                }

                boolean mobileConnected = NetworkStatus.isMobile(context);
                LogUtil.log("plugin2", "requestPlugUpdate mEnableUpdateInMobileNet: "
                        + app.plugin.PluginManager.defaultEnabled + " isMobile: " + mobileConnected);
                // Example: forcedUpdate true, not on Wi-Fi, a mobile connection and defaultEnabled
                // false, so the update is stored here and reported through onProgress instead of
                // downloaded.
                if (!app.plugin.PluginManager.defaultEnabled && mobileConnected) {
                    // 不在wifi情况下，不自动下载更新插件，等待用户点击确认
                    pluginData = pluginUpdateObj;
                    pluginName = name;

                    LogUtil.log("plugin2", "requestPlugUpdate mPluginData： " + pluginData +
                            " this: " + toString());
                    notifyUpdateStatus(pluginUpdateObj.version);
                    return;
                }

                // Every case that passed the checks above downloads.
                prepareDownload(context, name, pluginUpdateObj);
            }
        });
    }


    /**
     * Only plugin_ireader gets an update URL, built from its current plugin version and the trans
     * id.
     */
    private void requestUpdateInfo(String pluginName, String transId,
                                   final PluginUpdateCallback<PluginUpdateData> callback) {
        String updateUrl = null;
        if (TextUtils.equals(pluginName, "plugin_ireader")) {
            int version = PluginUtil.getPluginVersion(pluginName);
            updateUrl = PluginUrlBuilder.buildUpdateUrl(version, transId);
        }

        if (TextUtils.isEmpty(updateUrl)) {
            return;
        }

        // The requester is chosen by timeoutMillis: exactly 352 selects HttpRequester; any other
        // value, including the default 350, selects HttpRequesterAlt.
        LogUtil.log("plugin2", "requestPlugUpdate url: " + updateUrl);
        (app.plugin.PluginManager.timeoutMillis == 352 ? new HttpRequester() : new HttpRequesterAlt())
                .request(updateUrl, new HttpCallback() {
            @Override
            public void onError(int status, String errMsg) {
                LogUtil.log("plugin2", "requestPlugUpdate onError msg: " + errMsg);

                if (callback != null) {
                    callback.onFailure(status, errMsg);
                }
            }

            @Override
            public void onResponse(String result) {
                LogUtil.log("plugin2", "requestPlugUpdate onResponse result: " + result);
                // The response is checked by JsonResponseParser first; a server-side failure
                // passes the server's own code and message through.
                JsonResponseParser parser = new JsonResponseParser();
                parser.parse(result);
                if (!parser.isSuccess()) {
                    // report the server's error code and message
                    if (callback != null) {
                        callback.onFailure(parser.code, parser.message);
                    }
                    return;
                }

                // Data that parseFromJson rejects becomes failure 211 with its stored message, so
                // a non-null callback gets exactly one of onSuccess or onFailure for each
                // response.
                JSONObject subJson = parser.getData(result);
                PluginUpdateData data = new PluginUpdateData();
                if (data.parseFromJson(subJson)) {
                    if (callback != null) {
                        callback.onSuccess(data);
                    }
                } else if (callback != null) {
                    callback.onFailure(211,
                            PluginErrorMessages.getErrorMessage(211));
                }
            }
        });
    }

    /**
     * Clears createInstaller. For a preload run, or when the plugin files now pass the check, it
     * also drops the preload callback; otherwise the callback stays set.
     */
    private void setPluginInstallDone(boolean needResetListener) {
        app.plugin.PluginManager.createInstaller = false;
        LogUtil.log("plugin2", "setPluginInstallDone needResetListener: "
                + needResetListener);
        if (needResetListener || app.plugin.PluginManager.isPluginInstalled()) {
            LogUtil.log("plugin2", "setPluginInstallDone plugin installed, so" +
                    " set mPluginInstallProcessListener null--------------------");
            app.plugin.PluginManager.preloadCallback = null;
        }
    }

    /**
     * Off the main thread the reset is posted to the handler, so it runs after notifications
     * posted earlier in the same run. On the main thread, or with no handler, it runs at once.
     */
    private void finishProcess(final boolean needResetListener) {
        if (!UiUtil.isMainThread() && handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    setPluginProcessFlagDone(needResetListener);
                }
            });
        } else {
            setPluginProcessFlagDone(needResetListener);
        }
    }

    /**
     * The listener gets onReady before it is cleared, and the handler is dropped last. Posts
     * already queued still run, but later checked notify calls skip posting.
     */
    private void setPluginProcessFlagDone(boolean needResetListener) {
        app.plugin.PluginManager.isProcessing = false;

        PluginListener listener = app.plugin.PluginManager.pluginListener;
        if (listener != null) {
            listener.onReady();
        }
        app.plugin.PluginManager.pluginListener = null;
        if (needResetListener) {
            app.plugin.PluginManager.preloadCallback = null;
        }
        if (handler != null) {
            handler = null;
        }
        LogUtil.log("plugin2", "setPluginProcessFlagDone process done, set" +
                " mPluginDownloadListener null--------------------");
    }

    /**
     * Deletes the downloaded zip for this plugin if it exists, then lets the plugin clean its own
     * files.
     */
    private void deleteSdcardPlugin(AbstractPlugin plugin) {
        String zipPath = PluginPaths.getZipPath(plugin.pluginName);
        if (FileUtils.isExistingFile(zipPath)) {
            // 删除sdcard zip files
           FileUtils.deleteDirSafely(zipPath);
        }
        plugin.clean();
    }

    /**
     * Posts to onPluginLoaded, which restarts the plugin service through startAccelerate.
     */
    private void notifyPluginLoaded(final Context context) {
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    app.plugin.PluginManager.onPluginLoaded(context);
                }
            });
        }
    }

    /**
     * Example: files fail checkFiles and getRequiredHostVersion returns 200. The plugin is then
     * loaded, its process killed and onPluginLoaded posted. The status is reported and the run
     * ended.
     */
    private void checkNeedInstallWhenDownloaded(Context context, String name,
                                                int localVersion, boolean needInstallDiff) {
        AbstractPlugin plugin = PluginFactory.create(name);
        if (plugin == null) {
            finishProcess(true);
            return;
        }

        boolean isInstalled = plugin.checkFiles(0, false);
        LogUtil.log("plugin2", "checkNeedInstallWhenDownloaded isInstalled: " + isInstalled);
        if (!isInstalled) {
            notifyNoUpdate();
            int status = plugin.getRequiredHostVersion();
            LogUtil.log("plugin2", "checkNeedInstallWhenDownloaded install result status: " + status);
            if (isSuccessStatus(status)) {
                plugin.loadPlugin(context);
                PluginUtil.killPluginProcess(context);
                notifyPluginLoaded(context);
            }

            notifyInstallDone(status);

            // False leaves the preload callback to setPluginInstallDone, which notifyInstallDone
            // posted just before through the same handler.
            finishProcess(false);
        } else {
            // Files already pass, so only the version from the update data and whether it came as
            // a diff are saved.
            PluginUpdateInfo.savePluginVersion(name, localVersion, needInstallDiff);

            finishProcess(true);
        }
    }

    /**
     * Must run on a thread with a Looper, because the no-argument Handler binds to the current
     * thread's Looper; every posted notification runs there.
     */
    public void startUpdateCheck(final Context context, final int type) {
        installType = normalizeInstallType(type);
        handler = new Handler();
        new PluginLoadThread(context, "thread-plugin-check-update").start();
    }

    /**
     * 下载插件
     */
    private void downloadPlugin(final Context context, final String name,
                                final int localVersion, String fullDownloadUrl, String diffDownloadUrl) {
        // Example: the jar exists but the diff URL is empty, so isDiff is false and the full URL
        // is used; both conditions are needed for a diff download.
        String sourcePath = PluginPaths.plugJarPath();
        final boolean isDiff = (FileUtils.isExistingFile(sourcePath) && !TextUtils.isEmpty(diffDownloadUrl));

        LogUtil.log("plugin2", "downloadPlugin sourcePath: " + sourcePath);
        // 如果是差分包就用差分包的下载链接
        String downloadUrl = isDiff ? diffDownloadUrl : fullDownloadUrl;
        LogUtil.log("plugin2", "downloadPlugin isDiff: " + isDiff + " url: "
                + downloadUrl);
        // The callbacks below call the listener directly, without posting to the handler.
        FileDownloadHelper.getInstance().startDownload(name, downloadUrl,
                isDiff, new DownloadCallback<Void>() {

                    @Override
                    public void onSuccess(Void v) {
                        // The download counter is raised before the listener hears onRetry and
                        // before the install check starts.
                        PluginUpdateInfo.incrementDownloadTimes();
                        PluginListener listener =  app.plugin.PluginManager.pluginListener;
                        if (listener != null) {
                            listener.onRetry();
                        }

                        // install plugin after downloading finished
                        checkInstallInBackground(context, name, localVersion, isDiff);
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onStart() {
                        PluginListener listener = app.plugin.PluginManager.pluginListener;
                        if (listener != null) {
                            listener.onFinish();
                        }
                    }

                    @Override
                    public void onError(DownloadException e) {
                        e.printStackTrace();
                        LogUtil.logError("iReaderPro-plugin", "downloadPlugin onError: " + e.toString());
                        PluginListener listener = app.plugin.PluginManager.pluginListener;
                        if (listener != null) {
                            listener.onError(216, e.toString());
                        }
                        // A failed download reports 216 with the exception text and ends the run
                        // with both callbacks cleared.
                        finishProcess(true);
                    }

                    @Override
                    public void onProgress(long persent, long total) {
                        PluginListener listener = app.plugin.PluginManager.pluginListener;
                        if (listener != null) {
                            listener.onDownloadProgress(persent, total);
                        }
                    }
                });
    }


    /**
     * When notSilentUpdate is false the diff URL is dropped, which forces a full download; with no
     * handler the run just ends.
     */
    private void prepareDownload(final Context context, final String name, final PluginUpdateData pluginUpdateObj) {
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (!pluginUpdateObj.notSilentUpdate) {
                        pluginUpdateObj.diffDownloadUrl = null;
                    }

                    // download plugin zip
                    downloadPlugin(context, name, pluginUpdateObj.version,
                            pluginUpdateObj.downloadUrl, pluginUpdateObj.diffDownloadUrl);
                }
            });
        } else {
            finishProcess(true);
        }
    }

    /**
     * Example: 999 becomes 300, while 301 and 302 are kept.
     */
    private int normalizeInstallType(int type) {
        if (type != 300 &&
                type != 301 &&
                type != 302) {
            return 300;
        }
        return type;
    }

    /**
     * Performs one run: the local install step unless the type is 302, then the server update
     * check unless the type is 301.
     */
    public class PluginLoadThread extends Thread {
        public Context context;

        public PluginLoadThread(Context context, String name) {
            super(name);
            this.context = context;
        }

        @Override
        public void run() {
            // presetPluginVersion must not be null, since it is unboxed to an int below.
            final Integer presetPlugVer = AppConfig.presetPluginVersion;
            SdkLog.sdkInfo("基本信息[ 渠道号=122037; 插件版本="+ presetPlugVer +
                    "; 工具版本="+ AppConfig.toolVersion +
                    "; 自动更新="+ app.plugin.PluginManager.reservedFlag +" ]");
            LogUtil.log("iReaderPro-plugin", "plug load start mPluginInstallType: " + installType);
            // Both static flags are raised here, so installPlugin and launchReader see work in
            // progress until finishProcess and setPluginInstallDone lower them.
            if (installType != 302) {
                app.plugin.PluginManager.isProcessing = true;
                app.plugin.PluginManager.createInstaller = true;
                long start = System.currentTimeMillis();
                LogUtil.log("plugin2", "plug load start");
                PluginPaths.init(context.getApplicationContext());

                // With no plugin object the run ends and createInstaller is cleared at once.
                AbstractPlugin plugin = PluginFactory.create("plugin_ireader");
                if (plugin == null) {
                    finishProcess(true);
                    setPluginInstallDone(true);
                    return;
                }

                notifyNoUpdate();
                boolean hasUpdate = plugin.hasUpdate();
                LogUtil.log("plugin2", "hasupdate: " + hasUpdate);
                int status;
                // A pending update is installed first; a 200 loads it and kills the plugin process
                // so it restarts with the new files.
                if (hasUpdate) {
                    notifyLocalPluginHasUpdate();
                    status = plugin.getRequiredHostVersion();
                    LogUtil.log("plugin2", "update plug, install result status: " + status);
                    if (isSuccessStatus(status)) {
                        plugin.loadPlugin(context);
                        PluginUtil.killPluginProcess(context);
                    }
                } else {
                    // Example: a preset version of 0 and files that pass checkFiles give 200. A
                    // loadable plugin, failing files, or a preset that needsUpdate reports as
                    // newer give 212; the loadable and preset cases also delete the downloaded
                    // zip.
                    int localVer = presetPlugVer;
                    if (plugin.isLoadable()) {
                        deleteSdcardPlugin(plugin);
                        status = 212;
                    } else {
                        if (localVer == 0 ||
                                !plugin.needsUpdate(localVer)) {
                            if (plugin.checkFiles(0, false)) {
                                status = 200;
                            } else {
                                status = 212;
                            }
                        } else {
                            notifyLocalPluginHasUpdate();
                            LogUtil.log("plugin2", "preset has uodate presetVersion: " +
                                    localVer + ", so delete sdcard plug file");
                            deleteSdcardPlugin(plugin);
                            status = 212;
                        }
                    }
                }

                // Any status other than 200 falls back to the status from getInstalledVersion, and
                // a 200 there loads the built-in plugin.
                if (!isSuccessStatus(status)) {
                    status = plugin.getInstalledVersion(context);
                    SdkLog.sdkInfo("内置插件安装"+(isSuccessStatus(status)?"成功":"失败 status="+status));
                    if (isSuccessStatus(status)) {
                        plugin.loadPlugin(context);
                        PluginUtil.killPluginProcess(context);
                    }
                }

                isSuccessStatus(status);
                // The preload callback hears the final status; for type 301 setPluginInstallDone
                // then clears it.
                notifyInstallDone(status);

                long end = System.currentTimeMillis();
                LogUtil.log("plugin2", "plug load done, status: " + status
                        + " time: " + (end - start));
            }


            // The update check runs only when reservedFlag is set and the network is available;
            // otherwise the run ends here.
            if (installType != 301) {
                // withdraw while auto update is turned off or network unavailable.
                boolean networkAvaliable =  NetworkStatus.isNetworkAvailable(context);
                LogUtil.log("plugin2",
                        "mEnableAutoUpdate: " + app.plugin.PluginManager.reservedFlag +
                                " isNetworkOk: " + networkAvaliable);
                if (!app.plugin.PluginManager.reservedFlag || !networkAvaliable) {
                    finishProcess(true);
                    return;
                }

                // try to update plugin
                requestPlugUpdate(context, "plugin_ireader");
                // requestPlugUpdate ends the run through its own result paths, so no finishProcess
                // follows here.
                return;
            }

            // A preload run ends here, right after the local step.
            finishProcess(true);
        }
    }

}
