/*
 * Turns playback of a local media3 Player into progress reports queued on
 * OfflineAudioProgressSyncManager. `bind` keeps the reporter's state in local variables that the
 * listener and two main-thread runnables share: a running flag, the last tick time and the played
 * milliseconds collected so far. While the player is playing, the tick runnable runs each second
 * and queues one `readBook` for every full 5 seconds played. The progress runnable first runs 5
 * seconds after start and then every 3 seconds, pushing SaveProgress and SaveTableProgress.
 * Pausing or ending stops both loops; `notifyStop` forces one progress flush; `release` unhooks
 * everything.
 */
package com.taldeno.jz_reader_sdk.audio

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.media3.common.Player
import com.taldeno.jz_reader_sdk.view.extension.SaveProgressArgs
import com.taldeno.jz_reader_sdk.view.extension.SaveTableProgressArgs

/**
 * 监听**离线本地音频**的播放状态：
 * - 每累计播放满 5 秒：`readBook` → [OfflineAudioProgressSyncManager]
 * - 每 3 秒：刷新 `SaveProgress` / `SaveTableProgress` → 同上
 */
class OfflineAudioPlaybackReporter private constructor(
    private val handler: Handler,
    private val player: Player?,
    private val listener: Player.Listener,
    private val tickRunnable: Runnable,
    private val progressRunnable: Runnable,
    private val flush: () -> Unit,
) {
    /**
     * Flushes progress once; it does not stop the periodic runnables.
     */
    fun notifyStop() {
        flush()
    }

    /**
     * Removes pending runnables and the player listener without flushing progress.
     */
    fun release() {
        handler.removeCallbacks(tickRunnable)
        handler.removeCallbacks(progressRunnable)
        player?.removeListener(listener)
    }

    companion object {
        private const val TAG = "offline"

        fun bind(
            context: Context,
            player: Player?,
            readBookArgsProvider: () -> Pair<String, Float>?,
            saveProgressArgsProvider: () -> SaveProgressArgs?,
            saveTableProgressArgsProvider: () -> SaveTableProgressArgs?,
        ): OfflineAudioPlaybackReporter {
            // Without a player, the returned reporter has a do-nothing listener, runnables and
            // flush, so its methods are harmless to call.
            if (player == null) {
                val handler = Handler(Looper.getMainLooper())
                val noop = Runnable { }
                return OfflineAudioPlaybackReporter(
                    handler = handler,
                    player = null,
                    listener = object : Player.Listener {},
                    tickRunnable = noop,
                    progressRunnable = noop,
                    flush = {},
                )
            }
            val appContext = context.applicationContext
            val handler = Handler(Looper.getMainLooper())
            var isRunning = false
            var lastTickMs = 0L
            // Played time not yet turned into a readBook; it is not reset on stop, so a remainder
            // carries over into the next playing stretch.
            var accumulatedPlayMs = 0L

            fun enqueueReadBook() {
                // The pair is used as (objectId, process); a null pair or a blank objectId queues
                // nothing.
                val readBook = readBookArgsProvider.invoke() ?: return
                if (readBook.first.isBlank()) return
                "离线播放累计满 5 秒：写入 readBook，objectId=${readBook.first}，process=${readBook.second}"
                OfflineAudioProgressSyncManager.enqueueReadBook(
                    context = appContext,
                    objectId = readBook.first,
                    process = readBook.second.toString(),
                )
            }

            fun flushProgress() {
                val sp = saveProgressArgsProvider.invoke()
                "\u0050\u0047\u0054\u0052\u0041\u0043\u0045 [\u79bb\u7ebf\u62a5\u544a\u5668] flushProgress \u88ab\u8c03\u7528\uff0csaveProgressArgsProvider \u8fd4\u56de=${sp?.let { "process=${it.process}, objectId=${it.objectId}" } ?: "null"}"
                // Each of the two writes is queued on its own, only when its provider returns args
                // with a non-blank objectId.
                if (sp != null && sp.objectId.isNotBlank()) {
                    "离线播放进度刷新：写入 SaveProgress，objectId=${sp.objectId}，process=${sp.process}，format=${sp.format}，page=${sp.page}"
                    OfflineAudioProgressSyncManager.enqueueSaveProgress(
                        context = appContext,
                        process = sp.process,
                        format = sp.format,
                        objectId = sp.objectId,
                        page = sp.page,
                        chapterObjectId = sp.chapterObjectId,
                    )
                }
                val st = saveTableProgressArgsProvider.invoke()
                "\u0050\u0047\u0054\u0052\u0041\u0043\u0045 [\u79bb\u7ebf\u62a5\u544a\u5668] flushProgress: saveTableProgressArgsProvider \u8fd4\u56de=${st?.let { "wordCount=${it.wordCount}, objectId=${it.objectId}" } ?: "null"}"
                if (st != null && st.objectId.isNotBlank()) {
                    "离线播放进度刷新：写入 SaveTableProgress，objectId=${st.objectId}，tableId=${st.tableId}，wordCount=${st.wordCount}"
                    OfflineAudioProgressSyncManager.enqueueSaveTableProgress(
                        context = appContext,
                        startTableId = st.startTableId,
                        startWordCount = st.startWordCount,
                        tableId = st.tableId,
                        wordCount = st.wordCount,
                        objectId = st.objectId,
                    )
                }
            }

            val tickRunnable = object : Runnable {
                override fun run() {
                    if (!isRunning) return
                    val now = SystemClock.elapsedRealtime()
                    // Adds the wall time since the previous tick; a negative difference counts as
                    // zero.
                    accumulatedPlayMs += (now - lastTickMs).coerceAtLeast(0L)
                    lastTickMs = now
                    // Loops rather than checks once so a late tick still queues every full 5
                    // seconds, e.g. 4,200 ms held plus 1,900 ms gives 6,100 ms, one readBook and
                    // 1,100 ms kept.
                    while (accumulatedPlayMs >= 5_000L) {
                        accumulatedPlayMs -= 5_000L
                        enqueueReadBook()
                    }
                    handler.postDelayed(this, 1_000L)
                }
            }

            val progressRunnable = object : Runnable {
                override fun run() {
                    if (!isRunning) return
                    flushProgress()
                    handler.postDelayed(this, 3_000L)
                }
            }

            fun start() {
                if (isRunning) return
                isRunning = true
                // Setting the baseline here keeps time spent paused out of the played total.
                lastTickMs = SystemClock.elapsedRealtime()
                handler.postDelayed(tickRunnable, 1_000L)
                handler.postDelayed(progressRunnable, 5_000L)
            }

            fun stop() {
                if (!isRunning) return
                isRunning = false
                // Counts the part of a second played since the last tick, so short stretches still
                // add up toward the next 5 seconds.
                accumulatedPlayMs += (SystemClock.elapsedRealtime() - lastTickMs).coerceAtLeast(0L)
                while (accumulatedPlayMs >= 5_000L) {
                    accumulatedPlayMs -= 5_000L
                    enqueueReadBook()
                }
                handler.removeCallbacks(tickRunnable)
                handler.removeCallbacks(progressRunnable)
            }

            val listener = object : Player.Listener {
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    if (isPlaying) start() else stop()
                }

                override fun onPlaybackStateChanged(playbackState: Int) {
                    // Ending also stops the loops; the isRunning guard makes a second stop after
                    // onIsPlayingChanged(false) do nothing.
                    if (playbackState == Player.STATE_ENDED) {
                        stop()
                    }
                }
            }
            player.addListener(listener)
            "绑定离线播放报告器：playerIsPlaying=${player.isPlaying}"
            // The listener fires only on changes, so a player that is already playing at bind time
            // is started here.
            if (player.isPlaying) start()
            return OfflineAudioPlaybackReporter(handler, player, listener, tickRunnable, progressRunnable) { flushProgress() }
        }
    }
}
