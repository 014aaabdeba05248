/*
 * Installs the plugin package into the plugin directory and reports an int code: 200 for success
 * and a distinct 2xx code for each failure point. getInstalledVersion picks the route: install the
 * downloaded package, return 220 when AppConfig.installMode is 0, or copy plug.zip from assets and
 * install that. getRequiredHostVersion runs either the diff path (unzip the diff, patch plug.jar,
 * clean up) or the full path (clear the module directory, unzip under a timestamp key), and both
 * end in finishInstall, which checks metadata, optionally copies .so files and verifies the files.
 * Except for the missing-file codes 202 and 203, each failure calls clean() before returning.
 */
package app.plugin4;

import android.content.Context;
import android.text.TextUtils;

import com.zhangyue.iReader.tools.PatchUtil;

import app.util3.FileUtil;
import app.util3.LogUtil;
import host.AppConfig;

import java.io.File;

// 插件安装模块
public class PluginInstaller extends BasePlugin {

    public PluginInstaller(String pName) {
        super(pName);
    }

    @Override
    public int getInstalledVersion(Context context) {
        LogUtil.logInfo("plugin2 installByDefault start-----------");
        // This call performs a real install attempt; 200 means the downloaded package installed,
        // any other code moves on to the mode check and the asset fallback.
        if (getRequiredHostVersion() == 200) {
            LogUtil.logInfo("plugin2 installByDefault install downloaded plug success");
            return 200;
        }
        // Install mode 0 skips the asset fallback and reports 220 without installing anything.
        if (AppConfig.installMode.intValue() == 0) {
            return 220;
        }
        // 直接安装本地assets
        return installFromAsset(context);
    }

    @Override
    public boolean isLoadable() {
        // Versions are compared after integer division by 10000, so the last four digits are
        // ignored: 3010203 and 3019999 both give 301, which is not an update, while 3020000 gives
        // 302, which is.
        int toolVersion = (getHostVersion() / 10000);
        int currVersion = (getCurrentVersion() / 10000);
        boolean hasPlatformUpdate = toolVersion > currVersion;
        LogUtil.log("plugin2", "toolVersion:" + toolVersion);
        LogUtil.log("plugin2", "currVersion:" + currVersion);
        LogUtil.log("plugin2", "hasPlatformUpdate:" + hasPlatformUpdate);
        return hasPlatformUpdate;
    }

