/*
 * Loads one own-build audio by the id in its intent. Once the detail arrives, it shows the audio's
 * name, length and cover and starts it in the shared player. The play button, seek bar and player
 * listener then drive that player and mirror its state, so progress and the play icon follow
 * playback whatever starts or stops it. The more menu's share entry reads the view model's detail
 * only at share time.
 */
package com.solmevik.audio.ui

import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.widget.SeekBar
import androidx.activity.viewModels
import app.audio.ui.AudioOwnBuildBinding
import app.util.TimeFormatter
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.solmevik.audio.R
import com.solmevik.audio.manager.AudioPlayerManager
import com.solmevik.audio.presenter.AudioPresenter
import com.solmevik.audio.viewmodel.OwnBuildAudioPlayViewModel
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.music.model.MusicData
import music.playback.MusicPlayer

/**
 * The play page of an own-build audio (resource type 31, extra audio_params_id), as a click on
 * such a resource and the float bar open it: its click detail (OwnBuildAudioPlayViewModel) played
 * through the app's player (AudioPlayerManager), with the more menu of AudioPresenter.
 */
@Route(path = "/audio/OwnBuildUseAudioActivity")
open class OwnBuildUseAudioActivity : BaseActivity() {
    lateinit var binding: AudioOwnBuildBinding
    val viewModel by viewModels<OwnBuildAudioPlayViewModel>()
    /**
     * Created on first use, which is in onCreate; the share provider reads the view model only
     * when a share is asked for.
     */
    private val presenter by lazy {
        AudioPresenter(this).apply { setShareDetailProvider { viewModel.getShareDetail() } }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AudioOwnBuildBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra leaves an empty id; it must be set before loadAudioInfo at the end of
        // onCreate.
        viewModel.trackId = intent.getStringExtra("audio_params_id").orEmpty()
        presenter.setResourceId(viewModel.trackId)
        binding.commonTitle.setOnLeftClickListener { finish() }
        binding.commonTitle.setOnRightIconClickListener { presenter.showMoreMenu(binding.commonTitle) }
        // Every detail the view model emits restarts playback of it and records a first play under
        // resource type 31.
        viewModel.audioInfo.observe(this) { bean ->
            presenter.setResourceTitle(bean.audio_name)
            binding.tvAudioname.text = bean.audio_name
            // The detail's duration is multiplied by 1000 for the formatter, so 95 becomes 95000.
            binding.tvTotalTime.text = TimeFormatter.formatTime(bean.duration * 1000)
            Glide.with(this).load(bean.cover).into(binding.ivHead)
            AudioPlayerManager.play(bean)
            AudioPlayerManager.recordFirstPlay(31, bean.id, bean.audio_name)
        }
        // a failed request (an audio the server does not know) shows its error where the name goes
        viewModel.getExceptionData().observe(this) { binding.tvAudioname.text = it.message }
        binding.ivPlayStatus.setOnClickListener {
            // Before the detail has loaded, a tap does nothing.
            val bean = viewModel.audioInfo.value ?: return@setOnClickListener
            // While readyLiveData is true a tap pauses; otherwise it plays the loaded detail
            // again.
            if (AudioPlayerManager.readyLiveData.value == true) AudioPlayerManager.pause() else AudioPlayerManager.play(bean)
        }
        binding.sbPlayProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            // The bar counts whole seconds, so a stop at 42 seeks to 42000.
            override fun onStopTrackingTouch(seekBar: SeekBar) = AudioPlayerManager.seekTo(seekBar.progress * 1000L)
        })
        AudioPlayerManager.observePlayer(this, object : MusicPlayer.PlayerListener {
            override fun onMetadataChanged(metadata: MediaMetadataCompat?) {}
            override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {}
            override fun onLoadingChanged(isLoading: Boolean?) {}
            override fun onMusicChanged(music: MusicData?) {
                // Player values are divided by 1000 for the bar, so 95500 gives 95; a null music
                // sets 0.
                binding.sbPlayProgress.max = ((music?.duration ?: 0L) / 1000).toInt()
                binding.sbPlayProgress.progress = ((music?.progress ?: 0L) / 1000).toInt()
                binding.tvPlayTime.text = TimeFormatter.formatTime(music?.progress ?: 0L)
            }
            override fun onPlayStateChanged(isPlaying: Boolean) {
                binding.ivPlayStatus.setImageResource(
                    if (isPlaying) R.mipmap.audio_ic_track_paly_pause else R.mipmap.audio_ic_middle_track_play
                )
            }
        })
        // Requested last, after every observer is in place, so the answer reaches them all.
        viewModel.loadAudioInfo()
    }

    override fun onDestroy() {
        // Drops this page's player observers before the page goes, then releases the presenter.
        AudioPlayerManager.removeObservers(this)
        presenter.release()
        super.onDestroy()
    }
}
