/*
 * Loads one audio track for the player, either from the local store in offline mode or from the
 * server. When asked to play it, it fills the playback queue with the page of its album nearest to
 * that track. getAlbumSort runs first and sets page as a side effect, which loadOnlineAlbumList
 * then passes to the repository, so the two share that field. Track and share details reach the
 * screen through two LiveData fields. downloadCurrentTrack builds a download entity keyed by the
 * track's download id, stores it in the shared download cache, and registers a listener that saves
 * the track and album once the task finishes.
 */
package com.solmevik.audio.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solmevik.audio.AlbumRepository
import com.solmevik.audio.manager.AudioManager
import com.solmevik.audio.manager.PlaybackManager
import com.solmevik.common.ktextends.logError
import com.solmevik.common.ktextends.showToast
import com.solmevik.commonbusiness.api.HttpService
import com.solmevik.commonbusiness.base.BaseViewModel
import com.solmevik.commonbusiness.model.audio.AlbumListResponse
import com.solmevik.commonbusiness.model.search.TrackBean
import com.solmevik.commonbusiness.model.sharedetail.ShareDetailModel
import com.solmevik.download.db.DownloadDatabase
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import app.version.AppConfig
import download.DownloadCache
import download.DownloadEntity
import download.DownloadListener
import download.DownloadTaskBuilder

class AudioPlayNewModel : BaseViewModel() {
    //离线模式显示离线数据
    var localMode: Boolean = false

    //当前播放的声音
    var trackId: String = ""

    //专辑id
    var albumId: String = ""

    //开始页码
    var page = 1

    val repository: AlbumRepository = AlbumRepository()

    //是否有权限
    var sortOrder = ""


    //播放之前调用
    suspend fun loadOnlineAlbumList(
        trackId: String,
        albumId: String
    ) {

        // Awaited before the track request because getAlbumSort also sets page, which the next
        // call reads; any failure there yields the sort "1".
        val sort = viewModelScope.async { getAlbumSort(albumId, trackId) }
            .await()

        logError(
            this,
            "专辑排序 " + sort
        )

        // Each emitted list replaces the whole playback queue, not just part of it.
        repository.getAlbumAllTracks(
            albumId,
            sort, localMode, page
        ).catch {
            logError(this, it.toString())
        }.collect {
            // If trackId is not in the list, index stays 0 and playback starts at the first item;
            // with duplicate ids the last match wins.
            var index = 0
            it.forEachIndexed { i, trackBean ->
                trackBean.albumId = trackBean.subordinated_album?.id ?: ""
                // id is rebuilt from dataId before the comparison, so trackId must be in that same
                // string form to match.
                trackBean.id = trackBean.dataId.toString()
                if (trackBean.id == trackId)
                    index = i
            }



            logError(this, "列表中找到位置:" + index)

            //设置播放队列
            PlaybackManager.getInstance().setQueue(it, albumId, index)
        }
    }

    //获取专辑的排序值
    suspend fun getAlbumSort(albumId: String, trackId: String): String {
        // Offline mode skips the request and leaves page unchanged.
        if (localMode) {
            return "1"
        }

        val response = try {
            repository.getAlbumDetailNew(
                albumId,
                "",
                trackId
            )
        } catch (e: Exception) {
            return "1"
        }

        //离当前播放声音最近的页索引
        try {
            // The !! throws when data or latest_page is null; the catch below then returns "1" and
            // page keeps its old value. Example: latest_page 23 gives 23 / 10 + 1 = 3, and 0 gives
            // page 1.
            page = response.data?.latest_page!! / 10 + 1


            logError(this, "startPage:" + page + "}")
            //返回排序值
            val sort = response.data?.params?.sort
            return sort ?: "1"
        } catch (e: Exception) {
        }

        return "1"
    }

    //当前声音
    val trackLiveData: MutableLiveData<TrackBean> by lazy { MutableLiveData<TrackBean>() }

    //分享详情
    val shareDetailLiveData: MutableLiveData<ShareDetailModel> by lazy { MutableLiveData<ShareDetailModel>() }

    //获取分享详情
    fun getShareDetail(): ShareDetailModel? {
        // Returns the cached value at once. When there is none, it returns null and the answer
        // arrives only through shareDetailLiveData, so every call made before that answer starts
        // another request.
        val value = shareDetailLiveData.value
        //没有缓存时异步请求
        if (value == null) {
            launchSafely {
                shareDetailLiveData.postValue(getShareInfo())
            }
        }
        return value
    }

    //获取分享详情
    suspend fun getShareInfo(
    ): ShareDetailModel {
        //构建最新的分享信息
        return HttpService.commonApi.getShareDetailData(
            "22",
            trackId
        ).await().data!!
    }

    fun loadShareInfo(trackId: String) {
        launchSafely {
            val response = HttpService.commonApi.getShareDetailDataNew(
                "6",
                "22",
                trackId
            )
            // A response without data leaves the previous share details in place.
            if (response.data != null)
                shareDetailLiveData.postValue(response.data)
        }
    }

