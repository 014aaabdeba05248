/*
 * Single-book counterpart of the batch sync. It uploads through syncOneBook and updates
 * lastSyncedAt only when at least one record went up, so a zero-count run keeps the previous
 * timestamp. Failures are logged, not rethrown.
 */
package com.taldeno.jz_reader_sdk.localReader

import android.util.Log

import com.taldeno.jz_reader_sdk.localReader.database.LocalReaderDatabase

/** 把离线阅读行为同步到后台 API（单本） */
internal suspend fun syncOfflineDataToBackend(
    db: LocalReaderDatabase,
    externalId: String,
    userUnique: String,
    onFinished: (() -> Unit)?,
) {
    try {
        try {
            val targetTime = LocalReaderSyncManager.formatTargetTime()
            Log.d("LocalReaderSync", "syncOfflineDataToBackend: targetTime=$targetTime")
            val uploaded = LocalReaderSyncManager.syncOneBook(db, externalId, targetTime, userUnique)
            if (uploaded > 0) {
                val now = System.currentTimeMillis()
                db.setLastSyncedAt(externalId, userUnique, now)
                Log.d("LocalReaderSync", "syncOfflineDataToBackend: 同步完成，共上传 $uploaded 条，已更新 lastSyncedAt=$now")
            }
            Unit
        } catch (e: Exception) {
            Log.e("LocalReaderSync", "syncOfflineDataToBackend: 同步失败 ${e.message}", e)
        }
    } finally {
        // Runs after success or a logged failure, so callers are always notified.
        onFinished?.invoke()
    }
}
