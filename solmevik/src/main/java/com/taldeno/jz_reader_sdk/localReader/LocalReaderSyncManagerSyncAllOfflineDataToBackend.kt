/*
 * Syncs each listed book to the backend one after another through syncOneBook, using one target
 * time computed before the loop. It stamps lastSyncedAt only for books that uploaded something.
 * Errors are logged and not rethrown, and onFinished always runs at the end.
 */
package com.taldeno.jz_reader_sdk.localReader

import android.util.Log

import com.taldeno.jz_reader_sdk.localReader.database.LocalReaderDatabase

/** 把给定的一组 baseId 逐本同步到后端 */
internal suspend fun syncAllOfflineDataToBackend(
    baseIds: List<String>,
    db: LocalReaderDatabase,
    userUnique: String,
    onFinished: (() -> Unit)?,
) {
    try {
        // An exception stops the loop at the failing book, so later books are skipped while
        // earlier ones keep their new lastSyncedAt.
        try {
            val targetTime = LocalReaderSyncManager.formatTargetTime()
            // 串行逐本同步
            var totalUploaded = 0
            for (baseId in baseIds) {
                val n = LocalReaderSyncManager.syncOneBook(db, baseId, targetTime, userUnique)
                if (n > 0) {
                    db.setLastSyncedAt(baseId, userUnique, System.currentTimeMillis())
                    // Counts books, not records: a book with n = 5 adds 1.
                    totalUploaded++
                }
                Log.d("LocalReaderSync", "syncAllOfflineDataToBackend: [$baseId] 本批上传 $n 条")
            }
            Log.d(
                "LocalReaderSync",
                "syncAllOfflineDataToBackend: 完成，共 ${baseIds.size} 本书，其中 $totalUploaded 本有实际上传"
            )
        } catch (e: Exception) {
           Log.e("LocalReaderSync", "syncAllOfflineDataToBackend: 失败 ${e.message}", e)
        }
    } finally {
        onFinished?.invoke()
    }
}
