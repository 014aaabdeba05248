/*
 * Plays one audio track through a MediaController connected to MusicService and mirrors playback
 * state onto the screen. On start, readIntentParams takes the track id and offline flag from the
 * intent and connects the controller asynchronously. Only after that connection does it ask
 * AudioPlayNewModel to load the track. The loaded TrackBean comes back through trackLiveData into
 * onTrackLoaded, which stores it as currentTrack, binds the views, records analytics and, when the
 * controller holds a different track, replaces its queue with a single MediaItem. Progress,
 * duration, play state and track changes come back through the shared AudioPlayerLiveData
 * observers, and returning from the album screen repeats the whole connect-and-load path with the
 * returned intent.
 */
package com.solmevik.audio.ui

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.activity.viewModels
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import app.audio.player.PlayerControl
import app.audio.ui.AudioPlayBinding
import app.util.TextFormatter
import app.util.TimeFormatter
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.google.common.util.concurrent.MoreExecutors
import com.solmevik.audio.R
import com.solmevik.audio.presenter.AudioPresenter
import com.solmevik.audio.ui.eqaudio.AudioPlayerLiveData
import com.solmevik.audio.ui.eqaudio.MusicService
import com.solmevik.audio.viewmodel.AudioPlayNewModel
import com.solmevik.common.ktextends.logDebug
import com.solmevik.common.ktextends.logError
import com.solmevik.common.ktextends.putAnyToBundle
import com.solmevik.common.ktextends.runOnMainThread
import com.solmevik.common.ktextends.showToast
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.commonbusiness.base.PermissionApplyActivity
import com.solmevik.commonbusiness.constants.ResourceTypeConstans
import com.solmevik.commonbusiness.manager.studylog.StudyLogManager
import com.solmevik.commonbusiness.pop.OnlyWifiDownloadTipPop
import com.solmevik.commonbusiness.model.search.TrackBean
import com.solmevik.commonbusiness.utils.ImagePicker
import com.solmevik.commonbusiness.utils.incpoints.AddPointManager
import com.solmevik.commonbusiness.utils.incpoints.FirstAddPointManager
import com.solmevik.commonbusiness.viewmodel.CommonViewModel
import com.taldeno.jz_reader_sdk.ReaderSDK
import org.json.JSONObject
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Opened through ARouter by this path; the extras it reads are the two companion keys plus
 * "playindex".
 */
@Route(path = "/audio/AudioPlayActivity2")
class AudioActivity2 : BaseActivity() {
    /**
     * Set only by onTrackLoaded; recordTrackAnalytics, bindTrackInfo and syncMediaItem read it
     * with !!, so they must run after a track has loaded.
     */
    var currentTrack: TrackBean? = null
        private set

    companion object {
        /**
         * Intent extra keys read by readIntentParams, both from the launching intent and from the
         * album screen's result data.
         */
        private const val PARAMS_ID = "audio_params_id"
        private const val PARAMS_OFFLINE = "audio_params_offline"
    }

