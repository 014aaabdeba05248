/*
 * Turns a media3 Player's play and pause changes into periodic listening and progress reports. A
 * Player.Listener starts and stops two runnables on the main looper. One is a one-second tick that
 * adds elapsed time to a play-time counter and sends one readBook report for each full 5 seconds.
 * The other is a progress runnable that first fires 5 seconds after start and then every 3
 * seconds, taking save-progress and chapter-history arguments from providers. All timing state
 * lives in Ref boxes shared by the closures and the private helpers, and each network call runs on
 * a newly started Thread.
 */
package com.taldeno.jz_reader_sdk.view.extension

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

import androidx.media3.common.Player

import com.taldeno.jz_reader_sdk.network.ReaderNetwork
import com.taldeno.jz_reader_sdk.view.ReaderView

import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.IntRef
import kotlin.jvm.internal.Ref.LongRef

internal fun audioReportLog(event: String, runSec: Long? = null, playSec: Long? = null, isPlaying: Boolean? = null, message: String? = null){
}

/**
 * Seconds since the first start, floored; paused time is included because runningStartMs is never
 * reset. Example: start at 10_000 ms, now 72_500 ms gives 62_500 / 1000 = 62.
 */
private fun runSec(
    runningStartMs: LongRef,
    nowMs: Long = SystemClock.elapsedRealtime()
): Long {
    // A value of 0 or less means start has not run yet, so 0 is reported instead of a huge uptime.
    if (runningStartMs.element <= 0L) return 0L
    return (nowMs - runningStartMs.element).coerceAtLeast(0L) / 1000L
}

/**
 * After each tick's 5-second drain the counter is below 5_000 ms, so this usually reads 0 to 4.
 */
private fun playSec(accumulatedPlayMs: LongRef): Long {
    return accumulatedPlayMs.element.coerceAtLeast(0L) / 1000L
}

/**
 * Asks the provider for arguments at call time, on the main thread, and sends one listening report
 * in the background.
 */
private fun reportReadBookOnce(
    readBookArgsProvider: () -> Pair<String, Float>?,
    player: Player,
    runningStartMs: LongRef,
    accumulatedPlayMs: LongRef
) {
    // A null pair or a blank objectId skips the report silently, but the 5 seconds were already
    // subtracted by the caller.
    val readBookArgs = readBookArgsProvider.invoke() ?: return
    val (objectId, process) = readBookArgs
    if (objectId.isNullOrBlank()) return
    audioReportLog(
        event = "readBook",
        runSec = runSec(runningStartMs),
        playSec = playSec(accumulatedPlayMs),
        isPlaying = player.isPlaying,
        message = "objectId=$objectId, process=$process"
    )
    // The Float progress is sent as its toString form, for example 0.25f becomes "0.25".
    Thread {
        ReaderNetwork.readBookRaw(objectId, process.toString(),)
    }.start()
}

/**
 * Reads both providers once on the calling thread, so the background thread sends a fixed snapshot
 * even if the view changes meanwhile.
 */
private fun flushProgress(
    saveProgressArgsProvider: () -> SaveProgressArgs?,
    saveTableProgressArgsProvider: () -> SaveTableProgressArgs?,
    player: Player,
    runningStartMs: LongRef,
    accumulatedPlayMs: LongRef
) {
    val p = saveProgressArgsProvider.invoke()
    val t = saveTableProgressArgsProvider.invoke()
    // Only when both providers return null is nothing sent; if only one is null, the other is
    // still sent.
    if (p == null && t == null) {
        audioReportLog(
            event = "flushProgress",
            runSec = runSec(runningStartMs),
            playSec = playSec(accumulatedPlayMs),
            isPlaying = player.isPlaying,
            message = "skipped(no args)"
        )
        return
    }
    // A null argument set appears as "null" inside the brackets of the message.
    val pInfo = p?.let {
        "process=${it.process}, format=${it.format}, objectId=${it.objectId}, page=${it.page}"
    }
    val tInfo = t?.let {
        "startTableId=${it.startTableId}, startWordCount=${it.startWordCount}, tableId=${it.tableId}, wordCount=${it.wordCount}, objectId=${it.objectId}"
    }
    audioReportLog(
        event = "flushProgress",
        runSec = runSec(runningStartMs),
        playSec = playSec(accumulatedPlayMs),
        isPlaying = player.isPlaying,
        message = "saveProgress=[$pInfo], saveTableProgress=[$tInfo]"
    )
    Thread {
        // Book progress is skipped for a blank objectId, while chapter history below has no such
        // check and goes out whenever t is non-null.
        if (p != null && !p.objectId.isNullOrBlank()) {
            ReaderNetwork.saveBookProgressRaw(
                process = p.process,
                format = p.format,
                objectId = p.objectId,
                page = p.page,
            )
        }
        if (t != null) {
            ReaderNetwork.createChapterHistory(
                startTableId = t.startTableId,
                startOffset = t.startWordCount,
                tableId = t.tableId,
                endOffset = t.wordCount,
                objectId = t.objectId,
            )
        }
    }.start()
}

