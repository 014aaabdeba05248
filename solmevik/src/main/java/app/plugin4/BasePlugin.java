/*
 * Implements the shared update and install logic for plugins whose metadata comes from
 * PluginUtil.parseMeta. hasUpdate records whether the download is a diff, checks that the matching
 * zip exists, then asks needsUpdate, which gets the installed version from checkFiles and compares
 * versions with isUpgradable. checkFiles maps each listed file to a path and either checks that it
 * exists or compares its digest with the signed one in the metadata. The diffUpdate flag set by
 * hasUpdate later steers isPluginFileExisting and clean, so hasUpdate must run before them.
 */
package app.plugin4;

import android.content.Context;
import android.text.TextUtils;

import app.plugin3.PluginUpdateInfo;
import app.util3.LogUtil;
import host.AppConfig;
import loader.PluginClassLoader;

import java.io.File;

/**
 * Base implementation holding generic logic shared by plugins.
 *
 * <p>Provides helpers for: checking installed/downloaded versions, verifying local files against
 * the signed digest, cleaning stale directories, composing plugin file paths, and extracting
 * lib content from plugin archives.</p>
 */
public abstract class BasePlugin extends AbstractPlugin {

    /**
     * Set by hasUpdate and cleared by clean after a diff cleanup; false until hasUpdate has run.
     */
    public boolean diffUpdate = false;

    public BasePlugin(String pluginName) {
        super(pluginName);
    }

    @Override
    public boolean hasUpdate() {
        int dstVer = PluginUpdateInfo.getPluginVersion(pluginName);
        diffUpdate = isDiffDownloaded();
        LogUtil.logInfo("plugin2 diff2 BasePlugin hasUpdate downloadVersion: " + dstVer + " mIsDiff: "
                + diffUpdate);
        if (dstVer == 0) {
            // no upgrade at all
            return false;
        }
        // check that the downloaded plugin file exists
        if (!isPluginFileExisting()) {
            return false;
        }
        boolean hasUpdate = needsUpdate(dstVer);
        LogUtil.logInfo("plugin2 diff2 BasePlugin hasUpdate hasUpdate: " + hasUpdate);
        return hasUpdate;
    }

