/*
 * Measures audio play time on a Media3 player and sends it, plus reading progress, to
 * ReaderNetwork. bindReaderPlaybackReporting keeps shared counters in Ref boxes captured by a
 * listener and two handler runnables. A 2-second tick adds up played milliseconds and sends one
 * readBook event per full 5 seconds, while a 3-second loop saves book and table progress during
 * playback. Playing-state callbacks call start and stop, and the returned controller offers
 * one-off flushes and release.
 */
package com.taldeno.jz_reader_sdk.view.extension

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

import androidx.media3.common.Player

import com.taldeno.jz_reader_sdk.network.ReaderNetwork

import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.IntRef
import kotlin.jvm.internal.Ref.LongRef

/**
 * 音频播放相关扩展
 *
 * @description 播放时长统计与阅读进度上报
 */

private const val TAG_READER_PLAY_REPORT = "ReaderPlayReport"

/**
 * Whole seconds since startMs; a start of zero or less means counting never began and gives 0.
 * Example: start 10000, now 17500 gives 7500 / 1000 = 7.
 */
private fun runSec(startMs: LongRef, nowMs: Long = SystemClock.elapsedRealtime()): Long {
    if (startMs.element <= 0L) return 0L
    return (nowMs - startMs.element).coerceAtLeast(0L) / 1000L
}

/**
 * Negatives read as 0 and the remainder is dropped, e.g. 4999 ms gives 4.
 */
private fun playSec(accumulatedPlayMs: LongRef): Long {
    return accumulatedPlayMs.element.coerceAtLeast(0L) / 1000L
}

internal fun readerPlayReportLog(
    event: String,
    runSec: Long? = null,
    playSec: Long? = null,
    isPlaying: Boolean? = null,
    detail: String? = null
) {
}

internal fun reportReadBookOnce(eventProvider: () -> Pair<String, Float>?) {
    // A throwing provider is treated as returning null.
    val event = try {
        eventProvider()
    } catch (e: Exception) {
        readerPlayReportLog("readBook", detail = "provider exception: ${e.message}")
        null
    }
    // Nothing is sent for a null event or a blank id.
    if (event == null) return
    if (event.first.isBlank()) return
    val e = event
    // The request runs on a new thread, off the main looper the tick runs on; the Float is sent as
    // its string form, e.g. 0.5f becomes "0.5".
    Thread { ReaderNetwork.readBookRaw(e.first, e.second.toString()) }.start()
}

private fun flushProgressWithArgs(
    @Suppress("UNUSED_PARAMETER") isPlaying: Boolean,
    saveProgressArgs: ReaderSaveProgressArgs?,
    saveTableProgressArgs: ReaderSaveTableProgressArgs?
) {
    if (saveProgressArgs == null && saveTableProgressArgs == null) return
    try {
        // Each save is sent only if its id is not blank; an exception in the first save skips the
        // second and is caught here.
        saveProgressArgs?.takeIf { it.objectId.isNotBlank() }?.let { e ->
            ReaderNetwork.saveBookProgressRaw(e.process, e.format, e.objectId, e.page)
        }
        saveTableProgressArgs?.takeIf { it.multiFileId.isNotBlank() }?.let { e ->
            ReaderNetwork.saveTableAiAudioProgress(
                e.wordCount,
                e.multiFileId,
                e.objectId
            )
        }
    } catch (_: Exception) {}
}

private fun flushProgress(
    saveProgressArgsProvider: () -> ReaderSaveProgressArgs?,
    saveTableProgressArgsProvider: () -> ReaderSaveTableProgressArgs?,
    runningStartMs: LongRef,
    accumulatedPlayMs: LongRef,
    isPlaying: Boolean = true
) {
    // Calls with isPlaying false send nothing, unlike flushProgressOnce, which sends whenever
    // arguments exist.
    if (!isPlaying) return
    // Providers run on the calling thread and only the network work moves to the new thread.
    val saveProgressArgs = try {
        saveProgressArgsProvider()
    } catch (_: Exception) {
        null
    }
    val saveTableProgressArgs = try {
        saveTableProgressArgsProvider()
    } catch (_: Exception) {
        null
    }
    Thread { flushProgressWithArgs(isPlaying, saveProgressArgs, saveTableProgressArgs) }.start()
}

