/*
 * Owns the offline reader's SQLite file. onCreate builds the current ten-table schema, onUpgrade
 * walks an older file forward one version step at a time, and the remaining methods read and write
 * single tables through ContentValues built by private mapper functions. Most tables are keyed by
 * externalId and userUnique, so each account sees only its own notes, markings, bookmarks,
 * progress, chapter history, reading time, directory and sync state; books and book metadata are
 * keyed by externalId alone. Unsynced data is found through a syncStatus column on record tables
 * and a per-book lastSyncedAt compared with progress timestamps. Directory lookups accept several
 * id forms and fall back between them.
 */
package com.taldeno.jz_reader_sdk.localReader.database

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import com.taldeno.jz_reader_sdk.localReader.database.entity.OfflineBook
import com.taldeno.jz_reader_sdk.localReader.database.entity.OfflineBookmark
import com.taldeno.jz_reader_sdk.localReader.database.entity.OfflineChapterHistory
import com.taldeno.jz_reader_sdk.localReader.database.entity.OfflineDirectoryItem
import com.taldeno.jz_reader_sdk.localReader.database.entity.OfflineMarking
import com.taldeno.jz_reader_sdk.localReader.database.entity.OfflineNote
import com.taldeno.jz_reader_sdk.localReader.database.entity.OfflineProgress
import com.taldeno.jz_reader_sdk.localReader.database.entity.OfflineReadDuration
/**
 * 本地模式 SQLite 数据库
 *
 * 通过 getInstance 获取进程内共享的实例。
 * 所有表使用 externalId 作为外部 ID 字段
 */
