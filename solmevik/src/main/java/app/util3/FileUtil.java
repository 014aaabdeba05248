/*
 * Helpers for copying an asset out of the app package to a file, and for checking or creating
 * directories. copyAsset opens the asset and the destination, hands both to copyStream, then
 * closes each stream it opened. It reports success as a boolean instead of throwing.
 */
package app.util3;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

    /**
     * Copies in chunks of 1024 bytes until read returns -1. Neither stream is flushed or closed
     * here, so the caller owns both.
     */
    public static void copyStream(InputStream inputStream, OutputStream ous) throws IOException {
        int read;
        byte[] buffer = new byte[1024];
        while (true) {
            read = inputStream.read(buffer);
            if (read == -1) {
                return;
            }
            ous.write(buffer, 0, read);
        }
    }

    /**
     * fileName names the asset and assetPath the destination file, which is created or truncated.
     * If the destination's parent directory does not exist, the open fails and false is returned.
     */
    public static boolean copyAsset(Context context, String fileName, String assetPath) {
        InputStream inputStream = null;
        OutputStream ous = null;
        boolean ret = true;
        try {
            inputStream = context.getAssets().open(fileName);
            ous = new FileOutputStream(new File(assetPath));
            copyStream(inputStream, ous);
        } catch (IOException e) {
            ret = false;
            Log.e("iReaderPro-plugin", "Failed to copy asset file: " + fileName, e);
        } finally {
            // 关闭流
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (ous != null) {
                try {
                    ous.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return ret;
    }

    /**
     * A path ending in / is treated as the directory itself. Otherwise the last part is taken as a
     * file name and only its parent is created, so a/b/c.txt creates a/b.
     */
    public static void ensureDir(String dir) {
        File filePath = new File(dir);
        if (!dir.endsWith("/")) {
            filePath = filePath.getParentFile();
        }
        if (!filePath.exists()) {
            filePath.mkdirs();
        }
    }

    /**
     * True only when path names an existing directory; a regular file gives false.
     */
    public static boolean isDirExists(String path) {
        if (!path.endsWith("/")) {
            path += "/";
        }
        File file = new File(path);
        return file.isDirectory() && file.exists();
    }
}
