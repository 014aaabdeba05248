/*
 * Helpers that ReaderActivity uses to load a resource's directory, playlist and details and to
 * keep its WebView content current. Directory trees are walked depth-first: one pass builds an id
 * lookup map, another builds a playlist, using parseDurationMs to read durations and formatTime to
 * display them. fetchResourceDirectoryAsync adds a media-type suffix to the id and calls the
 * network on a new thread, while fetchResourceDetail goes through the reader bridge's listener and
 * parses the result with parseResourceDetail. checkH5VersionParallel compares a stored version
 * with the remote one and clears the WebView cache when they differ. Success callbacks are posted
 * to the UI thread and skipped once the activity is finishing or destroyed.
 */
package com.taldeno.jz_reader_sdk.view.extension

import android.view.View
import android.webkit.WebView
import com.taldeno.jz_reader_sdk.ReaderSDK
import com.taldeno.jz_reader_sdk.debug.ReaderDiagLog
import com.taldeno.jz_reader_sdk.model.JZMediaData
import com.taldeno.jz_reader_sdk.model.ResourceDirectoryItem
import com.taldeno.jz_reader_sdk.network.ReaderNetwork
import com.taldeno.jz_reader_sdk.ui.ReaderActivity
import com.taldeno.jz_reader_sdk.ui.ResourceDetail
import com.taldeno.jz_reader_sdk.ui.float_.ReaderToggleView
import com.taldeno.jz_reader_sdk.view.ReaderView
import org.json.JSONArray
import org.json.JSONObject

/**
 * Adds a type suffix unless one is already there, checking case-insensitively, so "123" with
 * "EPUB" becomes "123-Epub" and "123-epub" stays as it is. Blank ids and other media types are
 * returned unchanged.
 */
internal fun suffixExternalId(id: String, mediaType: String): String {
    if (id.isBlank()) return id
    return when {
        mediaType.equals("epub", true) && !id.endsWith("-Epub", true) -> "$id-Epub"
        mediaType.equals("pdf", true) && !id.endsWith("-Pdf", true) -> "$id-Pdf"
        else -> id
    }
}

/**
 * Walks the tree depth-first and visits each parent before its children. When ids repeat, the item
 * visited last overwrites earlier entries in the map.
 */
internal fun buildDirectoryMap(items: List<ResourceDirectoryItem>): Map<Long, ResourceDirectoryItem> {
    val map = mutableMapOf<Long, ResourceDirectoryItem>()
    fun processItem(item: ResourceDirectoryItem) {
        map[item.id] = item
        item.childs.forEach { processItem(it) }
    }
    items.forEach { processItem(it) }
    return map
}

/**
 * Builds a pre-order playlist: a parent comes before its children. An item without a first file or
 * with a blank first-file url is left out, but its children are still processed.
 */
internal fun buildPlaylistFromDirectory(items: List<ResourceDirectoryItem>): List<JZMediaData> {
    val list = mutableListOf<JZMediaData>()

    fun processItem(item: ResourceDirectoryItem) {
        val firstFile = item.multimediaFiles.firstOrNull()
        if (firstFile != null && !firstFile.url.isNullOrBlank()) {
            // Uses the first file's duration, and falls back to the item's own duration only when
            // the file's value parses to 0.
            val durationMs = parseDurationMs(firstFile.wordCountOrDuration).takeIf { it > 0L }
                ?: parseDurationMs(item.wordCountOrDuration)
            // Milliseconds rounded to the nearest second
            val durationSec = if (durationMs > 0L) ((durationMs + 500L) / 1000L) else 0L
            // The cover can come from a later file if the first file has none, and is an empty
            // string if no file has one.
            val coverUrl = item.multimediaFiles.firstOrNull { !it.coverUrl.isNullOrBlank() }?.coverUrl ?: ""

            // Fallback values: totalTime is "--:--" when no duration is known, contentId is empty
            // when null, and fileId is 0 when the file id is not an integer.
            list.add(
                JZMediaData(
                    id = item.id,
                    playUrl = firstFile.url,
                    coverImage = coverUrl,
                    title = item.title,
                    totalTime = if (durationMs > 0L) formatTime(durationMs) else "--:--",
                    progress = item.progress,
                    externalId = item.externalId,
                    contentId = firstFile.contentId ?: "",
                    fileId = firstFile.id.toIntOrNull() ?: 0
                )
            )
        }
        item.childs.forEach { processItem(it) }
    }

    items.forEach { processItem(it) }
    return list
}

