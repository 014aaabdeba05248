/*
 * Zips one file, or the top-level files of a folder, into a flat archive, streaming each file
 * through one shared buffer.
 */
package gallanix.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipUtils {

    /** Zips the file at path, or the files of the folder at path, into zip; false on failure. */
    public static boolean zipFile(String path, File zip) {
        File src = new File(path);
        // listFiles gives null for an unreadable folder, which returns false before the archive is
        // created.
        File[] files = src.isDirectory() ? src.listFiles() : new File[]{src};
        if (files == null) {
            return false;
        }
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            byte[] buf = new byte[8192];
            for (File f : files) {
                // Subfolders are skipped, not recursed into, and the archive itself is skipped
                // when it is written inside the folder being zipped.
                if (!f.isFile() || f.equals(zip)) {
                    continue;
                }
                out.putNextEntry(new ZipEntry(f.getName()));
                try (InputStream in = new FileInputStream(f)) {
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                    }
                }
                out.closeEntry();
            }
            return true;
        } catch (Exception e) {
            // A failure after some entries were written still leaves the partial archive on disk.
            LogUtils.e(e.getMessage());
            return false;
        }
    }
}
