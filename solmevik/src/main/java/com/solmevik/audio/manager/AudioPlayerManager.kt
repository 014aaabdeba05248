/*
 * Holds process-wide playback state around the MusicPlayer singleton: the current track and album,
 * the playback speed, and LiveData holders that observePlayer forwards to a PlayerListener. The
 * init block registers a MusicPlayStateBroadcastReceiver on the application with an
 * AudioPointManager, so player broadcasts reach that observer. switchAlbum and syncQueue load
 * tracks into MediaCatalog and the session queue, then play starts a track by id. reset and
 * release first call reportStudyTime, which posts listening time only for resource type 31, and
 * then pause. recordFirstPlay logs the study event and starts a TrackPlayTimer, while
 * startSleepTimer drives a SleepTimer that ends by calling release.
 */
package com.solmevik.audio.manager

import android.annotation.SuppressLint
import android.content.IntentFilter
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.solmevik.audio.AlbumService
import com.solmevik.audio.receiver.MusicPlayStateBroadcastReceiver
import com.solmevik.common.ktextends.logError
import com.solmevik.commonbusiness.constants.ResourceTypeConstans
import com.solmevik.commonbusiness.manager.studylog.StudyLogManager
import com.solmevik.commonbusiness.model.audio.BaseAudioModle
import com.solmevik.commonbusiness.model.lorrovio.MusicBean
import com.solmevik.commonbusiness.net.ApiService
import com.solmevik.commonbusiness.utils.incpoints.FirstAddPointManager
import com.solmevik.music.model.MusicData
import app.context.AppUtils
import app.media.MediaCatalog
import app.schedulers.RxSchedulers
import app.util.RequestBodies
import music.playback.MusicPlayer
import org.json.JSONObject

object AudioPlayerManager {
    /**
     * Lazy, so MusicPlayer.getInstance() is first called when controller is read; several methods
     * below also call getInstance() directly.
     */
    val controllerLazy = lazy { MusicPlayer.getInstance() }
    var currentIndex = -1
    /**
     * Starts empty; switchAlbum compares against it to decide whether to clear the queue, and the
     * currentTrack setter copies it into dataObserver.albumId.
     */
    var currentAlbumId = ""
    /**
     * Keyed by album id: switchAlbum drops every entry except the new album's, and reset empties
     * it.
     */
    val trackSelectionMap = hashMapOf<String, String>()
    val controller get() = controllerLazy.value
    val mediaMetadataLiveData = MutableLiveData<MediaMetadataCompat?>()
    val musicDataLiveData = MutableLiveData<MusicData?>()
    val isPlayingLiveData = MutableLiveData<Boolean?>()
    val playbackStateLiveData = MutableLiveData<PlaybackStateCompat>()
    /**
     * A true value makes play skip a track that is already loaded, and it is the only state in
     * which TrackPlayTimer counts down; reset posts false.
     */
    val readyLiveData = MutableLiveData<Boolean>()
    var trackPlayTimer: TrackPlayTimer? = null
    var sleepTimer: SleepTimer? = null
    var isSpecialResource = false
    var playbackSpeed = 1.0f
        set(speed) {
            // Assigning the same speed returns early, so setSpeed is only called when the value
            // changes; play re-applies the stored speed after each playMedia.
            if (field == speed) return
            field = speed
            controller.setSpeed(field)
        }

    fun release() {
        // Reporting comes before the pause so it reads the progress at the moment playback stops;
        // SleepTimer calls this when its countdown reaches zero.
        reportStudyTime()
        controller.pause2()
    }

    /**
     * Shared with the broadcast receiver; the currentTrack setter writes its nativeMode and
     * albumId, and reportStudyTime reads its trackId and musicData progress.
     */
    val dataObserver = AudioPointManager()

    /**
     * Runs once, on first access to this object; if findApplication() returns null, no receiver is
     * registered and the observer gets no broadcasts.
     */
    init {
        val filter = IntentFilter()
        filter.addAction("data_observer_key_music_update_time")
        filter.addAction("data_observer_key_music_play")
        filter.addAction("data_observer_key_media_state")
        filter.addAction("data_observer_key_media_complete")
        filter.addAction("data_observer_key_media_state_READY")
        filter.addAction("action_click_nitification_content")
        val receiver = MusicPlayStateBroadcastReceiver(dataObserver)
        AppUtils.findApplication()?.registerReceiver(receiver, filter)
    }

