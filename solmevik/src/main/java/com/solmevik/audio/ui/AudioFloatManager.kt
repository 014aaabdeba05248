/*
 * Attaches a bottom audio bar to each resumed activity, in one of two modes chosen by
 * AudioPlayerLiveData.offlineLive. When that value is true, onActivityResumed connects a media3
 * MediaController to the MusicService component, and onControllerReady builds the bar from
 * infoLive and other AudioPlayerLiveData values. Otherwise the bar is built from
 * AudioPlayerManager.currentTrack and refreshed through a MusicPlayer.PlayerListener. The bar is
 * tagged with the activity's simple class name, which is kept in currentActivityName along with a
 * weak reference to the activity, so setFloatVisible, hasFloatView and the close handlers can find
 * the bar and the observers tied to that activity. resetFloat clears that shared state after a
 * close, and only then does hasFloatView report false.
 */
package com.solmevik.audio.ui

import android.annotation.SuppressLint
import android.content.ComponentName
import android.graphics.Insets
import android.os.Build
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowInsets
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import com.bumptech.glide.Glide
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import com.solmevik.audio.R
import com.solmevik.audio.manager.AudioPlayerManager
import com.solmevik.audio.ui.eqaudio.AudioPlayerLiveData
import com.solmevik.audio.ui.eqaudio.AudioTrackInfo
import com.solmevik.common.ktextends.dp2px
import com.solmevik.commonbusiness.model.audio.BaseAudioModle
import com.solmevik.commonbusiness.model.search.TrackBean
import com.solmevik.commonbusiness.model.lorrovio.MusicBean
import com.solmevik.commonbusiness.module.report.ShakeFeekbackDialogActivity
import com.solmevik.music.model.MusicData
import com.taldeno.jz_reader_sdk.ReaderSDK
import com.taldeno.jz_reader_sdk.ui.float_.FloatingAudioBar
import app.util.TimeFormatter
import java.lang.ref.WeakReference
import music.playback.MusicPlayer
import ui.styles.FloatingBarManager
import com.alibaba.android.arouter.launcher.ARouter

/**
 * As a singleton, it keeps the tag, the activity reference and the offline controller across
 * activities, so calls made from different pages act on the same recorded bar.
 */
object AudioFloatManager {
    private const val slotCount = 8
    // 在这些页面上不显示浮窗（按完整类名匹配）
    private val audioActivityNames = arrayOf(
        "com.solmevik.audio.ui.XimaAudioActivity",
        AudioActivity::class.java.name,
        "com.solmevik.audio.ui.AudioActivity2",
        OwnBuildUseXimaAudioActivity::class.java.name,
        OwnBuildUseAudioActivity::class.java.name,
        "com.solmevik.commonbusiness.module.report.ReportDialogNewActivity",
        ShakeFeekbackDialogActivity::class.java.name,
        "com.solmevik.course.ui.activity.CoursePlayActivity"
    )


        /**
         * Matched against componentName.className, so entries must be fully qualified. On these
         * pages the reader SDK bar gets a 58dp distance and this bar gets the offset from
         * getBottomOffset. Every other page uses 0.
         */
        private val homeActivityNames = arrayOf(
            "com.solmevik.home.ui.home.HomeActivity",
            "com.solmevik.home.ui.home.HomeActivity2"
        )
        private const val floatDelayMs = 1000L
        /**
         * Weak, so this object does not keep a finished activity from being collected. It is also
         * the owner passed to AudioPlayerManager.observePlayer, and removeObservers is called with
         * the same reference.
         */
        private var activityRef: WeakReference<AppCompatActivity>? = null
        /**
         * Last connected offline controller. onControllerReady replaces it, and releases the old
         * one when a new connection yields a different instance.
         */
        private var offlineController: MediaController? = null
        /**
         * Simple class name used as the bar's tag. An empty value means no bar is recorded.
         */
        private var currentActivityName: String = ""

