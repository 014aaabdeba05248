package app.version

import java.io.File

/** Deletes downloaded files: a file, or a folder with all it holds. */
object FileUtils {
    @JvmStatic
    fun delete(file: File): Boolean = file.deleteRecursively()

    @JvmStatic
    fun deleteFile(file: File): Boolean = delete(file)
}
