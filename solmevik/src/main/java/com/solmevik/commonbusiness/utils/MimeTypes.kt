/*
 * Maps a file name or path to a MIME type by its extension, ignoring case; for example
 * "Photo.JPEG" gives image/jpeg and "notes.txt" gives null.
 */
package com.solmevik.commonbusiness.utils

fun String.resolveMimeType(): String? {
    val lower = lowercase()
    return when {
        lower.endsWith(".png") -> "image/png"
        lower.endsWith(".jpg") || lower.endsWith(".jpeg") -> "image/jpeg"
        lower.endsWith(".webp") -> "image/webp"
        lower.endsWith(".gif") -> "image/gif"
        lower.endsWith(".pdf") -> "application/pdf"
        else -> null
    }
}