    // 根据当前播放状态，在页面底部显示音频浮窗
        fun onActivityResumed(activity: AppCompatActivity) {
            // This is the same simple-name key used as the tag when a bar is created, so the
            // lookup below finds this page's own bar. Two activities that share a simple name
            // would also share a tag.
            val name = activity.javaClass.simpleName
            // For example, a home page sets both the SDK field and the FloatingAudioBar distance
            // to dp2px(58), and any other page resets both to 0.
            if (activity.componentName.className in homeActivityNames){
            ReaderSDK.floatingBarDistanceFromBottom = dp2px(58)
                FloatingAudioBar.getInstance(activity).setDistanceFromBottom(dp2px(58))
            }else{
                ReaderSDK.floatingBarDistanceFromBottom = 0
                FloatingAudioBar.getInstance(activity).setDistanceFromBottom(0)
            }
            // Any bar already on this page is hidden first. The branches below then either rebuild
            // it or leave it hidden.
            FloatingBarManager.getFloatView(name)?.visibility = View.INVISIBLE
            // A null value counts as not offline and takes the online branch.
            val isOffline = AudioPlayerLiveData.offlineLive.value
            if (isOffline == true) {
                // On player and report pages the offline branch returns before connecting, so no
                // controller is built and the bar stays hidden.
                if (activity.componentName.className in audioActivityNames) {
                    return
                }
                val sessionToken = SessionToken(
                    activity,
                    ComponentName(activity, "com.solmevik.audio.ui.eqaudio.MusicService")
                )
                // buildAsync connects in the background. directExecutor runs onControllerReady on
                // the thread that completes the future, or at once if the future is already done.
                // If the connection fails, get throws inside onControllerReady and no bar is
                // shown.
                val future = MediaController.Builder(activity, sessionToken).buildAsync()
                future.addListener(
                    { onControllerReady(future, activity) },
                    MoreExecutors.directExecutor()
                )
                return
            } else {
                val audioManager = AudioPlayerManager

                // Nothing is shown until the player reports ready and has a current track. A null
                // readyLiveData value also returns here.
                if (audioManager.readyLiveData.getValue() != true) return
                val currentTrack = audioManager.currentTrack ?: return

                // 清理旧的浮窗记录（如果之前加了但没清理）
                if (!TextUtils.isEmpty(currentActivityName)) {
                    // The previous page's bar is removed by its tag before this page's bar is
                    // added, so an old bar does not stay attached to an earlier page.
                    FloatingBarManager.dismiss(currentActivityName)
                }

                // Player pages return only after that dismissal, so moving onto one removes the
                // bar without adding a new one.
                if (activity.componentName.className in audioActivityNames) return

             // Only home pages get a nonzero, negative offset.
             val bottomOffset = if (activity.componentName.className in homeActivityNames) {
                // 可以做一个偏移量的补偿
                getBottomOffset(activity)
            } else {
                0
            }
                // Both fields are set before show, because the callbacks inside the layout block
                // read activityRef when they run.
                activityRef = WeakReference(activity)
                currentActivityName = activity.javaClass.simpleName
                // The tag must equal currentActivityName, so that dismiss, getFloatView and
                // setFloatVisible find this bar.
                FloatingBarManager.with(activity)
                    .setTag(currentActivityName)
                    .setGravity(Gravity.BOTTOM, 0, bottomOffset) // 位置
                    .setDragEnable(false)
                    .setMatchParent(true, false)
                    .setAnimator(null)
                    .setLayout(R.layout.audio_float_audio_bottom) { view ->
                        view.findViewById<TextView>(R.id.tvAudioTitle).text = currentTrack.trackTitle
                        view.findViewById<TextView>(R.id.tvAlbumTitle).text = currentTrack.albumTitle
                        val startView = view.findViewById<ImageView>(R.id.ivStart)
                        val ivCover = view.findViewById<ImageView>(R.id.ivCover)
                        val tvTime = view.findViewById<TextView>(R.id.tvTime)
                        // 点击跳转逻辑
                        view.setOnClickListener { openTrackPage(currentTrack, it) }
                        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener { onFloatCloseClick(it) }

                        Glide.with(view)
                            .load(currentTrack.coverUrl)
                            .into(ivCover)
                        startView.setOnClickListener { v ->
                            onFloatPlayToggle(v)
                        }

                        // The observer is bound to the activity held in activityRef.
                        // setFloatVisible and resetFloat remove observers through the same
                        // reference, and bindFloatData registers a replacement.
                        audioManager.observePlayer(activityRef?.get(), object : MusicPlayer.PlayerListener {
                            override fun onMusicChanged(musicData: MusicData?) {
                                // The time text reads progress/duration, using 0 for either part
                                // when musicData or that field is null.
                                tvTime.text = "${TimeFormatter.formatTime(musicData?.progress ?: 0L)}/${TimeFormatter.formatTime(musicData?.duration?:0L)}"
                            }
                            override fun onPlayStateChanged(isPlaying: Boolean) {
                                // The argument is readyLiveData, which stays true while paused, so
                                // the icon follows isPlayingLiveData.
                                startView.setImageResource(
                                    if (audioManager.isPlayingLiveData.value == true) R.drawable.audio_ic_float_pause
                                    else R.drawable.audio_ic_float_play
                                )
                            }
                            // Title texts are reread from AudioPlayerManager.currentTrack on each
                            // metadata change, not taken from the track captured when the bar was
                            // built.
                            override fun onMetadataChanged(mediaMetadataCompat: MediaMetadataCompat?) {
                                view.findViewById<TextView>(R.id.tvAudioTitle).text = audioManager.currentTrack?.trackTitle
                                view.findViewById<TextView>(R.id.tvAlbumTitle).text = audioManager.currentTrack?.albumTitle
                            }
                            override fun onPlaybackStateChanged(playbackStateCompat: PlaybackStateCompat?) {
                            }
                            // Called with isPlayingLiveData, so a pause or play redraws the icon.
                            override fun onLoadingChanged(isLoading: Boolean?) {
                                onPlayStateChanged(isLoading == true)
                            }
                        })
                    }
                    .show()
            }


        }

