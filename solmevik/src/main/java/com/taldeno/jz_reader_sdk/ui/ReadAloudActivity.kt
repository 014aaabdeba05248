/*
 * Shows a read-aloud page for the chapter list passed in the intent and drives
 * AudioPlaybackService for it. onCreate checks whether a running service already plays this book
 * in read_aloud mode. If so, it shows that service's current chapter; otherwise the reader's list
 * starts at once when the caller reports it was playing, or on the first play tap. onResume
 * attaches track and play-state listeners to that service and onPause swaps them for no-ops, so
 * the two stay paired. The 原文 button finishes with the current chapter id as its result.
 */
package com.taldeno.jz_reader_sdk.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.taldeno.jz_reader_sdk.model.JZMediaData
import com.taldeno.jz_reader_sdk.service.AudioPlaybackService

/**
 * 电子书播读页：朗读阅读页传来的章节列表。Playback runs in [AudioPlaybackService] in
 * "read_aloud" mode; "原文" returns the chapter being read to the reader page.
 */
class ReadAloudActivity : AppCompatActivity() {
    private lateinit var chapterView: TextView
    private lateinit var playButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 33 and up use the typed overload, older levels use the deprecated one, and a missing
        // extra becomes an empty list.
        val list: ArrayList<JZMediaData> = (if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableArrayListExtra("read_aloud_playlist", JZMediaData::class.java)
        } else {
            @Suppress("DEPRECATION") intent.getParcelableArrayListExtra("read_aloud_playlist")
        }) ?: arrayListOf()
        // With nothing to read, the page closes before any view is built or service is started.
        if (list.isEmpty()) {
            finish()
            return
        }
        val externalId = intent.getStringExtra("externalId")
        val title = intent.getStringExtra("read_aloud_book_title").orEmpty()
        val service = AudioPlaybackService.runningInstance
        // A session of this book keeps playing; otherwise the reader's list starts here.
        val ownSession = service != null && service.playbackMode == "read_aloud" &&
            service.savedPlaybackData.externalId == externalId && service.playlist.isNotEmpty()
        // Playback starts here only when the caller was playing; otherwise the play button starts
        // it later with the same extras.
        if (!ownSession && intent.getBooleanExtra("read_aloud_was_playing", false)) {
            startService(Intent(this, AudioPlaybackService::class.java)
                .putParcelableArrayListExtra(AudioPlaybackService.EXTRA_PLAYLIST, list)
                .putExtra(AudioPlaybackService.EXTRA_INDEX, intent.getIntExtra("read_aloud_index", 0))
                .putExtra(AudioPlaybackService.EXTRA_MODE, "read_aloud")
                .putExtra(AudioPlaybackService.EXTRA_EXTERNAL_ID, externalId)
                .putExtra(AudioPlaybackService.EXTRA_TITLE, title))
        }
        // The index is not range-checked; an out-of-range value leaves the chapter title empty
        // through getOrNull.
        val index = if (ownSession) service!!.currentIndex else intent.getIntExtra("read_aloud_index", 0)
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL; setPadding(32, 32, 32, 32) }
        root.addView(TextView(this).apply { text = title; textSize = 20f })
        chapterView = TextView(this).apply { text = list.getOrNull(index)?.title.orEmpty() }
        root.addView(chapterView)
        playButton = Button(this).apply {
            setOnClickListener {
                val s = ownService(externalId)
                if (s != null) s.togglePlayPause() else startService(Intent(this@ReadAloudActivity, AudioPlaybackService::class.java)
                    .putParcelableArrayListExtra(AudioPlaybackService.EXTRA_PLAYLIST, list)
                    .putExtra(AudioPlaybackService.EXTRA_INDEX, index)
                    .putExtra(AudioPlaybackService.EXTRA_MODE, "read_aloud")
                    .putExtra(AudioPlaybackService.EXTRA_EXTERNAL_ID, externalId)
                    .putExtra(AudioPlaybackService.EXTRA_TITLE, title))
                updatePlayButton()
            }
        }
        root.addView(playButton)
        root.addView(Button(this).apply {
            text = "原文"
            setOnClickListener {
                // While this book's session runs, the service's item wins over the list; with no
                // chapter at all the result id is 0L.
                val current = ownService(externalId)?.currentItem ?: list.getOrNull(index)
                setResult(RESULT_OK, Intent().putExtra("read_aloud_result_chapter_id", current?.id ?: 0L))
                finish()
            }
        })
        setContentView(root)
        updatePlayButton()
    }

    override fun onResume() {
        super.onResume()
        ownService(intent.getStringExtra("externalId"))?.let { s ->
            s.onTrackChanged = { item, _ -> runOnUiThread { chapterView.text = item.title } }
            s.onIsPlayingChanged = { runOnUiThread { updatePlayButton() } }
        }
    }

    override fun onPause() {
        // No-op listeners stop later track and play-state events from touching this page's views
        // while it is paused.
        ownService(intent.getStringExtra("externalId"))?.let { s ->
            s.onTrackChanged = { _, _ -> }
            s.onIsPlayingChanged = { }
        }
        super.onPause()
    }

    /**
     * Applies the same three conditions as ownSession in onCreate, checked afresh on each call,
     * since the service may stop or switch books in between.
     */
    private fun ownService(externalId: String?): AudioPlaybackService? =
        AudioPlaybackService.runningInstance?.takeIf {
            it.playbackMode == "read_aloud" && it.savedPlaybackData.externalId == externalId && it.playlist.isNotEmpty()
        }

    private fun updatePlayButton() {
        playButton.text = if (AudioPlaybackService.runningInstance?.isPlaying == true) "暂停" else "播放"
    }
}
