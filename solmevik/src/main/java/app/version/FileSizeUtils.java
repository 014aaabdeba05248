/*
 * Sums file sizes under a folder recursively and renders a byte count as text with two decimals
 * and a B, K, M or G suffix.
 */
package app.version;

import java.io.File;
import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * 文件大小工具类
 */

public class FileSizeUtils {

    /**
     * 计算目录大小
     *
     * @return 大小
     */
    public static long directorySize(File folder) {
        if (folder == null) {
            return 0;
        }

        File[] files = folder.listFiles();
        // listFiles returns null when the folder is not a directory or can't be read, and that
        // counts as size zero.
        if (files == null) {
            return 0;
        }

        long length = 0;
        for (int i = 0; i < files.length; i++) {
            length += files[i].isDirectory() ? directorySize(files[i]) : files[i].length();
        }
        return length;
    }

    /**
     * 格式化文件大小
     *
     * @return 例如 1.00K, 2.00M
     */
    public static String formatSize(long fileSize) {
        NumberFormat df = new DecimalFormat("#0.00");
        // Thresholds are powers of 1024. For example, 1536 bytes falls in the second branch:
        // 1536/1024 = 1.5, giving 1.50K.
        return fileSize < 1024 ?
                df.format((double) fileSize) + "B" :
                (fileSize < 1048576 ?
                        df.format((double) fileSize / 1024) + "K" :
                        (fileSize < 1073741824 ?
                                df.format((double) fileSize / 1048576) + "M" :
                                df.format((double) fileSize / 1073741824) + "G"));
    }
}
