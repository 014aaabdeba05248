/*
 * Builds the file paths the plugin code uses from two roots: the app's internal files directory
 * (installed plugin, plug.jar, dalvik-cache, copied native libraries) and the external directory
 * from StoragePaths (downloads, data, diff packages). init must run first, because it stores the
 * Context that internalFilesDir reads and creates the external directories. The helpers are string
 * joins; some results end in a separator and some do not, and callers append accordingly.
 */
package app.plugin4;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import app.plugin3.PluginConfig;
import app.util3.FileUtil;
import app.util3.LogUtil;
import app.util3.SdkLog;
import host.AppConfig;

import java.io.File;

// 路径相关
public class PluginPaths {

    /**
     * Cached internal files path with a trailing separator, filled on first use.
     */
    public static String filesDirPath;
    public static Context context;

    public static void init(Context ctx) {
        context = ctx;
        FileUtils.makeDirectories(StoragePaths.getExternalFilesDir());
        FileUtils.makeDirectories(downloadParentDir());
        FileUtils.makeDirectories(downloadRoot());
        FileUtils.makeDirectories(appDataRoot());
    }

    public static String internalFilesDir() {
        if (TextUtils.isEmpty(filesDirPath)) {
            // Reads the context stored by init, so init must have run before any internal path is
            // asked for.
            filesDirPath = context.getFilesDir().getAbsolutePath();
            if (!filesDirPath.endsWith(File.separator)) {
                filesDirPath += File.separator;
            }
            LogUtil.logInfo("getDataDataDir, " + filesDirPath);
            SdkLog.sdkInfo("PATH Outer getDataDataDir, " + filesDirPath);
        }
        return filesDirPath;
    }

    public static String downloadRoot() {
        // downloadParentDir has no trailing separator, so each of its children starts with "/".
        return downloadParentDir() + "/iDown/";
    }

    public static String downloadParentDir() {
        return StoragePaths.getExternalFilesDir() + "iReaderPro";
    }

    public static String appDataRoot() {
        return downloadParentDir() + "/data/";
    }

    public static String pluginRootDir() {
        return internalFilesDir() + "iReaderPro" + File.separator;
    }

    public static String pluginsDir() {
        return downloadParentDir() + File.separator + "plugins" + File.separator;
    }

    public static String ireaderPluginsDir() {
        return pluginRootDir() + "ireader_plugins" + File.separator;
    }

    /**
     * Same directory as ireaderPluginsDir but without the trailing separator, so callers append
     * "/" themselves.
     */
    public static String ireaderPluginsRoot() {
        return internalFilesDir() + "iReaderPro" + File.separator + "ireader_plugins";
    }

    public static String dalvikCacheDir() {
        String dalvikCacheDir = ireaderPluginsRoot() + "/dalvik-cache/";
        // Created on demand so the directory exists before the class loader is given it.
        if (!FileUtil.isDirExists(dalvikCacheDir)) {
            FileUtil.ensureDir(dalvikCacheDir);
        }
        return dalvikCacheDir;
    }

    public static String pluginMetaPath(String pluginName) {
        if (TextUtils.equals(pluginName, "plugin_ireader")) {
            // plugin_ireader keeps its plugin.meta in its plugin directory; other plugins use
            // PluginUtil.pluginLibDir.
            return pluginDir(pluginName) + "plugin.meta";
        }
        return PluginUtil.pluginLibDir(pluginName) + "plugin.meta";
    }

    public static String pluginDir(String pluginName) {
        // plugin_ireader uses ireader_plugins itself, while any other name gets its own
        // subdirectory; pluginDirByName returns the same paths.
        if (TextUtils.equals("plugin_ireader", pluginName)) {
            return ireaderPluginsDir();
        }
        return ireaderPluginsDir() + pluginName + File.separator;
    }

    public static String pluginDirByName(String pluginName) {
        if (TextUtils.equals("plugin_ireader", pluginName)) {
            return ireaderPluginsDir();
        }
        return ireaderPluginsDir() + pluginName + File.separator;
    }

    public static final String metaFilePath(String pluginName) {
        return downloadDirFor(pluginName) + File.separator + "plugin.meta";
    }

    public static final String diffFileDir(String pluginName) {
        return downloadDirFor(pluginName) + File.separator + "plug_diff_file";
    }

    public static final String diffDirName(String pluginName) {
        // For example, name "p" with pluginId 7 gives "p_diff_dir_7".
        return pluginName + "_diff_dir" + versionSuffix();
    }

    public static final String getZipPath(String pluginName) {
        return buildZipPath(pluginName, false);
    }

    public static final String getDiffZipPath(String pluginName) {
        return buildZipPath(pluginName, true);
    }

    public static final String patchJarPath(String pluginName) {
        // A null or empty name gives an empty path instead of a path under the plugin directory.
        if (pluginName == null || pluginName.equals("")) {
            return "";
        }
        return pluginDir(pluginName) + "plug_patch.jar";
    }

    public static final String plugJarPath() {
        return ireaderPluginsRoot() + "/plug.jar";
    }

    public static final String downloadDirFor(String pluginName) {
        return downloadRoot() + diffDirName(pluginName);
    }

    // ////////////////////////////////////////////////////////////
    // Helpers
    // ////////////////////////////////////////////////////////////

    public static String versionSuffix() {
        return "_" + PluginConfig.pluginId;
    }

    public static String nativeLibPath(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // With copySoFiles off only the app's own native library directory is used.
        if (!AppConfig.copySoFiles)
            return applicationInfo.nativeLibraryDir;
        String libDirName = PluginUtil.libDirName(PluginUtil.getProcessTypeCode());
        String dir = ireaderPluginsRoot() + File.separator + libDirName;
        if (applicationInfo != null) {
            // The copied libraries come first and the app's native directory second, joined by the
            // system path separator, ":" by default.
            dir = dir + System.getProperty("path.separator", ":") + applicationInfo.nativeLibraryDir;
        }
        return dir;
    }

    public static final String buildZipPath(String pluginName, boolean isDiff) {
        if (pluginName == null || pluginName.equals("")) {
            return "";
        }
        boolean needSuffix = FileUtils.isApkFile(pluginName);
        // For example, name "p" with pluginId 7 gives downloadRoot + "p_7", and the diff variant
        // gives downloadRoot + "p_7_diff_zip_7".
        String zip = downloadRoot() + pluginName + versionSuffix();
        if (isDiff) {
            zip = zip + "_diff_zip" + versionSuffix();
        }
        if (needSuffix) {
            return zip.endsWith("") ? zip : zip + "";
        }
        return zip;
    }
}