/**
 * Guarded by isRunning, so repeated isPlaying callbacks cannot post duplicate runnables.
 */
private fun start(isRunning: BooleanRef, lastTickMs: LongRef, tickCount: IntRef, runningStartMs: LongRef, player: Player, handler: Handler, tickRunnable: Runnable, progressRunnable: Runnable, accumulatedPlayMs: LongRef, ) {
    if (isRunning.element) return
    isRunning.element = true
    val now = SystemClock.elapsedRealtime()
    // Resetting lastTickMs here keeps paused time out of the first delta after a resume.
    lastTickMs.element = now
    tickCount.element = 0
    // Set only on the first start, so runSec measures from the first playback and not from each
    // resume.
    if (runningStartMs.element <= 0L) {
        runningStartMs.element = now
    }
    audioReportLog(
        event = "start",
        runSec = runSec(runningStartMs, nowMs = now),
        playSec = playSec(accumulatedPlayMs),
        isPlaying = player.isPlaying,
        message = "lastTickMs=${lastTickMs.element}"
    )
    // The first progress flush comes 5 s after start, and later ones come every 3 s from
    // progressRunnable.
    handler.postDelayed(tickRunnable, 1_000L)
    handler.postDelayed(progressRunnable, 5_000L)
}

/**
 * accumulatedPlayMs is kept, so a partial 5-second block carries over to the next start. Time
 * between the last tick and this stop is not added.
 */
private fun stop(isRunning: BooleanRef, player: Player, accumulatedPlayMs: LongRef, handler: Handler, tickRunnable: Runnable, progressRunnable: Runnable, runningStartMs: LongRef, ) {
    if (!isRunning.element) return
    isRunning.element = false
    audioReportLog(
        event = "stop",
        runSec = runSec(runningStartMs),
        playSec = playSec(accumulatedPlayMs),
        isPlaying = player.isPlaying,
        message = "accumulatedPlayMs=${accumulatedPlayMs.element}"
    )
    // Removing both callbacks stops any pending run; the isRunning check inside each runnable also
    // covers a run that is already dequeued.
    handler.removeCallbacks(tickRunnable)
    handler.removeCallbacks(progressRunnable)
}

/**
 * 为当前活动中的 [ReaderView] 绑定播放上报逻辑
 *
 * 从 [ReaderView.player] 获取当前的 Player 实例，并结合传入的 Provider
 * 提供的收听 / 进度数据完成上报。
 *
 * @param readBookArgsProvider 收听上报参数（书籍 objectId 与进度）提供者
 * @param saveProgressArgsProvider 阅读进度保存相关参数提供者
 * @param saveTableProgressArgsProvider 听书进度保存相关参数提供者
 * @return 播放上报控制器，可用于手动触发一次进度上报
 */
fun bindPlaybackReporting(
    view: ReaderView,
    readBookArgsProvider: (ReaderView) -> Pair<String, Float>?,
    saveProgressArgsProvider: (ReaderView) -> SaveProgressArgs?,
    saveTableProgressArgsProvider: (ReaderView) -> SaveTableProgressArgs?
): PlaybackReportController {
    // Wraps each view-taking provider in a no-argument lambda bound to this view and reads
    // view.player once, at bind time.
    return bindPlaybackReporting(
        view.player,
        { readBookArgsProvider(view) },
        { saveProgressArgsProvider(view) },
        { saveTableProgressArgsProvider(view) },
    )
}

/**
 * 为指定的 Player 实例绑定播放上报逻辑
 *
 * 自动监听播放/暂停状态变化：
 * - 播放开始时定期累加播放时长、上报收听时长，并周期性保存阅读进度
 * - 播放暂停或停止时停止计时与上报
 *
 * 上报在新建的后台线程中执行，调用方无需关心网络与调度细节。
 *
 * @param player 要监听的 Player 实例
 * @param readBookArgsProvider 收听上报参数提供者
 * @param saveProgressArgsProvider 阅读进度保存相关参数提供者
 * @return 播放上报控制器
 */