    @Override
    public boolean checkFiles(double requiredVersion, boolean verifyMD5) {
        PluginMeta pInfo = getPluginInfo();
        if (pInfo == null) {
            return false;
        }
        // A requiredVersion of 0 skips the version floor; e.g. required 20400 with installed 20310
        // returns false.
        if (requiredVersion != 0
                && requiredVersion > pInfo.version) {
            return false;
        }

        // Metadata with no file list counts as complete.
        if (pInfo.fileList == null) {
            return true;
        }
        String libPath = PluginUtil.libDirName(PluginUtil.getProcessTypeCode());
        String webLibPath;
        // plugin_ireader keeps its libraries directly in the ireader plugins directory; other
        // plugins use a subdirectory named after the config plus the path info read for it.
        if (TextUtils.equals(pInfo.cfgName, "plugin_ireader")) {
            webLibPath = PluginPaths.ireaderPluginsDir();
        } else {
            webLibPath = PluginPaths.ireaderPluginsDir() + pInfo.cfgName + File.separator
                    + PluginUtil.readPathInfo(pInfo.cfgName) + File.separator;
        }
        String pluginPath = TextUtils.equals(pInfo.cfgName, "plugin_ireader") ? PluginPaths
                .ireaderPluginsDir() : PluginUtil.pluginLibDir(pInfo.cfgName);
        File f;
        byte[] digest;
        for (PluginMeta.FileEntry fileEntry : pInfo.fileList) {
            // Native libraries for other process types are skipped, so only those under the
            // current process's lib directory prefix are checked.
            if (fileEntry.fileName.endsWith(".so")) {
                if (!fileEntry.fileName.startsWith(libPath)) {
                    continue;
                }
                // use the original file name if present, else the name carrying the cache key
                if (FileUtils.isExistingFile(webLibPath + fileEntry.fileName)) {
                    f = new File(webLibPath + fileEntry.fileName);
                } else {
                    f = new File(webLibPath + PluginUtil.insertSuffixBeforeExt(
                            fileEntry.fileName, getCacheKey()));
                }
            } else if (fileEntry.fileName.endsWith(".apk")) {
                // Every .apk entry maps to the single package path from getPluginPath, whatever
                // its listed name.
                f = new File(getPluginPath(pluginName));
            } else {
                f = new File(pluginPath + fileEntry.fileName);
            }
            if (verifyMD5) {
                if (!f.exists()) {
                    LogUtil.logInfo("isVerfyMD5 f.exists()");
                    return false;
                }
                // fileMD5 is hex-decoded and passed through RsaUtils.decryptBytes with the key
                // string below to get the expected digest; a failed decrypt, an unreadable file or
                // a mismatch each return false.
                byte[] digest2 = DigestUtil.fromHex(fileEntry.fileMD5);
                digest = null;
                try {
                    digest = RsaUtils
                            .decryptBytes(
                                    digest2,
                                    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC43ybfty3yUYJylo3daJTH9CCqHp0jQBCoyb81qgo2Pkuczv0xrrn74/vml6w8l1xsU5T2CMPZvuijIA84Rkfp1bD8+8vZLRprCSSwtn+cdObkx45uIBWZj5p/JpTErwXFTNZNhi7MxoxwzpNnBK51tTOyycAeCO421FQXq4C/2wIDAQAB");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (digest == null) {
                    return false;
                }
                digest2 = DigestUtil.digestFile(f);
                if (digest2 == null) {
                    return false;
                }
                if (!DigestUtil.formatBytes(digest2)
                        .equals(DigestUtil.formatBytes(digest))) {
                    return false;
                }
            } else if (!f.exists()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean needsUpdate(int dstVer) {
        // getCurrentVersion is 0 when any listed file is missing, and isUpgradable treats 0 as
        // upgradable.
        int currVersion = getCurrentVersion();
        LogUtil.logInfo("plugin2 BasePlugin hasUpdate currVersion: " + currVersion
                + " dstVer: " + dstVer);
        return isUpgradable(dstVer, currVersion);
    }

    @Override
    public void loadPlugin(Context context) {
        String libPath = PluginPaths.nativeLibPath(context);
        new PluginClassLoader(PluginPaths.plugJarPath(), PluginPaths.dalvikCacheDir(),
                libPath, context.getClassLoader().getParent());
    }

    @Override
    public int getRequiredHostVersion() {
        return 200;
    }

    @Override
    public boolean clean() {
        try {
            // diffUpdate comes from the latest hasUpdate call and picks which download artifacts
            // are removed; the ireader plugins directory below is removed in both cases.
            if (diffUpdate) {
                FileUtils.deleteDirSafely(PluginPaths.getDiffZipPath(pluginName));
                // plugin2 diff 每个插件各自的下载目录
                FileUtils.deleteRecursivelyAt(PluginPaths.downloadDirFor(pluginName));
                diffUpdate = false;
            } else {
                FileUtils.deleteFileIfExists(PluginUtil.pluginFilePath(pluginName));
            }
            String mIRPluginsDir = PluginPaths.ireaderPluginsDir();
            FileUtils.deleteRecursively(new File(mIRPluginsDir));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Web plugins are .apk files and others .jar, both named by the cache key under the plugin's
     * lib directory; plugin_ireader always uses a fixed plug.jar.
     */
    public String getPluginPath(String pluginName) {
        if (PluginUtil.isWebPlugin(pluginName)) {
            return PluginUtil.pluginLibDir(pluginName) + getCacheKey() + ".apk";
        }
        if (TextUtils.equals(pluginName, "plugin_ireader")) {
            return PluginPaths.ireaderPluginsDir() + "plug.jar";
        }
        return PluginUtil.pluginLibDir(pluginName) + getCacheKey() + ".jar";
    }

    /**
     * With host 20305 (major 2): target 20400 over current 20310 returns true, target 30000 fails
     * the major check, current 0 returns true at once, and an out-of-range current returns true
     * once the majors match.
     */
    public boolean isUpgradable(int iDstVer, int iCurrVer) {
        if (iCurrVer == 0) {
            return true;
        }
        int v1[] = parseVersion(iDstVer);
        if (v1 == null) {
            return false;
        }
        int v2[] = parseVersion(getHostVersion());
        if (v2 == null) {
            return false;
        }
        // only upgrade within the host's major version
        if (v1[0] != v2[0]) {
            return false;
        }
        if (parseVersion(iCurrVer) == null) {
            return true;
        } else {
            return normalizeVersion(iDstVer) > normalizeVersion(iCurrVer);
        }
    }

    /**
     * Creates the plugin's directory and extracts the package at getPluginPath into it, passing
     * the process type's lib directory name to ZipExtractor, and returns that extraction's result.
     */
    public boolean installPlugin(String name, int processType) {
        String pluginDir = PluginPaths.pluginDirByName(pluginName);
        FileUtils.makeDirectories(pluginDir);
        String suffix = PluginUtil.libDirName(processType);
        return ZipExtractor.extractZipEntries(getPluginPath(pluginName), pluginDir, suffix);
    }

    // version is encoded as major * 10000 + minor * 100 + patch
    public int[] parseVersion(int ver)
    {
        // E.g. 20305 splits into {2, 3, 5}; values outside 1..999999 give null.
        int res[] = null;
        if (isValidVersion(ver)) {
            res = new int[3];
            res[0] = ver / 10000;
            res[1] = ver / 100 % 100;
            res[2] = ver % 100;
            return res;
        }
        return res;
    }

    /**
     * Invalid versions become 0, so they compare below any valid one.
     */
    public int normalizeVersion(int ver) {
        return isValidVersion(ver) ? ver : 0;
    }

    public final boolean isValidVersion(int ver) {
        return ver > 0 && ver <= 999999;
    }

    public int getCurrentVersion() {
        // only checks that the plugin files exist, without digest verification
        if (checkFiles(0, false)) {
            PluginMeta pInfo = getPluginInfo();
            return pInfo != null ? pInfo.version : 0;
        }
        return 0;
    }

    public int getHostVersion() {
        return AppConfig.hostVersion;
    }

    /**
     * Parsed anew on each call, so checkFiles and getCurrentVersion each parse it again.
     */
    public PluginMeta getPluginInfo() {
        return PluginUtil.parseMeta(pluginName);
    }

    /**
     * True only when update info marks the plugin as a diff and the diff zip is actually on disk.
     */
    public final boolean isDiffDownloaded() {
        boolean isDiff = PluginUpdateInfo.isDiffPlugin(pluginName);
        if (isDiff) {
            String filePath = PluginPaths.buildZipPath(pluginName, true);
            return new File(filePath).exists();
        }
        return false;
    }

    /**
     * Looks for the diff zip or the full zip depending on diffUpdate, so its answer depends on
     * hasUpdate having set that flag first.
     */
    public final boolean isPluginFileExisting() {
        String filePath = PluginPaths.buildZipPath(pluginName, diffUpdate);
        return new File(filePath).exists();
    }
}
