/*
 * Plugin helpers: path lookups for plugin files, reading and decrypting plugin.meta into a
 * PluginMeta and a version number, unzipping full and diff packages through ZipExtractor, and
 * finding or killing processes by name through ActivityManager. Names starting with "pluginweb"
 * are web plugins, whose files live under the internal ireader_plugins directory; other plugins
 * use the external plugins directory.
 */
package app.plugin4;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.beyongdodo.jni.JNIUtil;

import app.util3.LogUtil;
import host.AppConfig;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.List;

// 工具类
public class PluginUtil {

    /**
     * Version reported when a plugin's metadata cannot be read or parsed.
     */
    public static final int DEFAULT_CODE = AppConfig.defaultCode;

    public static String pluginLibDir(String pluginName) {
        if (isWebPlugin(pluginName)) {
            return PluginPaths.ireaderPluginsDir() + pluginName + "/";
        }
        return PluginPaths.pluginsDir() + pluginName + "/";
    }

    public static int getProcessTypeCode() {
        // Always 1; the value is passed to libDirName and installPlugin.
        return 1;
    }

    public static String libDirName(int code) {
        if (JNIUtil.isArm64V8a()) {
            return "";
        }
        // Devices that JNIUtil does not report as arm64 use lib/armeabi.
        return "lib/armeabi";
    }

    public static String readMetaText(String pluginName) {
        File pluginMetaFile = new File(PluginPaths.pluginMetaPath(pluginName));
        if (!pluginMetaFile.exists()) {
            return null;
        }
        try {
            InputStream in = new FileInputStream(pluginMetaFile);
            ByteArrayOutputStream fileContent = new ByteArrayOutputStream();
            byte[] tmp = new byte[512];
            int readLen = 0;
            int totalLen = 0;
            // Reads in 512-byte chunks until read returns -1 (or 0).
            while ((readLen = in.read(tmp, 0, 512)) > 0) {
                fileContent.write(tmp, 0, readLen);
                totalLen += readLen;
            }
            // An empty file gives null; otherwise the whole content is decoded as UTF-8 and
            // decrypted with RsaUtils, and the result is the JSON text that parseMeta expects.
            if (totalLen > 0) {
                String encMetaText = new String(fileContent.toByteArray(), "UTF-8");
                String jsonTxt = RsaUtils.decrypt(encMetaText, "");
                in.close();
                fileContent.close();
                return jsonTxt;
            }
            in.close();
            fileContent.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static PluginMeta parseMeta(String pluginName) {
        PluginMeta info = null;
        String metaStr = readMetaText(pluginName);
        // A missing file, an empty text or a parse failure all give null.
        if (!TextUtils.isEmpty(metaStr)) {
            info = new PluginMeta();
            if (!info.parseJson(metaStr)) {
                info = null;
            }
        }
        return info;
    }

    public static int getPluginVersion(String pluginName) {
        // Starts at DEFAULT_CODE and is replaced only by the version from metadata that parsed.
        int runVersion = DEFAULT_CODE;
        PluginMeta pi = parseMeta(pluginName);
        if (pi != null) {
            runVersion = pi.version;
        }
        return runVersion;
    }

    public static boolean isWebPlugin(String pluginName) {
        return !TextUtils.isEmpty(pluginName) && pluginName.startsWith("pluginweb");
    }

    public static boolean extractPlugin(String pluginName, String tag) {
        ZipExtractor zipExtractor = new ZipExtractor();
        // The full package is unpacked into the plugin directory, with tag as the extraction key.
        return zipExtractor.unzipFile(pluginName, tag, pluginFilePath(pluginName), PluginPaths.pluginDirByName(pluginName), true);
    }

    public static boolean extractDiffPlugin(String plugName, String tag) {
        return new ZipExtractor().unzipFile(plugName, tag, PluginPaths.getDiffZipPath(plugName), PluginPaths.downloadDirFor(plugName), true);
    }

    public static String pluginFilePath(String pluginName) {
        if (isWebPlugin(pluginName)) {
            return pluginLibDir(pluginName) + pluginName;
        }
        return PluginPaths.getZipPath(pluginName);
    }

    public static String insertSuffixBeforeExt(String oldFileName, String suffix) {
        try {
            int index = oldFileName.lastIndexOf(".");
            // For example "plug.jar" with suffix "_1" gives "plug_1.jar"; a name without a dot
            // makes substring throw, and the original name is returned.
            String newName = oldFileName.substring(0, index) + suffix + oldFileName.substring(index);
            return newName;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return oldFileName;
    }

    public static String currentProcessName(Context context) {
        int currentPid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The running processes are scanned for this pid; its name is returned, or null when none
        // matches.
        List processInfos = am.getRunningAppProcesses();
        for (Object info : processInfos) {
            ActivityManager.RunningAppProcessInfo runningAppProcessesInfo = (ActivityManager.RunningAppProcessInfo) info;
            if (runningAppProcessesInfo.pid == currentPid) {
                String packageName = runningAppProcessesInfo.processName;
                LogUtil.log("iReaderPro-plugin", packageName);
                return packageName;
            }
        }
        return null;
    }

    public static boolean isPluginProcess(Context context) {
        // Compares against the same process name that PluginHook uses as the WebView data
        // directory suffix.
        return currentProcessName(context).equals("com.zhangyue.plugin.process");
    }

    public static void killPluginProcess(Context context) {
        killProcessByName(context, "com.zhangyue.plugin.process");
    }

    public static void killProcessByName(Context context, String processName) {
        // -1 means no running process has that name, so nothing is killed; only the first match is
        // used.
        int pid = findPidByProcessName(context, processName);
        if (pid != -1) {
            android.os.Process.killProcess(pid);
        }
    }

    public static int findPidByProcessName(Context context, String processName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (TextUtils.equals(processName, info.processName)) {
                return info.pid;
            }
        }
        return -1;
    }

    public static String readPathInfo(String pluginName) {
        // A missing "pathinfo" file gives null, and so does any read error, since the exception is
        // swallowed and pathinfo stays null.
        String filePath = PluginUtil.pluginLibDir(pluginName) + "pathinfo";
        if (!FileUtils.isExistingFile(filePath)) {
            return null;
        }
        String pathinfo = null;
        BufferedInputStream is = null;
        ByteArrayOutputStream bos = null;
        try {
            is = new BufferedInputStream(new FileInputStream(filePath));
            bos = new ByteArrayOutputStream();
            int n = -1;
            byte[] tmp = new byte[4096];
            // The whole file is read in 4096-byte chunks until read returns -1, then decoded as
            // UTF-8.
            while ((n = is.read(tmp, 0, tmp.length)) > -1) {
                bos.write(tmp, 0, n);
            }

            pathinfo = new String(bos.toByteArray(), "UTF-8");
            bos.close();
        } catch (Exception e) {
        } finally {
            FileUtils.closeQuietly(is);
            FileUtils.closeQuietly(bos);
        }
        return pathinfo;
    }

}