fun bindReaderPlaybackReporting(
    player: Player?,
    readBookArgsProvider: () -> Pair<String, Float>?,
    saveProgressArgsProvider: () -> ReaderSaveProgressArgs?,
    saveTableProgressArgsProvider: () -> ReaderSaveTableProgressArgs?
): ReaderPlaybackReportController {
    // With no player, a controller with no-op runnables, an empty listener and empty flushes is
    // returned, so callers keep one API and nothing is ever scheduled.
    if (player == null) {
        readerPlayReportLog("bind", detail = "player=null")
        val handler = Handler(Looper.getMainLooper())
        val tickRunnable = Runnable { }
        val progressRunnable = Runnable { }
        val listener = object : Player.Listener {}
        return ReaderPlaybackReportController(
            handler = handler,
            player = null,
            listener = listener,
            tickRunnable = tickRunnable,
            progressRunnable = progressRunnable,
            flushProgressOnce = {},
            flushProgressFunc = {}
        )
    }
    val handler = Handler(Looper.getMainLooper())
    // isRunning gates both loops, lastTickMs marks the last accounting point, accumulatedPlayMs
    // holds played time not yet reported, and runningStartMs is the first start time.
    val isRunning = BooleanRef()
    val lastTickMs = LongRef()
    val accumulatedPlayMs = LongRef()
    val tickCount = IntRef()
    val runningStartMs = LongRef()

    val tickRunnable = object : Runnable {
        override fun run() {
            if (!isRunning.element) return
            val now = android.os.SystemClock.elapsedRealtime()
            // A late tick still counts its full elapsed interval.
            val diff = (now - lastTickMs.element).coerceAtLeast(0L)
            lastTickMs.element = now
            accumulatedPlayMs.element += diff
            tickCount.element += 1
            // One readBook event per full 5000 ms, with the rest carried over: 4000 + 2100 = 6100
            // gives one event and leaves 1100.
            while (accumulatedPlayMs.element >= 5000L) {
                accumulatedPlayMs.element -= 5000L
                reportReadBookOnce(readBookArgsProvider)
            }
            handler.postDelayed(this, 2000L)
        }
    }

    // Saves progress only while running and while the player reports playing; every branch posts
    // it again, so only removeCallbacks ends it.
    val progressRunnable = object : Runnable {
        override fun run() {
            if (!isRunning.element) {
                handler.postDelayed(this, 3000L)
                return
            }
            val playing = player.isPlaying
            if (!playing) {
                handler.postDelayed(this, 3000L)
                return
            }
            val saveProgressArgs = try {
                saveProgressArgsProvider()
            } catch (_: Exception) {
                null
            }
            val saveTableProgressArgs = try {
                saveTableProgressArgsProvider()
            } catch (_: Exception) {
                null
            }
            Thread { flushProgressWithArgs(playing, saveProgressArgs, saveTableProgressArgs) }
                .start()
            handler.postDelayed(this, 3000L)
        }
    }

    fun start() {
        // The guard keeps a second start from posting the runnables twice, and resetting
        // lastTickMs keeps paused time out of the next diff.
        if (isRunning.element) return
        isRunning.element = true
        lastTickMs.element = android.os.SystemClock.elapsedRealtime()
        tickCount.element = 0
        // Set only on the first start, so runSec counts from then across pauses.
        if (runningStartMs.element <= 0L) runningStartMs.element = lastTickMs.element
        readerPlayReportLog(
            event = "start",
            runSec = runSec(runningStartMs, lastTickMs.element),
            playSec = playSec(accumulatedPlayMs),
            isPlaying = player.isPlaying,
            detail = "lastTickMs=${lastTickMs.element}"
        )
        handler.postDelayed(tickRunnable, 2000L)
        handler.postDelayed(progressRunnable, 3000L)
    }

    fun stop() {
        if (!isRunning.element) return
        isRunning.element = false
        // The part since the last tick stays in accumulatedPlayMs and counts toward the next
        // 5-second event after a restart.
        accumulatedPlayMs.element +=
            (SystemClock.elapsedRealtime() - lastTickMs.element).coerceAtLeast(0L)
        readerPlayReportLog(
            event = "stop",
            runSec = runSec(runningStartMs),
            playSec = playSec(accumulatedPlayMs),
            isPlaying = player.isPlaying,
            detail = "accumulatedPlayMs=${accumulatedPlayMs.element}"
        )
        handler.removeCallbacks(tickRunnable)
        handler.removeCallbacks(progressRunnable)
    }

    val listener = object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            readerPlayReportLog(
                event = "onIsPlayingChanged",
                runSec = runSec(runningStartMs),
                playSec = playSec(accumulatedPlayMs),
                isPlaying = isPlaying
            )
            if (isPlaying) start() else stop()
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            readerPlayReportLog(
                event = "onPlaybackStateChanged",
                runSec = runSec(runningStartMs),
                playSec = playSec(accumulatedPlayMs),
                isPlaying = player.isPlaying,
                detail = "state=$playbackState"
            )
            // Ending playback also stops; stop's guard makes a repeat call after
            // onIsPlayingChanged(false) do nothing.
            if (playbackState == Player.STATE_ENDED) stop()
        }
    }
    player.addListener(listener)
    readerPlayReportLog("bind", runSec(runningStartMs), playSec(accumulatedPlayMs), player.isPlaying, "listenerAdded")
    // Starts right away when already playing, since the listener only reacts to later changes.
    if (player.isPlaying) start()

    // Sends whenever either provider gives arguments, whether or not the player is playing.
    val flushProgressOnce = {
        val playing = player.isPlaying
        val saveProgressArgs = try {
            saveProgressArgsProvider()
        } catch (_: Exception) {
            null
        }
        val saveTableProgressArgs = try {
            saveTableProgressArgsProvider()
        } catch (_: Exception) {
            null
        }
        if (saveProgressArgs != null || saveTableProgressArgs != null) {
            Thread { flushProgressWithArgs(playing, saveProgressArgs, saveTableProgressArgs) }
                .start()
        }
        Unit
    }

    return ReaderPlaybackReportController(
        handler = handler,
        player = player,
        listener = listener,
        tickRunnable = tickRunnable,
        progressRunnable = progressRunnable,
        flushProgressOnce = flushProgressOnce,
        flushProgressFunc = { isPlaying: Boolean ->
            flushProgress(
                saveProgressArgsProvider,
                saveTableProgressArgsProvider,
                runningStartMs,
                accumulatedPlayMs,
                isPlaying
            )
        }
    )
}