    /**
     * When true, onTrackLoaded builds downloadUrl from a local file path, and the flag is also
     * passed to the view model and into the media item extras.
     */
    private var offlineMode = false
    /**
     * Assigned in readIntentParams before any other use; an absent extra becomes an empty string.
     */
    lateinit var trackId: String
    /**
     * Stays -1 unless the intent carries "playindex"; it is only copied into the media item
     * extras.
     */
    private var playIndex = -1
    /**
     * Starts empty and is overwritten only when a loaded track names an album, so a track without
     * one keeps the previous value.
     */
    var albumId: String = ""
    val viewModel: AudioPlayNewModel by viewModels()
    private lateinit var binding: AudioPlayBinding
    /**
     * Built on first access from a click listener; its callbacks run later and use controller,
     * viewModel and binding as they are at that moment.
     */
    private val presenter by lazy {
        AudioPresenter(this).apply {
            setSpeedCallback {
                // Does nothing while the controller is still null.
                controller?.setPlaybackSpeed(it)
            }
            setShareDetailProvider { viewModel.getShareDetail() }
            setDownloadAction {
                // Returns silently when allowDownload refuses, so no permission prompt is shown in
                // that case.
                if (!OnlyWifiDownloadTipPop.allowDownload(this@AudioActivity2)) return@setDownloadAction
                if (!ImagePicker.hasStoragePermission(this@AudioActivity2)) {
                    val newPrimissons = ImagePicker.storagePermissions()
                    // An empty list from storagePermissions means nothing needs requesting, so the
                    // download starts straight away.
                    if (newPrimissons.isEmpty()) {
                        viewModel.downloadCurrentTrack()
                    } else {
                        // In the callback, play and stop both show the same toast saying
                        // authorization was refused and must be enabled in system settings; pause
                        // does nothing.
                        PermissionApplyActivity.start(this@AudioActivity2,
                            newPrimissons,
                            0,
                            object : PlayerControl {
                                override fun play() {
                                    showToast(
                                        this,
                                        "用户已拒绝授权，请前往系统设置打开授权"
                                    )
                                }

                                override fun pause() {}

                                override fun stop() {
                                    showToast(
                                        this,
                                        "用户已拒绝授权，请前往系统设置打开授权"
                                    )
                                }
                            })
                    }
                } else {
                    viewModel.downloadCurrentTrack()
                }
            }
            // Hides the title bar and album rows and shows tvAudioBottom; showAlbumViews reverses
            // exactly these six visibility changes when tvAudioBottom is tapped.
            setSimpleModeAction {
                binding.run {
                    commonTitle.visibility = View.GONE
                    tvAudioplant.visibility = View.GONE
                    tvPlayCount.visibility = View.GONE
                    audioColumn.visibility = View.GONE
                    llAlbum.visibility = View.GONE
                    tvAudioBottom.visibility = View.VISIBLE
                }
            }
        }
    }
    /**
     * Null until connectController's future completes; every use goes through ?. so taps made
     * before then are ignored.
     */
    var controller: MediaController? = null
        private set

    private fun initListeners() {
        binding.tvAudioBottom.setOnClickListener {
            showAlbumViews()
        }
        with(AudioPlayerLiveData) {
            // A null value is shown as 0, which showTotalTime treats as hidden.
            positionLive.observe(this@AudioActivity2) {
                if (it != null) {
                    showTotalTime(it)
                } else {
                    showTotalTime(0)
                }
            }
            albumIdLive.observe(this@AudioActivity2) {
                logDebug("进度：$it")
                // The value is divided by 1000 and the seek bar holds whole seconds: 65432 gives
                // progress 65, and the label is formatted from 65 * 1000 = 65000, dropping the
                // remainder.
                binding.sbPlayProgress.progress = it.toInt() / 1000
                binding.tvPlayTime.text =
                    TimeFormatter.formatTime(binding.sbPlayProgress.progress.toLong() * 1000)
            }
            trackIdLive.observe(this@AudioActivity2) {
                logDebug("总长：$it")
                // Same divide-by-1000 conversion as the progress, so max and progress share one
                // unit; onStopTrackingTouch multiplies back by 1000 for seekTo.
                binding.sbPlayProgress.max = it.toInt() / 1000
                binding.tvTotalTime.text =
                    TimeFormatter.formatTime(binding.sbPlayProgress.max.toLong() * 1000)
            }
            offlineLive.observe(this@AudioActivity2) {
                logDebug("播放中：$it")
                // true shows the pause icon, false the play icon.
                if (it) {
                    binding.ivPlayStatus.setImageResource(R.mipmap.audio_ic_track_paly_pause)
                } else {
                    binding.ivPlayStatus.setImageResource(R.mipmap.audio_ic_middle_track_play)
                }
            }
            infoLive.observe(this@AudioActivity2) {
                if (it == null) return@observe
                logDebug("媒体信息：$it")
                // Reloads only when the reported trackId differs from currentTrack; the result
                // flows back through trackLiveData into onTrackLoaded.
                if (currentTrack?.id != it.trackId.toString()) {
                    viewModel.loadTrack(it.trackId.toString(), false)
                }
            }
        }
        // Toggles on the controller's own isPlaying rather than the icon, and logs a stop or play
        // click event with the current track and albumId.
        binding.ivPlayStatus.setOnClickListener {
            controller?.let { p ->
                if (p.isPlaying) {
                    controller?.pause()
                    val model =     CommonViewModel()
                    model.addEQLogEvent(
                        action = "click",
                        actionId = "rrp_home_open_audio_stop",
                        actionName = "AudioActivity2",
                        parentId = "${currentTrack?.id}",
                        parentName = "${currentTrack?.track_title}",
                        content_type = 0L,
                        content_id =  0L,
                        content_current_num = 0L,
                        content_package_id = albumId
                    )
                } else if (!p.isPlaying) {
                    controller?.play()
                    val model =     CommonViewModel()
                    model.addEQLogEvent(
                        action = "click",
                        actionId = "rrp_home_open_audio_play",
                        actionName = "AudioActivity2",
                        parentId = "${currentTrack?.id}",
                        parentName = "${currentTrack?.track_title}",
                        content_type = 0L,
                        content_id =  0L,
                        content_current_num = 0L,
                        content_package_id = albumId
                    )
                }
            }
        }
        binding.sbPlayProgress.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            var currentProgress = 0

            /**
             * seekbar进度变化时回调
             */
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
            }

