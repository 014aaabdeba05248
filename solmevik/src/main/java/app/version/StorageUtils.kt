package app.version

import android.os.StatFs
import android.text.TextUtils
import java.io.File

class StorageUtils {
    companion object {
        /**
         * A null or empty path gives false, and so does an existing zero-length file.
         */
        fun isFileNonEmpty(path: String?): Boolean {
            if (TextUtils.isEmpty(path)) {
                return false
            }
            val file = File(path)
            return file.exists() && file.length() > 0
        }

        /** Whether a file is at [path]. */
        fun exists(path: String): Boolean = File(path).exists()

        /**
         * Returns the available and the total bytes of the file system holding [path],
         * or zeros if it cannot be read.
         */
        fun getStorageSpaceBytes(path: String): LongArray {
            // Index 0 holds available bytes and index 1 total bytes.
            val bytes = LongArray(2)
            try {
                val fileStats = StatFs(path)
                val blockSize = fileStats.blockSizeLong
                val dataBlocks = fileStats.blockCountLong
                val availableBlocks = fileStats.availableBlocksLong
                // Long arithmetic: 1,000,000 blocks of 4096 bytes give 4,096,000,000, beyond Int
                // range.
                bytes[0] = availableBlocks * blockSize
                bytes[1] = dataBlocks * blockSize

            } catch (e: Exception) {
                bytes[0] = 0
                bytes[1] = 0
            }
            return bytes
        }
    }
}
