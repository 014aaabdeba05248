/*
 * Runs the tasks in DOWNLOAD_INFO_HASHMAP. startDownload marks a task waiting and queues fetch on
 * one worker thread, so tasks download one at a time in order. fetch streams the HTTP body into
 * the task's file and resumes with a Range header when the file already holds downloadSize bytes.
 * pauseDownload only sets a flag that fetch checks between chunks. Each final state is saved
 * through finish, and each change reaches listeners on the main thread.
 */
package download

import android.os.Handler
import android.os.Looper
import com.solmevik.download.db.DownloadDatabase
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

/**
 * The app's downloads: the tasks by id, fetched one after another on a worker thread into
 * downloadPath/fileName, their records kept in the download database. States: 0 not started,
 * 2 downloading, 3 waiting, 4 paused, 5 done, 6 failed.
 */
class DownloadCache private constructor() {
    private val listeners = CopyOnWriteArrayList<DownloadListener>()
    /**
     * Ids asked to pause. fetch removes an id when it acts on it, so one request stops one run.
     */
    private val paused = ConcurrentHashMap.newKeySet<Long>()
    private val worker = Executors.newSingleThreadExecutor()
    private val client = OkHttpClient()

    fun addListener(listener: DownloadListener) {
        // A listener added twice is still called only once per change.
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeListener(listener: DownloadListener) {
        listeners.remove(listener)
    }

    /** Queues the task of that id (it must be in [DOWNLOAD_INFO_HASHMAP]); a task already queued or done is left. */
    fun startDownload(id: Long) {
        val task = DOWNLOAD_INFO_HASHMAP[id] ?: return
        // A task already downloading or waiting is not queued again; only a pending pause is
        // withdrawn.
        if (task.state == 2 || task.state == 3) {
            paused.remove(id)
            return
        }
        if (task.state == 5) return
        paused.remove(id)
        task.state = 3
        notifyChanged(id)
        worker.execute { fetch(task) }
    }

    /** Stops the task of that id after its current chunk (the pages may show it paused already); a waiting task does not start. */
    fun pauseDownload(id: Long) {
        if (DOWNLOAD_INFO_HASHMAP.containsKey(id)) paused.add(id)
    }

    private fun fetch(task: DownloadEntity) {
        val id = task.id
        val dao = DownloadDatabase.getInstance()?.getDownloadDao()
        // A pause asked for while the task waited ends it as paused (4) before any request is
        // made.
        if (paused.remove(id)) {
            finish(task, 4)
            return
        }
        if (dao?.findRecord(id) == null) dao?.insertRecord(task)
        task.state = 2
        notifyChanged(id)
        // With no fileName the id names the file, e.g. id 42 is saved as "42" in downloadPath.
        val file = File(task.downloadPath, task.fileName ?: id.toString())
        try {
            file.parentFile?.mkdirs()
            // Resumes only when the file length equals downloadSize. For example, 1000 recorded
            // bytes and a 1000-byte file send "bytes=1000-"; any mismatch downloads from zero.
            val resume = file.exists() && task.downloadSize > 0 && file.length() == task.downloadSize
            // A null URL throws here, and the catch marks the task failed (6).
            val request = Request.Builder().url(task.downloadUrl!!)
            if (resume) request.header("Range", "bytes=${task.downloadSize}-")
            client.newCall(request.build()).execute().use { response ->
                val body = response.body
                if (!response.isSuccessful || body == null) {
                    finish(task, 6)
                    return
                }
                // Only a 206 answer means the range was honoured. A 200 carries the whole file, so
                // the count resets and the file is overwritten.
                val append = resume && response.code == 206
                if (!append) task.downloadSize = 0
                // An unknown length (-1) counts as 0. For example, 1000 bytes kept plus 4000
                // announced gives a size of 5000.
                task.size = task.downloadSize + body.contentLength().coerceAtLeast(0)
                FileOutputStream(file, append).use { out ->
                    val input = body.byteStream()
                    val buffer = ByteArray(8192)
                    var percent = -1L
                    while (true) {
                        // Checked before each read, so a pause takes effect after the current
                        // chunk of at most 8192 bytes.
                        if (paused.remove(id)) {
                            finish(task, 4)
                            return
                        }
                        val n = input.read(buffer)
                        if (n < 0) break
                        out.write(buffer, 0, n)
                        task.downloadSize += n
                        // Listeners hear only when the whole percentage changes, e.g. at 2500 of
                        // 5000 bytes the value becomes 50. With a size of 0, progress is not
                        // reported until the task finishes.
                        if (task.size > 0 && task.downloadSize * 100 / task.size != percent) {
                            percent = task.downloadSize * 100 / task.size
                            notifyChanged(id)
                        }
                    }
                }
                // The size becomes the bytes actually received, which corrects an unknown or
                // inexact announced length.
                task.size = task.downloadSize
                finish(task, 5)
            }
        } catch (e: Exception) {
            finish(task, 6)
        }
    }

    private fun finish(task: DownloadEntity, state: Int) {
        task.state = state
        DownloadDatabase.getInstance()?.getDownloadDao()?.let {
            // Inserts the record the first time and updates it after that.
            if (it.findRecord(task.id) == null) it.insertRecord(task) else it.updateRecord(task)
        }
        notifyChanged(task.id)
    }

    private fun notifyChanged(id: Long) {
        // Posted to the main looper, so listeners always run on the main thread, whichever thread
        // changed the task.
        Handler(Looper.getMainLooper()).post { listeners.forEach { it.onDownloadUpdated(id) } }
    }

    companion object {
        /** The tasks the pages show and start, by id. */
        @JvmField
        val DOWNLOAD_INFO_HASHMAP = ConcurrentHashMap<Long, DownloadEntity>()

        /**
         * Created on first use; Kotlin's default lazy is synchronized, so only one instance is
         * made.
         */
        private val cache by lazy { DownloadCache() }

        @JvmStatic
        fun getInstance(): DownloadCache = cache
    }
}