            /**
             * 开始滑动Seekbar进度时回调
             */
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // 开始拖动seekbar
                currentProgress = seekBar.progress / 1000
            }

            /**
             * 停止滑动Seekbar进度时回调
             */
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // 停止拖动seekbar,这里触发对MediaController的seek操作
                controller?.seekTo(seekBar.progress.toLong() * 1000)
            }
        })
        binding.commonTitle.setOnLeftClickListener {
            finish()
        }
        binding.commonTitle.setOnRightTextClickListener {
            openReport()
        }
        // Uses the same resource type 22 as reporting and analytics; on success the icon switches
        // to the added state and the button is disabled, so it cannot be pressed again on this
        // screen.
        binding.commonTitle.setOnSecondRightIconClickListener {
            presenter.addToStudyRoom(
                22,
                viewModel.trackId
            ) {
                if (it) {
                    binding.commonTitle.setRightSecondIconRes(R.mipmap.common_ic_title_right_added_white)
                    binding.commonTitle.ib_right_second?.isEnabled = false
                }
            }
        }
        binding.commonTitle.setOnRightIconClickListener {
            showShareMenu()
        }
        binding.llAlbum.setOnClickListener {
            openAlbum()
        }
    }

    /**
     * 显示专辑相关视图
     */
    private fun showAlbumViews() {
        binding.commonTitle.visibility = View.VISIBLE
        binding.tvAudioplant.visibility = View.VISIBLE
        binding.tvPlayCount.visibility = View.VISIBLE
        binding.audioColumn.visibility = View.VISIBLE
        binding.llAlbum.visibility = View.VISIBLE
        binding.tvAudioBottom.visibility = View.GONE
    }

    private fun openReport() {
        // The title is null if the view model has not loaded a track yet.
        val bundle = Bundle()
            .putAnyToBundle("params_resource_id", viewModel.trackId)
            .putAnyToBundle("params_resource_type", 22)
            .putAnyToBundle(
                "params_resource_title",
                viewModel.trackLiveData.value?.track_title
            )
        ARouter.getInstance().build("/commonBusiness/ReportDialogActivity")
            .with(bundle).navigation()
    }

    private fun showShareMenu() {
        presenter.showMoreMenu(binding.commonTitle)
    }

    private fun openAlbum() {
        // Started with request code 0, which onActivityResult handles by reloading with the result
        // data.
        ARouter.getInstance().build("/audio/AlbumActivity")
            .withString("album_params_id", albumId)
            .withBoolean("route_from_audio", true)
            .navigation(this, 0)
    }

    private fun onTrackLoaded(it: TrackBean) {
        // 音轨所属专辑Id不为空字符串时，更新专辑Id
        if (!it.subordinated_album?.album_id?.toString().isNullOrEmpty()) {
            // 将专辑Id更新为当前专辑Id
            albumId = it.subordinated_album?.album_id?.toString()!!
            // 刷新专辑Id到视图模型中
            viewModel.albumId = albumId
            it.albumId = albumId
        }
        // A missing album yields an empty title rather than null for the metadata and extras.
        it.album_title = it.subordinated_album?.album_title?:""
        if(offlineMode){
            it.downloadUrl = "file://"+it.play_url_32
        }
        // Must be set before the three calls below, because each of them reads currentTrack with
        // !!.
        currentTrack = it
        recordTrackAnalytics()
        bindTrackInfo()
        // 同步媒体元数据
        syncMediaItem()
        val model =     CommonViewModel()
        model.addEQLogEvent(
            action = "click",
            actionId = "rrp_home_open_audio_detail",
            actionName = "AudioActivity2",
            parentId = "${currentTrack?.id}",
            parentName = "${currentTrack?.track_title}",
            content_type = 0L,
            content_id =  0L,
            content_current_num = 0L,
            content_package_id = albumId
        )
    }

    /**
     * 记录音轨播放信息
     */
    fun recordTrackAnalytics() {
        // Starts both points tasks under type 22 with the track's title and id, then posts a study
        // log with the same type, id and title.
        AddPointManager.startAddPointsTask(
            this, currentTrack!!.track_title ?: "",
            "22", currentTrack!!.id
        )
        FirstAddPointManager.startAddFirstPointsTask(
            this, ResourceTypeConstans.typeAliasName[22] ?: "",
            currentTrack!!.id
        )
        // 添加日志
        val jo = JSONObject()
        try {
            jo.put("type", 22)
            jo.put("url", currentTrack!!.id)
            jo.put("title", currentTrack!!.track_title)
            StudyLogManager.postStudyLog(jo)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 同步媒体元数据
     */
    fun syncMediaItem() {
        // Bundle.getLong gives 0 for a missing key, and with no item or no controller the left
        // side is null, so all these cases count as a different track. The track id must parse as
        // a Long.
        if (controller?.currentMediaItem?.mediaMetadata?.extras?.getLong("trackId") != currentTrack?.id?.toLong()) {
            // 开始播放新的资源，更新媒体元数据
            val currentTrack = currentTrack!!
            val build: MediaItem = MediaItem.Builder()
                .setUri(currentTrack.downloadUrl)
                .setMediaMetadata(
                    MediaMetadata.Builder()
                        .setTitle(currentTrack.album_title)
                        .setArtist(currentTrack.track_title)
                        .setArtworkUri(Uri.parse(currentTrack.cover_url_small))
                        .setExtras(Bundle().apply {
                            putLong("trackId", currentTrack.id.toLong())
                            // A track with no album keeps an empty albumId, which goes in as 0.
                            putLong("albumId", currentTrack.albumId.toLongOrNull() ?: 0L)
                            putLong("playindex", playIndex.toLong())
                            putString("albumtitle", currentTrack.album_title)
                            putString("tracktitle", currentTrack.track_title)
                            putString("coverurl", currentTrack.cover_url_small)
                            putBoolean("offLineModel",offlineMode)
                            putLong("position",currentTrack.position)
                        })
                        .build()
                )
                .build()
            // Replaces the whole queue with this single item and starts it; when the ids match,
            // nothing is touched and the current playback continues.
            controller?.stop()
            controller?.clearMediaItems()
            controller?.addMediaItem(build)
            controller?.prepare()
            controller?.play()
        }
    }

    /**
     * 读取intent参数
     * @param intent Intent
     */
    fun readIntentParams(intent: Intent) {
        // Also called by onActivityResult with the album screen's data, so a second call
        // reconnects the controller and loads the new track.
        offlineMode = intent.getBooleanExtra(PARAMS_OFFLINE, false)
        trackId = intent.getStringExtra(PARAMS_ID) ?: ""
        playIndex = intent.getIntExtra("playindex", -1)
        viewModel.localMode = offlineMode
        viewModel.trackId = trackId
        connectController {
            // A matching id keeps the current playback, so reopening the screen for the playing
            // track leaves it running, and syncMediaItem later skips the rebuild. A different id
            // stops playback, empties the queue and clears infoLive so a stale value cannot make
            // its observer reload the old track. The track id must parse as a Long, so an empty id
            // fails here.
            if (controller == null || controller?.currentMediaItem?.mediaMetadata?.extras?.getLong("trackId") != trackId.toLong()) {
                controller?.stop()
                controller?.clearMediaItems()
                AudioPlayerLiveData.infoLive.value = null
            }
            // Runs after every connection, whether or not the playback was kept.
            viewModel.loadTrack(trackId, false)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                0 -> {
                    // 从专辑页面返回
                    logError("专辑页面onActivityResult")
                    // 正在播放时先暂停
                    if (controller?.isPlaying == true) controller?.pause()
                    // The returned data is handled exactly like a new launch intent.
                    data?.let {
                        readIntentParams(it)
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 停止阅读器播放
        ReaderSDK.stopAudioPlayback(this)
        binding = AudioPlayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val intent = intent
        // 在controller连接成功后，再加载数据
        readIntentParams(intent)
        initListeners()
        // Registered after readIntentParams; LiveData still delivers a value set before
        // registration once the activity is started.
        viewModel.trackLiveData.observe(this) {
            onTrackLoaded(it)
        }

    }

    fun connectController(cb: () -> Unit) {
        val sessionToken =
            SessionToken(this, ComponentName(this, MusicService::class.java))
        val controllerFuture =
            MediaController.Builder(this, sessionToken)
                .buildAsync()
        // By the time this runs the future is complete, so get() returns without waiting. The
        // previous controller is released before being replaced, which matters when
        // onActivityResult calls this a second time.
        controllerFuture.addListener({
            // Call controllerFuture.get() to retrieve the MediaController.
            val newController = controllerFuture.get()
            controller?.release()
            controller = newController
            cb()
        }, MoreExecutors.directExecutor())
    }

    /**
     * Requires currentTrack; the cover prefers the album's large image and falls back to the
     * track's small one.
     */
    fun bindTrackInfo() {
        val currentTrack = currentTrack!!
        binding.tvAudioname.text = currentTrack.track_title
        binding.tvPlayCount.text =
            "播放${TextFormatter.helper.formatCount(currentTrack.play_count)}次"
        Glide.with(this)
            .load(currentTrack.subordinated_album?.cover_url_large ?: currentTrack.cover_url_small)
            .into(binding.ivAlbumCover)
        binding.tvAlbumName.text = currentTrack.subordinated_album?.album_title
    }


    /**
     * totalTime is in seconds, so 90 is shown as formatTime(90000). Zero or negative hides the
     * label, but its text is still set. The work is posted to the main thread and skipped once the
     * activity is finishing.
     */
    fun showTotalTime(totalTime: Long) {
        runOnMainThread {
            if (isFinishing) {
                return@runOnMainThread
            }
            if (totalTime <= 0) {
                binding.tvTimeCount.visibility = View.GONE
            } else {
                binding.tvTimeCount.visibility = View.VISIBLE
            }
            val time: String = TimeFormatter.formatTime(totalTime * 1000)
            binding.tvTimeCount.text = time
        }
    }

    override fun onDestroy() {
        //如果没有在播放，释放播放控制器
        if (controller?.isPlaying == false) {
            // A paused or stopped session is cleared so the service keeps no queued item. A
            // playing one keeps its queue and continues after this screen closes, since release
            // below only drops this controller's connection.
            controller?.stop()
            controller?.clearMediaItems()
        }
        controller?.release()
        super.onDestroy()
    }

}