    @Override
    public int getRequiredHostVersion() {
        // The base implementation runs first; its return value is ignored.
        super.getRequiredHostVersion();
        LogUtil.logInfo("plugin2 install now mIsDiff: " + diffUpdate);
        if (diffUpdate) {
            return installDiff();
        } else {
            // The full install needs the downloaded package file; without it 202 is returned and
            // nothing is cleaned.
            if (!FileUtils.isExistingFile(PluginUtil.pluginFilePath(pluginName))) {
                return 202;
            }
            String modulePath = PluginPaths.pluginDir(pluginName);
            LogUtil.logInfo("plugin2 install modulePath: " + modulePath);
            // 清理现场，删除不带指定后缀的文件
            try {
                File moduleDirFile = new File(modulePath);
                if (!moduleDirFile.exists()) {
                    // mkdir creates only the last path level, so the parent directories must
                    // already exist.
                    moduleDirFile.mkdir();
                }
                if (moduleDirFile.isDirectory()) {
                    // 指定后缀的文件 保留
                    FileUtils.deleteFilesNotEndingWith(moduleDirFile, "");
                } else if (!TextUtils.isEmpty(moduleDirFile.getName()) && !moduleDirFile.getName().endsWith("")) {
                    FileUtils.deleteFileSafely(moduleDirFile);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The timestamp key for this extraction is kept in the field because finishInstall
            // passes cacheKey to installPlugin.
            cacheKey = String.valueOf(System.currentTimeMillis());
            long startInstallZip = System.currentTimeMillis();
            boolean success = PluginUtil.extractPlugin(pluginName, cacheKey);
            boolean installResultError = !success;
            LogUtil.logInfo("plugin2 PluginIreader install upzip zip file: " + installResultError + " time: " + (System.currentTimeMillis() - startInstallZip));
            if (installResultError) {
                clean();
                return 204;
            }
            return finishInstall(modulePath);
        }
    }

    // 完成安装
    public final int finishInstall(String moudlePath) {
        // A null result from getPluginInfo ends the install with 206.
        PluginMeta pluginInfo = getPluginInfo();
        if (pluginInfo == null) {
            clean();
            return 206;
        }
        // 删除解压后带指定后缀的文件
        if (pluginInfo.fileList != null && !pluginInfo.fileList.isEmpty()) {
            for (PluginMeta.FileEntry fileEntry : pluginInfo.fileList) {
                String fileName = fileEntry.fileName;
                if (!TextUtils.isEmpty(fileName) && fileName.endsWith("")) {
                    // The module path is joined without a separator, so it must end with one;
                    // pluginDir always returns a path ending in File.separator.
                    String filePath = moudlePath + fileName;
                    File file = new File(filePath);
                    if (file.exists()) {
                        FileUtils.deleteFileSafely(file);
                    }
                }
            }
        }
        // Copy so文件
        long startCopySo = System.currentTimeMillis();
        // .so files are copied only when AppConfig.copySoFiles is set; PluginPaths.nativeLibPath
        // reads the same flag to decide where native libraries are searched.
        if (AppConfig.copySoFiles) {
            boolean success = installPlugin(cacheKey, PluginUtil.getProcessTypeCode());
            LogUtil.logInfo("plugin2 diff2 PluginIreader install copy so file: " + success + " time: " + (System.currentTimeMillis() - startCopySo));
            if (!success) {
                clean();
                return 207;
            }
        }
        // 校验文件
        System.currentTimeMillis();
        // Final check of the installed files; a failed check cleans up and returns 208.
        boolean isFilerightTag = checkFiles(0.0, false);
        if (!isFilerightTag) {
            clean();
            return 208;
        }
        return 200;
    }

    // 从assets安装
    public final int installFromAsset(Context context) {
        LogUtil.logInfo("plugin2 installFromAsset--------");
        // The asset is copied to the same path the full install reads, so the
        // getRequiredHostVersion call at the end installs it, unless diffUpdate is set and the
        // diff path runs instead.
        String destFilePath = PluginUtil.pluginFilePath(pluginName);
        File file = new File(destFilePath);
        if (file.exists()) {
            file.delete();
        }
        if (!FileUtil.copyAsset(context, "plug.zip", destFilePath)) {
            clean();
            return 209;
        }
        return getRequiredHostVersion();
    }

    // 增量
    public final boolean applyDiffPatch(String pluginName) {
        // ret stays -1 when patch throws, so an exception counts as failure; only 0 from
        // PatchUtil.patch counts as success.
        int ret = -1;
        String oldFile = PluginPaths.plugJarPath();
        String diffFile = PluginPaths.diffFileDir(pluginName);
        String newFile = PluginPaths.patchJarPath(pluginName);
        try {
            // Arguments are the current plug.jar, the output patched jar and the diff file, in
            // that order.
            ret = PatchUtil.patch(oldFile, newFile, diffFile);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.logError("iReaderPro-plugin", "pluginDiffPatch error---------------");
        }
        boolean res = ret == 0;
        LogUtil.logInfo("plugin2 diff2 pluginDiffPatch pluginName: " + pluginName + " result: " + ret);
        LogUtil.logInfo("plugin2 diff2 pluginDiffPatch resultPath: " + newFile + " oldPath: " + oldFile);
        if (res) {
            //成功 删除增量文件、重命名新plug文件
            FileUtils.moveAndDeleteFile(new File(diffFile));
            FileUtils.moveAndDeleteFile(new File(oldFile));
            boolean isRenameOk = FileUtils.moveFile(newFile, oldFile);
            LogUtil.logInfo("plugin2 diff2 pluginDiffPatch isRenameOk: " + isRenameOk);
        } else {
            //失败直接删除增量文件、生成的plug文件
            FileUtils.moveAndDeleteFile(new File(diffFile));
            FileUtils.moveAndDeleteFile(new File(newFile));
        }
        return res;
    }

    // 安装增量
    public final int installDiff() {
        // The diff install needs the downloaded diff zip; 203 is returned when it is missing.
        String sourceFilePath = PluginPaths.getDiffZipPath(pluginName);
        if (!FileUtils.isExistingFile(sourceFilePath)) {
            return 203;
        }
        String diffTag = String.valueOf(System.currentTimeMillis());
        long startInstallZip = System.currentTimeMillis();
        // 解压增量zip
        boolean success = PluginUtil.extractDiffPlugin(pluginName, diffTag);
        boolean installResultError = !success;
        LogUtil.logInfo("plugin2 diff2 PluginIreader install upzip zip file: " + installResultError + " time: " + (System.currentTimeMillis() - startInstallZip));
        if (installResultError) {
            clean();
            return 205;
        }
        boolean isPatchOk = applyDiffPatch(pluginName);
        LogUtil.logInfo("plugin2 diff2 PluginIreader install isPatchOk: " + isPatchOk);
        if (!isPatchOk) {
            clean();
            return 213;
        }
        String modulePath = PluginPaths.pluginDir(pluginName);
        LogUtil.logInfo("plugin2 diff2 install modulePath: " + modulePath);
        // 清理现场
        try {
            File moduleDirFile = new File(modulePath);
            if (!moduleDirFile.exists()) {
                moduleDirFile.mkdir();
            }
            if (moduleDirFile.isDirectory()) {
                // 指定后缀及plug.jar结尾文件 保留
                FileUtils.deleteFilesNotEndingWithAny(moduleDirFile, new String[]{"", "plug.jar"});
            } else if (!TextUtils.isEmpty(moduleDirFile.getName())) {
                FileUtils.deleteFileSafely(moduleDirFile);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //复制plugin.meta
        FileUtils.copyFile(PluginPaths.metaFilePath(pluginName), PluginPaths.pluginMetaPath(pluginName));
        // 最后：增量安装完删除文件夹
        FileUtils.deleteRecursivelyAt(PluginPaths.downloadDirFor(pluginName));
        // 增量安装完删除下载的增量包
        FileUtils.deleteDirSafely(PluginPaths.getDiffZipPath(pluginName));
        return finishInstall(modulePath);
    }

}