// Accepts plain seconds, "mm:ss" or "hh:mm:ss"; returns milliseconds, 0 when unparsable
internal fun parseDurationMs(raw: String?): Long {
    // A null input becomes an empty string, so null, empty and whitespace-only inputs all return
    // 0.
    val source = raw?.trim().orEmpty()
    if (source.isEmpty()) return 0L

    val numeric = source.toLongOrNull()
    // A bare number counts as seconds, and negative numbers are clamped, so "90" gives 90000 and
    // "-4" gives 0.
    if (numeric != null) return numeric.coerceAtLeast(0L) * 1000L

    if (!source.contains(":")) return 0L
    val parts = source.split(":").mapNotNull { it.trim().toLongOrNull() }
    // If any segment is not a number, fewer parts survive than there were segments, so "1:xx"
    // gives 1 part against 2 segments and returns 0.
    if (parts.size != source.split(":").size) return 0L

    // For example, "1:02:03" gives 3600 + 120 + 3 = 3723 seconds, which is 3723000 ms. A string
    // with four or more segments returns 0.
    val totalSeconds = when (parts.size) {
        2 -> parts[0] * 60L + parts[1]
        3 -> parts[0] * 3600L + parts[1] * 60L + parts[2]
        else -> return 0L
    }
    return totalSeconds.coerceAtLeast(0L) * 1000L
}

/**
 * Drops the fractional second and shows hours only when there is at least one, so 3723000 gives
 * "01:02:03" and 65999 gives "01:05".
 */
internal fun formatTime(timeMs: Long): String {
    val totalSeconds = (timeMs / 1000).coerceAtLeast(0)
    val hours = totalSeconds / 3600
    val minutes = (totalSeconds % 3600) / 60
    val seconds = totalSeconds % 60
    return if (hours > 0) {
        String.format("%02d:%02d:%02d", hours, minutes, seconds)
    } else {
        String.format("%02d:%02d", minutes, seconds)
    }
}

fun ReaderActivity.updateToggleViewVisibility(toggle: ReaderToggleView?, count: Int) {
    // Posting to the view's queue lets callers invoke this from any thread. A null toggle does
    // nothing.
    toggle?.post {
        toggle.visibility = if (count > 0) View.VISIBLE else View.GONE
    }
}

fun ReaderActivity.loadCoverToToggleView(toggle: ReaderToggleView?, coverUrl: String?) {
    // A null or blank url leaves whatever image the toggle already shows.
    if (!coverUrl.isNullOrBlank() && toggle != null) {
        toggle.loadImage(coverUrl)
    }
}

fun ReaderActivity.setupToggleViewClickListeners(
    toggleView: ReaderToggleView,
    onPlayPauseClick: () -> Unit,
    onCloseClick: () -> Unit,
    onTextClick: () -> Unit
) {
    toggleView.setOnPlayPauseClickListener(onPlayPauseClick)
    toggleView.setOnCloseClickListener(onCloseClick)
    toggleView.setOnTextClickListener(onTextClick)
}

