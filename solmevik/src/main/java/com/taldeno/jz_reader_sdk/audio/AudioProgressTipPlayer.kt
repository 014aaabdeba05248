/*
 * Plays a short progress-tip sound stored in the app assets under `audio_tips/<percent>.aac`, and
 * builds the matching subtitle text and the percent to play from a book progress fraction. `play`
 * opens the asset, prepares a MediaPlayer asynchronously and starts it once prepared. Completion,
 * error, start failure and open failure all go through `releaseInternal(true)`, which posts
 * `onDone` once on the main thread. `release` and any new `play` call drop the current player
 * without calling its callback.
 */
package com.taldeno.jz_reader_sdk.audio

import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.util.Log
import kotlin.math.floor

/**
 * 听书进度提示音播放器：播放 assets 中的 `audio_tips/<percent>.aac`。
 */
class AudioProgressTipPlayer(context: Context) {

    companion object {
        private const val TAG = "AudioProgressTip"

        /**
         * Any percent of 80 or more gets the fixed "reached 80%" text; otherwise the remaining gap
         * is shown, e.g. 65 reports 15% left (80 - 65).
         */
        fun subtitleForPercent(percent: Int): String =
            if (percent >= 80) {
                "您本书的听书进度已达到 80%，已听完本书核心内容，请继续收听剩余内容。"
            } else {
                "当前听书进度已经达到${percent}%了，再接着阅读${80 - percent}%，就能听完资源核心内容了，继续加油呀"
            }

        /**
         * Returns null outside the inclusive 0.6..0.8 range; otherwise floors to whole percent,
         * e.g. 0.657 gives 65, and coerceIn keeps the result within 60..80.
         */
        fun percentForBookProgress(process: Double?): Int? {
            if (process == null || process < 0.6 || process > 0.8) {
                return null
            }
            return (floor(process * 100.0).toInt()).coerceIn(60, 80)
        }
    }

    private val appContext = context.applicationContext
    private val mainHandler = Handler(Looper.getMainLooper())

    private var mediaPlayer: MediaPlayer? = null
    private var released = false
    /**
     * The callback for the current play; it is cleared before being invoked, so each play reports
     * completion at most once.
     */
    private var pendingDone: (() -> Unit)? = null

    /** 播放 [progressPercent] 对应的提示音；播完、出错或打开失败后在主线程回调 [onDone]。 */
    fun play(progressPercent: Int, onDone: () -> Unit) {
        // Tears down any previous player without notifying its callback, which also sets released
        // to true, so the flag is reset right after.
        releaseInternal(false)
        released = false
        // Set after the teardown above, because releaseInternal clears pendingDone.
        pendingDone = onDone
        val name = "audio_tips/$progressPercent.aac"
        try {
            val afd = appContext.assets.openFd(name)
            val player = MediaPlayer()
            mediaPlayer = player
            player.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            // The descriptor is only needed while setDataSource reads it, so it is closed right
            // after.
            afd.close()
            player.setOnCompletionListener {
                "tip completed: $name"
                finishAndRelease()
            }
            player.setOnErrorListener { _, what, extra ->
                Log.e(TAG, "tip error: $name what=$what extra=$extra")
                finishAndRelease()
                // Returning true marks the error handled, so MediaPlayer does not also call the
                // completion listener.
                true
            }
            player.setOnPreparedListener {
                // A release that happened before preparation finished means this player must not
                // start.
                if (released) {
                    releaseInternal(false)
                    return@setOnPreparedListener
                }
                try {
                    it.start()
                    "tip started: $name"
                } catch (e: Exception) {
                    Log.e(TAG, "tip start failed: $name", e)
                    finishAndRelease()
                }
            }
            player.prepareAsync()
        } catch (e: Exception) {
            Log.e(TAG, "tip open failed: $name", e)
            finishAndRelease()
        }
    }

    /** 停止并释放，不回调 onDone。 */
    fun release() {
        releaseInternal(false)
    }

    private fun finishAndRelease() {
        releaseInternal(true)
    }

    /**
     * Listeners are detached before stop and release so those calls cannot trigger them again;
     * stop can throw if the player was never prepared, which is swallowed so that release still
     * runs.
     */
    private fun releaseInternal(notifyDone: Boolean) {
        val cb = pendingDone
        pendingDone = null
        released = true
        try {
            mediaPlayer?.setOnCompletionListener(null)
            mediaPlayer?.setOnErrorListener(null)
            mediaPlayer?.setOnPreparedListener(null)
            mediaPlayer?.stop()
        } catch (e: Exception) {
            // 忽略停止时的状态异常
        }
        try {
            mediaPlayer?.release()
        } catch (e: Exception) {
            // 忽略释放异常
        }
        mediaPlayer = null
        if (notifyDone && cb != null) {
            mainHandler.post { cb.invoke() }
        }
    }
}
