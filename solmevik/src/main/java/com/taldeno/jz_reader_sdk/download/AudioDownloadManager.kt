/*
 * Stores offline audio for the current account under the app's private files directory: it
 * downloads chapter audio, subtitle and cover files with one shared OkHttp client, and records
 * book and chapter details in an audio_meta.json file in each book directory. It reads that file
 * back to build folder listings, offline catalogs and playlists. Files sit flat in
 * filesDir/Audio/{account hash}/{externalId}/, as {objectId}.ext for audio and {multiFileId}.ext
 * for subtitles, and the lookups scan that directory by those names. Each download runs on a new
 * plain thread that updates the metadata through the synchronized ensureBookMetadata before
 * calling back. Every metadata writer reads the JSON, changes part of it and rewrites the whole
 * file, and the catalog's "order" field drives the sorting.
 */
package com.taldeno.jz_reader_sdk.download

import android.content.Context
import android.util.Log
import com.taldeno.jz_reader_sdk.model.DownloadedAudioFolder
import com.taldeno.jz_reader_sdk.model.DownloadedAudioItem
import com.taldeno.jz_reader_sdk.model.JZMediaData
import com.taldeno.jz_reader_sdk.model.OfflineAudioCatalogBook
import com.taldeno.jz_reader_sdk.model.OfflineAudioCatalogChapter
import com.taldeno.jz_reader_sdk.model.OfflineAudioPlaySource
import com.taldeno.jz_reader_sdk.network.ReaderNetwork
import com.taldeno.jz_reader_sdk.util.NetworkUtils
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.security.MessageDigest
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

object AudioDownloadManager {
    private const val TAG = "AudioDownloadManager"
    /**
     * All requests share this client. downloadCoverToLocal runs synchronously on whatever thread
     * calls it, so it can block that thread for up to these timeouts.
     */
    private val okHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .build()
    /**
     * Name of the root folder inside filesDir. The per-account folders sit below it.
     */
    private const val AUDIO_DIR_NAME = "Audio"
    /**
     * One file per book directory. isAudioMediaFile skips it so that it never shows up as a track.
     */
    private const val AUDIO_META_FILE_NAME = "audio_meta.json"

    /**
     * A cover is saved as "audio_cover.{ext}". downloadCoverToLocal deletes other files with this
     * prefix, and isAudioMediaFile skips them.
     */
    private const val AUDIO_COVER_PREFIX = "audio_cover"
    /**
     * Used both to keep subtitle files out of audio listings and to match subtitles in
     * findLocalSubtitleFile.
     */
    private val SUBTITLE_EXTENSIONS = setOf("srt", "lrc")
    /**
     * The allowed cover extensions. downloadCoverToLocal uses "jpg" when the URL's extension is
     * not in this set.
     */
    private val COVER_EXTENSIONS = setOf("jpg", "jpeg", "png", "webp")

    /**
     * 获取账号目录（托管在 filesDir，用户不可见）。
     * 结构: filesDir/Audio/{sha256(uniquke)}
     * uniquke 为空时使用 "__anonymous__" 作为分组标识。
     */
    fun getAudioAccountDir(context: Context): File {
        // A null id becomes empty and surrounding spaces are removed, so " abc " and "abc" hash to
        // the same folder.
        val uniquke = ReaderNetwork.uniquke.orEmpty().trim()
        // A blank id maps to a fixed placeholder, so every anonymous session shares one folder.
        // The hash produces a 64-character lowercase hex folder name.
        val accountHash = sha256(uniquke.ifBlank { "__anonymous__" })
        return File(getAudioBaseDir(context), accountHash)
    }

    fun getAudioBaseDir(context: Context): File = File(context.filesDir, AUDIO_DIR_NAME)

    /**
     * 获取指定 externalId 的存储目录。
     * 结构: filesDir/Audio/{sha256(uniquke)}/{externalId}/
     */
    fun getExternalIdDir(context: Context, externalId: String): File =
        File(getAudioAccountDir(context), externalId)

    /**
     * 构建子目录路径；当前不使用子目录，始终返回空字符串
     */
    private fun buildTreePath(data: JZMediaData): String {
        // Because this is empty, getLocalAudioFile and getLocalLrcFile put every file straight
        // into the book directory. That flat layout is what the top-level scans in
        // findLocalAudioFileByObjectId, findLocalSubtitleFile and deleteSubtitleFilesByMultiFileId
        // expect.
        return ""
    }

    /**
     * 获取文件扩展名
     */
    private fun getFileExtension(url: String): String? {
        if (url.isBlank()) return null
        // The dot counts only if it comes after the last slash, so a dot in the host name or a
        // folder name is ignored.
        val lastDot = url.lastIndexOf('.')
        val lastSlash = url.lastIndexOf('/')
        // Example: ".../a/b.mp3?x=1" gives "mp3?x=1", which the query cut turns into "mp3".
        // ".../a/track" with no dot in the last segment gives null, and a trailing dot also gives
        // null, so callers fall back to their default extension.
        return if (lastDot > lastSlash && lastDot < url.length - 1) {
            val ext = url.substring(lastDot + 1)
            // 去掉查询参数
            val queryIndex = ext.indexOf('?')
            // The cut applies only when '?' is not the first character of the extension.
            if (queryIndex > 0) ext.substring(0, queryIndex) else ext
        } else {
            null
        }
    }

    /**
     * 判断是否为音频文件。
     * 筛选规则：仅根据文件本身（扩展名 + 元数据文件名）判断。
     */
    private fun isAudioMediaFile(file: File): Boolean {
        // Directories and zero-length files never count as audio.
        if (!file.isFile || file.length() <= 0L) return false
        val name = file.name
        // 元数据与封面不参与列表
        if (name == AUDIO_META_FILE_NAME) return false
        // ".meta" files hold the subtitle URL that downloadLrc recorded, and ".tmp" files are
        // subtitle downloads still in progress. Neither is audio.
        if (name.endsWith(".meta", ignoreCase = true)) return false
        if (name.endsWith(".tmp", ignoreCase = true)) return false
        if (name.startsWith("audio_cover.")) return false
        val ext = name.substringAfterLast('.', "").lowercase()
        if (ext in SUBTITLE_EXTENSIONS) return false
        // An image is excluded only if its name carries the cover prefix. A plain "x.jpg" still
        // counts as audio under the rule below.
        if (ext in COVER_EXTENSIONS && name.startsWith(AUDIO_COVER_PREFIX)) return false
        // 其他任何带扩展名的文件都视为音频
        return ext.isNotBlank()
    }

    /**
     * SHA-256 哈希（用于账号目录分组）
     */
    private fun sha256(input: String): String {
        // Kotlin's toByteArray encodes the string as UTF-8 before hashing.
        val bytes = MessageDigest.getInstance("SHA-256").digest(input.toByteArray())
        // Each of the 32 digest bytes becomes two hex digits, and negative bytes are formatted as
        // unsigned, so the result is always 64 characters long.
        return bytes.joinToString("") { "%02x".format(it) }
    }

    // ─── 音频下载 ─────────────────────────────────────────────

