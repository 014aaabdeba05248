/*
 * Reports whether external storage is mounted and builds storage path strings, caching each answer
 * in public static fields so later calls skip the platform query. getExternalFilesDir falls back
 * to a path derived from getStorageRoot, which in turn relies on the cached mount check.
 */
package app.plugin4;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

public class StoragePaths {

    // -1: not checked yet, 0: not mounted, 1: mounted
    public static int mountState = -1;

    public static boolean isStorageAvailable() {
        return checkStorage(true);
    }

    // With isChecked, a previously cached state is reused; otherwise the state is queried again.
    public static boolean checkStorage(boolean isChecked) {
        if (isChecked) {
            // Only an unchecked state triggers a query here; once mountState is 0 this branch
            // keeps returning false until a call with false refreshes it.
            if (mountState > 0)
                return true;
            else if (mountState == -1) {
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    mountState = 1;
                    return true;
                }
                mountState = 0;
            }
            return false;
        }
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            mountState = 1;
            return true;
        }
        mountState = 0;
        return false;
    }

    public static String externalFilesDir;

    public static String getExternalFilesDir() {
        // Once set, the cached value is returned without consulting the context again; with no
        // PluginPaths.context an unset value comes back as it is, possibly null.
        if (TextUtils.isEmpty(externalFilesDir))
            if (PluginPaths.context == null)
                return externalFilesDir;
            else
                try {
                    externalFilesDir = PluginPaths.context.getExternalFilesDir(null).getAbsolutePath() + File.separator;
                } catch (Exception e) {
                    // Reached when the platform call fails, for instance when it returns null and
                    // getAbsolutePath throws; the path is rebuilt as storage root plus
                    // Android/data/<package>/.
                    externalFilesDir = getStorageRoot() + "Android/data/" + PluginPaths.context.getPackageName() + File.separator;
                }
        return externalFilesDir;
    }


    public static String externalRoot;

    public static String getStorageRoot() {
        String path = "";
        if (!TextUtils.isEmpty(externalRoot))
            path = externalRoot;
        else if (isStorageAvailable())
            path = externalRoot = Environment.getExternalStorageDirectory().toString();
        // Example: a root of /storage/emulated/0 yields /storage/emulated/0/; with storage
        // unavailable the result is just "/".
        return path + "/";
    }

}
