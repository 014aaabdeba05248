/*
 * Provides static file helpers used by the plugin code: stream and file copying, moving, reading
 * and writing, existence checks, and several kinds of deletion. Several deletion paths first
 * rename the target to a timestamp-suffixed path, so the original path is vacated before the
 * actual delete. The recursive helpers walk directory trees with listFiles. Most failures come
 * back as return codes or are printed and swallowed.
 */
package app.plugin4;

import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public class FileUtils {
    /**
     * Compared against lower-cased extensions by isApkFile.
     */
    public static final String[] packageExtensions = { "apki", "apk" };

    /**
     * Deletes dest first, copies in 1 KB chunks and closes both streams, including the caller's
     * input, on every path; returns 0 on success and -1 on any exception.
     */
    public static int copyStream(InputStream is, String dest) {
        BufferedOutputStream bos = null;
        try {
            FileUtils.deleteFileIfExists(dest);
            bos = new BufferedOutputStream(new FileOutputStream(dest));
            byte[] buf = new byte[1024];
            int len;
            while ((len = is.read(buf)) > 0) {
                bos.write(buf, 0, len);
            }
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        } finally {
            closeQuietly(bos);
            closeQuietly(is);
        }
    }

    public static int copyFile(String src, String dst) {
        FileInputStream is;
        try {
            is = new FileInputStream(src);
        }
        catch (FileNotFoundException e) {
            // Only a source that can't be opened is caught here; copy failures come back as -1
            // from copyStream.
            return -1;
        }
        return copyStream(is, dst);
    }

    /**
     * Close errors are printed rather than thrown, so cleanup in finally blocks can't replace the
     * method's result.
     */
    public static final void closeQuietly(Closeable closable) {
        if (closable != null) {
            try {
                closable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static void moveAndDeleteFile(File file) {
        // The timestamp suffix gives a fresh name, e.g. a.jar followed by the current
        // milliseconds.
        File renamedFile = new File(file.getAbsolutePath() + System.currentTimeMillis());
        FileUtils.moveFile(file.getAbsolutePath(), renamedFile.getAbsolutePath());
        renamedFile.delete();
    }

    /**
     * Walks the tree and deletes files whose names don't end with suffix; directories themselves
     * are kept, even when left empty.
     */
    public static void deleteFilesNotEndingWith(File src, String suffix) {
        if (!src.isDirectory()) {
            return;
        }
        File[] files = src.listFiles();
        for (File file : files) {
            if (file.isDirectory()) {
                deleteFilesNotEndingWith(file, suffix);
            }
            else {
                if (!TextUtils.isEmpty(file.getName())
                        && !file.getName().endsWith(suffix)) {
                    FileUtils.deleteFileSafely(file);
                }
            }
        }
    }

    /**
     * Same walk as deleteFilesNotEndingWith, but keeps a file if it ends with any of suffixStrs.
     */
    public static void deleteFilesNotEndingWithAny(File src,
            String[] suffixStrs) {
        if (!src.isDirectory()) {
            return;
        }
        File[] files = src.listFiles();
        for (File file : files) {
            if (file.isDirectory()) {
                deleteFilesNotEndingWithAny(file, suffixStrs);
            }
            else {
                if (!TextUtils.isEmpty(file.getName())
                        && !endsWithAny(file.getName(), suffixStrs)) {
                    FileUtils.deleteFileSafely(file);
                }
            }
        }
    }

    public static final boolean isApkFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        // getFileExtension already lower-cases, so e.g. Plugin.APK yields apk and matches.
        String ext = FileUtils.getFileExtension(path).toLowerCase();
        return Arrays.asList(FileUtils.packageExtensions).contains(ext);
    }

    /**
     * A null suffix array or an empty name returns false.
     */
    public static boolean endsWithAny(String fileName, String[] suffixs) {
        if (suffixs == null || TextUtils.isEmpty(fileName)) {
            return false;
        }
        for (String suffix : suffixs) {
            if (fileName.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * An existing file is deleted first and the FileOutputStream then creates it afresh; any
     * exception while writing returns false.
     */
    public static boolean writeBytesToFile(byte[] fileData, String filePath) {
        BufferedOutputStream out = null;
        try {
            File f = new File(filePath);
            if (f.exists()) {
                f.delete();
            }
            else {
                f.createNewFile();
            }
            out = new BufferedOutputStream(new FileOutputStream(filePath));
            out.write(fileData);
            out.flush();
        } catch (Exception e) {
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
        return true;
    }

    /**
     * A plain file passed as src is left untouched; only a directory's contents and then the
     * directory itself are deleted, children before parent.
     */
    public static void deleteRecursively(File src) {
        if (!src.isDirectory()) {
            return;
        }
        File[] files = src.listFiles();
        for (File file : files) {
            if (file.isDirectory()) {
                deleteRecursively(file);
            }
            else {
                FileUtils.deleteFileSafely(file);
            }
        }
        FileUtils.deleteFileSafely(src);
    }

    /**
     * 通过文件路径判断文件是否存在.
     * @param filepath 文件路径
     * @return true 文件存在
     */
    public static boolean isExistingFile(String filepath) {
        if (TextUtils.isEmpty(filepath)) {
            return false;
        }
        File file = new File(filepath);

        if (file.isDirectory()) {
            return false;
        }

        if (file.exists()) {
            return true;
        }
        else {
            return false;
        }
    }

    public static boolean moveFile(String sourceFile, String targetFile) {
        if (TextUtils.isEmpty(sourceFile)) {
            return false;
        }
        if (TextUtils.isEmpty(targetFile)) {
            return false;
        }
        // The target is cleared first, missing parent directories are created, and the move is a
        // single File.renameTo whose result is returned.
        FileUtils.deleteFileIfExists(targetFile);
        File file = new File(sourceFile);
        File f = new File(targetFile);
        File dir = f.getParentFile();
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return file.renameTo(f);
    }

    /**
     * If the rename fails, the delete targets the unused new path and the original file stays.
     */
    public static void deleteFileSafely(File file) {
        // rename before deleting so the original path is free at once
        File newPath = new File(file.getAbsolutePath() + System.currentTimeMillis());
        file.renameTo(newPath);
        newPath.delete();
    }

    public static void mkdirsForPath(String path) {
        File dirFile = new File(path);
        // A trailing slash marks the path itself as a directory; otherwise only its parent is
        // created, e.g. /a/b/c.txt creates /a/b.
        if (!path.endsWith("/")) {
            dirFile = dirFile.getParentFile();
        }
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
    }

    /**
     * Get the file extension.
     *
     * @param filename
     *            The file name to process.
     * @return Returns the file extension or an empty string if there was no
     *         extension. This method intentionally excludes the '.' it uses for
     *         checking.
     */
    public static String getFileExtension(String filename) {
        if (filename == null) {
            return null;
        }

        String extension = "";
        int index = filename.lastIndexOf('.');
        if (index != -1) {
            // Only the last dot counts, so a.tar.gz gives gz; the result is lower-cased and
            // interned.
            extension = filename.substring(index + 1).toLowerCase().intern();
        }

        return extension;
    }

    public static void deleteFileIfExists(String filepath) {
        if (TextUtils.isEmpty(filepath)) {
            return;
        }
        File file = new File(filepath);
        // Directories and missing paths are ignored; only regular files are deleted.
        if (file.isFile() && file.exists()) {
            file.delete();
        }
    }

    public static void makeDirectories(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    public static void deleteDirSafely(String dir) {
        // Moves the path aside to a timestamp-suffixed name before deleting, so the original path
        // is free right away.
        File renamedDir = new File(new File(dir).getAbsolutePath() + System.currentTimeMillis());
        FileUtils.moveFile(dir, renamedDir.getAbsolutePath());
        FileUtils.deleteRecursively(renamedDir);
        // Callers also pass a plain file (a plugin zip), which deleteRecursively leaves.
        renamedDir.delete();
    }

    public static void deleteRecursivelyAt(String dir) {
        FileUtils.deleteRecursively(new File(dir));
    }

    /**
     * Returns the whole file decoded as UTF-8, or an empty string when the file is missing, empty
     * or unreadable.
     */
    public static final String readFileToString(String filePath) {
        String result = "";
        BufferedInputStream filereader = null;
        ByteArrayOutputStream baos = null;
        try {
            File f = new File(filePath);
            if (!f.exists()) {
                return "";
            }
            baos = new ByteArrayOutputStream();
            filereader = new BufferedInputStream(new FileInputStream(f));
            byte[] buffer = new byte[4096];
            int read = 0;
            while ((read = filereader.read(buffer, 0, buffer.length)) > 0) {
                baos.write(buffer, 0, read);
            }
            if (baos.size() > 0) {
                result = new String(baos.toByteArray(), "UTF-8");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(filereader);
            closeQuietly(baos);
        }
        return result;
    }
}
