/*
 * Exposes the offline reader storage as one process-wide object whose methods all forward
 * unchanged to a shared LocalReaderDbHelper, adding only Kotlin default arguments. getDatabase
 * builds the instance once from the helper's own singleton, so every caller reaches the same
 * SQLite connection. Most lookups are scoped by externalId plus userUnique. When userUnique is
 * omitted the empty string is used, which matches rows written without an account and rows carried
 * over by the helper's schema upgrades.
 */
package com.taldeno.jz_reader_sdk.localReader.database

import android.content.Context

import com.taldeno.jz_reader_sdk.localReader.database.entity.OfflineBook
import com.taldeno.jz_reader_sdk.localReader.database.entity.OfflineBookmark
import com.taldeno.jz_reader_sdk.localReader.database.entity.OfflineChapterHistory
import com.taldeno.jz_reader_sdk.localReader.database.entity.OfflineDirectoryItem
import com.taldeno.jz_reader_sdk.localReader.database.entity.OfflineMarking
import com.taldeno.jz_reader_sdk.localReader.database.entity.OfflineNote
import com.taldeno.jz_reader_sdk.localReader.database.entity.OfflineProgress
import com.taldeno.jz_reader_sdk.localReader.database.entity.OfflineReadDuration

/**
 * Holds no state besides the helper, so each call goes straight to SQLite through it.
 */
