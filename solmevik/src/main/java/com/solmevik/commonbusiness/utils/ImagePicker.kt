/*
 * Starts system pickers for images, documents and directory trees, and checks the storage
 * permission and platform level they depend on. Image picks prefer the Android 13 photo picker
 * (MediaStore.ACTION_PICK_IMAGES) when some activity resolves it, and otherwise fall back to an
 * ACTION_OPEN_DOCUMENT picker. Every launch uses startActivityForResult with one of the REQUEST_
 * codes, so the result handler matches on those codes. It then reads the Uri with uriFromIntent
 * and can keep access to it through persistUriPermission.
 */
package com.solmevik.commonbusiness.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore

class ImagePicker {
    companion object {

        /**
         * Request codes the caller matches in its result handler; for any one call, the photo
         * picker and its document fallback report under the same code.
         */
        const val REQUEST_PICK_SINGLE = 20001
        const val REQUEST_PICK_MULTIPLE = 20002
        const val REQUEST_OPEN_DIRECTORY = 20003

        /**
         * Upper bound applied to EXTRA_PICK_IMAGES_MAX in pickMultipleImages.
         */
        private const val MAX_PICK_COUNT = 100
        private const val PERSIST_FLAG_DEFAULT = 1

        fun isPhotoPickerAvailable(): Boolean {
            return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU
        }

        fun isBelowQ(): Boolean {
            return android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q
        }

        /**
         * Returns WRITE_EXTERNAL_STORAGE below Android 10 and an empty array from Android 10 on,
         * so callers can request the result without their own version check.
         */
        fun storagePermissions(): Array<String> {
            return if (isBelowQ()) {
                arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
            } else {
                arrayOf()
            }
        }

        fun uriFromIntent(data: Intent?): Uri? {
            return data?.data
        }

        /** The name the web and feedback pages call [uriFromIntent] by. */
        fun getUriFromIntent(data: Intent?): Uri? = uriFromIntent(data)

        /** Whether writing to shared storage needs WRITE_EXTERNAL_STORAGE (below Android 10). */
        fun needWriteStoragePermission(): Boolean = isBelowQ()

        /**
         * Always true from Android 10 on; below that it reports whether WRITE_EXTERNAL_STORAGE is
         * granted.
         */
        fun hasStoragePermission(context: android.content.Context): Boolean {
            if (!isBelowQ()) return true
            return androidx.core.content.ContextCompat.checkSelfPermission(
                context,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == android.content.pm.PackageManager.PERMISSION_GRANTED
        }

        /**
         * resolveActivity returns null when no installed activity handles the intent, which lets
         * the pickers fall back instead of starting an intent nothing can receive.
         */
        fun canResolveIntent(
            context: android.content.Context,
            intent: Intent
        ): Boolean {
            return context.packageManager.resolveActivity(intent, 0) != null
        }

        fun launchDocumentPicker(
            activity: Activity,
            mimeType: String = "image/*",
            allowMultiple: Boolean = false,
            extraMimeTypes: Array<String>? = null
        ) {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = if (extraMimeTypes != null) "*/*" else mimeType
                if (extraMimeTypes != null) {
                    putExtra(Intent.EXTRA_MIME_TYPES, extraMimeTypes)
                }
                if (allowMultiple) {
                    putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                }
            }
            activity.startActivityForResult(
                intent,
                if (allowMultiple) REQUEST_PICK_MULTIPLE else REQUEST_PICK_SINGLE
            )
        }

        fun pickImageFragment(
            fragment: androidx.fragment.app.Fragment,
            mimeType: String = "image/*"
        ) {
            // Same photo-picker-first logic as pickImage, but started from the fragment so the
            // result is delivered to that fragment.
            if (isPhotoPickerAvailable()) {
                val photoIntent = Intent(MediaStore.ACTION_PICK_IMAGES)
                if (canResolveIntent(fragment.requireContext(), photoIntent)) {
                    fragment.startActivityForResult(photoIntent, REQUEST_PICK_SINGLE)
                    return
                }
            }
            launchDocumentPickerFragment(fragment, mimeType)
        }

        fun launchDocumentPickerFragment(
            fragment: androidx.fragment.app.Fragment,
            mimeType: String = "image/*",
            allowMultiple: Boolean = false,
            extraMimeTypes: Array<String>? = null
        ) {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = if (extraMimeTypes != null) "*/*" else mimeType
                if (extraMimeTypes != null) {
                    putExtra(Intent.EXTRA_MIME_TYPES, extraMimeTypes)
                }
                if (allowMultiple) {
                    putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                }
            }
            // Unlike launchDocumentPicker, this reports under REQUEST_PICK_SINGLE whether or not
            // allowMultiple is set.
            fragment.startActivityForResult(intent, REQUEST_PICK_SINGLE)
        }

        fun openDirectoryPicker(activity: Activity) {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE).apply {
                // Read, write and persistable grant flags are added to the intent;
                // persistUriPermission later reads the grant flags from the result intent.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
            }
            activity.startActivityForResult(intent, REQUEST_OPEN_DIRECTORY)
        }

        fun pickImage(
            activity: Activity,
            mimeType: String = "image/*"
        ) {
            // The photo picker is used only on Android 13 or higher and only when an activity
            // resolves ACTION_PICK_IMAGES. mimeType applies only to the document fallback.
            if (isPhotoPickerAvailable()) {
                val photoIntent = Intent(MediaStore.ACTION_PICK_IMAGES)
                if (canResolveIntent(activity, photoIntent)) {
                    activity.startActivityForResult(photoIntent, REQUEST_PICK_SINGLE)
                    return
                }
            }
            launchDocumentPicker(activity, mimeType)
        }

        fun pickMultipleImages(
            activity: Activity,
            maxCount: Int = 9,
            mimeType: String = "image/*"
        ) {
            if (isPhotoPickerAvailable()) {
                val photoIntent = Intent(MediaStore.ACTION_PICK_IMAGES).apply {
                    // maxCount is clamped to 1..MAX_PICK_COUNT, so 0 becomes 1, 150 becomes 100
                    // and the default 9 stays 9. The fallback document picker sets no such limit.
                    putExtra(
                        MediaStore.EXTRA_PICK_IMAGES_MAX,
                        maxCount.coerceIn(1, MAX_PICK_COUNT)
                    )
                }
                if (canResolveIntent(activity, photoIntent)) {
                    activity.startActivityForResult(photoIntent, REQUEST_PICK_MULTIPLE)
                    return
                }
            }
            launchDocumentPicker(activity, mimeType, allowMultiple = true)
        }

        fun persistUriPermission(context: android.content.Context, data: Intent?, uri: Uri) {
            // Any exception from takePersistableUriPermission is caught here, so a refused grant
            // does not reach the caller.
            try {
                // Keeps only the read and write grant bits of the result intent and drops all
                // other flags. If data is null or neither bit is set, PERSIST_FLAG_DEFAULT is used
                // instead.
                val flags = (data?.flags ?: 0) and
                    (Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                val safeFlags = if (flags == 0) PERSIST_FLAG_DEFAULT else flags
                context.contentResolver.takePersistableUriPermission(uri, safeFlags)
            } catch (e: Exception) {
                "takePersistablePermission failed: ${e.message}"
            }
        }
    }
}
