package com.taldeno.jz_reader_sdk.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder

/**
 * 听书/朗读播放服务。The running instance is published while the service lives, so the SDK can
 * ask whether audio is playing and stop it.
 */
class AudioPlaybackService : Service() {

    /** "audio" for audiobooks, "read_aloud" for reading an e-book aloud */
    var playbackMode: String = "audio"

    override fun onCreate() {
        super.onCreate()
        runningInstance = this
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.getStringExtra("playbackMode")?.takeIf { it.isNotBlank() }?.let { playbackMode = it }
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        if (runningInstance === this) runningInstance = null
        super.onDestroy()
    }

    companion object {
        @Volatile
        var runningInstance: AudioPlaybackService? = null
            private set

        fun isServiceRunning(): Boolean = runningInstance != null

        fun isReadAloudRunning(): Boolean = runningInstance?.playbackMode == "read_aloud"

        fun stopPlayback(context: Context) {
            context.stopService(Intent(context, AudioPlaybackService::class.java))
        }
    }
}
