/*
 * Sends playback events for the current user to Endpoints.userEventTrig as JSON POSTs, and can
 * keep them in a local SQLite table while the device is offline and send them later. report builds
 * an Event from the user id, the current Authorization headers, a random UUID, the clock, the
 * device brand and the app version. It then either inserts the event into Store or posts it on a
 * new thread. configure records the application context and registers a default-network callback
 * whose events call syncPending. syncPending sends the stored events in id order on one background
 * thread at a time.
 */
package com.taldeno.jz_reader_sdk.analytics

import android.annotation.SuppressLint
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import com.taldeno.jz_reader_sdk.ReaderSDK
import com.taldeno.jz_reader_sdk.network.Endpoints
import com.taldeno.jz_reader_sdk.network.NetworkClient
import com.taldeno.jz_reader_sdk.network.ReaderNetwork
import com.taldeno.jz_reader_sdk.util.NetworkUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import timber.log.Timber

object PlaybackEventReporter {

    private const val TAG = "PlaybackEvent"
    private const val CLIENT_TYPE = 1

    /**
     * Set by compareAndSet in syncPending and cleared in its finally block, so overlapping network
     * callbacks start at most one drain thread.
     */
    private val syncing = AtomicBoolean(false)

    /**
     * Written by configure on the caller's thread and read by syncPending on callback threads;
     * while it is null, syncPending returns without doing anything.
     */
    @Volatile
    private var appContext: Context? = null

    /**
     * Set only after registration succeeds, so a failed attempt is tried again on the next
     * configure.
     */
    private var networkCallbackRegistered = false

    /**
     * id stays 0 for events built by report; only events read back by pending carry the
     * AUTOINCREMENT id that delete needs. The auth tokens are taken when the event is created, so
     * a later replay sends the tokens from that moment.
     */
    data class Event(
        val id: Long = 0,
        val userId: String,
        val subtype: String,
        val bookId: String,
        val bookTitle: String,
        val mediaType: String,
        val chapterId: String,
        val authorization: String,
        val authorization2: String,
        val uuid: String,
        val ts: String,
        val timestamp: Long,
        val channel: String,
        val version: String
    )

    /**
     * Schema version 2; each caller opens its own instance and closes it with use.
     */
    class Store(
        context: Context
    ) : SQLiteOpenHelper(
        context.applicationContext,
        "offline_playback_event.db",
        null,
        2
    ) {

        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL(
                """CREATE TABLE playback_event (
                    id INTEGER PRIMARY KEY AUTOINCREMENT,
                    userId TEXT NOT NULL, subtype TEXT NOT NULL, bookId TEXT NOT NULL,
                    bookTitle TEXT NOT NULL, mediaType TEXT NOT NULL, chapterId TEXT NOT NULL,
                    authorization TEXT NOT NULL, authorization2 TEXT NOT NULL,
                    uuid TEXT NOT NULL, ts TEXT NOT NULL, timestamp INTEGER NOT NULL,
                    channel TEXT NOT NULL, version TEXT NOT NULL, createTime INTEGER NOT NULL
                )"""
            )
        }