    fun getTracFromLocal(trackId: String, needPlay: Boolean) {
        launchSafely {
            flow {
                // The track comes from the local track store, and its play URL is replaced by the
                // path of its download record, found by the same id that buildDownloadTask uses.
                val trackBean = AudioManager.getTrack(trackId)

                val db = DownloadDatabase.getInstance()?.getDownloadDao()
                    ?.findRecord(trackBean.generateDownloadDBId())

                trackBean.play_url_32 = "${db?.downloadPath}/${db?.fileName}"

                emit(trackBean)
            }
                .collect {
                    trackLiveData.postValue(it)
                }
        }
    }

    fun getTrackFromServer(trackId: String, needPlay: Boolean) {
        launchSafely {
            flow {
                // Because a flow's emit runs the collect block before returning, loadShareInfo
                // starts only after that block, including any album list load, has finished.
                val response = repository.getTrackInfo(trackId, false)
                //发送静态数据
                emit(response)

                //同时获取分享详情
                loadShareInfo(trackId)

            }.collect {
                //同时获取免费权限，以及专辑id
                sortOrder = it.has_permission ?: ""
                // Stored here so that a later buildDownloadTask files the download under this
                // album.
                albumId = it.subordinated_album?.id ?: ""
                
                //发送真实数据
                trackLiveData.postValue(it)

                //并开始播放
                if (needPlay) {
                    // A track already in the queue is just played; otherwise the album list around
                    // it is loaded and set as the new queue.
                    if (!PlaybackManager.getInstance().containsTrack(trackId)) {
                        loadOnlineAlbumList(trackId, albumId)
                    } else {
                        PlaybackManager.getInstance().playTrack(trackId)
                    }
                }
            }


        }
    }

    fun loadTrack(trackId: String, needPlay: Boolean = true) {
        if (localMode) {
            getTracFromLocal(trackId, needPlay)
        } else {
            getTrackFromServer(trackId, needPlay)
        }
    }

    fun buildDownloadTask(trackBean: TrackBean): DownloadEntity {
        //转换
        trackBean.albumId = albumId

        // The id comes from generateDownloadDBId, so building twice for one track gives the same
        // key in the download cache and in the listener's check.
        return DownloadTaskBuilder()
            .id(trackBean.generateDownloadDBId())
            .url(trackBean.play_url_32)
            .dir(AppConfig.getDownloadDir() + "/" + trackBean.albumId)
            .title(trackBean.track_title)
            .build()
    }

    fun downloadCurrentTrack() {
        //转换
        val trackBean = trackLiveData.value ?: return

        val task = buildDownloadTask(trackBean)

        // A failed lookup, such as a track not yet stored, is ignored and the download goes on. A
        // stored track with a non-empty play_url_32 counts as already downloaded.
        try {
            //局部数据库是否有记录
            if (AudioManager.getTrack(trackBean.dataId.toString()).play_url_32 != "") {
                showToast(this, "已下载")
                return
            }
        } catch (e: Exception) {
        }

        //下载中则不允许
        val cached = DownloadCache.DOWNLOAD_INFO_HASHMAP.getOrPut(task.id) { task }
        // The status is read from the cached entity, or from the one just built if none was cached.
        when (cached.state) {
            //下载中
            2 -> {
                showToast(this, "下载中")
                return
            }
            //已完成
            5 -> {
                showToast(this, "已下载")
                return
            }
            else -> {
            }
        }

        //更新任务状态
        val task2 = buildDownloadTask(trackBean)
        // Replacing the cache entry with a fresh entity means a task left in any other state, such
        // as a failed one, starts over.
        DownloadCache.DOWNLOAD_INFO_HASHMAP[task2.id] = task2

        // The listener is added before startDownload so it can see every update of this task.
        DownloadCache.getInstance()
            .addListener(
                DownloadCompleteListener(
                    trackBean,
                    this
                )
            )
        showToast(this, "开始下载")
        DownloadCache.getInstance().startDownload(task2.id)
    }


    class DownloadCompleteListener(
        val bean: TrackBean,
        val model: AudioPlayNewModel
    ) : DownloadListener {
        override fun onDownloadUpdated(id: Long) {
            // Updates for other ids are ignored, so one listener per track can be registered at
            // the same time.
            if (id != bean.generateDownloadDBId()) {
                return
            }

            //检查是否完成
            val task = DownloadCache.DOWNLOAD_INFO_HASHMAP[id]


            //下载完成则保存音乐和封面
            if (task != null && task.state == 5) {
                //保存基础信息
                bean.subordinated_album?.let {

                    // Only the album id, title and large cover are copied into the saved album
                    // record.
                    val albumListResponse = AlbumListResponse()
                    albumListResponse.id = it.id
                    albumListResponse.album_title = it.album_title
                    albumListResponse.cover_url_large = it.cover_url_large

                    //保存专辑
                    AudioManager.saveAlbum(albumListResponse)
                }
                //保存声音
                AudioManager.saveTrack(bean.generateTrackDB())
                //标记专辑已下载
                AudioManager.markAlbumDownloaded(bean.albumId, true)
                // bean.albumId, used just above, was set by buildDownloadTask. When
                // subordinated_album is null, no album is saved, but the track is still stored and
                // that album id is still marked.
                showToast(this, "已下载")
                // Removed after a successful completion, or below after a failure.
                DownloadCache.getInstance().removeListener(this)
            }
            // A failed task ends here; a new try registers a new listener.
            if (task != null && task.state == 6) DownloadCache.getInstance().removeListener(this)
        }
    }
}