    /**
     * 下载音频文件到本地（紧凑目录：只存 {objectId}.ext + audio_meta.json）
     */
    fun downloadAudio(
        context: Context,
        externalId: String,
        item: JZMediaData,
        onProgress: ((downloaded: Long, total: Long) -> Unit)? = null,
        onSuccess: ((file: File) -> Unit)? = null,
        onError: ((error: Throwable) -> Unit)? = null,
        bookTitle: String? = null,
        bookCoverUrl: String? = null,
        contextPlaylist: List<JZMediaData>? = null
    ) {
        // Validation failures reach onError synchronously on the caller's thread. Failures later
        // in the download reach it on the worker thread.
        if (item.playUrl.isBlank()) {
            onError?.invoke(IllegalArgumentException("playUrl is blank"))
            return
        }
        if (item.objectId.isBlank()) {
            onError?.invoke(IllegalArgumentException("objectId is blank"))
            return
        }

        // Once objectId has passed the check above, this is null only when externalId is blank.
        val localFile = getLocalAudioFile(context, externalId, item)
        if (localFile == null) {
            onError?.invoke(IllegalArgumentException("Failed to create file path"))
            return
        }

        // 检查文件是否已存在
        if (localFile.exists() && localFile.isFile && localFile.length() > 0) {
            // Any non-empty file at the target path counts as a finished download. Only the
            // metadata and the subtitle are refreshed before onSuccess.
            Log.d(TAG, "downloadAudio: file already exists, path=${localFile.absolutePath}")
            // 在后台线程更新元数据后回调
            Thread {
                // This runs on a new thread because ensureBookMetadata may fetch the cover
                // synchronously. onSuccess is called from that thread after this function has
                // already returned.
                ensureBookMetadata(context, externalId, bookTitle, bookCoverUrl, item, contextPlaylist)
                downloadSubtitleIfNeeded(context, externalId, item)
                onSuccess?.invoke(localFile)
            }.start()
            return
        }

        // 确保目录存在
        localFile.parentFile?.mkdirs()

        // Every call starts its own thread with no queue or limit, so downloadPlaylist runs all of
        // its items at the same time.
        Thread {
            try {
                val request = Request.Builder()
                    .url(item.playUrl)
                    .build()

                // execute() blocks this worker thread until the response headers arrive or the
                // timeouts expire.
                val response = okHttpClient.newCall(request).execute()
                if (!response.isSuccessful) {
                    // The response is closed before the throw so that its connection is released.
                    // The catch below then deletes localFile and reports the error.
                    response.close()
                    throw IOException("Download failed: ${response.code} ${response.message}")
                }

                val body = response.body ?: throw IOException("Response body is null")
                // contentLength() is -1 when the server sends no length. In that case the progress
                // check below never fires.
                val total = body.contentLength()
                var downloaded = 0L
                // The bytes go straight into the final file, not a temporary one. On any failure
                // the catch deletes that file.
                body.byteStream().use { input ->
                    FileOutputStream(localFile).use { output ->
                        val buffer = ByteArray(8192)
                        var read: Int
                        while (input.read(buffer).also { read = it } != -1) {
                            output.write(buffer, 0, read)
                            // Example: with total 20000 and reads of 8192, 8192 and 3616 bytes,
                            // progress is reported as 8192, 16384 and 20000.
                            downloaded += read
                            if (total > 0) {
                                onProgress?.invoke(downloaded, total)
                            }
                        }
                        output.flush()
                        Log.d(TAG, "downloadAudio: success, path=${localFile.absolutePath}, size=$downloaded")
                        // 下载完成后更新元数据与字幕，再回调
                        ensureBookMetadata(context, externalId, bookTitle, bookCoverUrl, item, contextPlaylist)
                        // The metadata, the subtitle and the callback all run while the output
                        // stream is still open, inside the try.
                        downloadSubtitleIfNeeded(context, externalId, item)
                        // An exception thrown by onSuccess lands in the catch below, which deletes
                        // the downloaded file and then calls onError.
                        onSuccess?.invoke(localFile)
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "downloadAudio: error", e)
                // Removing the partial file means the existence check at the top does not mistake
                // it for a finished download next time.
                localFile.delete()
                onError?.invoke(e)
            }
        }.start()
    }

    /**
     * 下载字幕文件；同目录下的 .meta 文件记录字幕地址，地址未变且文件存在时跳过下载。
     */
    fun downloadLrc(
        context: Context,
        externalId: String,
        item: JZMediaData,
        lrcUrl: String?,
        onSuccess: ((file: File) -> Unit)? = null,
        onError: ((error: Throwable) -> Unit)? = null
    ) {
        // Both the subtitle URL and multiFileId are required, because the local file name is built
        // from multiFileId.
        if (lrcUrl.isNullOrBlank()) {
            onError?.invoke(IllegalArgumentException("lrcUrl is blank"))
            return
        }
        if (item.multiFileId.isBlank()) {
            onError?.invoke(IllegalArgumentException("multiFileId is blank"))
            return
        }

        // The file is named {multiFileId}.{extension from the URL}, with "srt" when the URL has no
        // usable extension.
        val localLrcFile = getLocalLrcFile(context, externalId, item, lrcUrl)
        if (localLrcFile == null) {
            onError?.invoke(IllegalArgumentException("Failed to create lrc file path"))
            return
        }

        // This sidecar file stores the trimmed subtitle URL so that a later call can tell whether
        // the source has changed.
        val metaFile = File(localLrcFile.absolutePath + ".meta")
        val needsDownload = try {
            if (localLrcFile.exists() && localLrcFile.isFile && localLrcFile.length() > 0L &&
                metaFile.exists() && metaFile.isFile
            ) {
                metaFile.readText(Charsets.UTF_8).trim() != lrcUrl.trim()
            } else {
                true
            }
        } catch (e: Throwable) {
            // If the file or sidecar cannot be read, the subtitle is downloaded again.
            true
        }
        if (!needsDownload) {
            Log.d(TAG, "downloadLrc: file exists and url unchanged, path=${localLrcFile.absolutePath}")
            // On a cache hit, onSuccess runs synchronously on the caller's thread. Downloads call
            // it from the worker thread instead.
            onSuccess?.invoke(localLrcFile)
            return
        }

        localLrcFile.parentFile?.mkdirs()

        Thread {
            try {
                // 先写入临时文件，成功后再替换目标文件
                val tempFile = File(localLrcFile.absolutePath + ".tmp")
                // The temporary file is {target}.tmp, and any leftover one is removed first.
                // isAudioMediaFile skips ".tmp" names, so it is never listed as audio.
                if (tempFile.exists()) tempFile.delete()

                val request = Request.Builder().url(lrcUrl).build()
                val response = okHttpClient.newCall(request).execute()
                if (!response.isSuccessful) {
                    response.close()
                    throw IOException("Download lrc failed: ${response.code} ${response.message}")
                }
                val body = response.body ?: throw IOException("Lrc response body is null")

                body.byteStream().use { input ->
                    FileOutputStream(tempFile).use { output ->
                        val buffer = ByteArray(8192)
                        var read: Int
                        while (input.read(buffer).also { read = it } != -1) {
                            output.write(buffer, 0, read)
                        }
                        output.flush()
                        // An empty body is rejected before the existing subtitle is touched, so an
                        // empty response never replaces a good file.
                        if (tempFile.length() <= 0L) {
                            throw IOException("Downloaded lrc is empty")
                        }
                        // The old subtitle is deleted and the temporary file is renamed into
                        // place. A failed rename is reported as an error, and the catch removes
                        // the temporary file.
                        if (localLrcFile.exists()) localLrcFile.delete()
                        if (!tempFile.renameTo(localLrcFile)) {
                            throw IOException("Replace lrc failed: rename temp to target failed")
                        }
                        try {
                            // The sidecar is written only after the rename succeeds. If writing it
                            // fails, that is ignored, and the next call simply downloads again
                            // because the sidecar is missing.
                            metaFile.writeText(lrcUrl.trim(), Charsets.UTF_8)
                        } catch (e: Throwable) {
                        }
                        Log.d(TAG, "downloadLrc: success, path=${localLrcFile.absolutePath}, meta=${metaFile.absolutePath}")
                        onSuccess?.invoke(localLrcFile)
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "downloadLrc: error", e)
                try {
                    // Every failure path cleans up the temporary file.
                    File(localLrcFile.absolutePath + ".tmp").delete()
                } catch (e2: Throwable) {
                }
                onError?.invoke(e)
            }
        }.start()
    }

    // ─── 多章节音频 ────────────────────────────────────────────

    /**
     * 批量下载音频
     */
    fun downloadPlaylist(
        context: Context,
        externalId: String,
        playlist: List<JZMediaData>,
        onItemProgress: ((data: JZMediaData, downloaded: Long, total: Long) -> Unit)? = null,
        onItemSuccess: ((data: JZMediaData, file: File) -> Unit)? = null,
        onAllComplete: (() -> Unit)? = null,
        onItemError: ((data: JZMediaData, error: Throwable) -> Unit)? = null,
        bookTitle: String? = null,
        bookCoverUrl: String? = null
    ) {
        // The tree is flattened depth-first. Items without a playUrl or objectId are skipped, but
        // their children are still visited.
        val allItems = mutableListOf<JZMediaData>()
        collectAllItems(playlist, allItems)
        if (allItems.isEmpty()) {
            // With nothing to download, onAllComplete fires synchronously and no threads are
            // started.
            onAllComplete?.invoke()
            return
        }

        // Successes and failures both increment this counter from the worker threads, so
        // onAllComplete fires once, after the last callback. Example: three items where two
        // succeed and one fails reach counts 1, 2 and 3, and whichever callback reaches 3 calls
        // onAllComplete.
        val completedCount = AtomicInteger(0)
        val totalCount = allItems.size

        for (data in allItems) {
            // Every item gets the flattened list as contextPlaylist. Each completion therefore
            // re-saves the catalog from the whole list, and the playing item's fallback order is
            // its position in that flat list.
            downloadAudio(
                context = context,
                externalId = externalId,
                item = data,
                onProgress = { downloaded, total ->
                    onItemProgress?.invoke(data, downloaded, total)
                },
                onSuccess = { file ->
                    val done = completedCount.incrementAndGet()
                    onItemSuccess?.invoke(data, file)
                    if (done == totalCount) onAllComplete?.invoke()
                },
                onError = { error ->
                    val done = completedCount.incrementAndGet()
                    onItemError?.invoke(data, error)
                    if (done == totalCount) onAllComplete?.invoke()
                },
                bookTitle = bookTitle,
                bookCoverUrl = bookCoverUrl,
                contextPlaylist = allItems
            )
        }
    }

    /**
     * 递归收集所有有效音频项
     */
    private fun collectAllItems(list: List<JZMediaData>, result: MutableList<JZMediaData>) {
        // Parents are added before their children, which keeps the playlist's reading order.
        for (data in list) {
            if (data.playUrl.isNotBlank() && data.objectId.isNotBlank()) {
                result.add(data)
            }
            if (data.children.isNotEmpty()) {
                collectAllItems(data.children, result)
            }
        }
    }

    // ─── 目录扫描 ──────────────────────────────────────────────

    /**
     * 递归扫描目录下的音频文件，并用文件名（objectId）构造 JZMediaData 供后续分组。
     */
    private fun collectDownloadedFiles(
        context: Context,
        externalId: String,
        dir: File,
        result: MutableList<Triple<String, JZMediaData, String>>
    ) {
        try {
            // listFiles() returns null for a non-directory or when the listing fails, and then
            // nothing is added.
            val files = dir.listFiles() ?: return
            for (file in files) {
                if (file.isDirectory) {
                    collectDownloadedFiles(context, externalId, file, result)
                } else if (isAudioMediaFile(file)) {
                    val dotIndex = file.name.lastIndexOf('.')
                    // The objectId is the name before the last dot: "123.mp3" gives "123", and
                    // "a.b.mp3" gives "a.b".
                    val objectId = if (dotIndex > 0) file.name.substring(0, dotIndex) else file.name
                    // This placeholder carries only the objectId. Title, duration, URL and order
                    // are filled in later from the catalog in getDownloadedAudioFolders.
                    val data = JZMediaData(
                        id = 0L,
                        playUrl = "",
                        title = "",
                        totalTime = "",
                        objectId = objectId,
                        children = emptyList()
                    )
                    // Files found in nested folders are still tagged with the externalId of the
                    // top-level book directory.
                    result.add(Triple(externalId, data, file.absolutePath))
                }
            }
        } catch (e: Exception) {
            // A failure stops the scan of this directory, but entries already added stay in the
            // result.
            Log.e(TAG, "collectDownloadedFiles: error", e)
        }
    }

    /**
     * 获取所有已下载的音频文件（返回 Triple<externalId, data, absolutePath>）
     * @param externalId 只扫描该书籍目录；为 null 时扫描当前账号下的所有书籍目录
     */
    fun getAllDownloadedAudios(context: Context, externalId: String? = null): List<Triple<String, JZMediaData, String>> {
        val result = mutableListOf<Triple<String, JZMediaData, String>>()
        val audioAccountDir = getAudioAccountDir(context)
        // With no account directory yet, the result is empty rather than an error.
        if (!audioAccountDir.exists() || !audioAccountDir.isDirectory) return result

        // For a given externalId, only that book folder is scanned, and a missing folder gives an
        // empty list.
        val targetDirs = if (externalId != null) {
            // 指定书籍目录
            val targetDir = File(audioAccountDir, externalId)
            if (targetDir.exists() && targetDir.isDirectory) {
                listOf(externalId to targetDir)
            } else {
                emptyList()
            }
        } else {
            // 遍历当前账号下的所有书籍目录
            audioAccountDir.listFiles()?.filter { it.isDirectory }?.map { it.name to it } ?: emptyList()
        }

        for ((name, dir) in targetDirs) {
            collectDownloadedFiles(context, name, dir, result)
        }
        return result
    }

    fun getAllDownloadedAudioFiles(context: Context): List<DownloadedAudioFolder> {
        // Returns the folders of every book of the current account.
        return getDownloadedAudioFolders(context, null)
    }

    /**
     * 按书籍分组返回已下载的音频文件夹列表
     * @param externalId 只返回该书籍；为 null 时返回当前账号下的所有书籍
     */
    fun getDownloadedAudioFolders(context: Context, externalId: String? = null): List<DownloadedAudioFolder> {
        val allFiles = getAllDownloadedAudios(context, externalId)
        // groupBy keeps the order in which books were first seen. A book directory with no audio
        // files produces no folder at all.
        val grouped = allFiles.groupBy { it.first }

        return grouped.map { (folderExternalId, items) ->
            val externalDir = getExternalIdDir(context, folderExternalId)
            val bookMeta = readAudioBookMetadata(context, folderExternalId)
            // The metadata is read once per book and indexed by objectId, so each file's lookup
            // below is a map access.
            val catalogMetas = catalogEntriesByObjectId(resolveCatalogArray(bookMeta))
            val audioFiles = items.map { (_, data, path) ->
                val file = File(path)
                val catalogMeta = catalogMetas[data.objectId]
                // The catalog's multiFileId wins. The placeholder's value is used only when the
                // catalog has none.
                val multiFileId = catalogMeta?.optString("multiFileId", "")?.ifBlank { data.multiFileId } ?: data.multiFileId
                val fileName = file.name
                // The placeholder's playUrl is empty, so a file without a catalog entry ends up
                // with an empty audioUrl.
                val audioUrl = catalogMeta?.optString("audioUrl", "")?.ifBlank { data.playUrl } ?: data.playUrl
                val fileSizeBytes = if (file.exists()) file.length() else 0L
                val objectId = data.objectId
                val title = catalogMeta?.optString("title", "") ?: ""
                val totalTime = catalogMeta?.optString("totalTime", "") ?: ""
                // Files with no catalog entry get Int.MAX_VALUE and sort after catalogued
                // chapters. Ties are then broken by objectId and file name, so "a.mp3" comes
                // before "b.mp3".
                val order = catalogMeta?.optInt("order", Int.MAX_VALUE) ?: Int.MAX_VALUE
                val subtitleFile = findLocalSubtitleFile(context, folderExternalId, multiFileId)
                DownloadedAudioItem(
                    fileName,
                    path,
                    audioUrl,
                    fileSizeBytes,
                    objectId,
                    title,
                    totalTime,
                    order,
                    subtitleFile?.absolutePath.orEmpty()
                )
            }.sortedWith(
                compareBy<DownloadedAudioItem> { it.orderIndex }
                    .thenBy { it.objectId }
                    .thenBy { it.fileName }
            )

            // The size counts every file in the book directory, including the metadata, cover and
            // subtitles, not only the audio.
            DownloadedAudioFolder(
                folderExternalId,
                audioFiles,
                folderExternalId,
                bookMeta.optString("title", ""),
                bookMeta.optString("coverUrl", ""),
                bookMeta.optString("coverLocalPath", ""),
                if (externalDir.exists()) calculateDirectorySize(externalDir) else 0L,
                externalDir.absolutePath
            )
        }
    }

    /**
     * Sums file lengths recursively. On an error it logs the exception and returns whatever it has
     * summed so far.
     */
    private fun calculateDirectorySize(directory: File): Long {
        var size = 0L
        try {
            // A null listing, such as an unreadable directory, contributes 0.
            directory.listFiles()?.forEach { file ->
                size += if (file.isDirectory) calculateDirectorySize(file) else file.length()
            }
        } catch (e: Exception) {
            Log.e(TAG, "calculateDirectorySize: error", e)
        }
        return size
    }

    /**
     * 获取所有已下载的音频总占用空间（字节）
     */
    fun getAllDownloadedAudioSizeBytes(context: Context): Long {
        // Covers every book of the current account, including metadata, covers and subtitles.
        val accountDir = getAudioAccountDir(context)
        return if (accountDir.exists() && accountDir.isDirectory) {
            calculateDirectorySize(accountDir)
        } else {
            0L
        }
    }

    /**
     * 获取避开网络时可见的音频菜单。菜单以保存的目录元数据为准，文件缺失的章节保持显示并标记不可用。
     */
    fun getOfflineAudioCatalogs(context: Context): List<OfflineAudioCatalogBook> {
        // Books whose catalog is missing or empty drop out, because getOfflineAudioCatalogById
        // returns null for them.
        val accountDir = getAudioAccountDir(context)
        return accountDir.listFiles()
            ?.filter { it.isDirectory }
            ?.mapNotNull { getOfflineAudioCatalogById(context, it.name) }
            .orEmpty()
    }

    /**
     * 获取指定外部ID的菜单。目录不存在或没有保存过 catalog 时返回 null。
     */
    fun getOfflineAudioCatalogById(context: Context, externalId: String): OfflineAudioCatalogBook? {
        // Returns null for a blank id, a missing directory, or a catalog that is still empty after
        // the "tracks" fallback.
        if (externalId.isBlank()) return null
        val externalDir = getExternalIdDir(context, externalId)
        if (!externalDir.exists() || !externalDir.isDirectory) return null

        val bookMeta = readAudioBookMetadata(context, externalId)
        val catalogArray = resolveCatalogArray(bookMeta)
        if (catalogArray.length() == 0) return null

        // Sorting by "order" is stable, so entries without an order keep their file order and come
        // last.
        val chapters = (0 until catalogArray.length())
            .mapNotNull { catalogArray.optJSONObject(it) }
            .sortedBy { it.optInt("order", Int.MAX_VALUE) }
            .mapNotNull { item ->
                val objectId = item.optString("objectId", "").trim()
                // Entries without an objectId are dropped because no file could be matched to
                // them.
                if (objectId.isBlank()) return@mapNotNull null
                // A chapter is still listed when its audio file is missing. It is then marked
                // unavailable and gets empty path and name fields and a size of 0.
                val localFile = findLocalAudioFileByObjectId(context, externalId, objectId)
                val multiFileId = item.optString("multiFileId", "")
                OfflineAudioCatalogChapter(
                    objectId,
                    item.optString("title", ""),
                    item.optString("totalTime", ""),
                    item.optInt("order", Int.MAX_VALUE),
                    item.optString("audioUrl", ""),
                    multiFileId,
                    localFile != null && localFile.exists() && localFile.length() > 0L,
                    localFile?.absolutePath.orEmpty(),
                    localFile?.name.orEmpty(),
                    localFile?.length() ?: 0L,
                    findLocalSubtitleFile(context, externalId, multiFileId)?.absolutePath.orEmpty()
                )
            }

        return OfflineAudioCatalogBook(
            externalId,
            bookMeta.optString("title", ""),
            bookMeta.optString("coverUrl", ""),
            bookMeta.optString("coverLocalPath", ""),
            externalDir.absolutePath,
            chapters
        )
    }

    private fun catalogEntriesByObjectId(catalogArray: JSONArray): Map<String, JSONObject> {
        val result = mutableMapOf<String, JSONObject>()
        for (i in 0 until catalogArray.length()) {
            val item = catalogArray.optJSONObject(i) ?: continue
            // Duplicate objectIds resolve to the entry that appears later in the array.
            val objectId = item.optString("objectId")
            if (objectId.isNotBlank()) result[objectId] = item
        }
        return result
    }

    // ─── 文件管理 ──────────────────────────────────────────────

    /**
     * 删除指定外部ID的所有音频文件
     */
    fun deleteAllDownloadsByExternalId(context: Context, externalId: String): Boolean {
        // The same as deleteExternalIdFiles.
        return deleteExternalIdFiles(context, externalId)
    }

    /**
     * 删除指定外部ID的目录；目录不存在时视为成功
     */
    fun deleteExternalIdFiles(context: Context, externalId: String): Boolean {
        // A missing directory counts as already deleted, so this returns true.
        val externalDir = getExternalIdDir(context, externalId)
        return if (externalDir.exists() && externalDir.isDirectory) {
            deleteDirectory(externalDir)
        } else true
    }

    /**
     * 删除当前账号下所有已下载的音频文件
     */
    fun deleteAllDownloads(context: Context): Boolean {
        // Removes the current account's whole folder, the folder itself included, with all books,
        // metadata and covers.
        val targetDir = getAudioAccountDir(context)
        return if (targetDir.exists() && targetDir.isDirectory) {
            deleteDirectory(targetDir)
        } else true
    }

    /**
     * 递归删除目录
     */
    private fun deleteDirectory(directory: File): Boolean {
        // Children are removed first because File.delete() removes only empty directories. The
        // result is just the final delete of this directory, so it is false whenever something
        // inside remains.
        return try {
            directory.listFiles()?.forEach { file ->
                if (file.isDirectory) {
                    deleteDirectory(file)
                } else {
                    file.delete()
                }
            }
            directory.delete()
        } catch (e: Exception) {
            Log.e(TAG, "deleteDirectory: error", e)
            // An exception during the walk reports false, and some files may already be gone.
            false
        }
    }

    /**
     * 删除指定的音频文件及其字幕
     */
    fun deleteAudioFile(context: Context, externalId: String, item: JZMediaData): Boolean {
        // The objectId scan runs when the derived path is null or does not exist.
        val localFile = getLocalAudioFile(context, externalId, item)?.takeIf { it.exists() }
            ?: findLocalAudioFileByObjectId(context, externalId, item.objectId)
        // This is true only when an audio file was found and removed. Deleting subtitles does not
        // affect the result.
        val deletedAudio = localFile?.delete() == true
        // Subtitles are keyed by multiFileId, not objectId, so they are found separately.
        if (item.multiFileId.isNotBlank()) {
            deleteSubtitleFilesByMultiFileId(context, externalId, item.multiFileId)
        }
        return deletedAudio
    }

    /**
     * 删除 {multiFileId}.srt / .lrc / .meta 字幕相关文件
     */
    private fun deleteSubtitleFilesByMultiFileId(context: Context, externalId: String, multiFileId: String) {
        // Only the top level of the book directory is checked. The prefix match is case-sensitive
        // and the suffix match is not.
        if (multiFileId.isBlank()) return
        val files = getExternalIdDir(context, externalId).listFiles() ?: return
        for (file in files) {
            if (!file.isFile) continue
            val name = file.name
            // For "m1" this matches "m1.srt", "m1.lrc" and the sidecar "m1.srt.meta". It does not
            // match "m1.srt.tmp".
            if (name.startsWith("$multiFileId.") &&
                (name.endsWith(".srt", ignoreCase = true) ||
                    name.endsWith(".lrc", ignoreCase = true) ||
                    name.endsWith(".meta", ignoreCase = true))
            ) {
                try {
                    file.delete()
                } catch (e: Throwable) {
                }
            }
        }
    }

    /**
     * 批量删除音频文件
     */
    fun deleteBatchAudios(context: Context, externalId: String, items: List<JZMediaData>): Int {
        // Counts only the items whose audio file was actually deleted.
        var count = 0
        for (data in items) {
            if (deleteAudioFile(context, externalId, data)) {
                count++
            }
        }
        return count
    }

    /**
     * 按 objectId 删除已下载章节的音频与字幕（字幕的 multiFileId 取自目录）
     */
    fun deleteDownloadedChapter(context: Context, externalId: String, objectId: String): Boolean {
        // Both ids must be non-blank, or nothing is deleted and the result is false.
        if (externalId.isBlank() || objectId.isBlank()) return false
        return try {
            // The caller has only the objectId, so the subtitle's multiFileId is looked up in the
            // first catalog entry with that objectId.
            val catalogArray = resolveCatalogArray(readAudioBookMetadata(context, externalId))
            var multiFileId = ""
            for (i in 0 until catalogArray.length()) {
                val entry = catalogArray.optJSONObject(i) ?: continue
                if (entry.optString("objectId") == objectId) {
                    multiFileId = entry.optString("multiFileId", "")
                    break
                }
            }
            // A missing audio file is not treated as an error. The catalog entry stays in the
            // metadata, so the chapter remains in the offline catalog, marked unavailable.
            findLocalAudioFileByObjectId(context, externalId, objectId)?.delete()
            if (multiFileId.isNotBlank()) {
                deleteSubtitleFilesByMultiFileId(context, externalId, multiFileId)
            }
            // Returns true whenever no exception occurred, even if no file existed.
            true
        } catch (e: Throwable) {
            Log.e(TAG, "deleteDownloadedChapter failed: ${e.message}", e)
            false
        }
    }

    /**
     * 获取音频文件路径
     */
    fun getLocalAudioPath(context: Context, externalId: String, item: JZMediaData): String? {
        // The derived {objectId}.ext path is used whenever it can be built, even if that file is
        // absent. The scan runs only when no path can be built. resolvePlaySource follows with
        // getLocalAudioPathByObjectId to cover files saved under another extension.
        val localFile = getLocalAudioFile(context, externalId, item) ?: findLocalAudioFileByObjectId(context, externalId, item.objectId)
        return if (localFile != null && localFile.exists() && localFile.isFile) {
            localFile.absolutePath
        } else null
    }

    /**
     * 按 objectId 获取音频文件路径
     */
    fun getLocalAudioPathByObjectId(context: Context, externalId: String, objectId: String): String? {
        // The scan returns the first audio file whose name without its extension equals objectId,
        // in listing order.
        val localFile = findLocalAudioFileByObjectId(context, externalId, objectId)
        return if (localFile != null && localFile.exists() && localFile.isFile) {
            localFile.absolutePath
        } else null
    }

    // ─── 元数据写入 ────────────────────────────────────────────

    /**
     * 写入单个章节的目录条目（标题与播放地址）。
     */
    fun upsertTrackMetadata(
        context: Context,
        externalId: String,
        objectId: String,
        title: String? = null,
        playUrl: String? = null
    ) {
        // Blank title or URL fields keep the stored values, because upsertCatalogEntry prefers
        // non-blank inputs. Without an order, the entry keeps its existing order or is appended.
        val interfaceMeta = JZMediaData(playUrl = playUrl.orEmpty(), title = title.orEmpty(), objectId = objectId)
        upsertCatalogEntry(context, externalId, interfaceMeta)
    }

    /**
     * 补齐书籍元数据、目录与当前章节条目。
     */
    @Synchronized
    fun ensureBookMetadata(
        context: Context,
        externalId: String,
        bookTitle: String? = null,
        bookCoverUrl: String? = null,
        playingItem: JZMediaData? = null,
        contextPlaylist: List<JZMediaData>? = null
    ) {
        // Book fields are written first, and this may download the cover on the current thread.
        writeAudioBookMetadata(context, externalId, bookTitle, bookCoverUrl)
        if (!contextPlaylist.isNullOrEmpty()) {
            // Merges the playlist into the saved catalog or rebuilds it, as
            // saveCatalogFromPlaylist decides.
            saveCatalogFromPlaylist(context, externalId, contextPlaylist)
        }
        if (playingItem != null && playingItem.objectId.isNotBlank()) {
            // The fallback order is the playing item's index in contextPlaylist. A miss (-1)
            // becomes null, so upsertCatalogEntry keeps the existing order or appends. Example:
            // with playlist [A, B, C] and playing C, C is written with order 2.
            val fallbackOrder = contextPlaylist?.indexOfFirst { it.objectId == playingItem.objectId }
                ?.takeIf { it >= 0 }
            upsertCatalogEntry(context, externalId, playingItem, fallbackOrder)
        }
    }

    /**
     * 写入书籍元数据；封面地址变化或本地封面缺失时重新下载封面
     */
    fun writeAudioBookMetadata(
        context: Context,
        externalId: String,
        bookTitle: String? = null,
        bookCoverUrl: String? = null
    ) {
        // A blank id would point at the account folder itself, so the call does nothing.
        if (externalId.isBlank()) return

        try {
            val dir = getExternalIdDir(context, externalId)
            if (!dir.exists()) dir.mkdirs()

            val existingMeta = readAudioBookMetadata(context, externalId)

            // A null or blank title keeps the stored one, and a new one is trimmed.
            val title = bookTitle?.trim().orEmpty().ifBlank { existingMeta.optString("title", "") }
            val explicitCoverUrl = bookCoverUrl?.trim().orEmpty()
            val existingCoverUrl = existingMeta.optString("coverUrl", "")
            // A blank cover URL keeps the stored URL.
            val coverUrl = explicitCoverUrl.ifBlank { existingCoverUrl }
            val storedLocalPath = existingMeta.optString("coverLocalPath", "")
            val existingLocalPath = storedLocalPath.takeIf { it.isNotBlank() }
            val existingLocalFile = existingLocalPath?.let { File(it) }
            // A download is needed when there is a URL and either a new explicit URL differs from
            // the stored one or no usable local file exists. Example: passing the stored URL while
            // its file exists skips the download; passing a different URL downloads; passing null
            // while the local file is gone downloads the stored URL again.
            val shouldDownloadCover = coverUrl.isNotBlank() && (
                explicitCoverUrl.isNotBlank() && explicitCoverUrl != existingCoverUrl ||
                    existingLocalFile == null || !existingLocalFile.exists() || existingLocalFile.length() <= 0L
                )
            val coverLocalPath = when {
                // A failed download returns "", so the previously stored path is kept.
                shouldDownloadCover -> downloadCoverToLocal(context, externalId, coverUrl).ifBlank { storedLocalPath }
                // An existing cover file is recorded by its absolute path.
                existingLocalFile?.exists() == true && existingLocalFile.length() > 0L -> existingLocalFile.absolutePath
                else -> storedLocalPath
            }

            // The catalog and backendObjectId are carried over unchanged. A file that still has
            // only "tracks" is rewritten with the converted catalog.
            val catalogArray = resolveCatalogArray(existingMeta)
            val backendObjectId = existingMeta.optString("backendObjectId", "")
            writeMetaFile(dir, title, coverUrl, coverLocalPath, backendObjectId, catalogArray)
        } catch (e: Throwable) {
            // Any failure is only logged, and the metadata file stays as it was.
            Log.d(TAG, "writeAudioBookMetadata failed: ${e.message}")
        }
    }

    /**
     * 从播放列表保存目录：播放列表少于已有目录时在原目录上更新并追加，否则按播放列表重建。
     */
    fun saveCatalogFromPlaylist(
        context: Context,
        externalId: String,
        playlist: List<JZMediaData>
    ) {
        // A blank id or an empty playlist leaves the catalog untouched.
        if (externalId.isBlank() || playlist.isEmpty()) return

        try {
            val dir = getExternalIdDir(context, externalId)
            if (!dir.exists()) dir.mkdirs()

            val existingMeta = readAudioBookMetadata(context, externalId)
            val existingArray = resolveCatalogArray(existingMeta)
            // The existing entries are sorted by order so that append mode keeps the saved chapter
            // sequence.
            val existingOrders = (0 until existingArray.length())
                .mapNotNull { existingArray.optJSONObject(it) }
                .sortedBy { it.optInt("order", Int.MAX_VALUE) }
            val existingMap = catalogEntriesByObjectId(existingArray)

            val allObjectIds = playlist
                .mapNotNull { it.objectId.takeIf(String::isNotBlank) }
                .toSet()
            val newCatalogArray = JSONArray()

            // Append mode is used when a catalog exists and the playlist has fewer distinct
            // objectIds than the catalog has entries. Example: a 10-chapter catalog with a 3-item
            // playlist is merged. A playlist of 10 or more items rebuilds the catalog and drops
            // entries it does not contain.
            val isAppendMode = existingOrders.isNotEmpty() && allObjectIds.size < existingMap.size

            // nextOrder is one past the highest stored order, with a missing order counting as -1.
            // Orders 0 to 9 give 10, and an empty catalog gives 0.
            var nextOrder = (existingOrders.maxOfOrNull { it.optInt("order", -1) } ?: -1) + 1

            // 第一步：追加模式下保留原有章节，并用播放列表中的数据补齐字段。
            if (isAppendMode) {
                for (item in existingOrders) {
                    val objectId = item.optString("objectId")
                    // The first playlist item with the same objectId supplies updated fields.
                    val updated = playlist.firstOrNull { it.objectId == objectId }
                    if (updated == null) {
                        // Chapters that are not in the playlist are kept exactly as stored.
                        newCatalogArray.put(item)
                        continue
                    }
                    val originalOrder = item.optInt("order", -1)
                    // A stored non-negative order is kept. A missing or negative order takes the
                    // next free number.
                    val finalOrder = if (originalOrder >= 0) originalOrder else {
                        nextOrder++
                        nextOrder - 1
                    }
                    newCatalogArray.put(
                        buildCatalogEntry(
                            objectId = objectId,
                            title = updated.title.ifBlank { item.optString("title", "") },
                            totalTime = updated.totalTime.ifBlank { item.optString("totalTime", "") },
                            audioUrl = updated.playUrl.ifBlank { item.optString("audioUrl", "") },
                            multiFileId = updated.multiFileId.ifBlank { item.optString("multiFileId", "") },
                            audioExternalId = updated.audioExternalId.ifBlank { item.optString("audioExternalId", "") },
                            contentId = updated.contentId.ifBlank { item.optString("contentId", "") },
                            order = finalOrder
                        )
                    )
                }
            }

            // 第二步：写入新增项（重建模式下写入全部章节，order 从 0 开始）。
            var appendOrder = if (isAppendMode) nextOrder else 0
            for (data in playlist) {
                // In append mode, known ids were handled in the first step and are skipped here.
                // In rebuild mode, only blank ids are skipped.
                if (data.objectId.isBlank() || (isAppendMode && existingMap.containsKey(data.objectId))) continue
                // In rebuild mode the old entry only fills blank fields. Orders follow the
                // playlist position: [B, A] gives B 0 and A 1 even if A was stored as 0.
                val existing = existingMap[data.objectId]
                newCatalogArray.put(
                    buildCatalogEntry(
                        objectId = data.objectId,
                        title = data.title.ifBlank { existing?.optString("title", "") ?: "" },
                        totalTime = data.totalTime.ifBlank { existing?.optString("totalTime", "") ?: "" },
                        audioUrl = data.playUrl.ifBlank { existing?.optString("audioUrl", "") ?: "" },
                        multiFileId = data.multiFileId.ifBlank { existing?.optString("multiFileId", "") ?: "" },
                        audioExternalId = data.audioExternalId.ifBlank { existing?.optString("audioExternalId", "") ?: "" },
                        contentId = data.contentId.ifBlank { existing?.optString("contentId", "") ?: "" },
                        order = appendOrder
                    )
                )
                // The counter advances only for written entries, so skipped blank ids leave no
                // gaps in the order numbers.
                appendOrder++
            }

            // The first non-blank bookObjectId in the playlist wins, otherwise the stored one is
            // kept.
            val backendObjectId = playlist.firstNotNullOfOrNull { it.bookObjectId.takeIf(String::isNotBlank) }
                ?: existingMeta.optString("backendObjectId", "")

            // Book title and cover fields are copied from the stored metadata, because
            // writeMetaFile replaces the whole file.
            writeMetaFile(dir,
                title = existingMeta.optString("title", ""),
                coverUrl = existingMeta.optString("coverUrl", ""),
                coverLocalPath = existingMeta.optString("coverLocalPath", ""),
                backendObjectId = backendObjectId,
                catalog = newCatalogArray
            )
        } catch (e: Throwable) {
            Log.d(TAG, "saveCatalogFromPlaylist failed: ${e.message}")
        }
    }

    /**
     * 新增或更新某一章的目录条目。
     */
    fun upsertCatalogEntry(
        context: Context,
        externalId: String,
        item: JZMediaData,
        order: Int? = null
    ) {
        // Without both ids there is no directory and no key, so nothing is written.
        if (externalId.isBlank() || item.objectId.isBlank()) return
        try {
            val dir = getExternalIdDir(context, externalId)
            if (!dir.exists()) dir.mkdirs()

            val existing = readAudioBookMetadata(context, externalId)
            val catalogArray = resolveCatalogArray(existing)

            // Only the first entry with this objectId is replaced.
            val existingIndex = (0 until catalogArray.length()).firstOrNull { i ->
                val obj = catalogArray.optJSONObject(i)
                obj?.optString("objectId") == item.objectId
            } ?: -1

            val existingEntry = if (existingIndex >= 0) catalogArray.optJSONObject(existingIndex) else null
            // The order comes from, in turn: the explicit argument; the existing entry's order,
            // falling back to its array index; or the current array length. Example: a new chapter
            // with no order added to 5 entries gets order 5.
            val effectiveOrder = order
                ?: existingEntry?.optInt("order", existingIndex)
                ?: catalogArray.length()
            val newEntry = buildCatalogEntry(
                objectId = item.objectId,
                title = item.title.ifBlank { existingEntry?.optString("title", "") ?: "" },
                totalTime = item.totalTime.ifBlank { existingEntry?.optString("totalTime", "") ?: "" },
                audioUrl = item.playUrl.ifBlank { existingEntry?.optString("audioUrl", "") ?: "" },
                multiFileId = item.multiFileId.ifBlank { existingEntry?.optString("multiFileId", "") ?: "" },
                audioExternalId = item.audioExternalId.ifBlank { existingEntry?.optString("audioExternalId", "") ?: "" },
                contentId = item.contentId.ifBlank { existingEntry?.optString("contentId", "") ?: "" },
                order = effectiveOrder
            )
            // The entry is replaced in place or appended, so array positions stay stable.
            // optJSONArray returns the stored array itself, so this changes the array that was
            // read.
            if (existingIndex >= 0) catalogArray.put(existingIndex, newEntry) else catalogArray.put(newEntry)

            writeMetaFile(dir,
                title = existing.optString("title", ""),
                coverUrl = existing.optString("coverUrl", ""),
                coverLocalPath = existing.optString("coverLocalPath", ""),
                backendObjectId = item.bookObjectId.ifBlank { existing.optString("backendObjectId", "") },
                catalog = catalogArray
            )
        } catch (e: Throwable) {
            Log.d(TAG, "upsertCatalogEntry failed: ${e.message}")
        }
    }

    /**
     * 构建 catalog 条目（枚举所有字段）
     */
    private fun buildCatalogEntry(
        objectId: String,
        title: String,
        totalTime: String,
        audioUrl: String,
        multiFileId: String,
        audioExternalId: String = "",
        contentId: String,
        order: Int
    ): JSONObject {
        // Every entry has the same key set, and the readers in this object look up these exact
        // keys.
        return JSONObject().apply {
            put("objectId", objectId)
            put("title", title)
            put("totalTime", totalTime)
            put("audioUrl", audioUrl)
            put("multiFileId", multiFileId)
            put("audioExternalId", audioExternalId)
            put("contentId", contentId)
            put("order", order)
        }
    }

    /**
     * 写入元数据文件
     */
    private fun writeMetaFile(
        dir: File,
        title: String,
        coverUrl: String,
        coverLocalPath: String,
        backendObjectId: String,
        catalog: JSONArray
    ) {
        val meta = JSONObject().apply {
            put("title", title)
            put("coverUrl", coverUrl)
            put("coverLocalPath", coverLocalPath)
            put("backendObjectId", backendObjectId)
            put("catalog", catalog)
            // savedAt records the time of each write. No reader in this object uses it.
            put("savedAt", System.currentTimeMillis())
        }
        val metaFile = getAudioMetaFile(dir)
        // The file is overwritten in full, so any field not passed in is lost. That is why every
        // caller copies stored values into these arguments.
        metaFile.writeText(meta.toString(), Charsets.UTF_8)
    }

    /**
     * 主动下载封面到本地
     */
    fun downloadCoverToLocal(context: Context, externalId: String, coverUrl: String): String {
        // Returns "" when an argument is blank or the download fails, and callers treat "" as
        // having no new cover.
        if (externalId.isBlank() || coverUrl.isBlank()) return ""
        return try {
            val dir = getExternalIdDir(context, externalId)
            if (!dir.exists()) dir.mkdirs()

            val ext = coverUrl.substringAfterLast('.', "")
                .substringBefore('?')
                .lowercase()
                .takeIf { it in COVER_EXTENSIONS } ?: "jpg"
            val coverFile = File(dir, "${AUDIO_COVER_PREFIX}.${ext}")

            // 清理旧封面
            dir.listFiles()?.forEach { file ->
                if (file.isFile && file.name.startsWith("${AUDIO_COVER_PREFIX}.") && file.absolutePath != coverFile.absolutePath) {
                    // Covers with other extensions are removed before the request so that only one
                    // cover file remains. A file with the same name is overwritten by the stream.
                    try { file.delete() } catch (e: Throwable) { }
                }
            }

            val request = Request.Builder().url(coverUrl).build()
            // use() closes the response. A non-success status writes nothing.
            okHttpClient.newCall(request).execute().use { response ->
                if (response.isSuccessful) {
                    response.body?.byteStream()?.use { input ->
                        FileOutputStream(coverFile).use { output ->
                            input.copyTo(output)
                        }
                    }
                }
            }
            // Success is judged only by a non-empty file existing at the path. After a failed
            // request, an older cover with the same name still counts.
            if (coverFile.exists() && coverFile.length() > 0L) coverFile.absolutePath else ""
        } catch (e: Throwable) {
            Log.d(TAG, "downloadCoverToLocal failed: ${e.message}")
            ""
        }
    }

    /**
     * 异步补齐已下载章节字幕；已存在字幕时跳过网络和 meta 写入。
     */
    private fun downloadSubtitleIfNeeded(context: Context, externalId: String, data: JZMediaData) {
        val lrcUrl = data.lrcUrl.trim()
        // Without a URL or a multiFileId there is nothing to fetch and no file name to build.
        if (lrcUrl.isBlank() || data.multiFileId.isBlank()) return

        val subtitleFile = File(lrcUrl)
        // When lrcUrl already names a non-empty local file, nothing is downloaded.
        // buildFullOfflineCatalog and buildOfflinePlaylist put local subtitle paths into lrcUrl.
        if (subtitleFile.exists() && subtitleFile.isFile && subtitleFile.length() > 0L) return

        // downloadLrc does its own URL-unchanged check and runs on its own thread. Errors are
        // ignored here.
        downloadLrc(
            context = context,
            externalId = externalId,
            item = data,
            lrcUrl = lrcUrl,
            onError = {}
        )
    }

    // ─── Helper 方法 ──────────────────────────────────────────

    /**
     * 获取 audio_meta.json 文件
     */
    fun getAudioMetaFile(bookDir: File): File = File(bookDir, AUDIO_META_FILE_NAME)

    /**
     * 查找字幕文件
     */
    private fun findLocalSubtitleFile(context: Context, externalId: String, multiFileId: String): File? {
        // A blank multiFileId means the chapter has no subtitle key, so the result is null.
        if (multiFileId.isBlank()) return null
        val externalDir = getExternalIdDir(context, externalId)
        if (!externalDir.exists()) return null
        val files = externalDir.listFiles() ?: return null
        for (file in files) {
            // nameWithoutExtension strips only the last extension, so the sidecar "m1.srt.meta"
            // does not match "m1". If both .srt and .lrc exist, the listing order decides which
            // one is returned.
            if (file.isFile && file.nameWithoutExtension == multiFileId && file.extension.lowercase() in SUBTITLE_EXTENSIONS) {
                return file
            }
        }
        return null
    }

    /**
     * 按 objectId 查找本地音频文件
     */
    private fun findLocalAudioFileByObjectId(context: Context, externalId: String, objectId: String): File? {
        // Only the top level is scanned. The isAudioMediaFile filter keeps a subtitle or cover
        // with the same base name from matching.
        if (objectId.isBlank()) return null
        val externalDir = getExternalIdDir(context, externalId)
        if (!externalDir.exists()) return null
        val files = externalDir.listFiles() ?: return null
        for (file in files) {
            if (isAudioMediaFile(file) && file.nameWithoutExtension == objectId) {
                return file
            }
        }
        return null
    }

    /**
     * 获取本地音频文件
     */
    fun getLocalAudioFile(context: Context, externalId: String, item: JZMediaData): File? {
        // The path is only built, not checked on disk, and the method returns null only for a
        // blank externalId or objectId.
        if (externalId.isBlank() || item.objectId.isBlank()) return null
        // Example: objectId "42" with playUrl ".../a.m4a?t=1" gives "42.m4a". A blank playUrl
        // gives "42.mp3".
        val extension = getFileExtension(item.playUrl) ?: "mp3"
        val treePath = buildTreePath(item)
        val externalDir = getExternalIdDir(context, externalId)
        val dir = if (treePath.isNotBlank()) File(externalDir, treePath) else externalDir
        // 直接使用 {objectId}.ext 格式
        val fileName = "${item.objectId}.$extension"
        return File(dir, fileName)
    }

    /**
     * 获取字幕文件路径
     */
    fun getLocalLrcFile(context: Context, externalId: String, item: JZMediaData, lrcUrl: String?): File? {
        // The subtitle path needs a multiFileId and a URL, and "srt" is the default extension.
        if (externalId.isBlank() || item.multiFileId.isBlank() || lrcUrl.isNullOrBlank()) return null
        val extension = getFileExtension(lrcUrl) ?: "srt"
        val treePath = buildTreePath(item)
        val externalDir = getExternalIdDir(context, externalId)
        val dir = if (treePath.isNotBlank()) File(externalDir, treePath) else externalDir
        // 使用 {multiFileId}.ext 格式
        val fileName = "${item.multiFileId}.$extension"
        return File(dir, fileName)
    }

    /**
     * 判断音频是否已下载
     */
    fun isAudioDownloaded(context: Context, externalId: String, item: JZMediaData): Boolean {
        // Checks only the derived {objectId}.ext path, without scanning for other extensions.
        val file = getLocalAudioFile(context, externalId, item)
        return file != null && file.exists() && file.isFile && file.length() > 0
    }

    /**
     * 获取已下载音频占用空间（字节）
     */
    fun getDownloadedSize(context: Context, externalId: String): Long {
        // Counts everything in the book directory, not only the audio.
        val externalDir = getExternalIdDir(context, externalId)
        return if (externalDir.exists() && externalDir.isDirectory) {
            calculateDirectorySize(externalDir)
        } else {
            0L
        }
    }
    /**
     * 是否存在任何已下载的音频文件
     * @param externalId 图书ID
     */
    fun hasDownloadedAudioFiles(
        context: Context,
        externalId: String
    ): Boolean {
        if (externalId.isBlank()) return false

        val externalDir = getExternalIdDir(context, externalId)
        if (!externalDir.exists() || !externalDir.isDirectory) return false

        // walkTopDown also looks inside subfolders, and any() stops at the first audio file it
        // finds.
        return externalDir.walkTopDown().any { isAudioMediaFile(it) }
    }

    /**
     * 判断当前章节能否播放（本地文件或联网时的远程地址）。
     */
    fun isOfflineChapterPlayable(context: Context, externalId: String, item: JZMediaData): Boolean {
        // A Remote source counts as playable, so this is true when the device is online and an
        // http URL is known.
        return resolvePlaySource(context, externalId, item) !is OfflineAudioPlaySource.Unavailable
    }

    /**
     * 解析播放来源：优先本地文件，其次联网时的远程地址。
     */
    fun resolvePlaySource(
        context: Context,
        externalId: String,
        item: JZMediaData
    ): OfflineAudioPlaySource {
        if (externalId.isBlank() || item.objectId.isBlank()) return OfflineAudioPlaySource.Unavailable
        // The derived path comes first, then the objectId scan that finds files with other
        // extensions.
        val localAudioPath = getLocalAudioPath(context, externalId, item)
            ?: getLocalAudioPathByObjectId(context, externalId, item.objectId)
        localAudioPath?.takeIf { it.isNotBlank() }?.let {
            return OfflineAudioPlaySource.Local(it)
        }
        // playUrl is used only when it starts with "http" (ignoring case), so a local path in it
        // is never treated as remote. Otherwise the catalog's audioUrl is used.
        val fallbackUrl = item.playUrl.trim().takeIf { it.startsWith("http", ignoreCase = true) }
            ?: readCatalogAudioUrl(context, externalId, item.objectId)
        // A remote URL is offered only while NetworkUtils reports a connection. Without one, or
        // without a URL, the chapter is Unavailable.
        return if (!fallbackUrl.isNullOrBlank() && NetworkUtils.isNetworkAvailable(context)) {
            OfflineAudioPlaySource.Remote(fallbackUrl)
        } else OfflineAudioPlaySource.Unavailable
    }

    /**
     * 在局部目录中向前/后查找下一首可播本地音频。
     */
    fun findAdjacentLocalChapterIndex(
        context: Context,
        externalId: String,
        playlist: List<JZMediaData>,
        currentIndex: Int,
        direction: Int
    ): Int? {
        // Only the sign of direction matters. Example: currentIndex 2 with direction -5 checks
        // index 1 and then 0.
        if (playlist.isEmpty() || currentIndex !in playlist.indices || direction == 0) return null
        val step = if (direction > 0) 1 else -1
        var index = currentIndex + step
        while (index in playlist.indices) {
            // Only Local sources count, so chapters that could only stream are skipped.
            if (resolvePlaySource(context, externalId, playlist[index]) is OfflineAudioPlaySource.Local) return index
            index += step
        }
        return null
    }

    private fun readCatalogAudioUrl(context: Context, externalId: String, objectId: String): String? {
        if (objectId.isBlank()) return null
        val item = catalogEntriesByObjectId(resolveCatalogArray(readAudioBookMetadata(context, externalId)))[objectId] ?: return null
        // Only an http(s) audioUrl is returned. A stored local path or other value gives null.
        return item.optString("audioUrl", "").trim().takeIf { it.startsWith("http", ignoreCase = true) }
    }

    /**
     * 读取书籍元数据
     */
    fun readAudioBookMetadata(context: Context, externalId: String): JSONObject {
        // A blank id, a missing file or unparsable JSON all give a new empty object. The writers
        // start from this result, so a corrupted file is replaced by one built from defaults on
        // the next write.
        if (externalId.isBlank()) return JSONObject()
        val externalDir = getExternalIdDir(context, externalId)
        val metaFile = getAudioMetaFile(externalDir)
        if (!metaFile.exists() || !metaFile.isFile) return JSONObject()
        return try {
            JSONObject(metaFile.readText(Charsets.UTF_8))
        } catch (e: Throwable) {
            JSONObject()
        }
    }

    fun getBackendObjectId(context: Context, externalId: String): String {
        // Trimmed, and "" when no id is stored.
        return readAudioBookMetadata(context, externalId).optString("backendObjectId", "").trim()
    }

    /**
     * 解析 catalog 数组（优先 catalog，回退 tracks）
     */
    private fun resolveCatalogArray(meta: JSONObject): JSONArray {
        val catalogArray = meta.optJSONArray("catalog")
        // A non-empty "catalog" array is returned as the stored instance, not a copy.
        if (catalogArray != null && catalogArray.length() > 0) return catalogArray
        // Older files keep chapters in a "tracks" object keyed by objectId. These are converted to
        // entries numbered in the iteration order of keys().
        val tracksObj = meta.optJSONObject("tracks") ?: return JSONArray()
        val result = JSONArray()
        var order = 0
        for (key in tracksObj.keys()) {
            val trackData = tracksObj.optJSONObject(key) ?: continue
            result.put(
                buildCatalogEntry(
                    objectId = key,
                    title = trackData.optString("title", ""),
                    totalTime = trackData.optString("totalTime", ""),
                    audioUrl = trackData.optString("audioUrl", ""),
                    multiFileId = trackData.optString("multiFileId", ""),
                    audioExternalId = trackData.optString("audioExternalId", ""),
                    contentId = trackData.optString("contentId", ""),
                    order = order++
                )
            )
        }
        return result
    }

    /**
     * 根据保存的目录构建完整列表（包含未下载的章节）。
     * 封面优先使用存在的 coverLocalPath，否则用 coverUrl。
     */
    fun buildFullOfflineCatalog(context: Context, externalId: String): List<JZMediaData> {
        if (externalId.isBlank()) return emptyList()

        val meta = readAudioBookMetadata(context, externalId)
        val catalogArray = resolveCatalogArray(meta)

        // The local cover is used only when File(path).exists(). Otherwise coverUrl is used.
        val coverLocalPath = meta.optString("coverLocalPath", "").takeIf { File(it).exists() }
        val coverPath = coverLocalPath ?: meta.optString("coverUrl", "")

        val sortedCatalog = (0 until catalogArray.length())
            .mapNotNull { catalogArray.optJSONObject(it) }
            .sortedBy { it.optInt("order", Int.MAX_VALUE) }

        return sortedCatalog.mapNotNull { item ->
            val objectId = item.optString("objectId", "").trim()
            // Entries without an objectId are dropped, because no file or key can be derived for
            // them.
            if (objectId.isBlank()) return@mapNotNull null
            val localFile = findLocalAudioFileByObjectId(context, externalId, objectId)
            val totalTime = item.optString("totalTime", "")
            val multiFileId = item.optString("multiFileId", "")
            // The catalog's remote URL wins for playUrl. The local file path is used only when the
            // catalog has no audioUrl, and resolvePlaySource still prefers the local file by
            // objectId.
            val audioUrl = item.optString("audioUrl", "").trim()
            JZMediaData(
                id = objectId.toLongOrNull() ?: 0L,
                title = item.optString("title", ""),
                objectId = objectId,
                externalId = externalId,
                bookObjectId = meta.optString("backendObjectId", ""),
                audioExternalId = item.optString("audioExternalId", ""),
                contentId = item.optString("contentId", ""),
                totalTime = totalTime,
                multiFileId = multiFileId,
                coverImage = coverPath,
                playUrl = audioUrl.ifBlank { localFile?.absolutePath ?: "" },
                lrcUrl = findLocalSubtitleFile(context, externalId, multiFileId)?.absolutePath ?: ""
            )
        }
    }

    /**
     * 根据已下载文件构建离线播放列表。
     * 封面优先使用 coverLocalPath，为空则用 coverUrl。
     */
    fun buildOfflinePlaylist(context: Context, externalId: String): List<JZMediaData> {
        if (externalId.isBlank()) return emptyList()

        // Only downloaded files are included, in the folder's sorted order. With a given
        // externalId there is at most one folder.
        val allDownloadedFolders = getDownloadedAudioFolders(context, externalId)
        val downloaded = allDownloadedFolders.firstOrNull() ?: return emptyList()

        val meta = readAudioBookMetadata(context, externalId)
        val catalogArray = resolveCatalogArray(meta)
        val catalogMetas = catalogEntriesByObjectId(catalogArray)

        val coverLocalPath = downloaded.coverLocalPath
        // Unlike buildFullOfflineCatalog, a non-blank local cover path is used without checking
        // that the file exists.
        val coverPath = coverLocalPath.takeIf { it.isNotBlank() } ?: downloaded.coverUrl

        return downloaded.audioFiles.map { file ->
            val catalogMeta = catalogMetas[file.objectId]
            val multiFileId = catalogMeta?.optString("multiFileId", "").orEmpty()
            val audioExternalId = catalogMeta?.optString("audioExternalId", "").orEmpty()
            val contentId = catalogMeta?.optString("contentId", "").orEmpty()
            val audioUrl = file.audioUrl.ifBlank { catalogMeta?.optString("audioUrl", "").orEmpty() }
            val subtitleFile = findLocalSubtitleFile(context, externalId, multiFileId)
            val totalTime = file.totalTime.ifBlank { catalogMeta?.optString("totalTime", "").orEmpty() }
            // The remote URL comes first, and the downloaded file's path is used only when no URL
            // is known. Untitled chapters fall back to the file name, such as "42.mp3".
            val playUrl = audioUrl.ifBlank { file.audioPath }

            JZMediaData(
                id = file.objectId.toLongOrNull() ?: 0L,
                title = file.title.ifBlank { file.fileName },
                objectId = file.objectId,
                audioExternalId = audioExternalId,
                contentId = contentId,
                totalTime = totalTime,
                coverImage = coverPath,
                externalId = externalId,
                bookObjectId = meta.optString("backendObjectId", ""),
                multiFileId = multiFileId,
                playUrl = playUrl,
                lrcUrl = subtitleFile?.absolutePath.orEmpty()
            )
        }
    }

}