        /**
         * Databases created at version 1 lack mediaType. The 'Audio' default fills existing rows
         * so NOT NULL holds, and onCreate already has the column for new installs.
         */
        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
            if (oldVersion < 2) {
                db.execSQL(
                    "ALTER TABLE playback_event ADD COLUMN mediaType TEXT NOT NULL DEFAULT 'Audio'"
                )
            }
        }

        /**
         * createTime records when the row was written rather than when the event happened, and
         * pending never reads it back.
         */
        fun insert(event: Event) {
            writableDatabase.execSQL(
                """INSERT INTO playback_event(
                    userId,subtype,bookId,bookTitle,mediaType,chapterId,authorization,authorization2,
                    uuid,ts,timestamp,channel,version,createTime
                ) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)""",
                arrayOf(
                    event.userId, event.subtype, event.bookId, event.bookTitle,
                    event.mediaType,
                    event.chapterId, event.authorization, event.authorization2,
                    event.uuid, event.ts, event.timestamp, event.channel,
                    event.version, System.currentTimeMillis()
                )
            )
        }

        fun pending(userId: String): List<Event> {
            // With no user nothing is queried, so a drain with no logged-in user sends and deletes
            // nothing.
            if (userId.isBlank()) return emptyList()
            // Only the given user's rows are read, oldest id first; other users' rows stay until
            // that user is current again.
            val cursor = readableDatabase.query(
                "playback_event", null, "userId=?",
                arrayOf(userId), null, null, "id ASC"
            )
            return cursor.use { c ->
                buildList {
                    while (c.moveToNext()) {
                        add(
                            Event(
                                id = c.getLong(c.getColumnIndexOrThrow("id")),
                                userId = c.getString(c.getColumnIndexOrThrow("userId")),
                                subtype = c.getString(c.getColumnIndexOrThrow("subtype")),
                                bookId = c.getString(c.getColumnIndexOrThrow("bookId")),
                                bookTitle = c.getString(c.getColumnIndexOrThrow("bookTitle")),
                                mediaType = c.getString(c.getColumnIndexOrThrow("mediaType")),
                                chapterId = c.getString(c.getColumnIndexOrThrow("chapterId")),
                                authorization = c.getString(c.getColumnIndexOrThrow("authorization")),
                                authorization2 = c.getString(c.getColumnIndexOrThrow("authorization2")),
                                uuid = c.getString(c.getColumnIndexOrThrow("uuid")),
                                ts = c.getString(c.getColumnIndexOrThrow("ts")),
                                timestamp = c.getLong(c.getColumnIndexOrThrow("timestamp")),
                                channel = c.getString(c.getColumnIndexOrThrow("channel")),
                                version = c.getString(c.getColumnIndexOrThrow("version"))
                            )
                        )
                    }
                }
            }
        }

        fun delete(id: Long) {
            writableDatabase.delete(
                "playback_event", "id=?", arrayOf(id.toString())
            )
        }
    }

    /**
     * 上报埋点
     *
     * @param context      上下文
     * @param subtype      事件子类型
     * @param bookId       书籍 ID
     * @param bookTitle    书籍名称
     * @param mediaType    媒体类型
     * @param chapterId    章节 ID，可为空
     * @param withOfflineFallback  为 true 时无网络会写入离线表，网络恢复后补传；
     *                              为 false 时无网络不会写入离线表
     */
    fun report(
        context: Context,
        subtype: String,
        bookId: String,
        bookTitle: String,
        mediaType: String,
        chapterId: String = "",
        withOfflineFallback: Boolean,
    ) {
        val user = ReaderNetwork.uniquke?.trim().orEmpty()
        // Without a user or a bookId the event is dropped: nothing is stored or sent.
        if (user.isBlank() || bookId.isBlank()) return

        // Called on every report, so the network callback is registered the first time an event is
        // reported.
        configure(context)

        val headers = ReaderSDK.headers
        val event = Event(
            userId = user,
            subtype = subtype,
            bookId = bookId,
            bookTitle = bookTitle,
            mediaType = mediaType,
            chapterId = chapterId,
            authorization = headers["Authorization"] ?: "",
            authorization2 = headers["Authorization2"] ?: "",
            uuid = UUID.randomUUID().toString(),
            ts = nowString(),
            timestamp = System.currentTimeMillis(),
            channel = Build.BRAND.orEmpty(),
            version = appVersion(context)
        )

        // Events are stored only when the caller asks for it and no network is reported. Otherwise
        // they are sent even while offline, and a failure is only logged.
        if (withOfflineFallback && !NetworkUtils.isNetworkAvailable(context)) {
            Store(context).use { it.insert(event) }
            Timber.tag(TAG).i("无网络，已缓存离线有声书埋点：${event.subtype}")
            return
        }

        sendAsync(event)
    }

    fun configure(context: Context?) {
        val applicationContext = context?.applicationContext ?: return
        appContext = applicationContext
        // appContext is refreshed on every call, but the callback is registered at most once after
        // a success.
        if (networkCallbackRegistered) return

        val connectivityManager = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return
        // onAvailable and onCapabilitiesChanged can both fire for one network. The syncing flag
        // turns the repeated syncPending calls into a single drain.
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                syncPending()
            }

            override fun onCapabilitiesChanged(
                network: Network,
                capabilities: NetworkCapabilities
            ) {
                if (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                    syncPending()
                }
            }
        }
        // Any exception from registration is swallowed and leaves networkCallbackRegistered false.
        runCatching {
            connectivityManager.registerDefaultNetworkCallback(callback)
            networkCallbackRegistered = true
        }
    }

    fun syncPending() {
        val ctx = appContext ?: return
        // Both early returns come before the flag is taken, so they can never leave syncing stuck
        // at true.
        if (!NetworkUtils.isNetworkAvailable(ctx)) return
        if (!syncing.compareAndSet(false, true)) return

        Thread {
            try {
                Store(ctx).use { store ->
                    val user = ReaderNetwork.uniquke?.trim().orEmpty()
                    for (event in store.pending(user)) {
                        // A send with no answer or a server error keeps the event and stops, so order
                        // is kept for the next sync.
                        if (!sendChecked(event)) break
                        // The row is deleted only after the send counts as accepted. If the
                        // process dies between send and delete, the event is sent again on the
                        // next drain.
                        store.delete(event.id)
                    }
                }
            } finally {
                // Clears the flag even when pending, the send or delete throws, so later syncs can
                // run.
                syncing.set(false)
            }
        }.start()
    }

    private fun sendAsync(event: Event) {
        // Fire and forget: the result is ignored, and a failed live event is not stored for retry.
        Thread { send(event) }.start()
    }

    private fun send(event: Event) {
        sendChecked(event)
    }

    private fun sendChecked(event: Event): Boolean {
        val result = NetworkClient.postJson(
            url = Endpoints.userEventTrig,
            jsonBody = toJson(event),
            headers = buildHeaders(event)
        )
        result.onSuccess { response ->
            Timber.tag(TAG).i("埋点请求完成：subtype=${event.subtype}，code=${response.code}")
        }
        result.onFailure { e ->
            Timber.tag(TAG).e(e, "埋点请求失败且不重试：subtype=${event.subtype}")
        }
        // A response below 500 counts as delivered, 4xx included, so a rejected event is deleted
        // rather than retried. For example, 404 returns true and the row is removed, while 503 or
        // a transport failure returns false.
        return result.map { it.code < 500 }.getOrDefault(false)
    }

    private fun buildHeaders(event: Event): Map<String, String> {
        // client-type is the string form of CLIENT_TYPE. The auth headers below are added only
        // when non-blank, so an empty token is never sent as an empty header.
        val headers = mutableMapOf(
            "Content-Type" to "application/json",
            "client-type" to "1"
        )
        if (event.authorization.isNotBlank()) headers["Authorization"] = event.authorization
        if (event.authorization2.isNotBlank()) headers["Authorization2"] = event.authorization2
        return headers
    }

    /**
     * type, page and numberA to numberC are fixed values. The book fields go through
     * putContentFields so they share the contentA–contentD layout.
     */
    private fun toJson(event: Event): String = JSONObject().apply {
        put("uuid", event.uuid)
        put("userId", event.userId)
        put("clientType", CLIENT_TYPE)
        put("type", "click")
        put("subtype", event.subtype)
        put("ts", event.ts)
        put("channel", event.channel)
        put("page", "")
        put("timestamp", event.timestamp)
        put("version", event.version)
        putContentFields(
            payload = this,
            bookId = event.bookId,
            bookTitle = event.bookTitle,
            mediaType = event.mediaType,
            chapterId = event.chapterId
        )
        put("numberA", 0)
        put("numberB", 0)
        put("numberC", 0)
    }.toString()

    @SuppressLint("PackageManagerGetSignatures")
    private fun appVersion(context: Context): String = runCatching {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
    }.getOrDefault("")

    /**
     * Uses Latin digits and the device time zone; the numeric timestamp holds the same moment in
     * epoch milliseconds.
     */
    private fun nowString(): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())

    internal fun putContentFields(
        payload: JSONObject,
        bookId: String,
        bookTitle: String,
        mediaType: String,
        chapterId: String
    ) {
        payload.put("contentA", bookId)
        payload.put("contentB", bookTitle)
        payload.put("contentC", mediaType)
        // With a blank chapterId the contentD key is left out of the payload entirely instead of
        // being sent empty.
        if (chapterId.isNotBlank()) payload.put("contentD", chapterId)
    }
}
