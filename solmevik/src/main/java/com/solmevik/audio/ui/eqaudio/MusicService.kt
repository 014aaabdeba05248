/*
 * Runs a background media session service that owns one ExoPlayer, exposes it to controllers
 * through a MediaSession, and mirrors playback state into AudioPlayerLiveData. A main-thread
 * ticker fires every second to publish duration and position, count down positionLive and call
 * postPoint, which batches play-history reports and saves a local Setting row when the upload
 * fails. On each track change the player listener refreshes the session activity, resets LiveData
 * and calls getNexttrackinfo to fetch one more item and append it after the last one in the
 * playlist. Per-item data travels in the mediaMetadata extras Bundle under keys such as trackId,
 * albumId, playindex and offLineModel. Network and database work runs in an IO coroutine scope,
 * while the player is touched from the main thread.
 */
package com.solmevik.audio.ui.eqaudio

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.format.DateFormat
import android.util.Log
import androidx.annotation.OptIn
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import app.learn.data.Setting
import com.solmevik.audio.AlbumRepository
import com.solmevik.audio.AlbumService
import com.solmevik.audio.ui.AudioActivity2
import com.solmevik.commonbusiness.api.HttpService
import com.solmevik.commonbusiness.manager.studylog.StudyLogManager
import com.solmevik.commonbusiness.model.audio.AlbumListResponse
import com.solmevik.commonbusiness.net.ApiService
import com.solmevik.commonbusiness.viewmodel.CommonViewModel
import com.solmevik.download.db.EQDatabase1
import app.schedulers.RxSchedulers
import app.util.RequestBodies
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject

@OptIn(UnstableApi::class)
class MusicService : MediaSessionService() {
    private var player: ExoPlayer? = null
    private var mediaSession: MediaSession? = null
    /**
     * SupervisorJob keeps one failed report or fetch from cancelling the other coroutines in the
     * scope; the scope is cancelled only in onDestroy.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob()) // 只需一个 Service scope

    /**
     * Bound to the main looper because the ticker reads the ExoPlayer and sets LiveData values,
     * and both must happen on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Reschedules itself every second from the first post in setupPlayerListener until onDestroy
     * removes it, whether or not anything is playing.
     */
    private val progressTicker = object : Runnable {
        override fun run() {
            player?.let { p ->
                if (p.isPlaying) {
                    // currentPosition is clamped so a negative reading never reaches albumIdLive.
                    val position = p.currentPosition.coerceAtLeast(0L)
                    val duration = p.duration

                    // While playing, duration goes into trackIdLive and position into albumIdLive,
                    // and postPoint then decides whether this tick sends a report.
                    AudioPlayerLiveData.trackIdLive.value = duration
                    AudioPlayerLiveData.albumIdLive.value = position

                    postPoint()
                }
            }
            // positionLive works as a countdown in ticks, with -1 meaning no countdown is set. For
            // example, 3 becomes 2, 1 and then 0, and playback pauses on the tick that reaches 0.
            // The next tick moves it to -1, where it stays.
            AudioPlayerLiveData.positionLive.value?.let {
                if (it.toInt() != -1) {
                    AudioPlayerLiveData.positionLive.value = AudioPlayerLiveData.positionLive.value?.minus(1)
                    if (AudioPlayerLiveData.positionLive.value!!.toInt() <= 0) {
                        player?.pause() // 定时结束，暂停播放
                    }
                }
            }
            handler.postDelayed(this, 1000)   // 每秒执行
        }
    }

    /**
     * Counts the ticks since the last history report; postPoint resets it to 1 and sends it as
     * onlineTime.
     */
    var skipCount = 1 //跳过上报次数，每5秒上报一次

    /**
     * Makes sure addLearnscore runs only once while playback stays inside the last second of a
     * track.
     */
    private var learnscoreAdded = false

    companion object {
        /**
         * Set in onCreate and cleared in onDestroy, so getService returns null whenever the
         * service is not running.
         */
        private var instance: MusicService? = null
        private val mainHandler = Handler(Looper.getMainLooper())
        fun getService(): MusicService? = instance

        /**
         * Can be called from any thread because clearPlayback is posted to the main looper. If the
         * service is not running, nothing happens. The service itself keeps running.
         */
        fun stopService(context: Context) {
            val service = getService()
            service?.let { svc ->
                mainHandler.post {
                    svc.clearPlayback()
                }
            }
        }
    }

