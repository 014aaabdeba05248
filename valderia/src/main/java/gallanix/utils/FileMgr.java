package gallanix.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import config.bean.ConfigBean;

/**
 * Files of the app. A folder lies in the app's external files folder (its internal one when there
 * is none), an absolute-looking path too (the log's cache folder is named by new File(..)'s
 * absolute path); folders are created when missing.
 */
public class FileMgr {

    private static File root(String type) {
        Context context = ConfigBean.getInstance().getContext();
        File dir = context.getExternalFilesDir(type);
        return dir != null ? dir : context.getFilesDir();
    }

    private static File newFile(File base, String dir, String name) {
        File folder = new File(base, dir);
        folder.mkdirs();
        return new File(folder, name);
    }

    public static File newFile(String dir, String name) {
        return newFile(root(null), dir, name);
    }

    /** A file among the app's pictures. */
    public static File newDownLoadImgFile(String dir, String name) {
        return newFile(root(Environment.DIRECTORY_PICTURES), dir, name);
    }

    public static boolean deleteFile(File file) {
        return file != null && file.exists() && file.delete();
    }

    /** Deletes the files in the folder at path (not the folder). */
    public static void deleteFiles(String path) {
        File[] files = path == null ? null : new File(path).listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isFile()) {
                    f.delete();
                }
            }
        }
    }

    /** Bytes of the file at path, or of the files in the folder at path. */
    public static long getListLogFileSize(String path) {
        File file = new File(path);
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isFile()) {
                    size += f.length();
                }
            }
        }
        return size;
    }

    /** Names of the files in the folder at path. */
    public static List<String> logFileNameList(String path) {
        List<String> names = new ArrayList<>();
        File[] files = new File(path).listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isFile()) {
                    names.add(f.getName());
                }
            }
        }
        return names;
    }
}
