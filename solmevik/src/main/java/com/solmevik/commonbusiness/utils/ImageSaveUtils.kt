package com.solmevik.commonbusiness.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.provider.MediaStore
import app.version.BitmapUtils
import com.bumptech.glide.Glide
import com.solmevik.common.ktextends.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Saves a shown image to the device's pictures (the big image preview, the web pages' images). */
object ImageSaveUtils {

    /** Loads the image at [url] and saves it; a toast tells how it went. */
    fun saveImage(context: Context, url: String) {
        GlobalScope.launch(Dispatchers.IO) {
            val bitmap = try {
                Glide.with(context.applicationContext).asBitmap().load(url).submit().get()
            } catch (e: Exception) {
                null
            }
            val saved = bitmap != null && insert(context, bitmap)
            withContext(Dispatchers.Main) { showToast(if (saved) "图片已保存" else "图片保存失败") }
        }
    }

    /** Saves an image given as base64 (no "data:" prefix). */
    fun saveBase64Image(context: Context, base64: String) {
        val bitmap = try {
            BitmapUtils.decodeBase64Bitmap(base64)
        } catch (e: IllegalArgumentException) {
            null
        }
        showToast(if (bitmap != null && insert(context, bitmap)) "图片已保存" else "图片保存失败")
    }

    private fun insert(context: Context, bitmap: Bitmap): Boolean {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "image_${System.currentTimeMillis()}.jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
        return resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) } ?: false
    }
}