    /**
     * The order matters: the player must exist before setupPlayerListener and the MediaSession
     * builder, since both dereference it with !!.
     */
    override fun onCreate() {
        super.onCreate()
        instance = this
        // 1. 创建播放器
        player = ExoPlayer.Builder(this).build().apply {
            repeatMode = Player.REPEAT_MODE_OFF
            playWhenReady = true
        }
        setupPlayerListener()

        // 2. 创建 MediaSession
        mediaSession = MediaSession.Builder(this, player!!)
            .setId("wmmusic")
            .build()

        // 3. 替换默认通知
        setMediaNotificationProvider(
            AudioNotificationProvider(this, 1001)
        )
    }

    /**
     * Reads the current item's extras on the calling thread, because the player must not be
     * touched from the IO coroutine. It then reports the completed track three ways: a log event,
     * a user point with type "22", and a study log with type 22 as a number.
     */
    fun addLearnscore(){
        player ?: return
        val current = player!!.currentMediaItem!!
        val index = current!!.mediaMetadata.extras!!.getLong("playindex")
        val mediaId = current!!.mediaMetadata.extras!!.getLong("albumId")
        val trackId = current!!.mediaMetadata.extras!!.getLong("trackId")
        val tracktitle = current!!.mediaMetadata.extras!!.getString("tracktitle")
        scope.launch(AddLearnscoreErrorHandler()) {
            CommonViewModel().addEQLogEvent("action","studyresource","22",trackId.toString())
            //添加历史记录
            val json = JSONObject() // json object
            try {
                json.put("type",  "22")
                json.put("url", trackId.toString())
                json.put("title", tracktitle)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            val requestBody = json.toString()
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            // await suspends until the point request finishes. If it throws, the error handler
            // logs it and the study log below is skipped.
            HttpService
                .commonApi
                .postUserPoint(requestBody)
                .await()

            val json2 = JSONObject() // json object
            // JSON and posting errors here are caught locally, so they never reach the coroutine's
            // error handler.
            try {
                json2.put("type", 22)
                json2.put("url", trackId.toString())
                json2.put("title", tracktitle)
                StudyLogManager.postStudyLog(json2)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Catches any exception that escapes the launched coroutine, so it is logged instead of
     * reaching the thread's default handler and crashing the app.
     */
    private class AddLearnscoreErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.e("EXO","全局兜底", exception)
        }
    }

    /** 异步获取列表最后一首之后的下一集并加入播放列表 */
    fun getNexttrackinfo() {
        // Bases the fetch on the last item in the playlist, not the current one, so every call
        // tries to append after whatever is already queued.
        val p = player ?: return
        val listSize = p.mediaItemCount
        if (listSize == 0) return

        val current = p.getMediaItemAt(listSize-1)
        val playindex = current!!.mediaMetadata.extras!!.getLong("playindex")
        val albumId = current!!.mediaMetadata.extras!!.getLong("albumId")
        val offLineModel = current!!.mediaMetadata.extras!!.getBoolean("offLineModel")
        val albumtitle = current!!.mediaMetadata.extras!!.getString("albumtitle") ?: ""
        // Offline items are never extended from the network.
        if(offLineModel){
            //离线模式
            return
        }
        // 拉取下一首
        scope.launch(GetNextTrackErrorHandler()) {
            try {
                val repository = AlbumRepository()
                // The second argument is playindex + 2, while the new item is stored with
                // playindex + 1. For example, a last item with playindex 4 requests 6 and appends
                // an item with playindex 5.
                val resp = repository.getAlbumList("$albumId", (playindex + 2).toInt(), "1", 1)
                val data = resp.data!!
                val list = data.tracks
                if (!list.isNullOrEmpty()) {
                    val media = list[0]
                    media.albumId = "${albumId}"
                    media.album_title = albumtitle
                    // The same extras keys are read by postPoint, addLearnscore,
                    // updateSessionActivity and getAudioTrackInfo. There is no "position" key, so
                    // the resume seek in the listener reads 0 for these items and skips the seek.
                    val extras = Bundle(  ).apply {
                        putLong("trackId", media.id.toLong())
                        putLong("albumId", media.albumId.toLong())
                        putLong("playindex", playindex + 1)
                        // 以上为自定义数据
                        putString("albumtitle", media.album_title)
                        putString("tracktitle", media.track_title)
                        putString("coverurl", media.cover_url_small)
                        putBoolean("offLineModel", offLineModel)
                    }
                    Log.d("AudioActivity", "添加下一集：$extras")
                    val mediaMetadata = MediaMetadata.Builder()
                        .setTitle(media.album_title)
                        .setArtist(media.track_title)
                        .setArtworkUri(Uri.parse(media.cover_url_small))
                        .setExtras(extras)
                        .build()
                    val mediaItem = MediaItem.Builder()
                        .setUri(media.downloadUrl)
                        .setMediaMetadata(mediaMetadata)
                        .build()
                    // 在主线程把下一集加入播放列表
                    withContext(Dispatchers.Main) {
                        // Switches to Main because the ExoPlayer was built on the main thread and
                        // must be changed from there.
                        player!!.addMediaItem(mediaItem)
                    }
                }
            } catch (e: Exception) {
                // 网络失败，不抛异常
                val msg = "网络请求失败: ${e.message}"
                Log.e("AudioActivity", msg)
            }
        }
    }
    /**
     * Starts the one-second ticker and attaches the only listener. onCreate calls it right after
     * the player is built.
     */
    fun setupPlayerListener() {
        // 1. 开始轮询
        handler.post(progressTicker)
        // 2. 监听 ExoPlayer
        player!!.addListener(object : Player.Listener {
            // 播放状态变化
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                // 将播放状态传递给 LiveData
                AudioPlayerLiveData.offlineLive.value = isPlaying

                // A pause or stop reports at once: with isPlaying false, postPoint skips its
                // five-tick batching and sends the ticks it has counted so far.
                if (!isPlaying) {
                    //上报学习记录
                    postPoint()
                }
            }

            // Set on every non-null transition and cleared by the first STATE_READY after it, so
            // the saved position is applied only once per item.
            private var resumePending = false   // 切换曲目后，下次 READY 时跳到 extras 记录的 position
            override fun onMediaItemTransition(item: MediaItem?, reason: Int) {
                super.onMediaItemTransition(item, reason)
                // A null item arrives when the playlist becomes empty, for example after
                // clearPlayback.
                if (item == null) {
                    // 播放列表为空
                    AudioPlayerLiveData.infoLive.value = null
                    return
                }
                resumePending = true   // 下次 READY 时跳 position
                // Only transitions the player makes by itself when a track ends are logged as
                // auto-play. Seeks and playlist changes are not.
                if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_AUTO) {
                    val extras = item.mediaMetadata.extras
                    val trackId = extras?.getLong("trackId") ?: 0L
                    val tracktitle = extras?.getString("tracktitle") ?: ""
                    val mediaId = extras?.getLong("albumId") ?: 0L
                    val index = extras?.getLong("playindex")
                    //自动播放上报
                    CommonViewModel().addEQLogEvent("click","rrp_home_open_audio_auto_play","AudioPlay",trackId.toString(),tracktitle,0L,0L,0L,mediaId.toString())
                }
                // 3. 不论重播还是正常切歌，都执行以下后续操作
                updateSessionActivity()
                // Each transition can append at most one item, so the queue stays about one track
                // ahead of playback.
                getNexttrackinfo()          // 预取下一集
                Log.d("EXO", "播放信息：${item.mediaMetadata.extras}")

                // 4. 同步 LiveData
                val live = AudioPlayerLiveData
                // Zeroes duration and position so the UI does not show the previous track's values
                // until READY or the ticker updates them.
                live.trackIdLive.value = 0L
                live.albumIdLive.value = 0L
                val info = item.getAudioTrackInfo()
                live.infoLive.value = info
            }
            override fun onPlaybackStateChanged(playbackState: Int) {
                when (playbackState) {
                    Player.STATE_READY -> {
                        // 更新当前播放进度
                        val live = AudioPlayerLiveData
                        // On READY the duration is known, so it is published here, before the
                        // ticker's next tick, and the position is reset to 0.
                        live.trackIdLive.value = player!!.duration
                        live.albumIdLive.value = 0L
                        // ready 后跳到 extras 记录的 position
                        if (resumePending) {
                            resumePending = false
                            val position = player
                                ?.currentMediaItem
                                ?.mediaMetadata
                                ?.extras
                                ?.getLong("position") ?: 0L
                            // The saved position is in seconds and must be above 0 and below
                            // duration in seconds minus 1. For a 300000 ms track the limit is 299,
                            // so a stored 120 seeks to 120000 ms and a stored 299 is ignored.
                            if (position > 0L && position < player!!.duration / 1000 -1 ) {
                                player?.seekTo(position * 1000)
                            }
                        }
                    }
                    Player.STATE_ENDED -> {
                        Log.d("EXO", "列表所有音频播放完成 列表:${player?.mediaItemCount}")
                    }
                }
            }

            // 发生播放错误
            override fun onPlayerError(error: PlaybackException) {
                Log.e("EXO", "播放错误：${error.message}")
            }
        })

    }