    private fun onControllerReady(
        init: ListenableFuture<MediaController>,
        activity: AppCompatActivity
    ) {
        // get returns without waiting here, because the listener runs only once the future is
        // done. Any exception from get or from building the bar is swallowed by the catch below,
        // which leaves no bar on screen.
        try {
            var controller: MediaController? = null
            controller = init.get()  // 拿到 controller
            // The old controller is released only when it is a different instance, so this field
            // holds at most one offline controller.
            offlineController?.takeIf { it !== controller }?.release()
            offlineController = controller
            // This is a snapshot taken at connection time and may be null. In that case the texts
            // stay empty until infoLive emits a non-null value.
            val infoData =AudioPlayerLiveData.infoLive.value
            var currentTrack: AudioTrackInfo?=null
            currentTrack =infoData
            val bottomOffset = if (activity.componentName.className in homeActivityNames) {
                // 可以做一个偏移量的补偿
                getBottomOffset(activity)
            } else {
                0
            }
            activityRef = WeakReference(activity)
            currentActivityName = activity.javaClass.simpleName
            FloatingBarManager.with(activity)
                .setTag(currentActivityName)
                .setGravity(Gravity.BOTTOM, 0, bottomOffset) // 位置
                .setDragEnable(false)
                .setMatchParent(true, false)
                .setAnimator(null)
                .setLayout(R.layout.audio_float_audio_bottom) { view ->
                    view.findViewById<TextView>(R.id.tvAudioTitle).text = currentTrack?.artist
                    // The title view shows the artist and the album view shows the track title,
                    // the same mapping the infoLive observer uses below.
                    view.findViewById<TextView>(R.id.tvAlbumTitle).text = currentTrack?.title
                    val startView = view.findViewById<ImageView>(R.id.ivStart)
                    val ivCover = view.findViewById<ImageView>(R.id.ivCover)
                    val tvTime = view.findViewById<TextView>(R.id.tvTime)
                    // 点击跳转逻辑
                    view.setOnClickListener {
                        // currentTrack is read when the bar is clicked, so the extras come from
                        // the latest non-null infoLive value.
                        ARouter.getInstance().build("/audio/AudioPlayActivity2")
                            .withString("audio_params_id", currentTrack?.trackId.toString())
                            .withString("album_params_id", currentTrack?.title)
                            .withString("album_params_id", currentTrack?.albumId.toString())
                            .withBoolean("audio_params_offline", currentTrack?.offline ?: false)
                            .withInt("playindex", currentTrack?.albumId?.toInt() ?: 0)
                            .navigation()
                    }
                    // Closing in offline mode runs in this order: dismiss the bar of the stored
                    // activity, stop and clear the controller, release it, then resetFloat to drop
                    // observers and stored state.
                    view.findViewById<ImageView>(R.id.ivClose).setOnClickListener { v ->
                        val activity =activityRef?.get()
                        val classname =activity?.javaClass?.simpleName
                        FloatingBarManager.dismiss(classname)
                        controller?.stop()
                        controller?.clearMediaItems()
                        // 释放控制器
                        controller?.release() // 释放控制器
                        resetFloat()
                    }
                    Glide.with(view)
                        .load(currentTrack?.album)
                        .into(ivCover)
                    // The toggle checks the controller's own isPlaying, not a LiveData value.
                    // Nothing happens while controller is null.
                    startView.setOnClickListener { v ->
                        if (controller?.isPlaying == true) {
                            controller?.pause()
                        } else {
                            controller?.play()
                        }
                    }
                    val audioPlayer = AudioPlayerLiveData
                    // This observer and the next write the same text from both values, so a change
                    // to either one refreshes it. Both are tied to the activity's lifecycle and
                    // stop when it is destroyed.
                    audioPlayer.albumIdLive.observe(activity, Observer {
                        val albumIdLive= audioPlayer.albumIdLive
                        val trackIdLive= audioPlayer.trackIdLive
                        tvTime.text = "${TimeFormatter.formatTime(albumIdLive.value?:0L)}/${TimeFormatter.formatTime(trackIdLive.value?:0L)}"
                    })
                    audioPlayer.trackIdLive.observe(activity, Observer {
                        val albumIdLive= audioPlayer.albumIdLive
                        val trackIdLive= audioPlayer.trackIdLive
                        tvTime.text = "${TimeFormatter.formatTime(albumIdLive.value?:0L)}/${TimeFormatter.formatTime(trackIdLive.value?:0L)}"
                    })
                    // The icon here follows offlineLive: true shows the pause drawable, false
                    // shows the play drawable.
                    audioPlayer.offlineLive.observe(activity, Observer {
                        startView.setImageResource(if (it) R.drawable.audio_ic_float_pause else R.drawable.audio_ic_float_play)
                    })
                    // Replaces the captured currentTrack, so later clicks and texts use the newest
                    // info. Null emissions keep the previous track.
                    audioPlayer.infoLive.observe(activity, Observer {
                        if (it!=null){
                            currentTrack =it
                            view.findViewById<TextView>(R.id.tvAudioTitle).text = it.artist
                            view.findViewById<TextView>(R.id.tvAlbumTitle).text = it.title
                        }
                    })
                }
                .show()
        } catch (e: Exception) {
            // 忽略异常
        }
    }