    fun pause() {
        controller.pause2()
    }

    fun play(track: BaseAudioModle) {
        val playingId = controller.getMetadata()?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
        // Returns early only when metadata is loaded, its media id equals track.id, and the player
        // is ready; the same track while not yet ready is requested again.
        if (controller.getMetadata() != null && playingId == track.id && readyLiveData.value == true) {
            return
        }
        // Assigned before playMedia so that isSpecialResource and dataObserver already describe
        // the new track.
        currentTrack = track
        MusicPlayer.getInstance().playMedia(track.id)
        controller.setSpeed(playbackSpeed)
    }

    fun startTrackPlayTimer(type: Int, id: String, title: String) {
        // Created once and reused; each startReporting call cancels the previous countdown and
        // starts a new one for the given resource.
        if (trackPlayTimer == null) {
            trackPlayTimer = TrackPlayTimer()
        }
        trackPlayTimer?.startReporting(title, type.toString(), id)
    }

    //上报听书播放时常
    @SuppressLint("CheckResult")
    fun reportStudyTime() {
        if (isSpecialResource) {
            val data = JSONObject()
            data.put("track_id", dataObserver.trackId)
            // Progress is divided by 1000 before posting; a missing musicData or progress posts 0.
            data.put("duration", (dataObserver.musicData?.progress ?: 0) / 1000)
            // The request is not awaited: success is ignored and a failure is only logged along
            // with the current progress.
            ApiService.getRetrofit().create(AlbumService::class.java)
                .postWebAudioHistory(RequestBodies.factory.create(data))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(
                    {

                    },
                    {
                        logError(this, "error msg: $it", "currentMusic progress:${dataObserver.musicData?.progress}")
                    }
                )
        }
    }

    @SuppressLint("CheckResult")
    fun reportPlayDuration(trackId: String, duration: Long) {
        val data = JSONObject()
        data.put("track_id", trackId)
        data.put("duration", duration)
        ApiService.getRetrofit().create(AlbumService::class.java)
            .postWebAudioHistory(RequestBodies.factory.create(data))
            .compose(RxSchedulers.applySchedulers())
            .subscribe(
                {

                },
                {
                    logError(this, "error msg: $it", "currentMusic progress:${dataObserver.musicData?.progress}")
                }
            )
    }

    fun recordFirstPlay(type: Int, id: String, title: String) {
        val data = JSONObject()
        data.put("type", type)
        // The resource id is sent under the "url" key.
        data.put("url", id)
        data.put("title", title)
        StudyLogManager.postStudyLog(data)
        startTrackPlayTimer(type, id, title)
        //积分
        FirstAddPointManager.startAddFirstPointsTask(
            null,
            ResourceTypeConstans.typeAliasName[type] ?: "",
            id,
            0
        )
    }

    fun reset() {
        // Must run before the clearing below, because it reads dataObserver while the old track's
        // progress is still there.
        reportStudyTime()
        MusicPlayer.getInstance().pause2()
        MusicPlayer.getInstance().clearMusics()
        MediaCatalog.metadataById.clear()
        trackSelectionMap.clear()
        // These two lines change the current MusicData object in place without setting a new
        // value, so observers are not notified by them.
        musicDataLiveData.value?.duration = 0
        musicDataLiveData.value?.progress = 0
        trackPlayTimer?.stopReporting()
        // Going through the setter also resets isSpecialResource to false.
        this.currentTrack = null
        // postValue delivers false on the main thread later, not immediately.
        readyLiveData.postValue(false)
    }

    fun removeObservers(owner: LifecycleOwner?) {
        // A null owner makes this a no-op.
        owner?.let {
            mediaMetadataLiveData.removeObservers(it)
            musicDataLiveData.removeObservers(it)
            isPlayingLiveData.removeObservers(it)
            playbackStateLiveData.removeObservers(it)
            readyLiveData.removeObservers(it)
        }
    }

    fun seekTo(position: Long) {
        // Seeking is ignored until some metadata is loaded.
        if (controller.getMetadata() != null) {
            controller.seekTo2(position)
        }
    }

    var currentTrack: BaseAudioModle? = null
        set(track) {
            // dataObserver.albumId takes whatever currentAlbumId holds at this moment, so a later
            // switchAlbum does not update it until the next assignment.
            field = track
            // resource type 31 has its listening progress posted by reportStudyTime()
            isSpecialResource = field?.resourceType == 31
            dataObserver.nativeMode = isSpecialResource
            dataObserver.albumId = currentAlbumId
        }