    private class GetNextTrackErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.e("EXO","全局兜底", exception)
        }
    }
        /**
         * Called every ticker second while playing and on each pause. It reports the position in
         * seconds together with the ticks counted since the last report.
         */
        fun postPoint() {
            player?: return
            if(player!!.mediaItemCount == 0) return
            var pos = player!!.currentPosition.coerceAtLeast(0L)
            val duration = player!!.duration
            // True when less than 1010 ms remain, which counts as the track's last second. The
            // position reported is then the full duration.
            val isLastTime = duration - pos < 1010
            if (isLastTime) {
                pos = player!!.duration
                //增加学习积分
                if (!learnscoreAdded) {
                    learnscoreAdded = true
                    addLearnscore()
                }
            } else {
                // Leaving the final window, for example by seeking back or changing track, re-arms
                // the learning score for the next time the end is reached.
                learnscoreAdded = false
            }
            // Positions above 10000000 ms are reported as 0.
            if (pos > 10000000) {
                pos = 0
            }
            //每5秒上报一次，或者最后一秒上报一次
            if(!isLastTime && player?.isPlaying == true && skipCount < 5){
                skipCount++
                return
            }
            // From a reset skipCount of 1, calls while playing raise it to 2, 3, 4 and 5 and
            // return early. The fifth call sends onlineTime 5 and resets it to 1. The last second
            // or a pause sends the count at once.
            val onlinetime = skipCount
            skipCount = 1
            val current = player!!.currentMediaItem!!
            val index = current!!.mediaMetadata.extras!!.getLong("playindex")
            val albumId = current!!.mediaMetadata.extras!!.getLong("albumId")
            val trackId = current!!.mediaMetadata.extras!!.getLong("trackId")
            val tracktitle = current!!.mediaMetadata.extras!!.getString("tracktitle")
            // The values are captured before launch so the coroutine never reads the player off
            // the main thread.
            scope.launch(PostPointErrorHandler()) {
                try {
                    // Converted to seconds. Anything above 10000 s is sent as 0.
                    var currentPosition = pos / 1000
                    if(currentPosition > 10000){
                        currentPosition = 0L
                    }
                    /** 提交播放历史接口的参数 */
                    val params = JSONObject()
                    params.put("trackId", "" + trackId)
                    params.put("duration", currentPosition)
                    params.put("durationType", 1)//时长
                    params.put("onlineTime", onlinetime) //播放时间，时长
                    params.put("albumId", albumId) //专辑id
                    // The Retrofit call runs through Rx. Only its error callback does work,
                    // writing the unsent report to the local settings database.
                    ApiService.getEQRetrofit()
                        .create(AlbumService::class.java)
                        .postAudioHistory(RequestBodies.createJsonBody(params))
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe({ }, {
                            // 上报失败时保存离线学习记录
                            val date =
                                DateFormat.format("yyyy-MM-dd", System.currentTimeMillis())
                                    .toString()
                            val dao = EQDatabase1.getInstance()?.settingDao()
                            val record = dao?.findSetting(date, trackId.toString())
                            // A failed report creates one row per day and track, with the date as
                            // label, albumId as key, trackId as value, onlineTime as level and the
                            // position in seconds as rank.
                            if (record == null) {
                                val newRecord = Setting()
                                newRecord.timestamp = System.currentTimeMillis()
                                newRecord.key = albumId.toString()
                                newRecord.value = trackId.toString()
                                newRecord.label = date
                                newRecord.level = onlinetime
                                newRecord.rank = currentPosition.toInt()
                                newRecord.extra = tracktitle.toString()
                                newRecord.tag =
                                    DateFormat.format("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis())
                                        .toString()
                                newRecord.code = ""
                                dao?.updateSetting(newRecord)
                                Log.d("EXO", "创建离线学习音频 -- ${newRecord.level}")
                            } else {
                                record.level = record.level + onlinetime
                                record.rank = currentPosition.toInt()
                                dao?.deleteSetting(record)
                                Log.d("EXO", "更新离线学习音频 -- ${record.level}")
                            }
                        })
                } catch (ignore: Exception) {
                }
            }
    }

    /**
     * Logs exceptions escaping postPoint's coroutine. Errors inside its try block are swallowed
     * before they get here.
     */
    private class PostPointErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.e("EXO","全局兜底", exception)
        }
    }

    /* ------------------------------------------------------------- */
    /* 把 MediaMetadata 的 extras Bundle 转成 LiveData 需要的 AudioTrackInfo */
    private fun MediaItem.getAudioTrackInfo(): AudioTrackInfo {
        // Bundle.getLong and getBoolean already return 0 or false for missing keys, so the
        // fallbacks only apply when the extras Bundle is null.
        val extras = mediaMetadata.extras
        return AudioTrackInfo().apply {
            albumId = extras?.getLong("playindex")          ?: 0L
            trackId = extras?.getLong("trackId")            ?: 0L
            position     = extras?.getLong("albumId")           ?: 0L
            title   = extras?.getString("albumtitle")       ?: ""
            artist  = extras?.getString("tracktitle")       ?: ""
            album   = extras?.getString("coverurl")         ?: ""
            offline = extras?.getBoolean("offLineModel") ?: false
        }
    }

    /**
     * Points the notification's tap action at AudioActivity2, carrying the current track's ids,
     * index and offline flag.
     */
    fun updateSessionActivity() {
        player?: return
        if(player!!.mediaItemCount == 0) return
        val current = player!!.currentMediaItem!!
        val index = current!!.mediaMetadata.extras!!.getLong("playindex")
        val mediaId = current!!.mediaMetadata.extras!!.getLong("albumId")
        val trackId = current!!.mediaMetadata.extras!!.getLong("trackId")
        val offLineModel = current!!.mediaMetadata.extras!!.getBoolean("offLineModel")
        // CLEAR_TOP with SINGLE_TOP brings an existing AudioActivity2 to the front instead of
        // stacking a new copy on top.
        val intent = Intent(this, AudioActivity2::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        val bundle = Bundle()
        bundle.putBoolean("audio_params_offline", false)
        bundle.putString("audio_params_id", "" + trackId)
        bundle.putString("album_params_id", "" + mediaId)
        bundle.putInt("playindex", index.toInt())
        // Writing the same key again replaces the earlier false, so the item's offLineModel value
        // is what gets delivered.
        bundle.putBoolean("audio_params_offline", offLineModel)

        intent.putExtras(bundle)
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its extras
        // each time the track changes.
        val pi = PendingIntent.getActivity(
            this, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        try {
            mediaSession?.setSessionActivity(pi)

        }catch (ignore: Exception){

        }
    }


    /** 停止播放并清空播放列表，Service 保持运行 */
    fun clearPlayback() {
        // Clearing the items fires onMediaItemTransition with null, which resets infoLive.
        player?.stop()
        player?.clearMediaItems()
        // 同时将 LiveData 中的状态也更新为暂停
        AudioPlayerLiveData.offlineLive.value = false
    }

    override fun onDestroy() {
        // Cancelling the scope first keeps pending coroutines from posting addMediaItem to a
        // player that is about to be released.
        scope.cancel()
        mediaSession?.run {
            this.player?.release()
            release()
        }
        // Without this, the self-rescheduling ticker would keep running on the main looper after
        // the service is gone.
        handler.removeCallbacks(progressTicker)
        instance = null
        super.onDestroy()
    }

    /**
     * Every controller gets the same session.
     */
    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo) = mediaSession
}
