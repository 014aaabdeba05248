/*
 * Runs the playback screen for one audio track. It reads a track id from the intent, asks
 * XimaAudioPlayNewModel to load the track from the server or from local storage, and renders the
 * track when currentTrack emits. Rendering puts the track's album list, or a one-item list, into
 * the shared PlayerManagerHolder and starts playing. The activity registers itself as that
 * holder's PlayerListener, so player callbacks drive the play button, spinner, seek bar and time
 * labels, and onSoundSwitch passes the new track id back to the view model. AudioMorePresenter
 * handles the more menu, adding to the study room, the download permission check and the countdown
 * shown in tvTimeCount.
 */
package com.solmevik.audio.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.SeekBar
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.Postcard
import com.bumptech.glide.Glide
import com.solmevik.audio.AudioResourceIds
import com.solmevik.audio.manager.PlayerManagerHolder
import com.solmevik.audio.presenter.AudioMorePresenter
import com.solmevik.audio.viewmodel.XimaAudioPlayNewModel
import com.solmevik.common.ktextends.logError
import com.solmevik.common.ktextends.putAnyToBundle
import com.solmevik.common.ktextends.runOnMainThread
import com.solmevik.common.ktextends.showToast
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.commonbusiness.base.PermissionApplyActivity
import com.solmevik.commonbusiness.constants.ResourceTypeConstans
import com.solmevik.commonbusiness.model.search.TrackBean
import com.solmevik.commonbusiness.model.sharedetail.ShareDetailModel
import com.solmevik.commonbusiness.model.lorrovio.MusicBean
import com.solmevik.commonbusiness.utils.ImagePicker
import com.solmevik.commonbusiness.utils.incpoints.AddPointManager
import com.solmevik.commonbusiness.utils.incpoints.FirstAddPointManager
import app.audio.player.PlayerControl
import app.audio.ui.AudioPlayBinding
import app.util.TextFormatter
import app.util.TimeFormatter
import com.ximalaya.ting.android.opensdk.model.PlayableModel
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class XimaAudioActivity : BaseActivity(), PlayerManagerHolder.PlayerListener {
    /**
     * View binding, assigned in onCreate before anything touches a view. The player callback is
     * registered only in initListeners, after inflation, so player events never arrive before it
     * exists.
     */
    private lateinit var inflater: AudioPlayBinding

    //展示更多对话框相关
    val presenter: AudioMorePresenter by lazy {
        // Created on first access, which is the presenter.resourceId assignment in handleIntent.
        // Its lambdas read viewModel and this activity when the presenter invokes them.
        AudioMorePresenter(this).apply {
            progressListener = { time -> updateTotalTime(time) }
            shareDetailProvider = { viewModel.getShareDetail() }

            // Downloads at once if storage permission is held, or if there is no permission to ask
            // for. Otherwise it opens PermissionApplyActivity with request code 0 and a
            // PlayerControl whose play and stop both show the denial toast, while pause does
            // nothing.
            downloadAction = {
                if (!ImagePicker.hasStoragePermission(this@XimaAudioActivity)) {
                    val permissions = ImagePicker.storagePermissions()
                    if (permissions.isEmpty()) {
                        viewModel.startDownload()
                    } else {
                        PermissionApplyActivity.start(
                            this@XimaAudioActivity,
                            permissions,
                            0,
                            object : PlayerControl {
                                override fun play() {
                                    showToast("用户已拒绝授权，请前往系统设置打开授权")
                                }

                                override fun pause() {
                                }

                                override fun stop() {
                                    showToast("用户已拒绝授权，请前往系统设置打开授权")
                                }
                            })
                    }
                } else {
                    viewModel.startDownload()
                }
            }
        }
    }

    /**
     * Assigned from PlayerManagerHolder.getInstance() in onCreate. Every use is null-safe, so a
     * null holder turns player actions into no-ops.
     */
    var playerHolder: PlayerManagerHolder? = null
        private set
    /**
     * Holds the last album list that loaded. Together with albumId it lets makeTrakList skip
     * reloading the same album. onActivityResult clears it to force a reload.
     */
    private var trackList: ArrayList<TrackBean>? = null
    /**
     * Starts empty, so the first non-empty album id always triggers a load.
     */
    private var albumId: String = ""

    val viewModel: XimaAudioPlayNewModel by viewModels()

    companion object

    //处理意图
    private fun handleIntent(intent: Intent?) {
        // A missing extra becomes an empty id. A missing offline flag counts as false.
        val resourceId = intent?.getStringExtra("audio_params_id").orEmpty()
        val fromOwnBuild =
            intent?.getBooleanExtra("audio_params_offline", false) ?: false
        presenter.resourceId = resourceId

        if (!TextUtils.isEmpty(resourceId)) {
            viewModel.currentTrackId = resourceId
            viewModel.sortDisabled = fromOwnBuild
        }
        // With no id, the screen falls back to whatever the player currently holds. If the player
        // holds nothing, the screen closes.
        if (TextUtils.isEmpty(resourceId)) {
            val current = playerHolder?.currentModel
            if (current == null) {
                finish()
                return
            }
            // A MusicBean is handed to the other audio route, and this screen finishes once
            // navigation arrives. Any other model keeps this screen and reuses its id.
            if (current is MusicBean) {
                com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/audio/OwnBuildUseXimaAudioActivity")
                    .withString("audio_params_id", current.id)
                    .navigation(this@XimaAudioActivity,
                        object : com.alibaba.android.arouter.facade.callback.NavCallback() {
                            override fun onArrival(postcard: Postcard?) {
                                finish()
                            }
                        })
                return
            } else {
                viewModel.currentTrackId = current.id
                presenter.resourceId = current.id
                viewModel.sortDisabled = fromOwnBuild
            }
        }

        // The offline flag picks the local or the server loader. Either way the result reaches
        // showTrack through the currentTrack observer.
        if (!fromOwnBuild) {
            viewModel.loadTrackFromServer(viewModel.currentTrackId)
        } else {
            viewModel.loadTrackFromLocal(viewModel.currentTrackId)
        }
        logError("发起音频信息请求: ${viewModel.currentTrackId}")
    }

    private fun observeViewModel() {
        viewModel.currentTrack.observe(this) { track -> showTrack(track) }
        viewModel.shareDetailLiveData.observe(this) { detail -> onShareDetailChanged(detail) }
    }

    //分享信息
    private fun onShareDetailChanged(detail: ShareDetailModel) {
        // Only the exact string "0" shows the enabled add icon. Any other value, null included,
        // shows the added icon and disables the button.
        if ("0" == detail.is_enroll) {
            inflater.commonTitle.setRightSecondIconRes(AudioResourceIds.common_ic_title_right_add_white)
            inflater.commonTitle.ib_right_second?.isEnabled = true
        } else {
            inflater.commonTitle.setRightSecondIconRes(AudioResourceIds.common_ic_title_right_added_white)
            inflater.commonTitle.ib_right_second?.isEnabled = false
        }
    }

    private fun initListeners() {
        //头部点击
        inflater.commonTitle.setOnLeftClickListener { finish() }
        inflater.commonTitle.setOnRightTextClickListener { view ->
            onReportClick(view)
        }
        // On success the button is put into the same added, disabled state as the non-"0" branch
        // of onShareDetailChanged. On failure it is left unchanged.
        inflater.commonTitle.setOnSecondRightIconClickListener {
            presenter.showAddToStudyRoom(
                22,
                viewModel.currentTrackId,
            ) { isSuccess ->
                if (isSuccess) {
                    inflater.commonTitle.setRightSecondIconRes(AudioResourceIds.common_ic_title_right_added_white)
                    inflater.commonTitle.ib_right_second?.isEnabled = false
                }
            }
        }
        inflater.commonTitle.setOnRightIconClickListener { view ->
            onMoreClick(view)
        }

        //播放按钮点击
        inflater.ivPlayStatus.setOnClickListener { view -> onPlayPauseClick(view) }

        //进度条变化事件
        inflater.sbPlayProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            // Progress is in the player's position units, and dividing by 1000 gives whole
            // seconds. For example, 65500 becomes 65. The heartbeat gets start and end seconds,
            // while seekTo gets the raw progress.
            private var startSeconds = 0
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                startSeconds = seekBar.progress / 1000
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val endSeconds = seekBar.progress / 1000
                playerHolder?.heartbeatReporter?.onSeek(startSeconds, endSeconds)
                playerHolder?.seekTo(seekBar.progress)
            }
        })
        // Registration happens only after all views are wired. The callback is removed again in
        // onDestroy.
        playerHolder?.registerCallback(this)
    }

    private fun onReportClick(view: View) {
        val bundle = Bundle()
        // The title can be null if the track has not loaded yet.
        bundle.putAnyToBundle(
            "params_resource_id",
            viewModel.currentTrackId
        )
            .putAnyToBundle(
                "params_resource_type",
                22
            )
            .putAnyToBundle(
                "params_resource_title",
                viewModel.currentTrack.value?.track_title
            )

        com.alibaba.android.arouter.launcher.ARouter.getInstance()
            .build("/commonBusiness/ReportDialogActivity")
            .with(bundle)
            .navigation()
    }

    private fun onMoreClick(view: View) {
        inflater.commonTitle.ib_right?.let { ibRight ->
            presenter.showMoreMenu(
                ibRight,
                viewModel.menuFlag == "1"
            )
        }
    }

    private fun onPlayPauseClick(view: View) {
        // Toggles on the holder's current state. Nothing happens if the holder is null.
        playerHolder?.let { holder ->
            if (holder.isPlaying()) {
                holder.pause()
            } else {
                holder.resume()  // 播放
            }
        }
    }

    /**
     * Shows the spinner instead of the play button until a player callback or updatePlayButton
     * reports a state.
     */
    private fun resetPlayerViews() {
        inflater.progressBar.visibility = View.VISIBLE
        inflater.ivPlayStatus.visibility = View.GONE
        inflater.sbPlayProgress.progress = 0
        inflater.tvPlayTime.text = "00:00"
        inflater.tvTotalTime.text = "00:00"
    }

    /**
     * The report callback is replaced each time a track is shown and cleared in onDestroy. A
     * missing alias for type 22 falls back to an empty code.
     */
    private fun showTrack(trackModel: TrackBean) {
        //积分上报回调
        playerHolder?.trackPlayTimer?.reportCallback = { title, type, duration ->
            AddPointManager.startAddPointsTask(this, title, type, duration)
        }
        //首次加积分
        val code = ResourceTypeConstans.typeAliasName[22]?:""
        FirstAddPointManager.startAddFirstPointsTask(this, code, trackModel.id)

        inflater.tvAudioname.text = trackModel.track_title
        inflater.tvPlayCount.text = "播放" + TextFormatter.formatCount(trackModel.play_count ) + "次"
        // The album's large cover is preferred. The track's small cover is used only when there is
        // no album or that URL is null.
        Glide.with(this).load(trackModel.subordinated_album?.cover_url_large ?: trackModel.cover_url_small)
            .into(inflater.ivAlbumCover)
        inflater.tvAlbumName.text = trackModel.subordinated_album?.album_title
        inflater.llAlbum.setOnClickListener { view ->
            onAlbumClick(trackModel, view)
        }
        resetPlayerViews()

        // With an album id, the whole album becomes the playlist. Without one, a one-item list
        // starting at index 0 plays right away.
        if (!trackModel.subordinated_album?.id.isNullOrEmpty()) {
            makeTrakList(trackModel.subordinated_album?.id ?: "")
        }else{
            trackModel.let { playerHolder?.setPlaylist(arrayListOf(it), 0) }
            playerHolder?.play(this)
            updatePlayButton()
        }
    }

    private fun onAlbumClick(trackModel: TrackBean, view: View?) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
            .build("/audio/AlbumActivity")
            .withString("album_params_id", trackModel.subordinated_album?.id)
            .withBoolean("route_from_audio", true)
            .navigation(this, 0)
    }

    fun updatePlayButton() {
        inflater.progressBar.visibility = View.GONE
        inflater.ivPlayStatus.visibility = View.VISIBLE
        // A null holder counts as not playing, so the play icon is shown.
        if ((playerHolder?.isPlaying() ?: false)) {
            inflater.ivPlayStatus.setImageResource(AudioResourceIds.audio_ic_track_paly_pause)
        } else {
            inflater.ivPlayStatus.setImageResource(AudioResourceIds.audio_ic_middle_track_play)
        }
    }

    fun startProgressListener() {
        val sleepTimer = playerHolder?.sleepTimer
        // The tick callback is only attached when remainingSeconds is zero or more.
        if (sleepTimer != null && sleepTimer.remainingSeconds >= 0) {
            sleepTimer.tickCallback = { remaining ->
                updateTotalTime(remaining)
            }
        }
    }

    fun makeTrakList(albumId: String) {
        logError("发起专辑信息请求: $albumId")
        // For the same album with a cached non-empty list, only the button is refreshed. The
        // player's playlist and position are left as they are.
        if (albumId == this.albumId && !trackList.isNullOrEmpty()) {
            updatePlayButton()
        } else {
            logError("专辑id不同，新${albumId},旧${this.albumId},或者专辑列表为空 $trackList")
            this.albumId = albumId
            // The collection runs in lifecycleScope, so it stops when the activity is destroyed.
            lifecycleScope.launch {
                viewModel.loadAlbumList(albumId)
                    .catch { e ->
                        logError("加载专辑异常$albumId")
                        // A failed load only restores the button. The cache, the playlist and the
                        // player stay unchanged.
                        updatePlayButton()
                    }
                    .collect { data ->
                        logError("加载专辑成功")
                        setTrackList(data as ArrayList<TrackBean>)
                        // Playback starts at the current track's position in the album, or at 0 if
                        // it is not found. If several tracks match, the last match wins. For
                        // example, a current track at position 3 gives index 3.
                        var index = 0
                        data.forEachIndexed { i, track ->
                            track.albumId = track.subordinated_album?.id ?: ""
                            if (track.id == viewModel.currentTrackId) {
                                index = i
                            }
                        }
                        playerHolder?.setPlaylist(data, index)
                        playerHolder?.play(this@XimaAudioActivity)
                        updatePlayButton()
                    }
            }
        }
    }

    fun setTrackList(v: ArrayList<TrackBean>) {
        trackList = v
    }

    /**
     * The work is posted to the main thread so callers on other threads can use it. A finishing
     * activity ignores the update.
     */
    fun updateTotalTime(totalTime: Long) {
        runOnMainThread {
            if (isFinishing) return@runOnMainThread
            // A value of zero or less hides the label but still writes its text.
            if (totalTime <= 0) {
                inflater.tvTimeCount.visibility = View.GONE
            } else {
                inflater.tvTimeCount.visibility = View.VISIBLE
            }
            // Seconds are scaled by 1000 before formatting. For example, 90 becomes 90000, the
            // same scale the seek bar divides by 1000.
            val formatted = TimeFormatter.format((totalTime * 1000))
            inflater.tvTimeCount.text = formatted
        }
    }

    /**
     * The album page (onAlbumClick) and PermissionApplyActivity are both launched with request
     * code 0, so a RESULT_OK from either one enters this branch.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                0 -> {
                    logError("专辑页面onActivityResult")
                    // Pausing and clearing trackList happen only while audio is playing. The
                    // cleared list makes makeTrakList reload the album for the returned id.
                    playerHolder?.let {
                        if (it.isPlaying()) {
                            it.pause()
                            trackList?.clear()
                        }
                    }
                    // Passes the result intent in. If it carries no id, handleIntent falls back to
                    // the player's current model.
                    handleIntent(data)
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        playerHolder = PlayerManagerHolder.getInstance()
        // Any audio that is already playing is paused before the screen sets itself up. It resumes
        // through the play path in showTrack or makeTrakList.
        playerHolder?.let { holder ->
            if (holder.isPlaying()) {
                holder.pause()
            }
        }

        inflater = AudioPlayBinding.inflate(layoutInflater)
        setContentView(inflater.root)
        // Views reset to the loading state before observers are attached and before handleIntent
        // starts loading.
        resetPlayerViews()
        observeViewModel()
        handleIntent(intent)
        initListeners()
        startProgressListener()
        logError("onCreate")
    }

    /**
     * The holder's callbacks point back into this activity's views, so all three are detached
     * here.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.release()
        playerHolder?.unregisterCallback(this)
        playerHolder?.sleepTimer?.tickCallback = null
        playerHolder?.trackPlayTimer?.reportCallback = null
    }

    /**
     * Leaves the spinner and shows the play icon. It returns false to the player.
     */
    override fun onError(e: XmPlayerException?): Boolean {
        inflater.progressBar.visibility = View.GONE
        inflater.ivPlayStatus.visibility = View.VISIBLE
        inflater.ivPlayStatus.setImageResource(AudioResourceIds.audio_ic_middle_track_play)
        return false
    }

    /**
     * Re-runs the whole intent handling for the new id. This also reaches showTrack again, which
     * can reload the album.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        logError("导航栏进入 onNewIntent")
        handleIntent(intent)
    }

    override fun onPlayPause() {
        inflater.progressBar.visibility = View.GONE
        inflater.ivPlayStatus.visibility = View.VISIBLE
        inflater.ivPlayStatus.setImageResource(AudioResourceIds.audio_ic_middle_track_play)
    }

    override fun onBufferingStart() {
        inflater.progressBar.visibility = View.VISIBLE
    }

    override fun onBufferingStop() {
        inflater.progressBar.visibility = View.GONE
    }

    /**
     * Buffer progress is ignored. Only the buffering start and stop callbacks change the UI.
     */
    override fun onBufferProgress(progress: Int) {}

    /**
     * The max is reset on every tick, so the progress and the max always share the player's unit.
     * The pause icon is forced here as well.
     */
    override fun onPlayProgress(  currPos: Int, duration: Int) {
        inflater.progressBar.visibility = View.GONE
        inflater.ivPlayStatus.visibility = View.VISIBLE
        inflater.ivPlayStatus.setImageResource(AudioResourceIds.audio_ic_track_paly_pause)
        inflater.sbPlayProgress.max = duration
        inflater.sbPlayProgress.progress = currPos
        inflater.tvPlayTime.text = TimeFormatter.format(currPos.toLong())
        inflater.tvTotalTime.text = TimeFormatter.format(duration.toLong())
    }

    override fun onPlayStart() {
        inflater.progressBar.visibility = View.GONE
        inflater.ivPlayStatus.visibility = View.VISIBLE
        inflater.ivPlayStatus.setImageResource(AudioResourceIds.audio_ic_track_paly_pause)
    }

    override fun onPlayStop() {
        inflater.progressBar.visibility = View.GONE
        inflater.ivPlayStatus.visibility = View.VISIBLE
        inflater.ivPlayStatus.setImageResource(AudioResourceIds.audio_ic_middle_track_play)
    }

    override fun onSoundPlayComplete() {
        inflater.progressBar.visibility = View.GONE
        inflater.ivPlayStatus.visibility = View.VISIBLE
        inflater.ivPlayStatus.setImageResource(AudioResourceIds.audio_ic_middle_track_play)
    }

    override fun onSoundPrepared() {
    }

    /**
     * Passes the new sound's dataId, as a string, to viewModel.selectTrack. Nothing happens for a
     * null sound.
     */
    override fun onSoundSwitch(oldSound: PlayableModel?, newSound: PlayableModel?) {
        newSound?.let {
            viewModel.selectTrack(it.dataId.toString())
        }
    }
}
