package com.taldeno.jz_reader_sdk.ui

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.taldeno.jz_reader_sdk.service.AudioPlaybackService

/**
 * 听书页：显示书名，并在播放服务中开始本书的播放会话（offlineMode 与 externalId 随 Intent 传入）。
 */
class AudioActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            text = intent.getStringExtra("title") ?: intent.getStringExtra("externalId").orEmpty()
            setPadding(32, 32, 32, 32)
        })
        startService(Intent(this, AudioPlaybackService::class.java).putExtra("playbackMode", "audio"))
    }
}