    /**
     * Always returns a negative pixel value. For example, if dp2px(58) gives 174 and the
     * navigation inset is 126, the result is -(174 + 126) = -300.
     */
    fun getBottomOffset(activity: AppCompatActivity): Int {
        // 基础高度(58dp) + 导航栏高度
        return -(dp2px(58) + getNavigationBarInset(activity))
    }

    // 读取底部导航栏的 Inset 高度，读取出错时改用系统资源中的导航栏高度
    private fun getNavigationBarInset(activity: AppCompatActivity): Int {
        // Returns 0 when there is no window or decor view.
        val decor = activity.window?.decorView ?: return 0
        return try {
            // From API 30 the navigation-bar Insets object is read. Older versions read
            // stableInsetBottom as an Int. The when below picks the branch by runtime type. A null
            // rootWindowInsets, as before the decor is attached, falls to else and gives 0.
            val insets = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                decor.rootWindowInsets?.getInsets(WindowInsets.Type.navigationBars())
            } else {
                // 老版本兼容
                decor.rootWindowInsets?.stableInsetBottom
            }

            // 获取底部 Inset 高度 (兼容处理)
            when (insets) {
                is Insets -> insets.bottom // API 30+
                is Int -> insets          // API <30
                else -> 0
            }
        } catch (e: Exception) {
            // Only an exception switches to the resource lookup. A missing inset still returns 0
            // from the block above.
            getNavigationBarHeight(activity)
        }
    }

    // 辅助方法：通过资源ID获取导航栏高度
    @SuppressLint("InternalInsetResource")
    private fun getNavigationBarHeight(activity: AppCompatActivity): Int {
        var result = 0
        try {
            // getIdentifier returns 0 when the system dimension does not exist, so result stays 0.
            // Any exception also leaves 0.
            val resourceId = activity.resources.getIdentifier("navigation_bar_height", "dimen", "android")
            if (resourceId > 0) {
                result = activity.resources.getDimensionPixelSize(resourceId)
            }
        } catch (e: Exception) {
            // ignore
        }
        return result
    }
    /**
     * 设置浮窗可见性
     * @param visible true: 隐藏, false: 显示
     */
    fun setFloatVisible(activity: AppCompatActivity, visible: Boolean) {
        // 浮窗以 Activity 的简单类名作为 Tag
        val tag = activity.javaClass.simpleName

        // 拿到 View
        val view = FloatingBarManager.getFloatView(tag)
        // 设置可见性
        view?.visibility = if (visible) View.INVISIBLE else View.VISIBLE
        // Observers are removed; when the online float is shown again they are bound anew.
        AudioPlayerManager.removeObservers(activityRef?.get())
        // Observers registered for the activity in activityRef are removed on every call, whatever
        // visible is. Rebinding happens only when showing, in online mode, with an existing view
        // and a current track. In offline mode the bar is shown again with no PlayerListener
        // attached.
        val track = AudioPlayerManager.currentTrack
        if (!visible && view != null && track != null && AudioPlayerLiveData.offlineLive.value != true) {
            // Re-applies the texts, click handlers and a new observer to the existing view instead
            // of building a new bar.
            bindFloatData(view, track)
        }
    }

    /**
     * Online close: dismisses the bar of the stored activity, releases AudioPlayerManager, then
     * calls resetFloat. The view argument is not read.
     */
    fun onFloatCloseClick(view: View){
        val activity = activityRef?.get()
        val name = activity?.javaClass?.simpleName
        FloatingBarManager.dismiss(name)
        AudioPlayerManager.release()
        resetFloat()
    }

    private fun onFloatPlayToggle(view: View) {
        val listManager = AudioPlayerManager
        // When the player is playing the toggle pauses it; otherwise it plays on.
        if (listManager.isPlayingLiveData.getValue() == true){
            listManager.pause()
        }else{
            listManager.controller.play2()

        }

    }
    /**
     * Opens the player page for the track's type. A TrackBean goes to AudioPlayActivity2 with its
     * id and AudioPlayerManager.currentIndex, and a MusicBean goes to OwnBuildUseAudioActivity
     * with only its id. Null or any other type does nothing, and the view argument is not read.
     */
    private fun openTrackPage(
        currentTrack: BaseAudioModle?,
        it: View
    ) {
        if (currentTrack is TrackBean) {
            val currentTrack = currentTrack
            ARouter.getInstance().build("/audio/AudioPlayActivity2")
                .withString("audio_params_id", currentTrack.id)
                .withString("album_params_id", currentTrack.albumTitle)
                .withString("album_params_id", currentTrack.albumId)
                .withInt("playindex", AudioPlayerManager.currentIndex)
                .navigation()
        } else if (currentTrack is MusicBean) {
            ARouter.getInstance().build("/audio/OwnBuildUseAudioActivity")
                .withString("audio_params_id", currentTrack.id)
                .navigation()
        }
    }

    /**
     * Repeats the online layout binding on a bar that is already shown. Each call registers
     * another PlayerListener, so callers remove earlier observers first, as setFloatVisible does.
     */
    private fun bindFloatData(view: View, currentTrack: BaseAudioModle) {
            view.findViewById<TextView>(R.id.tvAudioTitle).text = currentTrack.trackTitle
            view.findViewById<TextView>(R.id.tvAlbumTitle).text = currentTrack.albumTitle
            val startView = view.findViewById<ImageView>(R.id.ivStart)
            val ivCover = view.findViewById<ImageView>(R.id.ivCover)
        val tvTime = view.findViewById<TextView>(R.id.tvTime)
            // 点击跳转逻辑
            view.setOnClickListener { openTrackPage(currentTrack, it) }
            view.findViewById<ImageView>(R.id.ivClose).setOnClickListener { onFloatCloseClick(it) }

            Glide.with(view)
                .load(currentTrack.coverUrl)
                .into(ivCover)
            startView.setOnClickListener { v ->
                onFloatPlayToggle(v)
            }
        val audioManager = AudioPlayerManager

            audioManager.observePlayer(activityRef?.get(), object : MusicPlayer.PlayerListener {
                override fun onMusicChanged(musicData: MusicData?) {
                    tvTime.text = "${TimeFormatter.formatTime(musicData?.progress ?: 0L)}/${TimeFormatter.formatTime(musicData?.duration?:0L)}"
                }
                override fun onPlayStateChanged(isPlaying: Boolean) {
                    startView.setImageResource(
                        if (audioManager.isPlayingLiveData.value == true) R.drawable.audio_ic_float_pause
                        else R.drawable.audio_ic_float_play
                    )

                }
                override fun onMetadataChanged(mediaMetadataCompat: MediaMetadataCompat?) {
                    view.findViewById<TextView>(R.id.tvAudioTitle).text = audioManager.currentTrack?.trackTitle
                    view.findViewById<TextView>(R.id.tvAlbumTitle).text = audioManager.currentTrack?.albumTitle
                }

                override fun onPlaybackStateChanged(playbackStateCompat: PlaybackStateCompat?) {
                }

                // Forwards to onPlayStateChanged, which ignores its argument and reads
                // isPlayingLiveData.
                override fun onLoadingChanged(isLoading: Boolean?) {
                    onPlayStateChanged(isLoading == true)
                }
            })

    }

    /**
     * 检查当前是否正在显示浮窗
     */
    fun hasFloatView(): Boolean {
        // True only while a tag is recorded and FloatingBarManager still holds a view under it.
        // After resetFloat, the empty name makes this false without a lookup.
        return !TextUtils.isEmpty(currentActivityName) && FloatingBarManager.getFloatView(currentActivityName) != null
    }
    /**
     * Shared teardown for both close paths. Observers are removed first while activityRef is still
     * set, since clearing the reference first would pass null to removeObservers. The player state
     * is then reset, the argument-free dismiss runs, and the stored name and reference are
     * cleared.
     */
    fun resetFloat(){
        val audioManager = AudioPlayerManager
        audioManager.removeObservers(activityRef?.get())
        audioManager.reset()
        FloatingBarManager.dismiss()
        currentActivityName = ""
        activityRef = null // 清空引用
    }
    }