class LocalReaderDatabase private constructor(private val helper: LocalReaderDbHelper) {
    companion object {
        /**
         * Volatile so a thread that skips the lock still sees a fully built instance.
         */
        @Volatile private var INSTANCE: LocalReaderDatabase? = null

        /**
         * Double-checked locking: the unlocked read serves the common case, and the second check
         * inside synchronized stops two racing first callers from each building an instance. The
         * context is used only on the first call.
         */
        fun getDatabase(context: Context): LocalReaderDatabase {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: LocalReaderDatabase(LocalReaderDbHelper.getInstance(context)).also { INSTANCE = it }
            }
        }
    }

    /**
     * Newest row by createTime for this book and account, or null when none exist.
     */
    fun getLatestChapterHistoryByExternalId(externalId: String, userUnique: String = ""): OfflineChapterHistory? = helper.getLatestChapterHistoryByExternalId(externalId, userUnique)

    /**
     * Rows come oldest first and stop at limit, so with the default 500 only the earliest 500
     * records are returned.
     */
    fun getChapterHistoryListByExternalId(externalId: String, userUnique: String = "", limit: Int = 500): List<OfflineChapterHistory> = helper.getChapterHistoryListByExternalId(externalId, userUnique, limit)

    fun getMaxPageNumberByExternalId(externalId: String, userUnique: String = ""): Long = helper.getMaxPageNumberByExternalId(externalId, userUnique)

    fun insertChapterHistory(record: OfflineChapterHistory): Long = helper.insertChapterHistory(record)

    fun updateChapterHistory(record: OfflineChapterHistory): Int = helper.updateChapterHistory(record)

    /**
     * Always reads the "epub" row; use getProgressByExternalIdAndFormat for other formats.
     */
    fun getProgressByExternalId(externalId: String, userUnique: String = ""): OfflineProgress? = helper.getProgressByExternalId(externalId, userUnique)

    fun getProgressByExternalIdAndFormat(externalId: String, format: String = "epub", userUnique: String = ""): OfflineProgress? = helper.getProgressByExternalIdAndFormat(externalId, format, userUnique)

    fun getProgressListByExternalIds(externalIds: List<String>, userUnique: String = ""): List<OfflineProgress> = helper.getProgressListByExternalIds(externalIds, userUnique)

    /**
     * Replaces any existing row with the same externalId, format and userUnique, so it also serves
     * as an upsert.
     */
    fun insertProgress(progress: OfflineProgress): Unit = helper.insertProgress(progress)

    fun updateProgress(progress: OfflineProgress): Unit = helper.updateProgress(progress)

    fun getLastSyncedAt(externalId: String, userUnique: String = ""): Long = helper.getLastSyncedAt(externalId, userUnique)

    /**
     * Because time has no default and follows userUnique, callers that want the default account
     * must pass time by name. The stored backendObjectId is kept.
     */
    fun setLastSyncedAt(externalId: String, userUnique: String = "", time: Long): Unit = helper.setLastSyncedAt(externalId, userUnique, time)

    fun getBackendObjectId(externalId: String, userUnique: String = ""): String? = helper.getBackendObjectId(externalId, userUnique)

    /**
     * A blank backendObjectId is ignored, and the stored lastSyncedAt is kept.
     */
    fun setBackendObjectId(externalId: String, userUnique: String = "", backendObjectId: String): Unit = helper.setBackendObjectId(externalId, userUnique, backendObjectId)

    /**
     * Prefers the stored per-book total, which ignores userUnique, and falls back to this
     * account's directory page ranges.
     */
    fun getTotalPdfPagesByExternalId(externalId: String, userUnique: String = ""): Long = helper.getTotalPdfPagesByExternalId(externalId, userUnique)

    /**
     * Stored per externalId only, so every account shares the value; negative values are saved as
     * 0.
     */
    fun setTotalPdfPages(externalId: String, pages: Long): Unit = helper.setTotalPdfPages(externalId, pages)

    /**
     * This overload always passes allowDecrease = false, so progress can only rise. A
     * three-argument call resolves here because the other overload has no default for its Boolean.
     */
    fun updateDirectoryProgressByTableId(externalId: String, tableId: String, progress: Double, userUnique: String = ""): Int = helper.updateDirectoryProgressByTableId(externalId, tableId, progress, false, userUnique)

    /**
     * Sets progress to 1.0 on every directory row of the book for this account and returns how
     * many rows changed.
     */
    fun setAllDirectoryProgressTo100(externalId: String, userUnique: String = ""): Int = helper.setAllDirectoryProgressTo100(externalId, userUnique)

    /**
     * Pages by createTime ascending; for example, limit 50 with offset 100 returns the 101st to
     * 150th oldest bookmarks.
     */
    fun getBookmarksByExternalId(externalId: String, userUnique: String = "", limit: Int = 1000, offset: Int = 0): List<OfflineBookmark> = helper.getBookmarksByExternalId(externalId, userUnique, limit, offset)

    fun getBookmarkCountByExternalId(externalId: String, userUnique: String = ""): Int = helper.getBookmarkCountByExternalId(externalId, userUnique)

    fun getBookmarkById(id: Long): OfflineBookmark? = helper.getBookmarkById(id)

    fun insertBookmark(bookmark: OfflineBookmark): Long = helper.insertBookmark(bookmark)

    /**
     * Returns 0 without writing when the bookmark's id is 0 or negative.
     */
    fun updateBookmark(bookmark: OfflineBookmark): Int = helper.updateBookmark(bookmark)

    fun deleteBookmarkById(id: Long): Int = helper.deleteBookmarkById(id)

    fun getMarkingsByExternalId(externalId: String, userUnique: String = "", limit: Int = 1000, offset: Int = 0): List<OfflineMarking> = helper.getMarkingsByExternalId(externalId, userUnique, limit, offset)

    fun getMarkingCountByExternalId(externalId: String, userUnique: String = ""): Int = helper.getMarkingCountByExternalId(externalId, userUnique)

    fun getMarkingById(id: Long): OfflineMarking? = helper.getMarkingById(id)

    fun insertMarking(marking: OfflineMarking): Long = helper.insertMarking(marking)

    fun updateMarking(marking: OfflineMarking): Int = helper.updateMarking(marking)

    fun deleteMarkingById(id: Long): Int = helper.deleteMarkingById(id)

    fun getNotesByExternalId(externalId: String, userUnique: String = "", limit: Int = 1000, offset: Int = 0): List<OfflineNote> = helper.getNotesByExternalId(externalId, userUnique, limit, offset)

    fun getNoteCountByExternalId(externalId: String, userUnique: String = ""): Int = helper.getNoteCountByExternalId(externalId, userUnique)

    fun getNoteById(id: Long): OfflineNote? = helper.getNoteById(id)

    fun insertNote(note: OfflineNote): Long = helper.insertNote(note)

    fun updateNote(note: OfflineNote): Int = helper.updateNote(note)

    fun deleteNoteById(id: Long): Int = helper.deleteNoteById(id)

    /**
     * Stores the record as given and returns the new row id, or -1 if the insert fails.
     */
    fun insertReadDuration(record: OfflineReadDuration): Long = helper.insertReadDuration(record)

    /**
     * The Double is handed to the helper as its progress argument, where it is clamped to 0..1 and
     * stored as progress. The seconds column is worked out by the helper from the time since the
     * latest row. seconds must be passed by name to use the default account.
     */
    fun upsertReadDuration(externalId: String, userUnique: String = "", seconds: Double): Unit = helper.upsertReadDuration(externalId, userUnique, seconds)

    fun deleteReadDurationByExternalId(externalId: String, userUnique: String = ""): Int = helper.deleteReadDurationByExternalId(externalId, userUnique)

    /**
     * Returns rows whose syncStatus is anything but 1, oldest first, at most limit of them.
     */
    fun getReadDurationListUnsyncedByExternalId(externalId: String, userUnique: String = "", limit: Int = 500): List<OfflineReadDuration> = helper.getReadDurationListUnsyncedByExternalId(externalId, userUnique, limit)

    fun updateReadDurationSyncStatus(id: Long, status: Int): Int = helper.updateReadDurationSyncStatus(id, status)

    fun getReadDurationCountByExternalId(externalId: String, userUnique: String = ""): Int = helper.getReadDurationCountByExternalId(externalId, userUnique)

    fun getReadDurationByExternalId(externalId: String, userUnique: String = ""): OfflineReadDuration? = helper.getReadDurationByExternalId(externalId, userUnique)

    fun getReadDurationTotalSecondsByExternalId(externalId: String, userUnique: String = ""): Long = helper.getReadDurationTotalSecondsByExternalId(externalId, userUnique)

    /**
     * A since of 0 or below reports true without querying. Otherwise the result is true as soon as
     * any table holds an unsynced row or progress newer than since.
     */
    fun hasUnsyncedData(externalId: String, userUnique: String = "", since: Long): Boolean = helper.hasUnsyncedData(externalId, userUnique, since)

    /**
     * Takes the union over progress, chapter history, bookmarks, notes, markings and read
     * durations; books, directory and sync metadata are not consulted.
     */
    fun getAllExternalIdsWithOfflineData(userUnique: String = ""): List<String> = helper.getAllExternalIdsWithOfflineData(userUnique)

    /**
     * Replaces any row with the same externalId, tableId and userUnique; returns the row id, or -1
     * on failure.
     */
    fun upsertDirectoryItem(item: OfflineDirectoryItem): Long = helper.upsertDirectoryItem(item)

    fun getDirectoryItemsByExternalId(externalId: String, userUnique: String = ""): List<OfflineDirectoryItem> = helper.getDirectoryItemsByExternalId(externalId, userUnique)

    /**
     * Tries the string as a tableId, then in its float form, then as a levelKey, then as "gid-"
     * plus the number.
     */
    fun getDirectoryItemByTableIdOrLevelKey(externalId: String, tableIdOrLevelKey: String, userUnique: String = ""): OfflineDirectoryItem? = helper.getDirectoryItemByTableIdOrLevelKey(externalId, tableIdOrLevelKey, userUnique)

    /**
     * filePath is not unique in the table, so when several books share a path, one matching book
     * is returned.
     */
    fun getBookByFilePath(filePath: String): OfflineBook? = helper.getBookByFilePath(filePath)

    fun getBookByExternalId(externalId: String): OfflineBook? = helper.getBookByExternalId(externalId)

    fun insertBook(book: OfflineBook): Unit = helper.insertBook(book)

    fun updateBook(book: OfflineBook): Unit = helper.updateBook(book)

    fun deleteBook(book: OfflineBook): Unit = helper.deleteBook(book)

    /**
     * A blank tableId returns null; a whole-number id such as "3" is retried as "3.0".
     */
    fun getDirectoryItemByTableId(externalId: String, tableId: String, userUnique: String = ""): OfflineDirectoryItem? = helper.getDirectoryItemByTableId(externalId, tableId, userUnique)

    /**
     * The Boolean is forwarded as the helper's allowDecrease flag, so true lets the new value
     * overwrite a higher stored progress.
     */
    fun updateDirectoryProgressByTableId(externalId: String, tableId: String, progress: Double, completed: Boolean, userUnique: String = ""): Int = helper.updateDirectoryProgressByTableId(externalId, tableId, progress, completed, userUnique)

}