fun bindPlaybackReporting(
    player: Player?,
    readBookArgsProvider: () -> Pair<String, Float>?,
    saveProgressArgsProvider: () -> SaveProgressArgs?,
    saveTableProgressArgsProvider: () -> SaveTableProgressArgs?
): PlaybackReportController {
    // Without a player it returns a controller built from a Handler, empty runnables and an empty
    // listener, so callers get a controller either way.
    if (player == null) {
        audioReportLog(event = "bind", message = "player=null")
        val handler = Handler(Looper.getMainLooper())
        val noop = Runnable {}

        return PlaybackReportController(
            handler,
            null,
            object : Player.Listener {},
            noop,
            noop,
            {}
        )
    }

    // All callbacks run on the main looper, so the shared Ref boxes are only changed from that one
    // thread.
    val handler = Handler(Looper.getMainLooper())
    val isRunning = BooleanRef().apply { element = false }
    val lastTickMs = LongRef().apply { element = 0L }
    val accumulatedPlayMs = LongRef().apply { element = 0L }
    var tickCount = IntRef().apply { element = 0 }
    val runningStartMs = LongRef().apply { element = 0L }

    // Measures real elapsed time instead of assuming 1000 ms, because postDelayed can run late.
    val tickRunnable = object : Runnable {
        override fun run() {
            if (!isRunning.element) return
            val now = SystemClock.elapsedRealtime()
            val delta = (now - lastTickMs.element).coerceAtLeast(0L)
            lastTickMs.element = now

            accumulatedPlayMs.element += delta
            tickCount.element += 1
            // With one tick per second, this logs about every 5 seconds.
            if (tickCount.element % 5 == 0) {
                audioReportLog(event = "tick", runSec = runSec(runningStartMs, nowMs = now), playSec = playSec(accumulatedPlayMs), isPlaying = player.isPlaying, message = "+${delta}ms, accumulatedPlayMs=${accumulatedPlayMs.element}")
            }

            // 每累计满 5 秒播放时长上报一次收听
            while (accumulatedPlayMs.element >= 5_000L) {
                // The loop pays out each full 5 s block. Example: 11_200 ms sends two reports and
                // leaves 1_200.
                accumulatedPlayMs.element -= 5_000L
                reportReadBookOnce(readBookArgsProvider, player, runningStartMs, accumulatedPlayMs)
            }

            // Reposts itself only while running; stop removes the pending post.
            handler.postDelayed(this, 1_000L)
        }
    }

    val progressRunnable = object : Runnable {
        override fun run() {
            if (!isRunning.element) return
            flushProgress(saveProgressArgsProvider, saveTableProgressArgsProvider, player, runningStartMs, accumulatedPlayMs)
            // Later flushes use a 3 s period, unlike the 5 s initial delay set in start.
            handler.postDelayed(this, 3_000L)
        }
    }

    val playerListener = object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            audioReportLog(
                event = "onIsPlayingChanged",
                runSec = runSec(runningStartMs),
                playSec = playSec(accumulatedPlayMs),
                isPlaying = isPlaying,
                message = null
            )
            // Each isPlaying change toggles the tick and progress loops.
            if (isPlaying) {
                start(isRunning, lastTickMs, tickCount, runningStartMs, player, handler, tickRunnable, progressRunnable, accumulatedPlayMs)
            } else {
                stop(isRunning, player, accumulatedPlayMs, handler, tickRunnable, progressRunnable, runningStartMs)
            }
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            audioReportLog(
                event = "onPlaybackStateChanged",
                runSec = runSec(runningStartMs),
                playSec = playSec(accumulatedPlayMs),
                isPlaying = player.isPlaying,
                message = "state=$playbackState"
            )
            // Ending also stops the loops; if isPlaying=false already stopped them, the isRunning
            // guard makes this call a no-op.
            if (playbackState == Player.STATE_ENDED) {
                stop(isRunning, player, accumulatedPlayMs, handler, tickRunnable, progressRunnable, runningStartMs)
            }
        }
    }

    player.addListener(playerListener)
    audioReportLog(
        event = "bind",
        runSec = runSec(runningStartMs),
        playSec = playSec(accumulatedPlayMs),
        isPlaying = player.isPlaying,
        message = "listenerAdded"
    )

    // Covers binding while audio is already playing, since no isPlaying change would arrive to
    // start the loops.
    if (player.isPlaying) {
        start(isRunning, lastTickMs, tickCount, runningStartMs, player, handler, tickRunnable, progressRunnable, accumulatedPlayMs)
    }

    // The last lambda lets a caller run a progress flush with the same providers and state.
    return PlaybackReportController(
        handler,
        player,
        playerListener,
        tickRunnable,
        progressRunnable,
        { flushProgress(saveProgressArgsProvider, saveTableProgressArgsProvider, player, runningStartMs, accumulatedPlayMs) }
    )
}

private const val TAG_AUDIO_REPORT = "AudioReport"