class LocalReaderDbHelper(context: Context) : SQLiteOpenHelper(
    context.applicationContext,
    DATABASE_NAME,
    null,
    DATABASE_VERSION
) {

    companion object {
        /**
         * Name of the database file that SQLiteOpenHelper opens in the app's databases directory.
         */
        private const val DATABASE_NAME = "local_reader_database"
        /**
         * Bumping this value is what makes SQLiteOpenHelper call onUpgrade on existing files. Each
         * bump needs a matching oldVersion < N block there and the same change in onCreate, or
         * fresh and upgraded databases diverge.
         */
        private const val DATABASE_VERSION = 21
        
        // 表名
        private const val TABLE_BOOKS = "offline_books"
        private const val TABLE_PROGRESS = "offline_progress"
        private const val TABLE_NOTES = "offline_notes"
        private const val TABLE_MARKINGS = "offline_markings"
        private const val TABLE_BOOKMARKS = "offline_bookmarks"
        private const val TABLE_CHAPTER_HISTORY = "offline_chapter_history"
        private const val TABLE_READ_DURATION = "offline_read_duration"
        private const val TABLE_OFFLINE_DIRECTORY = "offline_directory"
        /**
         * One row per book and account, holding lastSyncedAt and the backend object id.
         */
        private const val TABLE_SYNC_META = "offline_sync_meta"
        /**
         * Keyed by externalId only, so its values are shared across accounts.
         */
        private const val TABLE_OFFLINE_BOOK_META = "offline_book_meta"

        /**
         * Volatile so the unlocked read in getInstance sees a fully built helper.
         */
        @Volatile
        private var INSTANCE: LocalReaderDbHelper? = null

        /** 获取单例实例，整个进程共享同一实例 */
        fun getInstance(context: Context): LocalReaderDbHelper {
            // Double-checked locking keeps one helper per process. Only the application context is
            // kept, so an Activity passed in is not retained.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: LocalReaderDbHelper(context.applicationContext).also { INSTANCE = it }
            }
        }
    }

    /**
     * Runs only when the database file does not yet exist and creates the version 21 layout
     * directly, so fresh installs never pass through onUpgrade. Every column added later must
     * appear both here and in a new upgrade step.
     */
    override fun onCreate(db: SQLiteDatabase) {
        // 创建书籍表
        db.execSQL(
            """
            CREATE TABLE $TABLE_BOOKS (
                externalId TEXT PRIMARY KEY,
                title TEXT NOT NULL,
                author TEXT,
                publisher TEXT,
                isbn TEXT,
                coverUrl TEXT,
                filePath TEXT NOT NULL,
                fileFormat TEXT NOT NULL,
                parsedData TEXT,
                createTime INTEGER NOT NULL,
                updateTime INTEGER NOT NULL
            )
            """.trimIndent()
        )

        // 创建阅读进度表
        db.execSQL(
            """
            CREATE TABLE $TABLE_PROGRESS (
                externalId TEXT NOT NULL,
                format TEXT NOT NULL DEFAULT 'epub',
                progress REAL NOT NULL DEFAULT 0.0,
                page TEXT,
                lastReadTime INTEGER NOT NULL,
                userUnique TEXT NOT NULL DEFAULT '',
                PRIMARY KEY (externalId, format, userUnique)
            )
            """.trimIndent()
        )

        // 创建笔记表
        db.execSQL(
            """
            CREATE TABLE $TABLE_NOTES (
                id INTEGER PRIMARY KEY AUTOINCREMENT,
                externalId TEXT NOT NULL,
                tableId TEXT NOT NULL DEFAULT '',
                chapterTitle TEXT NOT NULL DEFAULT '',
                chapterUrl TEXT NOT NULL DEFAULT '',
                content TEXT NOT NULL,
                startPosition TEXT NOT NULL,
                endPosition TEXT NOT NULL,
                objectContent TEXT,
                color TEXT,
                onlyLine INTEGER NOT NULL DEFAULT 0,
                isPublic INTEGER NOT NULL DEFAULT 0,
                createTime INTEGER NOT NULL,
                syncStatus INTEGER NOT NULL DEFAULT 0,
                userUnique TEXT NOT NULL DEFAULT ''
            )
            """.trimIndent()
        )

        // 创建标记表
        db.execSQL(
            """
            CREATE TABLE $TABLE_MARKINGS (
                id INTEGER PRIMARY KEY AUTOINCREMENT,
                externalId TEXT NOT NULL,
                tableId TEXT NOT NULL DEFAULT '',
                chapterTitle TEXT NOT NULL DEFAULT '',
                content TEXT NOT NULL,
                startPosition TEXT NOT NULL,
                endPosition TEXT NOT NULL,
                objectContent TEXT,
                color TEXT,
                lineType INTEGER NOT NULL DEFAULT 1,
                onlyLine INTEGER NOT NULL DEFAULT 1,
                createTime INTEGER NOT NULL,
                syncStatus INTEGER NOT NULL DEFAULT 0,
                userUnique TEXT NOT NULL DEFAULT ''
            )
            """.trimIndent()
        )

        // 创建书签表
        db.execSQL(
            """
            CREATE TABLE $TABLE_BOOKMARKS (
                id INTEGER PRIMARY KEY AUTOINCREMENT,
                externalId TEXT NOT NULL,
                title TEXT NOT NULL DEFAULT '',
                abstracts TEXT NOT NULL DEFAULT '',
                position INTEGER NOT NULL DEFAULT 0,
                progress REAL NOT NULL DEFAULT 0.0,
                format TEXT NOT NULL DEFAULT 'epub',
                objectType TEXT NOT NULL DEFAULT '',
                createTime INTEGER NOT NULL,
                syncStatus INTEGER NOT NULL DEFAULT 0,
                userUnique TEXT NOT NULL DEFAULT ''
            )
            """.trimIndent()
        )

        // 创建章节历史表
        db.execSQL(
            """
            CREATE TABLE $TABLE_CHAPTER_HISTORY (
                id INTEGER PRIMARY KEY AUTOINCREMENT,
                externalId TEXT NOT NULL,
                startTableId TEXT NOT NULL DEFAULT '',
                startWordCount INTEGER NOT NULL DEFAULT 0,
                tableId TEXT NOT NULL DEFAULT '',
                wordCount INTEGER NOT NULL DEFAULT 0,
                createTime INTEGER NOT NULL,
                syncStatus INTEGER NOT NULL DEFAULT 0,
                userUnique TEXT NOT NULL DEFAULT ''
            )
            """.trimIndent()
        )

        // 创建阅读时长表
        db.execSQL(
            """
            CREATE TABLE $TABLE_READ_DURATION (
                id INTEGER PRIMARY KEY AUTOINCREMENT,
                externalId TEXT NOT NULL,
                seconds INTEGER NOT NULL DEFAULT 0,
                progress REAL NOT NULL DEFAULT 0.0,
                maxProcess REAL NOT NULL DEFAULT 0.0,
                createTime INTEGER NOT NULL,
                updateTime INTEGER NOT NULL,
                userUnique TEXT NOT NULL DEFAULT '',
                syncStatus INTEGER NOT NULL DEFAULT 0
            )
            """.trimIndent()
        )

        // 离线目录树表：来自 getResourceDirectory 的 tableList，阅读时更新其中的 progress
        db.execSQL(
            """
            CREATE TABLE $TABLE_OFFLINE_DIRECTORY (
                id INTEGER PRIMARY KEY AUTOINCREMENT,
                externalId TEXT NOT NULL,
                tableId TEXT NOT NULL,
                levelKey TEXT NOT NULL DEFAULT '',
                title TEXT NOT NULL DEFAULT '',
                url TEXT NOT NULL DEFAULT '',
                level INTEGER NOT NULL DEFAULT 0,
                parentId INTEGER NOT NULL DEFAULT 0,
                wordCountOrDuration INTEGER NOT NULL DEFAULT 0,
                pageNumber INTEGER NOT NULL DEFAULT 0,
                pageCount INTEGER NOT NULL DEFAULT 0,
                progress REAL NOT NULL DEFAULT 0.0,
                rawJson TEXT,
                createTime INTEGER NOT NULL,
                updateTime INTEGER NOT NULL,
                userUnique TEXT NOT NULL DEFAULT '',
                UNIQUE(externalId, tableId, userUnique)
            )
            """.trimIndent()
        )

        // 同步元数据表：每个书籍的最后同步时间戳与后端 objectId，按 userUnique 区分
        db.execSQL(
            """
            CREATE TABLE $TABLE_SYNC_META (
                externalId TEXT NOT NULL,
                userUnique TEXT NOT NULL DEFAULT '',
                lastSyncedAt INTEGER NOT NULL DEFAULT 0,
                backendObjectId TEXT,
                PRIMARY KEY (externalId, userUnique)
            )
            """.trimIndent()
        )

        // 离线书籍元数据（PDF 总页数）
        db.execSQL(
            """
            CREATE TABLE $TABLE_OFFLINE_BOOK_META (
                externalId TEXT PRIMARY KEY,
                totalPdfPages INTEGER NOT NULL DEFAULT 0
            )
            """.trimIndent()
        )
    }

    /**
     * SQLiteOpenHelper calls this with the file's stored version, and every block whose threshold
     * exceeds oldVersion runs in order, so a file at version 5 applies the steps for 6 through 21.
     * ADD COLUMN throws when the column already exists. Most steps therefore catch and ignore the
     * exception, so a step that overlaps an earlier one does no harm.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // 升级到版本2：offline_markings 表增加 tableId 和 chapterTitle 字段
        if (oldVersion < 2) {
            // These two statements run without a try, so an error here propagates out of onUpgrade
            // instead of being ignored.
            db.execSQL("ALTER TABLE $TABLE_MARKINGS ADD COLUMN tableId TEXT NOT NULL DEFAULT ''")
            db.execSQL("ALTER TABLE $TABLE_MARKINGS ADD COLUMN chapterTitle TEXT NOT NULL DEFAULT ''")
        }

        // 升级到版本3：为笔记表添加 tableId 和 chapterTitle 字段，创建书签表
        if (oldVersion < 3) {
            // 为笔记表添加字段
            try {
                // Both ALTERs share one try, so if the first throws, the second is skipped as
                // well.
                db.execSQL("ALTER TABLE $TABLE_NOTES ADD COLUMN tableId TEXT NOT NULL DEFAULT ''")
                db.execSQL("ALTER TABLE $TABLE_NOTES ADD COLUMN chapterTitle TEXT NOT NULL DEFAULT ''")
            } catch (e: Exception) {
                // 字段可能已存在，忽略错误
            }

            // 创建书签表
            db.execSQL(
                """
                CREATE TABLE IF NOT EXISTS $TABLE_BOOKMARKS (
                    id INTEGER PRIMARY KEY AUTOINCREMENT,
                    externalId TEXT NOT NULL,
                    title TEXT NOT NULL DEFAULT '',
                    abstracts TEXT NOT NULL DEFAULT '',
                    position INTEGER NOT NULL DEFAULT 0,
                    progress REAL NOT NULL DEFAULT 0.0,
                    format TEXT NOT NULL DEFAULT 'epub',
                    objectType TEXT NOT NULL DEFAULT '',
                    createTime INTEGER NOT NULL
                )
                """.trimIndent()
            )
        }

        // 升级到版本4：确保 offline_markings 表有 lineType 和 onlyLine 字段
        if (oldVersion < 4) {
            try {
                // If lineType already exists, the shared try also skips adding onlyLine.
                db.execSQL("ALTER TABLE $TABLE_MARKINGS ADD COLUMN lineType INTEGER NOT NULL DEFAULT 1")
                db.execSQL("ALTER TABLE $TABLE_MARKINGS ADD COLUMN onlyLine INTEGER NOT NULL DEFAULT 1")
            } catch (e: Exception) {
                // 字段可能已存在，忽略错误
            }
        }

        // 升级到版本5：确保 offline_notes 表有 onlyLine 和 isPublic 字段
        if (oldVersion < 5) {
            try {
                // If onlyLine already exists, the shared try also skips adding isPublic.
                db.execSQL("ALTER TABLE $TABLE_NOTES ADD COLUMN onlyLine INTEGER NOT NULL DEFAULT 0")
                db.execSQL("ALTER TABLE $TABLE_NOTES ADD COLUMN isPublic INTEGER NOT NULL DEFAULT 0")
            } catch (e: Exception) {
                // 字段可能已存在，忽略错误
            }
        }

        // 升级到版本6：创建章节历史表与阅读时长表
        if (oldVersion < 6) {
            // 创建章节历史表（如果不存在）
            db.execSQL(
                """
                CREATE TABLE IF NOT EXISTS $TABLE_CHAPTER_HISTORY (
                    id INTEGER PRIMARY KEY AUTOINCREMENT,
                    externalId TEXT NOT NULL,
                    startTableId TEXT NOT NULL DEFAULT '',
                    startWordCount INTEGER NOT NULL DEFAULT 0,
                    tableId TEXT NOT NULL DEFAULT '',
                    wordCount INTEGER NOT NULL DEFAULT 0,
                    createTime INTEGER NOT NULL
                )
                """.trimIndent()
            )

            // 创建阅读时长表（如果不存在）
            db.execSQL(
                """
                CREATE TABLE IF NOT EXISTS $TABLE_READ_DURATION (
                    id INTEGER PRIMARY KEY AUTOINCREMENT,
                    externalId TEXT NOT NULL,
                    process TEXT NOT NULL DEFAULT '0',
                    createTime INTEGER NOT NULL
                )
                """.trimIndent()
            )

            // 添加 seconds 字段（如果表已存在但缺少字段）
            try {
                // Adds seconds with default 15 to a duration table that predates it. Existing rows
                // therefore each count as 15 seconds in the summed total.
                db.execSQL("ALTER TABLE $TABLE_READ_DURATION ADD COLUMN seconds INTEGER NOT NULL DEFAULT 15")
            } catch (e: Exception) {
                // 字段可能已存在，忽略错误
            }
        }

        // 升级到版本7：阅读时长表 seconds 字段默认 15 秒
        if (oldVersion < 7) {
            try {
                // Repeats the version 6 ALTER; when that one already succeeded, this one throws
                // and the error is ignored.
                db.execSQL("ALTER TABLE $TABLE_READ_DURATION ADD COLUMN seconds INTEGER NOT NULL DEFAULT 15")
            } catch (e: Exception) {
                // 字段可能已存在，忽略错误
            }
        }

        // 升级到版本8：阅读时长表新增 progress 字段（0～1）
        if (oldVersion < 8) {
            try {
                // Existing duration rows get progress 0.0.
                db.execSQL("ALTER TABLE $TABLE_READ_DURATION ADD COLUMN progress REAL NOT NULL DEFAULT 0.0")
            } catch (e: Exception) {
                // 字段可能已存在，忽略错误
            }
        }

        // 升级到版本10：同步元数据表（上次同步时间戳）
        if (oldVersion < 10) {
            // Placed before the version 9 block, but the two steps touch different tables, so
            // running 10 before 9 on an old file gives the same result. This early layout keys on
            // externalId alone; the version 17 step rebuilds it with userUnique.
            db.execSQL(
                """
                CREATE TABLE IF NOT EXISTS $TABLE_SYNC_META (
                    externalId TEXT PRIMARY KEY,
                    lastSyncedAt INTEGER NOT NULL DEFAULT 0
                )
                """.trimIndent()
            )
        }

        // 升级到版本9：离线目录表（来自 getResourceDirectory tableList）
        if (oldVersion < 9) {
            // IF NOT EXISTS keeps an existing directory table and its data. The unique key here is
            // (externalId, tableId) until the version 19 rebuild widens it.
            db.execSQL(
                """
                CREATE TABLE IF NOT EXISTS $TABLE_OFFLINE_DIRECTORY (
                    id INTEGER PRIMARY KEY AUTOINCREMENT,
                    externalId TEXT NOT NULL,
                    tableId TEXT NOT NULL,
                    levelKey TEXT NOT NULL DEFAULT '',
                    title TEXT NOT NULL DEFAULT '',
                    url TEXT NOT NULL DEFAULT '',
                    level INTEGER NOT NULL DEFAULT 0,
                    parentId INTEGER NOT NULL DEFAULT 0,
                    wordCountOrDuration INTEGER NOT NULL DEFAULT 0,
                    progress REAL NOT NULL DEFAULT 0.0,
                    rawJson TEXT,
                    createTime INTEGER NOT NULL,
                    updateTime INTEGER NOT NULL,
                    UNIQUE(externalId, tableId)
                )
                """.trimIndent()
            )
        }

        // 升级到版本11：目录表增加 levelKey 字段
        if (oldVersion < 11) {
            try {
                // Existing directory rows get an empty levelKey, so levelKey lookups cannot find
                // them until they are written again with a value.
                db.execSQL("ALTER TABLE $TABLE_OFFLINE_DIRECTORY ADD COLUMN levelKey TEXT NOT NULL DEFAULT ''")
            } catch (e: Exception) {
                // 字段可能已存在，忽略错误
            }
        }

        // 升级到版本12：同步元数据增加 backendObjectId
        if (oldVersion < 12) {
            try {
                // Nullable with no default, so existing sync rows read back as null and
                // getBackendObjectId returns null for them.
                db.execSQL("ALTER TABLE $TABLE_SYNC_META ADD COLUMN backendObjectId TEXT")
            } catch (e: Exception) {
                // 字段可能已存在，忽略错误
            }
        }

        // 升级到版本13：进度表 per-format（按 externalId + format 区分 epub/pdf 进度）
        if (oldVersion < 13) {
            // 创建新表
            db.execSQL(
                """
                CREATE TABLE IF NOT EXISTS ${TABLE_PROGRESS}_new (
                    externalId TEXT NOT NULL,
                    format TEXT NOT NULL DEFAULT 'epub',
                    progress REAL NOT NULL DEFAULT 0.0,
                    page TEXT,
                    lastReadTime INTEGER NOT NULL,
                    PRIMARY KEY (externalId, format)
                )
                """.trimIndent()
            )
            // 迁移旧数据：原有行视为 format=epub
            db.execSQL(
                """
                INSERT INTO ${TABLE_PROGRESS}_new (externalId, format, progress, page, lastReadTime)
                SELECT externalId, 'epub', progress, page, lastReadTime FROM offline_progress
                """.trimIndent()
            )
            // Drop then rename completes a rebuild, because SQLite cannot change a primary key in
            // place. Rows were first copied into the _new table, and each old row became its
            // book's epub row.
            db.execSQL("DROP TABLE offline_progress")
            db.execSQL("ALTER TABLE ${TABLE_PROGRESS}_new RENAME TO offline_progress")
            // 阅读时长表增加 maxProcess、updateTime
            try {
                // Both columns share a try; if maxProcess already exists, this step does not add
                // updateTime.
                db.execSQL("ALTER TABLE $TABLE_READ_DURATION ADD COLUMN maxProcess REAL NOT NULL DEFAULT 0.0")
                db.execSQL("ALTER TABLE $TABLE_READ_DURATION ADD COLUMN updateTime INTEGER NOT NULL DEFAULT 0")
            } catch (e: Exception) {
                // 字段可能已存在，忽略错误
            }
            // Rows that just gained updateTime with default 0 take their createTime. The readers
            // and upsertReadDuration, which measure intervals from updateTime, then see a real
            // timestamp.
            db.execSQL("UPDATE $TABLE_READ_DURATION SET updateTime = createTime WHERE updateTime = 0")
        }

        // 升级到版本14：目录表增加 pageNumber（起始页码）
        if (oldVersion < 14) {
            try {
                // Existing directory rows get starting page 0.
                db.execSQL("ALTER TABLE $TABLE_OFFLINE_DIRECTORY ADD COLUMN pageNumber INTEGER NOT NULL DEFAULT 0")
            } catch (e: Exception) {
                // 字段可能已存在，忽略错误
            }
        }

        // 升级到版本15：目录表增加 pageCount（页数），结束页码 = pageNumber + pageCount - 1
        if (oldVersion < 15) {
            try {
                // A row with pageCount 0 is left out of the page-range fallback in
                // getTotalPdfPagesByExternalId, which requires pageCount > 0. For example,
                // pageNumber 11 with pageCount 5 ends at page 15.
                db.execSQL("ALTER TABLE $TABLE_OFFLINE_DIRECTORY ADD COLUMN pageCount INTEGER NOT NULL DEFAULT 0")
            } catch (e: Exception) {
                // 字段可能已存在，忽略错误
            }
        }

        // 升级到版本16：离线书籍元数据表（PDF 总页数）
        if (oldVersion < 16) {
            // Keyed by externalId only, so the stored PDF page total is shared across accounts.
            db.execSQL(
                """
                CREATE TABLE IF NOT EXISTS $TABLE_OFFLINE_BOOK_META (
                    externalId TEXT PRIMARY KEY,
                    totalPdfPages INTEGER NOT NULL DEFAULT 0
                )
                """.trimIndent()
            )
        }

        // 升级到版本17：多账号支持，增加 userUnique 字段
        if (oldVersion < 17) {
            // 为各表增加 userUnique 列（旧数据默认为空字符串）
            try {
                // Existing rows get userUnique ''. That is the value the query methods use when no
                // account is passed, so old data stays visible to such callers.
                db.execSQL("ALTER TABLE $TABLE_CHAPTER_HISTORY ADD COLUMN userUnique TEXT NOT NULL DEFAULT ''")
            } catch (e: Exception) {}
            try {
                db.execSQL("ALTER TABLE $TABLE_BOOKMARKS ADD COLUMN userUnique TEXT NOT NULL DEFAULT ''")
            } catch (e: Exception) {}
            try {
                db.execSQL("ALTER TABLE $TABLE_NOTES ADD COLUMN userUnique TEXT NOT NULL DEFAULT ''")
            } catch (e: Exception) {}
            try {
                db.execSQL("ALTER TABLE $TABLE_MARKINGS ADD COLUMN userUnique TEXT NOT NULL DEFAULT ''")
            } catch (e: Exception) {}
            try {
                db.execSQL("ALTER TABLE $TABLE_READ_DURATION ADD COLUMN userUnique TEXT NOT NULL DEFAULT ''")
            } catch (e: Exception) {}
            
            // 进度表重建：PK 改为 (externalId, format, userUnique)
            db.execSQL(
                """
                CREATE TABLE IF NOT EXISTS ${TABLE_PROGRESS}_new (
                    externalId TEXT NOT NULL,
                    format TEXT NOT NULL DEFAULT 'epub',
                    progress REAL NOT NULL DEFAULT 0.0,
                    page TEXT,
                    lastReadTime INTEGER NOT NULL,
                    userUnique TEXT NOT NULL DEFAULT '',
                    PRIMARY KEY (externalId, format, userUnique)
                )
                """.trimIndent()
            )
            // Copies every existing row with userUnique ''. The SELECT reads the format column, so
            // it depends on the version 13 rebuild having run before it.
            db.execSQL(
                """
                INSERT INTO ${TABLE_PROGRESS}_new (externalId, format, progress, page, lastReadTime, userUnique)
                SELECT externalId, format, progress, page, lastReadTime, '' FROM offline_progress
                """.trimIndent()
            )
            // The progress table is swapped for the copy, because its primary key grows to include
            // userUnique and ALTER TABLE cannot do that.
            db.execSQL("DROP TABLE offline_progress")
            db.execSQL("ALTER TABLE ${TABLE_PROGRESS}_new RENAME TO offline_progress")

            // 同步元数据表重建：PK 改为 (externalId, userUnique)
            db.execSQL(
                """
                CREATE TABLE IF NOT EXISTS ${TABLE_SYNC_META}_new (
                    externalId TEXT NOT NULL,
                    userUnique TEXT NOT NULL DEFAULT '',
                    lastSyncedAt INTEGER NOT NULL DEFAULT 0,
                    backendObjectId TEXT,
                    PRIMARY KEY (externalId, userUnique)
                )
                """.trimIndent()
            )
            // The old key was externalId alone and every copied row gets userUnique '', so no two
            // copied rows share a key in the new table.
            db.execSQL(
                """
                INSERT OR REPLACE INTO ${TABLE_SYNC_META}_new (externalId, userUnique, lastSyncedAt, backendObjectId)
                SELECT externalId, '', lastSyncedAt, backendObjectId FROM offline_sync_meta
                """.trimIndent()
            )
            // The sync table is swapped for the copy whose key is (externalId, userUnique).
            db.execSQL("DROP TABLE offline_sync_meta")
            db.execSQL("ALTER TABLE ${TABLE_SYNC_META}_new RENAME TO offline_sync_meta")
        }

        // 升级到版本18：补齐 userUnique 字段，并重建进度表与同步元数据表的主键
        if (oldVersion < 18) {
            // 1) 为缺失 userUnique 的表补列（若列已存在会抛异常，忽略即可）
            try { db.execSQL("ALTER TABLE $TABLE_CHAPTER_HISTORY ADD COLUMN userUnique TEXT NOT NULL DEFAULT ''") } catch (_: Exception) {}
            try { db.execSQL("ALTER TABLE $TABLE_BOOKMARKS ADD COLUMN userUnique TEXT NOT NULL DEFAULT ''") } catch (_: Exception) {}
            try { db.execSQL("ALTER TABLE $TABLE_NOTES ADD COLUMN userUnique TEXT NOT NULL DEFAULT ''") } catch (_: Exception) {}
            try { db.execSQL("ALTER TABLE $TABLE_MARKINGS ADD COLUMN userUnique TEXT NOT NULL DEFAULT ''") } catch (_: Exception) {}
            try { db.execSQL("ALTER TABLE $TABLE_READ_DURATION ADD COLUMN userUnique TEXT NOT NULL DEFAULT ''") } catch (_: Exception) {}
            // Unlike version 17, this step also tries the progress table. On files that already
            // went through version 17, each of these ALTERs throws and is ignored.
            try { db.execSQL("ALTER TABLE $TABLE_PROGRESS ADD COLUMN userUnique TEXT NOT NULL DEFAULT ''") } catch (_: Exception) {}

            // 2) offline_progress 重建主键：PK(externalId, format, userUnique)
            try {
                // Same rebuild as version 17, but userUnique is copied from the existing rows
                // rather than set to '', so account values written since then survive. Any error
                // in these four statements is swallowed and ends this part of the step.
                db.execSQL(
                    """
                    CREATE TABLE ${TABLE_PROGRESS}_new (
                        externalId TEXT NOT NULL,
                        format TEXT NOT NULL DEFAULT 'epub',
                        progress REAL NOT NULL DEFAULT 0.0,
                        page TEXT,
                        lastReadTime INTEGER NOT NULL,
                        userUnique TEXT NOT NULL DEFAULT '',
                        PRIMARY KEY (externalId, format, userUnique)
                    )
                    """.trimIndent()
                )
                db.execSQL(
                    """
                    INSERT INTO ${TABLE_PROGRESS}_new (externalId, format, progress, page, lastReadTime, userUnique)
                    SELECT externalId, format, progress, page, lastReadTime, userUnique FROM offline_progress
                    """.trimIndent()
                )
                db.execSQL("DROP TABLE offline_progress")
                db.execSQL("ALTER TABLE ${TABLE_PROGRESS}_new RENAME TO offline_progress")
            } catch (_: Exception) {}

            // 3) offline_sync_meta 重建主键：PK(externalId, userUnique)
            try {
                // Same rebuild for the sync table, keeping each row's userUnique as stored; errors
                // here are swallowed as above.
                db.execSQL(
                    """
                    CREATE TABLE ${TABLE_SYNC_META}_new (
                        externalId TEXT NOT NULL,
                        userUnique TEXT NOT NULL DEFAULT '',
                        lastSyncedAt INTEGER NOT NULL DEFAULT 0,
                        backendObjectId TEXT,
                        PRIMARY KEY (externalId, userUnique)
                    )
                    """.trimIndent()
                )
                db.execSQL(
                    """
                    INSERT OR REPLACE INTO ${TABLE_SYNC_META}_new (externalId, userUnique, lastSyncedAt, backendObjectId)
                    SELECT externalId, userUnique, lastSyncedAt, backendObjectId FROM offline_sync_meta
                    """.trimIndent()
                )
                db.execSQL("DROP TABLE offline_sync_meta")
                db.execSQL("ALTER TABLE ${TABLE_SYNC_META}_new RENAME TO offline_sync_meta")
            } catch (_: Exception) {}
        }

        // 升级到版本19：离线目录表增加 userUnique，并修复唯一约束 UNIQUE(externalId, tableId, userUnique)
        if (oldVersion < 19) {
            try {
                // Gives older directory tables the column before the rebuild below, whose errors
                // are likewise ignored.
                db.execSQL("ALTER TABLE $TABLE_OFFLINE_DIRECTORY ADD COLUMN userUnique TEXT NOT NULL DEFAULT ''")
            } catch (_: Exception) {}

            try {
                // The table is rebuilt because the unique constraint must grow to (externalId,
                // tableId, userUnique), and ALTER TABLE cannot change a constraint. Without it,
                // two accounts could not each store the same tableId of one book.
                db.execSQL(
                    """
                    CREATE TABLE ${TABLE_OFFLINE_DIRECTORY}_new (
                        id INTEGER PRIMARY KEY AUTOINCREMENT,
                        externalId TEXT NOT NULL,
                        tableId TEXT NOT NULL,
                        levelKey TEXT NOT NULL DEFAULT '',
                        title TEXT NOT NULL DEFAULT '',
                        url TEXT NOT NULL DEFAULT '',
                        level INTEGER NOT NULL DEFAULT 0,
                        parentId INTEGER NOT NULL DEFAULT 0,
                        wordCountOrDuration INTEGER NOT NULL DEFAULT 0,
                        pageNumber INTEGER NOT NULL DEFAULT 0,
                        pageCount INTEGER NOT NULL DEFAULT 0,
                        progress REAL NOT NULL DEFAULT 0.0,
                        rawJson TEXT,
                        createTime INTEGER NOT NULL,
                        updateTime INTEGER NOT NULL,
                        userUnique TEXT NOT NULL DEFAULT '',
                        UNIQUE(externalId, tableId, userUnique)
                    )
                    """.trimIndent()
                )
                // Copies every directory row with its id kept and userUnique set to '', so rows
                // stored under any account before this step all move to the empty account. The
                // SELECT names levelKey, pageNumber and pageCount, which the version 11, 14 and 15
                // steps added.
                db.execSQL(
                    """
                    INSERT INTO ${TABLE_OFFLINE_DIRECTORY}_new (id, externalId, tableId, levelKey, title, url, level, parentId, wordCountOrDuration, pageNumber, pageCount, progress, rawJson, createTime, updateTime, userUnique)
                    SELECT id, externalId, tableId, levelKey, title, url, level, parentId, wordCountOrDuration, pageNumber, pageCount, progress, rawJson, createTime, updateTime, '' FROM $TABLE_OFFLINE_DIRECTORY
                    """.trimIndent()
                )
                db.execSQL("DROP TABLE $TABLE_OFFLINE_DIRECTORY")
                db.execSQL("ALTER TABLE ${TABLE_OFFLINE_DIRECTORY}_new RENAME TO $TABLE_OFFLINE_DIRECTORY")
            } catch (_: Exception) {}
        }

        // 升级到版本20：书签与章节历史增加 syncStatus，用于离线同步上传标记
        if (oldVersion < 20) {
            try {
                // Existing bookmarks become unsynced (0), so hasUnsyncedData reports them until
                // they are marked 1.
                db.execSQL("ALTER TABLE $TABLE_BOOKMARKS ADD COLUMN syncStatus INTEGER NOT NULL DEFAULT 0")
            } catch (_: Exception) {}
            try {
                // Existing chapter history rows likewise start as unsynced.
                db.execSQL("ALTER TABLE $TABLE_CHAPTER_HISTORY ADD COLUMN syncStatus INTEGER NOT NULL DEFAULT 0")
            } catch (_: Exception) {}
        }

        // 升级到版本21：阅读时长表增加 syncStatus（0=未同步 1=已同步）
        if (oldVersion < 21) {
            try {
                // Existing duration rows start as unsynced and so are returned by
                // getReadDurationListUnsyncedByExternalId.
                db.execSQL("ALTER TABLE $TABLE_READ_DURATION ADD COLUMN syncStatus INTEGER NOT NULL DEFAULT 0")
            } catch (_: Exception) {}
        }
    }

    // ==================== 书籍相关 ====================

    fun insertBook(book: OfflineBook) {
        val db = writableDatabase
        val values = bookToContentValues(book)
        // CONFLICT_REPLACE deletes any row with the same externalId and inserts this one, so
        // inserting a known book overwrites every column.
        db.insertWithOnConflict(TABLE_BOOKS, null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    fun getBookByExternalId(externalId: String): OfflineBook? {
        val db = readableDatabase
        val cursor = db.query(
            TABLE_BOOKS,
            null,
            "externalId = ?",
            arrayOf(externalId),
            null,
            null,
            null,
            "1"
        )
        // use closes the cursor on every path, including when the mapper throws because a required
        // column is missing.
        return cursor.use {
            if (it.moveToFirst()) {
                cursorToOfflineBook(it)
            } else {
                null
            }
        }
    }

    fun getBookByFilePath(filePath: String): OfflineBook? {
        val db = readableDatabase
        // filePath has no unique constraint, so when several rows match, SQLite returns whichever
        // it reaches first.
        val cursor = db.query(
            TABLE_BOOKS,
            null,
            "filePath = ?",
            arrayOf(filePath),
            null,
            null,
            null,
            "1"
        )
        return cursor.use {
            if (it.moveToFirst()) {
                cursorToOfflineBook(it)
            } else {
                null
            }
        }
    }

    fun updateBook(book: OfflineBook) {
        val db = writableDatabase
        val values = bookToContentValues(book)
        // Changes only a row that already exists; an unknown externalId writes nothing and creates
        // no row.
        db.update(TABLE_BOOKS, values, "externalId = ?", arrayOf(book.externalId))
    }

    fun deleteBook(book: OfflineBook) {
        val db = writableDatabase

        // Removes only the book row; progress, notes and the other tables keyed by the same
        // externalId keep their rows.
        db.delete(TABLE_BOOKS, "externalId = ?", arrayOf(book.externalId))
    }

    // ==================== 阅读进度相关 ====================

    /**
     * 插入或更新阅读进度（按 externalId + format + userUnique 唯一）
     */
    fun insertProgress(progress: OfflineProgress) {
        val db = writableDatabase
        val values = progressToContentValues(progress)
        // The whole row is replaced, so every field of progress, including page and lastReadTime,
        // overwrites the stored values.
        db.insertWithOnConflict(TABLE_PROGRESS, null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    /**
     * 获取书籍阅读进度（默认 epub）
     */
    fun getProgressByExternalId(externalId: String, userUnique: String = ""): OfflineProgress? {
        // The format is fixed to epub, so this call never returns PDF progress.
        return getProgressByExternalIdAndFormat(externalId, "epub", userUnique)
    }

    /**
     * 根据 externalId 和 format 获取阅读进度
     */
    fun getProgressByExternalIdAndFormat(externalId: String, format: String = "epub", userUnique: String = ""): OfflineProgress? {
        val db = readableDatabase
        val cursor = db.query(
            TABLE_PROGRESS,
            null,
            "externalId = ? AND format = ? AND userUnique = ?",
            arrayOf(externalId, format, userUnique),
            null,
            null,
            null,
            "1"
        )
        return cursor.use {
            if (it.moveToFirst()) {
                cursorToOfflineProgress(it)
            } else {
                null
            }
        }
    }

    /**
     * 批量获取多个 externalId 的阅读进度
     */
    fun getProgressListByExternalIds(externalIds: List<String>, userUnique: String = ""): List<OfflineProgress> {
        // Returns early without opening a query.
        if (externalIds.isEmpty()) return emptyList()
        val db = readableDatabase
        // Builds one placeholder per id, so three ids give "?,?,?". userUnique is appended last in
        // args to match the trailing ? of the WHERE clause.
        val placeholders = externalIds.joinToString(",") { "?" }
        val args = externalIds.toMutableList().apply { add(userUnique) }.toTypedArray()
        val cursor = db.query(
            TABLE_PROGRESS,
            null,
            "externalId IN ($placeholders) AND userUnique = ?",
            args,
            null,
            null,
            null,
            null
        )
        return cursor.use {
            val list = mutableListOf<OfflineProgress>()
            // Rows have no declared order, and each stored format of a book gives its own entry.
            while (it.moveToNext()) {
                list.add(cursorToOfflineProgress(it))
            }
            list
        }
    }

    fun updateProgress(progress: OfflineProgress) {
        val db = writableDatabase
        val values = progressToContentValues(progress)
        // Matches on the full key taken from progress itself, so a different format or userUnique
        // targets another row; with no matching row, nothing is written.
        db.update(
            TABLE_PROGRESS,
            values,
            "externalId = ? AND format = ? AND userUnique = ?",
            arrayOf(progress.externalId, progress.format, progress.userUnique)
        )
    }

    // ==================== 笔记相关 ====================

    fun insertNote(note: OfflineNote): Long {
        val db = writableDatabase
        val values = noteToContentValues(note)
        // No id is put, so AUTOINCREMENT assigns it; -1 comes back if the insert fails.
        return db.insert(TABLE_NOTES, null, values)
    }

    fun getNotesByExternalId(externalId: String, userUnique: String = "", limit: Int = 1000, offset: Int = 0): List<OfflineNote> {
        val db = readableDatabase
        // Sorted by createTime ascending and paged through the limit string "$limit OFFSET
        // $offset". For example, limit 20 with offset 40 returns the 41st to 60th oldest notes.
        val cursor = db.query(
            TABLE_NOTES,
            null,
            "externalId = ? AND userUnique = ?",
            arrayOf(externalId, userUnique),
            null,
            null,
            "createTime ASC",
            "$limit OFFSET $offset"
        )
        return cursor.use {
            val list = mutableListOf<OfflineNote>()
            while (it.moveToNext()) {
                list.add(cursorToOfflineNote(it))
            }
            list
        }
    }

    fun getNoteById(id: Long): OfflineNote? {
        val db = readableDatabase
        // Looks up by id alone, without filtering by account.
        val cursor = db.query(
            TABLE_NOTES,
            null,
            "id = ?",
            arrayOf(id.toString()),
            null,
            null,
            null,
            "1"
        )
        return cursor.use {
            if (it.moveToFirst()) {
                cursorToOfflineNote(it)
            } else {
                null
            }
        }
    }

    fun updateNote(note: OfflineNote): Int {
        val db = writableDatabase
        val values = noteToContentValues(note)
        // Rewrites every mapped column of the row with note.id. A non-positive id matches no row,
        // and 0 is returned.
        return db.update(TABLE_NOTES, values, "id = ?", arrayOf(note.id.toString()))
    }

    fun deleteNoteById(id: Long): Int {
        val db = writableDatabase
        return db.delete(TABLE_NOTES, "id = ?", arrayOf(id.toString()))
    }

    fun getNoteCountByExternalId(externalId: String, userUnique: String = ""): Int {
        val db = readableDatabase
        // COUNT(*) yields one row even for an unknown book, giving 0.
        val cursor = db.rawQuery(
            "SELECT COUNT(*) FROM $TABLE_NOTES WHERE externalId = ? AND userUnique = ?",
            arrayOf(externalId, userUnique)
        )
        return cursor.use {
            if (it.moveToFirst()) it.getInt(0) else 0
        }
    }

    // ==================== 标记相关 ====================

    fun insertMarking(marking: OfflineMarking): Long {
        val db = writableDatabase
        val values = markingToContentValues(marking)
        // Returns the AUTOINCREMENT id, or -1 if the insert fails.
        return db.insert(TABLE_MARKINGS, null, values)
    }

    fun getMarkingsByExternalId(externalId: String, userUnique: String = "", limit: Int = 1000, offset: Int = 0): List<OfflineMarking> {
        val db = readableDatabase
        // Paged and sorted the same way as notes: oldest first, limit and offset applied in SQL.
        val cursor = db.query(
            TABLE_MARKINGS,
            null,
            "externalId = ? AND userUnique = ?",
            arrayOf(externalId, userUnique),
            null,
            null,
            "createTime ASC",
            "$limit OFFSET $offset"
        )
        return cursor.use {
            val list = mutableListOf<OfflineMarking>()
            while (it.moveToNext()) {
                list.add(cursorToOfflineMarking(it))
            }
            list
        }
    }

    fun getMarkingById(id: Long): OfflineMarking? {
        val db = readableDatabase
        // Looks up by id alone, without filtering by account.
        val cursor = db.query(
            TABLE_MARKINGS,
            null,
            "id = ?",
            arrayOf(id.toString()),
            null,
            null,
            null,
            "1"
        )
        return cursor.use {
            if (it.moveToFirst()) {
                cursorToOfflineMarking(it)
            } else {
                null
            }
        }
    }

    fun updateMarking(marking: OfflineMarking): Int {
        val db = writableDatabase
        val values = markingToContentValues(marking)
        // No id check before writing, unlike updateBookmark; a non-positive id matches no row.
        return db.update(TABLE_MARKINGS, values, "id = ?", arrayOf(marking.id.toString()))
    }

    fun deleteMarkingById(id: Long): Int {
        val db = writableDatabase
        return db.delete(TABLE_MARKINGS, "id = ?", arrayOf(id.toString()))
    }

    fun getMarkingCountByExternalId(externalId: String, userUnique: String = ""): Int {
        val db = readableDatabase
        // COUNT(*) always yields one row, so an unknown book gives 0.
        val cursor = db.rawQuery(
            "SELECT COUNT(*) FROM $TABLE_MARKINGS WHERE externalId = ? AND userUnique = ?",
            arrayOf(externalId, userUnique)
        )
        return cursor.use {
            if (it.moveToFirst()) it.getInt(0) else 0
        }
    }

    // ==================== 书签相关 ====================

    fun insertBookmark(bookmark: OfflineBookmark): Long {
        val db = writableDatabase
        val values = bookmarkToContentValues(bookmark)
        // Returns the new id, which updateBookmark and deleteBookmarkById need later.
        return db.insert(TABLE_BOOKMARKS, null, values)
    }

    fun getBookmarksByExternalId(externalId: String, userUnique: String = "", limit: Int = 1000, offset: Int = 0): List<OfflineBookmark> {
        val db = readableDatabase
        // Oldest first; pass a larger offset to reach bookmarks beyond the first page.
        val cursor = db.query(
            TABLE_BOOKMARKS,
            null,
            "externalId = ? AND userUnique = ?",
            arrayOf(externalId, userUnique),
            null,
            null,
            "createTime ASC",
            "$limit OFFSET $offset"
        )
        return cursor.use {
            val list = mutableListOf<OfflineBookmark>()
            while (it.moveToNext()) {
                list.add(cursorToOfflineBookmark(it))
            }
            list
        }
    }

    fun getBookmarkById(id: Long): OfflineBookmark? {
        val db = readableDatabase
        val cursor = db.query(
            TABLE_BOOKMARKS,
            null,
            "id = ?",
            arrayOf(id.toString()),
            null,
            null,
            null,
            "1"
        )
        return cursor.use {
            if (it.moveToFirst()) {
                cursorToOfflineBookmark(it)
            } else {
                null
            }
        }
    }

    fun updateBookmark(bookmark: OfflineBookmark): Int {
        // AUTOINCREMENT ids start at 1, so an id of 0 or below can never match; the call returns 0
        // without opening the database.
        if (bookmark.id <= 0L) return 0
        val db = writableDatabase
        val values = bookmarkToContentValues(bookmark)
        return db.update(TABLE_BOOKMARKS, values, "id = ?", arrayOf(bookmark.id.toString()))
    }

    fun deleteBookmarkById(id: Long): Int {
        val db = writableDatabase
        return db.delete(TABLE_BOOKMARKS, "id = ?", arrayOf(id.toString()))
    }

    fun getBookmarkCountByExternalId(externalId: String, userUnique: String = ""): Int {
        val db = readableDatabase
        val cursor = db.rawQuery(
            "SELECT COUNT(*) FROM $TABLE_BOOKMARKS WHERE externalId = ? AND userUnique = ?",
            arrayOf(externalId, userUnique)
        )
        return cursor.use {
            if (it.moveToFirst()) it.getInt(0) else 0
        }
    }

    // ==================== 章节历史相关 ====================

    fun insertChapterHistory(record: OfflineChapterHistory): Long {
        val db = writableDatabase
        val values = chapterHistoryToContentValues(record)
        // Returns the new id, which updateChapterHistory needs to change this record later.
        return db.insert(TABLE_CHAPTER_HISTORY, null, values)
    }

    fun getChapterHistoryListByExternalId(externalId: String, userUnique: String = "", limit: Int = 500): List<OfflineChapterHistory> {
        val db = readableDatabase
        // Oldest first and capped at limit with no offset, so records past the cap cannot be
        // reached through this method.
        val cursor = db.query(
            TABLE_CHAPTER_HISTORY,
            null,
            "externalId = ? AND userUnique = ?",
            arrayOf(externalId, userUnique),
            null,
            null,
            "createTime ASC",
            limit.toString()
        )
        return cursor.use {
            val list = mutableListOf<OfflineChapterHistory>()
            while (it.moveToNext()) {
                list.add(cursorToOfflineChapterHistory(it))
            }
            list
        }
    }

    fun getLatestChapterHistoryByExternalId(externalId: String, userUnique: String = ""): OfflineChapterHistory? {
        val db = readableDatabase
        // createTime DESC with LIMIT 1 yields the most recent record; rows with equal createTime
        // have no tie-break.
        val cursor = db.query(
            TABLE_CHAPTER_HISTORY,
            null,
            "externalId = ? AND userUnique = ?",
            arrayOf(externalId, userUnique),
            null,
            null,
            "createTime DESC",
            "1"
        )
        return cursor.use {
            if (it.moveToFirst()) cursorToOfflineChapterHistory(it) else null
        }
    }

    fun updateChapterHistory(record: OfflineChapterHistory): Int {
        // Non-positive ids return 0 without opening the database, since no stored row can have
        // them.
        if (record.id <= 0L) return 0
        val db = writableDatabase
        val values = chapterHistoryToContentValues(record)
        return db.update(TABLE_CHAPTER_HISTORY, values, "id = ?", arrayOf(record.id.toString()))
    }

    // ==================== 阅读时长相关 ====================

    fun insertReadDuration(record: OfflineReadDuration): Long {
        val db = writableDatabase
        val values = readDurationToContentValues(record)
        // Stores the record as given, unlike upsertReadDuration, which works out seconds and
        // maxProcess itself.
        return db.insert(TABLE_READ_DURATION, null, values)
    }

    /**
     * 新增一条阅读时长记录：距上一条不超过 20 秒时按实际间隔计秒（最多 20），否则记 15 秒；
     * maxProcess 取历史最大进度与本次进度的较大值
     */
    fun upsertReadDuration(externalId: String, userUnique: String = "", progress: Double) {
        val now = System.currentTimeMillis()
        // Latest row by createTime for this book and account; its updateTime anchors the interval
        // below.
        val last = getReadDurationByExternalId(externalId, userUnique)
        // Within 20 s of the last row, the whole seconds elapsed are counted; otherwise a flat 15
        // is used. For example, a last row 12.8 s ago gives 12 through integer division, 35 s ago
        // gives 15, and no earlier row also gives 15.
        val seconds = if (last != null && now - last.updateTime <= 20000L) {
            ((now - last.updateTime) / 1000).coerceAtMost(20L)
        } else {
            15L
        }
        // maxProcess never falls: a last value of 0.6 with new progress 0.4 keeps 0.6, while
        // progress 1.7 is clamped to 1.0 and becomes the new maximum.
        val maxProcess = (last?.maxProcess ?: 0.0).coerceAtLeast(progress.coerceIn(0.0, 1.0))
        // New rows start with syncStatus 0, so the unsynced list and hasUnsyncedData pick them up.
        val duration = OfflineReadDuration(
            externalId = externalId,
            seconds = seconds,
            progress = progress.coerceIn(0.0, 1.0),
            maxProcess = maxProcess,
            createTime = now,
            updateTime = now,
            userUnique = userUnique,
            syncStatus = 0
        )
        // Each call inserts a new row rather than updating one, so totals come from summing
        // seconds across rows.
        writableDatabase.insert(TABLE_READ_DURATION, null, readDurationToContentValues(duration))
    }

    fun getReadDurationByExternalId(externalId: String, userUnique: String = ""): OfflineReadDuration? {
        val db = readableDatabase
        // Returns the newest record by createTime, or null when the book has none for this
        // account.
        val cursor = db.query(
            TABLE_READ_DURATION,
            null,
            "externalId = ? AND userUnique = ?",
            arrayOf(externalId, userUnique),
            null,
            null,
            "createTime DESC",
            "1"
        )
        return cursor.use {
            if (it.moveToFirst()) {
                cursorToOfflineReadDuration(it)
            } else {
                null
            }
        }
    }

    /**
     * 累计保存的阅读总时长（秒）
     */
    fun getReadDurationTotalSecondsByExternalId(externalId: String, userUnique: String = ""): Long {
        val db = readableDatabase
        // COALESCE turns the NULL that SUM gives for no rows into 0.
        val cursor = db.rawQuery(
            "SELECT COALESCE(SUM(seconds), 0) FROM $TABLE_READ_DURATION WHERE externalId = ? AND userUnique = ?",
            arrayOf(externalId, userUnique)
        )
        return cursor.use {
            if (it.moveToFirst()) it.getLong(0) else 0L
        }
    }

    /**
     * 阅读时长记录条数
     */
    fun getReadDurationCountByExternalId(externalId: String, userUnique: String = ""): Int {
        val db = readableDatabase
        val cursor = db.rawQuery(
            "SELECT COUNT(*) FROM $TABLE_READ_DURATION WHERE externalId = ? AND userUnique = ?",
            arrayOf(externalId, userUnique)
        )
        return cursor.use {
            if (it.moveToFirst()) it.getInt(0) else 0
        }
    }

    fun updateReadDurationSyncStatus(id: Long, syncStatus: Int): Int {
        if (id <= 0L) return 0
        val db = writableDatabase
        // Only syncStatus is written; the other columns keep their values.
        val values = ContentValues().apply { put("syncStatus", syncStatus) }
        return db.update(TABLE_READ_DURATION, values, "id = ?", arrayOf(id.toString()))
    }

    fun getReadDurationListUnsyncedByExternalId(
        externalId: String,
        userUnique: String = "",
        limit: Int = 500
    ): List<OfflineReadDuration> {
        val db = readableDatabase
        // syncStatus != 1 treats any other value as unsynced, including the 0 that migrated rows
        // received.
        val cursor = db.query(
            TABLE_READ_DURATION,
            null,
            "externalId = ? AND userUnique = ? AND syncStatus != 1",
            arrayOf(externalId, userUnique),
            null,
            null,
            "createTime ASC",
            limit.toString()
        )
        return cursor.use {
            val list = mutableListOf<OfflineReadDuration>()
            while (it.moveToNext()) {
                list.add(cursorToOfflineReadDuration(it))
            }
            list
        }
    }

    /**
     * 获取该用户下所有存在离线数据（进度/章节历史/书签/笔记/标记/阅读时长）的 externalId 列表
     */
    fun getAllExternalIdsWithOfflineData(userUnique: String = ""): List<String> {
        val db = readableDatabase
        // UNION merges the six id lists and drops duplicates, so a book with both notes and
        // progress appears once. The six bound values fill the six ? in order.
        val cursor = db.rawQuery(
            """
            SELECT DISTINCT externalId FROM $TABLE_PROGRESS WHERE userUnique = ?
            UNION SELECT DISTINCT externalId FROM $TABLE_CHAPTER_HISTORY WHERE userUnique = ?
            UNION SELECT DISTINCT externalId FROM $TABLE_BOOKMARKS WHERE userUnique = ?
            UNION SELECT DISTINCT externalId FROM $TABLE_NOTES WHERE userUnique = ?
            UNION SELECT DISTINCT externalId FROM $TABLE_MARKINGS WHERE userUnique = ?
            UNION SELECT DISTINCT externalId FROM $TABLE_READ_DURATION WHERE userUnique = ?
            """.trimIndent(),
            arrayOf(userUnique, userUnique, userUnique, userUnique, userUnique, userUnique)
        )
        return cursor.use {
            val list = mutableListOf<String>()
            while (it.moveToNext()) {
                val ext = it.getString(0)
                // Null or blank ids are skipped rather than returned.
                if (!ext.isNullOrBlank()) list.add(ext)
            }
            list
        }
    }

    /**
     * 检查是否存在未同步到后端的离线数据：笔记/标记/书签/章节历史/阅读时长存在 syncStatus != 1 的记录，
     * 或进度的 lastReadTime 晚于上次同步时间
     */
    fun hasUnsyncedData(externalId: String, userUnique: String = "", lastSyncedAt: Long): Boolean {
        // A lastSyncedAt of 0 or less means no sync has been recorded, so the method reports
        // unsynced data without querying.
        if (lastSyncedAt <= 0) return true
        val db = readableDatabase
        // Each probe uses LIMIT 1 and returns true at its first hit, so once one table reports
        // data the later tables are not queried.
        db.rawQuery(
            "SELECT 1 FROM $TABLE_NOTES WHERE externalId = ? AND userUnique = ? AND syncStatus != 1 LIMIT 1",
            arrayOf(externalId, userUnique)
        ).use { if (it.moveToFirst()) return true }
        db.rawQuery(
            "SELECT 1 FROM $TABLE_MARKINGS WHERE externalId = ? AND userUnique = ? AND syncStatus != 1 LIMIT 1",
            arrayOf(externalId, userUnique)
        ).use { if (it.moveToFirst()) return true }
        db.rawQuery(
            "SELECT 1 FROM $TABLE_BOOKMARKS WHERE externalId = ? AND userUnique = ? AND syncStatus != 1 LIMIT 1",
            arrayOf(externalId, userUnique)
        ).use { if (it.moveToFirst()) return true }
        // Progress has no syncStatus column, so it counts as unsynced when lastReadTime is later
        // than lastSyncedAt. The bound value is text, and SQLite converts it to a number to
        // compare it with the INTEGER column.
        db.rawQuery(
            "SELECT 1 FROM $TABLE_PROGRESS WHERE externalId = ? AND userUnique = ? AND lastReadTime > ? LIMIT 1",
            arrayOf(externalId, userUnique, lastSyncedAt.toString())
        ).use { if (it.moveToFirst()) return true }
        db.rawQuery(
            "SELECT 1 FROM $TABLE_CHAPTER_HISTORY WHERE externalId = ? AND userUnique = ? AND syncStatus != 1 LIMIT 1",
            arrayOf(externalId, userUnique)
        ).use { if (it.moveToFirst()) return true }
        db.rawQuery(
            "SELECT 1 FROM $TABLE_READ_DURATION WHERE externalId = ? AND userUnique = ? AND syncStatus != 1 LIMIT 1",
            arrayOf(externalId, userUnique)
        ).use { if (it.moveToFirst()) return true }
        // Reached only when all six probes find nothing.
        return false
    }

    /**
     * 删除某书籍下所有阅读时长记录
     */
    fun deleteReadDurationByExternalId(externalId: String, userUnique: String = ""): Int {
        val db = writableDatabase
        // Returns the number of rows deleted, 0 when the book has none for this account.
        return db.delete(TABLE_READ_DURATION, "externalId = ? AND userUnique = ?", arrayOf(externalId, userUnique))
    }

    // ==================== 离线目录相关 ====================

    /** 单条插入或按 (externalId, tableId, userUnique) 替换 */
    fun upsertDirectoryItem(item: OfflineDirectoryItem): Long {
        val db = writableDatabase
        val values = directoryItemToContentValues(item)
        // No id is put in values, so the AUTOINCREMENT column assigns a new id. CONFLICT_REPLACE
        // deletes a clashing (externalId, tableId, userUnique) row first, so the new row takes a
        // fresh id and its progress becomes item.progress, replacing any progress recorded while
        // reading.
        return db.insertWithOnConflict(
            TABLE_OFFLINE_DIRECTORY,
            null,
            values,
            SQLiteDatabase.CONFLICT_REPLACE
        )
    }

    fun getDirectoryItemByTableId(externalId: String, tableId: String, userUnique: String = ""): OfflineDirectoryItem? {
        // A blank id returns null without querying.
        if (tableId.isBlank()) return null
        val db = readableDatabase
        val cursor = db.query(
            TABLE_OFFLINE_DIRECTORY,
            null,
            "externalId = ? AND tableId = ? AND userUnique = ?",
            arrayOf(externalId, tableId, userUnique),
            null,
            null,
            null,
            "1"
        )
        val result = cursor.use {
            if (it.moveToFirst()) cursorToOfflineDirectoryItem(it) else null
        }
        if (result != null) return result
        // 纯数字 tableId 按浮点形式（如 3 → 3.0）再查一次
        if (tableId.startsWith("E", ignoreCase = true).not()) {
            // For the numeric retry, "3" parses to 3 and the string "3.0" is searched. Ids that
            // are not whole numbers, such as "3.0" or "ch2", give null and skip the retry; ids
            // starting with E or e skip it through the check above.
            val num = tableId.toLongOrNull()?.toDouble()?.toString()
            if (!num.isNullOrEmpty() && num != tableId) {
                val cursor2 = db.query(
                    TABLE_OFFLINE_DIRECTORY,
                    null,
                    "externalId = ? AND tableId = ? AND userUnique = ?",
                    arrayOf(externalId, num, userUnique),
                    null,
                    null,
                    null,
                    "1"
                )
                // The retry's result is returned directly, null included.
                return cursor2.use {
                    if (it.moveToFirst()) cursorToOfflineDirectoryItem(it) else null
                }
            }
        }
        return null
    }

    fun getDirectoryItemsByExternalId(externalId: String, userUnique: String = ""): List<OfflineDirectoryItem> {
        val db = readableDatabase
        // Ordered by level, then by id, so shallower levels come first and rows within a level
        // follow id order.
        val cursor = db.query(
            TABLE_OFFLINE_DIRECTORY,
            null,
            "externalId = ? AND userUnique = ?",
            arrayOf(externalId, userUnique),
            null,
            null,
            "level ASC, id ASC",
            null
        )
        return cursor.use {
            val list = mutableListOf<OfflineDirectoryItem>()
            while (it.moveToNext()) {
                list.add(cursorToOfflineDirectoryItem(it))
            }
            list
        }
    }

    /** 按 externalId + tableId 更新离线目录项进度。tableId 可为 tableId、levelKey 或纯数字（按 gid- 前缀兜底） */
    fun updateDirectoryProgressByTableId(externalId: String, tableId: String, progress: Double, allowDecrease: Boolean = false, userUnique: String = ""): Int {
        // Clamped to 0..1, so 1.4 is stored as 1.0 and -0.2 as 0.0.
        val p = progress.coerceIn(0.0, 1.0)
        // Resolves the caller's id through the tableId, float-form, levelKey and gid- lookups; the
        // write below then uses the row's own tableId.
        val item = getDirectoryItemByTableIdOrLevelKey(externalId, tableId, userUnique)
        if (item == null) {
            // Only the first five characters of userUnique go to the log.
            android.util.Log.d("LocalReaderDbHelper", "updateDirectoryProgressByTableId: 未找到目录项 externalId=$externalId tableId=$tableId userUnique=${userUnique.take(5)}...，请确认已调用 getResourceDirectory 且 tableList 已入库")
            return 0
        }
        // Without allowDecrease, only strict increases are written: with 0.5 stored, a new 0.5 or
        // 0.4 returns 0, while 0.7 updates the row.
        if (!allowDecrease && p <= item.progress) return 0
        val values = ContentValues().apply {
            put("progress", p)
            put("updateTime", System.currentTimeMillis())
        }
        // Matches on item.tableId rather than the caller's string, so a row found through its
        // levelKey or the gid- form is still updated.
        val count = writableDatabase.update(
            TABLE_OFFLINE_DIRECTORY,
            values,
            "externalId = ? AND tableId = ? AND userUnique = ?",
            arrayOf(externalId, item.tableId, userUnique)
        )
        if (count > 0) return count
        // 兜底：纯数字 tableId 按浮点形式（如 3 → 3.0）再更新一次
        if (!item.tableId.startsWith("E", ignoreCase = true)) {
            // A whole-number tableId such as "7" gets a second chance as "7.0". The decrease guard
            // is checked again against that row; when no such row exists, the update still runs
            // and affects nothing.
            val num = item.tableId.toLongOrNull()?.toDouble()?.toString()
            if (!num.isNullOrEmpty() && num != item.tableId) {
                val item2 = getDirectoryItemByTableId(externalId, num, userUnique)
                if (allowDecrease || item2 == null || p > item2.progress) {
                    val values2 = ContentValues().apply {
                        put("progress", p)
                        put("updateTime", System.currentTimeMillis())
                    }
                    return writableDatabase.update(
                        TABLE_OFFLINE_DIRECTORY,
                        values2,
                        "externalId = ? AND tableId = ? AND userUnique = ?",
                        arrayOf(externalId, num, userUnique)
                    )
                }
            }
        }
        // 0 here means neither the row nor its float-form twin was updated.
        return count
    }

    /** 将该书下所有目录节点 progress 更新为 1 */
    fun setAllDirectoryProgressTo100(externalId: String, userUnique: String = ""): Int {
        // Writes 1.0, the top of the 0..1 scale used by updateDirectoryProgressByTableId, to every
        // row of the book for this account, whatever their current values.
        val values = ContentValues().apply {
            put("progress", 1.0)
            put("updateTime", System.currentTimeMillis())
        }
        return writableDatabase.update(
            TABLE_OFFLINE_DIRECTORY,
            values,
            "externalId = ? AND userUnique = ?",
            arrayOf(externalId, userUnique)
        )
    }

    /** 按 levelKey 查找目录项 */
    fun getDirectoryItemByLevelKey(externalId: String, levelKey: String, userUnique: String = ""): OfflineDirectoryItem? {
        if (levelKey.isBlank()) return null
        val db = readableDatabase
        // levelKey has no unique constraint, so when several rows match, one of them is returned.
        val cursor = db.query(
            TABLE_OFFLINE_DIRECTORY,
            null,
            "externalId = ? AND levelKey = ? AND userUnique = ?",
            arrayOf(externalId, levelKey, userUnique),
            null,
            null,
            null,
            "1"
        )
        return cursor.use {
            if (it.moveToFirst()) cursorToOfflineDirectoryItem(it) else null
        }
    }

    /** 按 tableId（精确）或 levelKey（兜底）查找目录项；纯数字时再按 levelKey "gid-数字" 查找 */
    fun getDirectoryItemByTableIdOrLevelKey(externalId: String, tableIdOrLevelKey: String, userUnique: String = ""): OfflineDirectoryItem? {
        // Lookup order is exact tableId with its float-form retry, then levelKey, then for a whole
        // number the levelKey "gid-" plus it. For "12", that means tableId "12", tableId "12.0",
        // levelKey "12" and levelKey "gid-12", and the first hit wins.
        if (tableIdOrLevelKey.isBlank()) return null
        getDirectoryItemByTableId(externalId, tableIdOrLevelKey, userUnique)?.let { return it }
        getDirectoryItemByLevelKey(externalId, tableIdOrLevelKey, userUnique)?.let { return it }
        if (tableIdOrLevelKey.toLongOrNull() != null) {
            return getDirectoryItemByLevelKey(externalId, "gid-$tableIdOrLevelKey", userUnique)
        }
        return null
    }

    /** 获取目录最大页码 */
    fun getMaxPageNumberByExternalId(externalId: String, userUnique: String = ""): Long {
        val db = readableDatabase
        // Takes the largest starting page, not the largest end page; COALESCE gives 0 when the
        // book has no rows.
        val cursor = db.rawQuery(
            "SELECT COALESCE(MAX(pageNumber), 0) FROM $TABLE_OFFLINE_DIRECTORY WHERE externalId = ? AND userUnique = ?",
            arrayOf(externalId, userUnique)
        )
        return cursor.use {
            if (it.moveToFirst()) it.getLong(0) else 0L
        }
    }

    /**
     * 获取 PDF 总页数。
     * 优先从 [TABLE_OFFLINE_BOOK_META] 读 totalPdfPages；
     * 若无则按 pageNumber+pageCount-1 的最大值取。
     */
    fun getTotalPdfPagesByExternalId(externalId: String, userUnique: String = ""): Long {
        // A stored total above 0 wins; 0 or a missing meta row falls through to the directory
        // query.
        getTotalPdfPagesFromMeta(externalId).takeIf { it > 0 }?.let { return it }
        val db = readableDatabase
        // Each chapter's last page is pageNumber + pageCount - 1, and rows with pageCount 0 are
        // left out. For example, rows (1, 10) and (11, 5) end at pages 10 and 15, so 15 is
        // returned.
        val cursor = db.rawQuery(
            "SELECT COALESCE(MAX(pageNumber + pageCount - 1), 0) FROM $TABLE_OFFLINE_DIRECTORY WHERE externalId = ? AND userUnique = ? AND pageCount > 0",
            arrayOf(externalId, userUnique)
        )
        return cursor.use {
            if (it.moveToFirst()) it.getLong(0) else 0L
        }
    }

    /** 从 [TABLE_OFFLINE_BOOK_META] 读取已存的 PDF 总页数 */
    fun getTotalPdfPagesFromMeta(externalId: String): Long {
        val db = readableDatabase
        // Keyed only by externalId; a missing row gives 0.
        val cursor = db.query(
            TABLE_OFFLINE_BOOK_META,
            arrayOf("totalPdfPages"),
            "externalId = ?",
            arrayOf(externalId),
            null,
            null,
            null,
            "1"
        )
        return cursor.use {
            if (it.moveToFirst()) it.getLong(0) else 0L
        }
    }

    /** 写入/更新书籍元数据中的 PDF 总页数 */
    fun setTotalPdfPages(externalId: String, totalPdfPages: Long) {
        // Blank ids are ignored and negative totals are stored as 0; replace overwrites any
        // earlier total for the book.
        if (externalId.isBlank()) return
        val db = writableDatabase
        val values = ContentValues().apply {
            put("externalId", externalId)
            put("totalPdfPages", totalPdfPages.coerceAtLeast(0L))
        }
        db.replace(TABLE_OFFLINE_BOOK_META, null, values)
    }

    /**
     * No id is put, so each replace in upsertDirectoryItem gets a new AUTOINCREMENT id.
     */
    private fun directoryItemToContentValues(item: OfflineDirectoryItem): ContentValues {
        return ContentValues().apply {
            put("externalId", item.externalId)
            put("tableId", item.tableId)
            put("levelKey", item.levelKey)
            put("title", item.title)
            put("url", item.url)
            put("level", item.level)
            put("parentId", item.parentId)
            put("wordCountOrDuration", item.wordCountOrDuration)
            put("pageNumber", item.pageNumber)
            put("pageCount", item.pageCount)
            put("progress", item.progress)
            put("rawJson", item.rawJson)
            put("createTime", item.createTime)
            put("updateTime", item.updateTime)
            put("userUnique", item.userUnique)
        }
    }

    /**
     * pageNumber, pageCount and levelKey are read only when the cursor has them, so a table
     * without them yields 0 or an empty levelKey instead of an exception. The other columns go
     * through getColumnIndexSafe and throw when missing.
     */
    private fun cursorToOfflineDirectoryItem(cursor: Cursor): OfflineDirectoryItem {
        // 兼容旧库：pageNumber / pageCount 列可能不存在，按字段存在才读，否则取 0
        val pnIdx = cursor.getColumnIndex("pageNumber")
        val pageNumber = if (pnIdx >= 0) cursor.getLong(pnIdx) else 0L
        val pcIdx = cursor.getColumnIndex("pageCount")
        val pageCount = if (pcIdx >= 0) cursor.getLong(pcIdx) else 0L
        val levelKeyIdx = cursor.getColumnIndex("levelKey")
        val levelKeyVal = if (levelKeyIdx >= 0) cursor.getString(levelKeyIdx) ?: "" else ""
        return OfflineDirectoryItem(
            id = cursor.getLong(cursor.getColumnIndexSafe("id")),
            externalId = cursor.getString(cursor.getColumnIndexSafe("externalId")),
            tableId = cursor.getString(cursor.getColumnIndexSafe("tableId")),
            levelKey = levelKeyVal,
            title = cursor.getString(cursor.getColumnIndexSafe("title")),
            url = cursor.getString(cursor.getColumnIndexSafe("url")),
            level = cursor.getLong(cursor.getColumnIndexSafe("level")),
            parentId = cursor.getLong(cursor.getColumnIndexSafe("parentId")),
            wordCountOrDuration = cursor.getLong(cursor.getColumnIndexSafe("wordCountOrDuration")),
            pageNumber = pageNumber,
            pageCount = pageCount,
            progress = cursor.getDouble(cursor.getColumnIndexSafe("progress")),
            rawJson = cursor.optStringNull("rawJson"),
            createTime = cursor.getLong(cursor.getColumnIndexSafe("createTime")),
            updateTime = cursor.getLong(cursor.getColumnIndexSafe("updateTime")),
            userUnique = cursor.optString("userUnique")
        )
    }

    // ==================== 同步元数据相关 ====================

    fun getLastSyncedAt(externalId: String, userUnique: String = ""): Long {
        val db = readableDatabase
        val cursor = db.query(
            TABLE_SYNC_META,
            arrayOf("lastSyncedAt"),
            "externalId = ? AND userUnique = ?",
            arrayOf(externalId, userUnique),
            null,
            null,
            null,
            "1"
        )
        return cursor.use {
            // 0 when no sync row exists for this book and account.
            if (it.moveToFirst()) it.getLong(0) else 0L
        }
    }

    fun setLastSyncedAt(externalId: String, userUnique: String = "", lastSyncedAt: Long) {
        // Read before writing because CONFLICT_REPLACE deletes the old row and writes only the
        // columns given; without this, backendObjectId would become null. A blank stored id comes
        // back as null and is therefore not written.
        val existingObjectId = getBackendObjectId(externalId, userUnique)
        val values = ContentValues().apply {
            put("externalId", externalId)
            put("userUnique", userUnique)
            put("lastSyncedAt", lastSyncedAt)
            if (existingObjectId != null) put("backendObjectId", existingObjectId)
        }
        writableDatabase.insertWithOnConflict(
            TABLE_SYNC_META,
            null,
            values,
            SQLiteDatabase.CONFLICT_REPLACE
        )
    }

    fun getBackendObjectId(externalId: String, userUnique: String = ""): String? {
        val db = readableDatabase
        val cursor = db.query(
            TABLE_SYNC_META,
            arrayOf("backendObjectId"),
            "externalId = ? AND userUnique = ?",
            arrayOf(externalId, userUnique),
            null,
            null,
            null,
            "1"
        )
        return cursor.use {
            if (it.moveToFirst()) {
                val idx = it.getColumnIndex("backendObjectId")
                // Missing, null or blank values are all reported as null.
                if (idx >= 0) it.getString(idx).takeIf { s -> !s.isNullOrBlank() } else null
            } else null
        }
    }

    fun setBackendObjectId(externalId: String, userUnique: String = "", backendObjectId: String) {
        // A blank id is ignored, leaving any stored id in place.
        if (backendObjectId.isBlank()) return
        // Carries the stored lastSyncedAt, or 0 when there is none, into the replacement row, just
        // as setLastSyncedAt carries over the object id.
        val existingLastSyncedAt = getLastSyncedAt(externalId, userUnique)
        val values = ContentValues().apply {
            put("externalId", externalId)
            put("userUnique", userUnique)
            put("lastSyncedAt", existingLastSyncedAt)
            put("backendObjectId", backendObjectId)
        }
        writableDatabase.insertWithOnConflict(
            TABLE_SYNC_META,
            null,
            values,
            SQLiteDatabase.CONFLICT_REPLACE
        )
    }

    // ==================== 辅助方法 ====================

    private fun bookToContentValues(book: OfflineBook): ContentValues {
        return ContentValues().apply {
            put("externalId", book.externalId)
            put("title", book.title)
            put("author", book.author)
            put("publisher", book.publisher)
            put("isbn", book.isbn)
            put("coverUrl", book.coverUrl)
            put("filePath", book.filePath)
            put("fileFormat", book.fileFormat)
            put("parsedData", book.parsedData)
            put("createTime", book.createTime)
            put("updateTime", book.updateTime)
        }
    }

    /**
     * Each column goes through getColumnIndexSafe, so a missing column throws; nullable columns
     * such as author can still come back as null.
     */
    private fun cursorToOfflineBook(cursor: Cursor): OfflineBook {
        return OfflineBook(
            externalId = cursor.getString(cursor.getColumnIndexSafe("externalId")),
            title = cursor.getString(cursor.getColumnIndexSafe("title")),
            author = cursor.getString(cursor.getColumnIndexSafe("author")),
            publisher = cursor.getString(cursor.getColumnIndexSafe("publisher")),
            isbn = cursor.getString(cursor.getColumnIndexSafe("isbn")),
            coverUrl = cursor.getString(cursor.getColumnIndexSafe("coverUrl")),
            filePath = cursor.getString(cursor.getColumnIndexSafe("filePath")),
            fileFormat = cursor.getString(cursor.getColumnIndexSafe("fileFormat")),
            parsedData = cursor.getString(cursor.getColumnIndexSafe("parsedData")),
            createTime = cursor.getLong(cursor.getColumnIndexSafe("createTime")),
            updateTime = cursor.getLong(cursor.getColumnIndexSafe("updateTime"))
        )
    }

    private fun progressToContentValues(progress: OfflineProgress): ContentValues {
        return ContentValues().apply {
            put("externalId", progress.externalId)
            put("format", progress.format)
            put("progress", progress.progress)
            put("page", progress.page)
            put("lastReadTime", progress.lastReadTime)
            put("userUnique", progress.userUnique)
        }
    }

    private fun cursorToOfflineProgress(cursor: Cursor): OfflineProgress {
        // A blank page string becomes null, so callers see either null or a non-blank page.
        val pageRaw = cursor.optStringNull("page")
        val pageVal = if (pageRaw.isNullOrBlank()) null else pageRaw
        return OfflineProgress(
            externalId = cursor.getString(cursor.getColumnIndexSafe("externalId")),
            format = cursor.getString(cursor.getColumnIndexSafe("format")),
            progress = cursor.getDouble(cursor.getColumnIndexSafe("progress")),
            page = pageVal,
            lastReadTime = cursor.getLong(cursor.getColumnIndexSafe("lastReadTime")),
            userUnique = cursor.optString("userUnique")
        )
    }

    /**
     * No id is put, so updateNote keeps the row's id and insertNote lets AUTOINCREMENT assign one.
     */
    private fun noteToContentValues(note: OfflineNote): ContentValues {
        return ContentValues().apply {
            put("externalId", note.externalId)
            put("tableId", note.tableId)
            put("chapterTitle", note.chapterTitle)
            // chapterUrl 列写入 tableId
            put("chapterUrl", note.tableId)
            put("content", note.content)
            put("startPosition", note.startPosition)
            put("endPosition", note.endPosition)
            put("objectContent", note.objectContent)
            put("color", note.color)
            put("onlyLine", note.onlyLine)
            put("isPublic", note.isPublic)
            put("createTime", note.createTime)
            put("syncStatus", note.syncStatus)
            put("userUnique", note.userUnique)
        }
    }

    /**
     * tableId, chapterTitle, onlyLine, isPublic and userUnique are read with fallbacks because
     * onUpgrade added them to older tables; syncStatus is required and throws when absent.
     */
    private fun cursorToOfflineNote(cursor: Cursor): OfflineNote {
        return OfflineNote(
            id = cursor.getLong(cursor.getColumnIndexSafe("id")),
            externalId = cursor.getString(cursor.getColumnIndexSafe("externalId")),
            tableId = cursor.optString("tableId"),
            chapterTitle = cursor.optString("chapterTitle"),
            content = cursor.getString(cursor.getColumnIndexSafe("content")),
            startPosition = cursor.getString(cursor.getColumnIndexSafe("startPosition")),
            endPosition = cursor.getString(cursor.getColumnIndexSafe("endPosition")),
            objectContent = cursor.optStringNull("objectContent"),
            onlyLine = cursor.optInt("onlyLine", 0),
            isPublic = cursor.optInt("isPublic", 0),
            color = cursor.optStringNull("color"),
            createTime = cursor.getLong(cursor.getColumnIndexSafe("createTime")),
            syncStatus = cursor.getInt(cursor.getColumnIndexSafe("syncStatus")),
            userUnique = cursor.optString("userUnique")
        )
    }

    private fun readDurationToContentValues(record: OfflineReadDuration): ContentValues {
        return ContentValues().apply {
            put("externalId", record.externalId)
            put("seconds", record.seconds)
            put("progress", record.progress)
            put("maxProcess", record.maxProcess)
            put("createTime", record.createTime)
            put("updateTime", record.updateTime)
            put("userUnique", record.userUnique)
            put("syncStatus", record.syncStatus)
        }
    }

    private fun cursorToOfflineReadDuration(cursor: Cursor): OfflineReadDuration {
        // 兼容旧库：maxProcess / updateTime / syncStatus 列可能不存在
        val maxProcessIdx = cursor.getColumnIndex("maxProcess")
        // When updateTime is absent, the createTime value stands in for it rather than 0.
        val updateTimeIdx = cursor.getColumnIndex("updateTime")
        val syncStatusIdx = cursor.getColumnIndex("syncStatus")
        return OfflineReadDuration(
            id = cursor.getLong(cursor.getColumnIndexSafe("id")),
            externalId = cursor.getString(cursor.getColumnIndexSafe("externalId")),
            seconds = cursor.getLong(cursor.getColumnIndexSafe("seconds")),
            progress = cursor.getDouble(cursor.getColumnIndexSafe("progress")),
            maxProcess = if (maxProcessIdx >= 0) cursor.getDouble(maxProcessIdx) else 0.0,
            createTime = cursor.getLong(cursor.getColumnIndexSafe("createTime")),
            updateTime = cursor.getLong(if (updateTimeIdx >= 0) updateTimeIdx else cursor.getColumnIndexSafe("createTime")),
            userUnique = cursor.optString("userUnique"),
            syncStatus = if (syncStatusIdx >= 0) cursor.getInt(syncStatusIdx) else 0
        )
    }

    private fun markingToContentValues(marking: OfflineMarking): ContentValues {
        return ContentValues().apply {
            put("externalId", marking.externalId)
            put("tableId", marking.tableId)
            put("chapterTitle", marking.chapterTitle)
            put("content", marking.content)
            put("startPosition", marking.startPosition)
            put("endPosition", marking.endPosition)
            put("objectContent", marking.objectContent)
            put("color", marking.color)
            put("lineType", marking.lineType)
            put("onlyLine", marking.onlyLine)
            put("createTime", marking.createTime)
            put("syncStatus", marking.syncStatus)
            put("userUnique", marking.userUnique)
        }
    }

    /**
     * lineType and onlyLine fall back to 1 when absent, matching their column defaults in
     * onCreate.
     */
    private fun cursorToOfflineMarking(cursor: Cursor): OfflineMarking {
        return OfflineMarking(
            id = cursor.getLong(cursor.getColumnIndexSafe("id")),
            externalId = cursor.getString(cursor.getColumnIndexSafe("externalId")),
            tableId = cursor.getString(cursor.getColumnIndexSafe("tableId")),
            chapterTitle = cursor.getString(cursor.getColumnIndexSafe("chapterTitle")),
            content = cursor.getString(cursor.getColumnIndexSafe("content")),
            startPosition = cursor.getString(cursor.getColumnIndexSafe("startPosition")),
            endPosition = cursor.getString(cursor.getColumnIndexSafe("endPosition")),
            objectContent = cursor.optStringNull("objectContent"),
            color = cursor.optStringNull("color"),
            lineType = cursor.optInt("lineType", 1),
            onlyLine = cursor.optInt("onlyLine", 1),
            createTime = cursor.getLong(cursor.getColumnIndexSafe("createTime")),
            syncStatus = cursor.getInt(cursor.getColumnIndexSafe("syncStatus")),
            userUnique = cursor.optString("userUnique")
        )
    }

    private fun bookmarkToContentValues(bookmark: OfflineBookmark): ContentValues {
        return ContentValues().apply {
            put("externalId", bookmark.externalId)
            put("title", bookmark.title)
            put("abstracts", bookmark.abstracts)
            put("position", bookmark.position)
            put("progress", bookmark.progress)
            put("format", bookmark.format)
            put("objectType", bookmark.objectType)
            put("createTime", bookmark.createTime)
            put("syncStatus", bookmark.syncStatus)
            put("userUnique", bookmark.userUnique)
        }
    }

    /**
     * Every column is required; position is read as a Long and progress as a Double.
     */
    private fun cursorToOfflineBookmark(cursor: Cursor): OfflineBookmark {
        return OfflineBookmark(
            id = cursor.getLong(cursor.getColumnIndexSafe("id")),
            externalId = cursor.getString(cursor.getColumnIndexSafe("externalId")),
            title = cursor.getString(cursor.getColumnIndexSafe("title")),
            abstracts = cursor.getString(cursor.getColumnIndexSafe("abstracts")),
            position = cursor.getLong(cursor.getColumnIndexSafe("position")),
            progress = cursor.getDouble(cursor.getColumnIndexSafe("progress")),
            format = cursor.getString(cursor.getColumnIndexSafe("format")),
            objectType = cursor.getString(cursor.getColumnIndexSafe("objectType")),
            createTime = cursor.getLong(cursor.getColumnIndexSafe("createTime")),
            syncStatus = cursor.getInt(cursor.getColumnIndexSafe("syncStatus")),
            userUnique = cursor.optString("userUnique")
        )
    }

    private fun chapterHistoryToContentValues(record: OfflineChapterHistory): ContentValues {
        return ContentValues().apply {
            put("externalId", record.externalId)
            put("startTableId", record.startTableId)
            put("startWordCount", record.startWordCount)
            put("tableId", record.tableId)
            put("wordCount", record.wordCount)
            put("createTime", record.createTime)
            put("syncStatus", record.syncStatus)
            put("userUnique", record.userUnique)
        }
    }

    /**
     * All columns, syncStatus included, are read through getColumnIndexSafe except userUnique,
     * which falls back to "".
     */
    private fun cursorToOfflineChapterHistory(cursor: Cursor): OfflineChapterHistory {
        return OfflineChapterHistory(
            id = cursor.getLong(cursor.getColumnIndexSafe("id")),
            externalId = cursor.getString(cursor.getColumnIndexSafe("externalId")),
            startTableId = cursor.getString(cursor.getColumnIndexSafe("startTableId")),
            startWordCount = cursor.getLong(cursor.getColumnIndexSafe("startWordCount")),
            tableId = cursor.getString(cursor.getColumnIndexSafe("tableId")),
            wordCount = cursor.getLong(cursor.getColumnIndexSafe("wordCount")),
            createTime = cursor.getLong(cursor.getColumnIndexSafe("createTime")),
            syncStatus = cursor.getInt(cursor.getColumnIndexSafe("syncStatus")),
            userUnique = cursor.optString("userUnique")
        )
    }

    // ==================== 安全工具方法 ====================

    /**
     * 安全获取可空的 Int，列不存在时返回默认值
     */
    private fun Cursor.optInt(name: String, default: Int): Int {
        val idx = getColumnIndex(name)
        return if (idx >= 0) getInt(idx) else default
    }

    /**
     * 安全获取可空的 String，列不存在时返回空字符串
     */
    private fun Cursor.optString(name: String): String {
        val idx = getColumnIndex(name)
        // A column that exists but holds NULL also becomes "".
        return if (idx >= 0) getString(idx) ?: "" else ""
    }

    /**
     * 安全获取可空的 String?，列不存在时返回 null
     */
    private fun Cursor.optStringNull(name: String): String? {
        val idx = getColumnIndex(name)
        return if (idx >= 0) getString(idx) else null
    }
}

/**
 * Turns getColumnIndex's -1 into an IllegalArgumentException naming the column, so a schema
 * mismatch fails with a clear message instead of reading index -1.
 */
private fun Cursor.getColumnIndexSafe(columnName: String): Int =
    requireNotNull(getColumnIndex(columnName).takeIf { it >= 0 }) { "Column '$columnName' not found" }
