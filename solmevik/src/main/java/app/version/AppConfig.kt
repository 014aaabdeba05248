package app.version

import android.os.Environment
import com.solmevik.commonbusiness.base.BaseApplication
import java.io.File

/**
 * The app's settings: the build flags, and where it keeps its files. Downloads go under the app's
 * own external files folder (download/, the callers add the platform or album folder); a file the
 * user keeps (a certificate) goes to the public Downloads folder under the app's name.
 */
class AppConfig {
    /** The download folder, as the course pages read it through `instance`/`config`. */
    fun getBaseUrl(): String = downloadPath

    fun downloadPath(): String = downloadPath

    companion object {
        /**
         * Global mutable flags; only defaultEnabled starts true.
         */
        var releaseEnabled = false
        var debugEnabled = false
        var testEnabled = false
        var defaultEnabled = true

        val instance = AppConfig()
        val config: AppConfig get() = instance

        /** The settings' key of the storage the user picked for downloads (its files folder). */
        const val KEY_DOWNLOAD_ROOT = "download_root"

        /**
         * The app's files folder on the storage the user picked (settings' download path), else its
         * own external files folder (its internal files folder without external storage).
         */
        val rootPath: String
            get() {
                val app = BaseApplication.get() ?: return ""
                preference.PreferenceStore.getInstance().getString(KEY_DOWNLOAD_ROOT, null)?.let { return it }
                return (app.getExternalFilesDir(null) ?: app.filesDir).absolutePath
            }

        val downloadPath: String get() = rootPath + File.separator + "download"

        val cachePath: String get() = BaseApplication.get()?.cacheDir?.absolutePath ?: ""

        /** The download folder under the names the audio and course pages give it. */
        val baseUrl: String @JvmName("baseUrlPath") get() = downloadPath

        fun getBaseUrl(): String = downloadPath

        @JvmStatic
        fun getDownloadDir(): String = downloadPath

        /** The folder of the app's name that kept files go to. */
        @JvmStatic
        fun folderName(): String {
            val app = BaseApplication.get() ?: return ""
            return app.applicationInfo.loadLabel(app.packageManager).toString()
        }

        @JvmStatic
        fun storageDir(): String =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath + File.separator + folderName()
    }
}
