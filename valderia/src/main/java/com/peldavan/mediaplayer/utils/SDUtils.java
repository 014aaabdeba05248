package com.peldavan.mediaplayer.utils;

import android.os.StatFs;

import com.valderia.util.MyStorageManager;

import java.io.File;
import java.util.Locale;

/**
 * Files of downloads on the chosen storage (MyStorageManager.currentPath) and their sizes.
 */
public class SDUtils {

    /** The file name in the folder dir (a path under the storage root); the folder is created. */
    public static File getSDFile(String dir, String name) {
        File folder = new File(MyStorageManager.currentPath + dir);
        folder.mkdirs();
        return new File(folder, name);
    }

    public static boolean checkFile(String path) {
        return path != null && new File(path).isFile();
    }

    public static boolean deleteFile(String path) {
        return path != null && new File(path).delete();
    }

    public static boolean renameFile(File from, String to) {
        File target = new File(to);
        if (target.getParentFile() != null) {
            target.getParentFile().mkdirs();
        }
        return from.renameTo(target);
    }

    public static long getFileSize(File file) {
        return file != null && file.isFile() ? file.length() : 0;
    }

    /** bytes as "512B", "1.5K", "20.0M" or "1.2G". */
    public static String getSize(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        double v = bytes / 1024.0;
        String[] units = {"K", "M", "G", "T"};
        int i = 0;
        while (v >= 1024 && i < units.length - 1) {
            v /= 1024;
            i++;
        }
        return String.format(Locale.US, "%.1f%s", v, units[i]);
    }

    /** {free bytes, total bytes} of the volume holding path; zeros when it cannot be read. */
    public static long[] getSizeMessage(String path) {
        try {
            StatFs stat = new StatFs(path);
            return new long[]{stat.getAvailableBytes(), stat.getTotalBytes()};
        } catch (IllegalArgumentException e) {
            return new long[]{0, 0};
        }
    }
}