fun ReaderActivity.checkH5VersionParallel(
    webView: WebView,
    prefs: android.content.SharedPreferences,
    versionKey: String,
    onVersionChanged: () -> Unit
) {
    // The stored version is read on the calling thread before the worker starts. A null value on
    // first run counts as different from any non-blank remote version.
    val localVersion = prefs.getString(versionKey, null)
    Thread {
        val result = ReaderNetwork.getH5Version()
        result.onSuccess { response ->
            try {
                // Uses the pre-parsed JSON when it is there and otherwise parses the body. A parse
                // failure is caught and logged below.
                val json = response.json ?: JSONObject(response.body)
                val code = json.optInt("Code", -1)
                val success = json.optBoolean("Success", false)
                val remoteVersion = json.optString("Data", "")

                // All four conditions must hold. Any other response, or a failed request, is
                // logged or ignored and leaves the cache and the stored version untouched.
                if (code == 200 && success && remoteVersion.isNotBlank() && localVersion != remoteVersion) {
                    ReaderDiagLog.w(
                        "H5Version",
                        "h5version changed local=$localVersion -> remote=$remoteVersion, clearing cache & reload"
                    )
                    runOnUiThread {
                        // The new version is saved only after the cache is cleared. If the
                        // activity is finishing, nothing is saved and the next check finds the
                        // same difference again.
                        if (!isFinishing && !isDestroyed) {
                            clearWebViewCache(webView)
                            prefs.edit().putString(versionKey, remoteVersion).apply()
                            onVersionChanged()
                        }
                    }
                }
            } catch (e: Exception) {
                ReaderDiagLog.w("H5Version", "checkH5VersionParallel parse error: ${e.message}", e)
            }
        }.onFailure { exception ->
            ReaderDiagLog.w("H5Version", "getH5Version failed: ${exception.message}", exception)
        }
    }.start()
}

fun ReaderActivity.clearWebViewCache(webView: WebView) {
    // Clears disk and memory cache, back/forward history and all cookies, then flushes the cookie
    // store. An exception at any step skips the remaining steps and is ignored.
    try {
        webView.clearCache(true)
        webView.clearHistory()
        android.webkit.CookieManager.getInstance().removeAllCookies(null)
        android.webkit.CookieManager.getInstance().flush()
    } catch (e: Exception) {
    }
}

fun ReaderActivity.fetchResourceDetail(
    readerView: ReaderView,
    externalId: String,
    onSuccess: (ResourceDetail) -> Unit,
    onError: (Throwable) -> Unit
) {
    // Delegates the request to the bridge listener and reports "listener is null" when the bridge
    // or the listener is missing. onSuccess runs on the UI thread, but onError runs on whichever
    // thread invokes the listener callback.
    readerView.readerBridge?.listener?.getResourceDetail(externalId) { json ->
        try {
            val code = json.optInt("Code", -1)
            val success = json.optBoolean("Success", false)

            if (code == 200 && success) {
                val data = json.optJSONObject("Data")
                if (data != null) {
                    val detail = parseResourceDetail(data)
                    runOnUiThread {
                        if (!isFinishing && !isDestroyed) {
                            onSuccess(detail)
                        }
                    }
                } else {
                    onError(IllegalStateException("Data is null"))
                }
            } else {
                onError(IllegalStateException("Code=$code, Success=$success"))
            }
        } catch (e: Exception) {
            onError(e)
        }
    } ?: onError(IllegalStateException("listener is null"))
}

fun ReaderActivity.fetchResourceDirectoryAsync(
    externalId: String,
    mediaType: String,
    callback: (String) -> Unit,
    onError: (Throwable) -> Unit
) {
    // A blank id is rejected at once on the caller's thread, before any worker starts.
    if (externalId.isBlank()) {
        onError(IllegalArgumentException("externalId is blank"))
        return
    }

    val directoryExternalId = suffixExternalId(externalId, mediaType)
    // The SDK-wide headers are used when any are set; otherwise a default JSON content type and
    // user agent are sent.
    val headers = ReaderSDK.headers.ifEmpty {
        mapOf(
            "Content-Type" to "application/json",
            "User-Agent" to "ReaderSDK/1.0"
        )
    }

    Thread {
        try {
            val result = ReaderNetwork.getTableListRaw(
                externalId = directoryExternalId,
                headers = headers
            )

            result.onSuccess { json ->
                val code = json.optInt("Code", 0)
                val success = json.optBoolean("Success", false)

                // Success needs code 200, Success true and a non-empty Data array. The callback
                // receives the whole response serialized again, not just Data. Errors are reported
                // straight from the worker thread without the finishing check.
                if (code == 200 && success) {
                    val data = json.optJSONArray("Data")
                    if (data != null && data.length() > 0) {
                        runOnUiThread {
                            if (!isFinishing && !isDestroyed) {
                                callback(json.toString())
                            }
                        }
                    } else {
                        onError(IllegalStateException("Data is empty"))
                    }
                } else {
                    onError(IllegalStateException("Code=$code, Success=$success"))
                }
            }.onFailure { exception ->
                onError(exception)
            }
        } catch (e: Exception) {
            onError(e)
        }
    }.start()
}

