/*
 * Copies a stream into a file under a public folder with the app's own folder below it. From
 * Android 10 it goes through a MediaStore row; before that it is written straight to external
 * storage.
 */
package com.solmevik.commonbusiness.utils

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import app.version.AppConfig
import java.io.File
import java.io.InputStream

/** Keeps a file for the user in a public folder (such as Downloads), under the app's folder; false when it could not. */
object MediaStoreUtils {
    fun saveFile(context: Context, input: InputStream, directory: String, fileName: String): Boolean {
        // For example, a directory of "Download" places the file in Download/<app
        // folder>/fileName.
        val folder = directory + File.separator + AppConfig.folderName()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.RELATIVE_PATH, folder)
            }
            val resolver = context.contentResolver
            // A refused insert gives a null uri, and the method returns false before anything is
            // copied.
            val uri = resolver.insert(MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), values) ?: return false
            // When openOutputStream returns null, use never runs and the result is false;
            // otherwise copyTo's byte count is non-null.
            return resolver.openOutputStream(uri)?.use { out -> input.copyTo(out) } != null
        } else {
            @Suppress("DEPRECATION")
            val dir = File(Environment.getExternalStorageDirectory(), folder).apply { mkdirs() }
            // On older versions a failing write throws out of saveFile instead of returning false.
            File(dir, fileName).outputStream().use { out -> input.copyTo(out) }
            return true
        }
    }
}