    fun observePlayer(lifecycleOwner: LifecycleOwner?, listener: MusicPlayer.PlayerListener?) {
        // A null owner registers nothing; a null listener still registers observers that do
        // nothing. isPlaying changes reach onLoadingChanged, and ready changes reach
        // onPlayStateChanged.
        lifecycleOwner?.let {
            mediaMetadataLiveData.observe(it) {
                listener?.onMetadataChanged(it)
            }
            musicDataLiveData.observe(it) {
                listener?.onMusicChanged(it)
            }
            isPlayingLiveData.observe(it) {
                listener?.onLoadingChanged(it)
            }
            playbackStateLiveData.observe(it) {
                it.state
                listener?.onPlaybackStateChanged(it)
            }
            readyLiveData.observe(it) {
                listener?.onPlayStateChanged(it)
            }
        }
    }

    fun startSleepTimer(seconds: Long, timeCallBack: (Long) -> Unit) {
        if (sleepTimer == null) {
            sleepTimer = SleepTimer()
        }
        // Preset durations of 10, 20, 30, 60 and 90 minutes map to indexes 0 to 4; any other
        // length maps to -1.
        sleepTimerIndex = when (seconds) {
            600L -> 0
            1200L -> 1
            1800L -> 2
            3600L -> 3
            5400L -> 4
            else -> -1
        }
        sleepTimer?.let {
            // On a reused SleepTimer, the new callback replaces the old one and the countdown
            // restarts from seconds.
            it.tickCallback = timeCallBack
            it.startTimer(seconds)
        }
    }

    var sleepTimerIndex: Int = -1
    fun cancelSleepTimer() {
        // -1 marks that no preset is active; dropping the SleepTimer means the next start builds a
        // new one.
        sleepTimerIndex = -1
        sleepTimer?.stopTimer()
        sleepTimer = null
    }

    val maxQueueSize = 8
    fun syncQueue(tracks: ArrayList<BaseAudioModle>) {
        // This local controller shadows the object's controller property and is the one queue
        // items are added to.
        val controller = MusicPlayer.getInstance().controller
        val mediaItems = MusicPlayer.getAllMediaItems()
        // A snapshot of the ids already in the catalog, taken before caching; tracks already
        // present are not cached again.
        val queuedIds = mediaItems.map { it.mediaId }
        tracks.apply {
            forEach {
                if (!mediaItems.any { eachMediaItem ->
                        eachMediaItem.mediaId == it.id
                    }
                ) {
                    cacheTrack(it)
                }

            }
        }

        // Re-read after caching, so only catalog items that were newly cached are added to the
        // session queue.
        MusicPlayer.getAllMediaItems().filter { it.mediaId !in queuedIds }.forEach {
            controller.addQueueItem(it.description)
        }
    }

    private fun cacheTrack(trackBean: BaseAudioModle) {
        // Adds one track to MediaCatalog, using its id as both the media id and a later string
        // field, and a source label chosen by whether the track is a MusicBean.
        logError(
            this,
            "插入一个音频id: ${trackBean.id} title: ${trackBean.trackTitle} lastPosition: ${trackBean.lastDuration}"
        )
        MediaCatalog.addMetadata(
            "${trackBean.id}",
            trackBean.trackTitle,
            trackBean.coverUrl,
            trackBean.albumId,
            trackBean.lastDuration,
            trackBean.totalDuration,
            trackBean.playUrl,
            if (trackBean is MusicBean) {
                "自建音频"
            } else {
                "新语听书"
            },
            "${trackBean.id}",
            trackBean.resourceType.toLong(),
            trackBean.trackTitle
        )
    }

    fun switchAlbum(
        albumId: String,
        tracks: ArrayList<BaseAudioModle>
    ) {
        // The queue and catalog are cleared only when the album changes; for the same album, new
        // tracks are simply added by syncQueue.
        if (currentAlbumId != albumId) {
            currentAlbumId = albumId
            MusicPlayer.getInstance().clearMusics()
            MediaCatalog.metadataById.clear()
        }
        // filter builds a separate map, so removing keys from trackSelectionMap during forEach
        // does not change the map being iterated.
        trackSelectionMap.filter {
            it.key != albumId
        }.forEach {
            trackSelectionMap.remove(it.key)
        }
        syncQueue(tracks)
    }

}