// "Format" may be a JSON array, a string holding a JSON array, or a single plain string
internal fun parseFormatArray(value: Any?): List<String>? {
    // A null input gives null. Types other than JSONArray and String also give null.
    if (value == null) return null

    return try {
        when (value) {
            is JSONArray -> {
                val list = mutableListOf<String>()
                for (i in 0 until value.length()) {
                    val item = value.optString(i)
                    // Blank entries are dropped, and a list that ends up empty is returned as null
                    // instead of an empty list.
                    if (item.isNotBlank()) {
                        list.add(item)
                    }
                }
                if (list.isNotEmpty()) list else null
            }

            is String -> {
                // Only a string wrapped in brackets is parsed as JSON. A malformed one throws,
                // which the outer catch turns into null.
                if (value.startsWith("[") && value.endsWith("]")) {
                    val jsonArray = JSONArray(value)
                    val list = mutableListOf<String>()
                    for (i in 0 until jsonArray.length()) {
                        val item = jsonArray.optString(i)
                        if (item.isNotBlank()) {
                            list.add(item)
                        }
                    }
                    if (list.isNotEmpty()) list else null
                } else {
                    // A plain value such as "PDF" becomes a one-element list, ["PDF"].
                    if (value.isNotBlank()) listOf(value) else null
                }
            }

            else -> null
        }
    } catch (e: Exception) {
        null
    }
}

/**
 * Each missing key takes its default (0, an empty string or 0.0). extendData is null when
 * "Extendata" is absent or not an object, and format is null when parseFormatArray finds no usable
 * value.
 */
internal fun parseResourceDetail(data: JSONObject): ResourceDetail {
    return ResourceDetail(
        searchTextIsParse = data.optInt("SearchTextIsParse", 0),
        category = data.optString("Category", ""),
        categoryId = data.optLong("CategoryId", 0),
        isDownloadTxt = data.optInt("IsDownloadTxt", 0),
        allUpload = data.optInt("AllUpload", 0),
        contentTxtUpload = data.optInt("ContentTxtUpload", 0),
        syncTime = data.optString("SyncTime", ""),
        extendData = data.optJSONObject("Extendata"),
        id = data.optLong("Id", 0),
        isDeleted = data.optInt("IsDeleted", 0),
        externalId = data.optString("ExternalId", ""),
        createTime = data.optString("CreateTime", ""),
        updateTime = data.optString("UpdateTime", ""),
        isIndexed = data.optInt("IsIndexed", 0),
        title = data.optString("Title", ""),
        author = data.optString("Author", ""),
        publisher = data.optString("Publisher", ""),
        issueDate = data.optString("IssueDate", ""),
        abstracts = data.optString("Abstracts", ""),
        coverUrl = data.optString("CoverUrl", ""),
        needhandleError = data.optInt("NeedhandleError", 0),
        isbn = data.optString("Isbn", ""),
        objectType = data.optLong("ObjectType", 0),
        isOnShelf = data.optInt("IsOnShelf", 0),
        wordCountOrDurationOrPage = data.optString("WordCountOrDurationOrPage", ""),
        browserCount = data.optLong("BrowserCount", 0),
        keyword = data.optString("Keyword", ""),
        readCount = data.optLong("ReadCount", 0),
        fullRead = data.optInt("FullRead", 0),
        onShelfDate = data.optString("OnShelfDate", ""),
        clcCode = data.optString("ClcCode", ""),
        format = parseFormatArray(data.opt("Format")),
        paperPrice = data.optDouble("PaperPrice", 0.0),
        elecPrice = data.optDouble("ElecPrice", 0.0),
        isSynTalble = data.optInt("IsSynTalble", 0)
    )
}
