/*
 * Holds the state behind an audio playback screen: the current track, its share details and the
 * album's track list, each exposed as LiveData. A track comes either from local storage or from
 * the server. Both paths post it and record its album id, and the server path then also fetches
 * share details. selectTrack picks between the cached album list and the server, and sets
 * currentTrackId, which getShareInfo reads. startDownload reuses a cached or stored download
 * record or builds a new one, and a listener saves the track and album locally once the download
 * reaches state 5.
 */
package com.solmevik.audio.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solmevik.audio.AlbumRepository
import com.solmevik.audio.manager.AudioManager
import com.solmevik.common.ktextends.logError
import com.solmevik.common.ktextends.showToast
import com.solmevik.commonbusiness.api.HttpService
import com.solmevik.commonbusiness.base.BaseViewModel
import com.solmevik.commonbusiness.model.HttpResponse
import com.solmevik.commonbusiness.model.audio.AlbumListResponse
import com.solmevik.commonbusiness.model.search.TrackBean
import com.solmevik.commonbusiness.model.sharedetail.ShareDetailModel
import com.solmevik.download.db.DownloadDatabase
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import app.version.AppConfig
import download.DownloadCache
import download.DownloadEntity
import download.DownloadListener
import download.DownloadTaskBuilder

class XimaAudioPlayNewModel : BaseViewModel() {

    val repository = AlbumRepository()
    /**
     * Comes from the last loaded track's album and is copied onto a track before its download
     * record is looked up or built.
     */
    var albumId = ""
    val currentTrack: MutableLiveData<TrackBean> by lazy {
        MutableLiveData<TrackBean>()
    }
    val shareDetailLiveData: MutableLiveData<ShareDetailModel> by lazy {
        MutableLiveData<ShareDetailModel>()
    }
    /**
     * Starts as an empty list, so selectTrack finds nothing and goes to the server until the list
     * is filled.
     */
    val albumTracks: MutableLiveData<ArrayList<TrackBean>> by lazy {
        MutableLiveData<ArrayList<TrackBean>>().apply { value = ArrayList() }
    }
    /**
     * Taken from has_permission of a track loaded from the server; selecting a track found in
     * albumTracks leaves it unchanged.
     */
    var menuFlag: String = ""
    /**
     * Read by getShareInfo and set only by selectTrack in this class.
     */
    var currentTrackId = ""
    //为 true 时不从服务端读取专辑排序，使用默认排序
    var sortDisabled = false

    /**
     * 从本地加载当前的Track信息
     */
    fun loadTrackFromLocal(trackId: String) {
        launch {
            flow { emit(AudioManager.getTrack(trackId)) }.collect {
                currentTrack.postValue(it)
                // A track without subordinated_album sets albumId to an empty string rather than
                // keeping the previous id.
                albumId = it.subordinated_album?.id ?: ""
            }
        }
    }

    /**
     * 从服务端加载当前的Track信息
     */
    fun loadTrackFromServer(trackId: String) {
        launch {
            flow {
                // emit suspends until the collector below has handled the track, so the share
                // request starts only afterwards; if getTrackInfo throws, catch logs it and
                // neither the track nor the share info is loaded.
                emit(repository.getTrackInfo(trackId, false))
                //网络获取
                loadShareInfo(trackId)
            }.catch {
                logError(it.toString())
            }.collect {
                menuFlag = it.has_permission
                currentTrack.postValue(it)
                albumId = it.subordinated_album?.id ?: ""
            }
        }
    }

    /**
     * Returns the cached share detail at once; when none is cached it returns null and starts a
     * fetch whose result arrives later through shareDetailLiveData.
     */
    fun getShareDetail(): ShareDetailModel? {
        val ret = shareDetailLiveData.value
        if (ret == null) {
            launch {
                shareDetailLiveData.postValue(getShareInfo())
            }
        }
        return ret
    }

    /**
     * Requests share detail for currentTrackId, not a passed id, so it follows whichever track
     * selectTrack set last.
     */
    suspend fun getShareInfo(): ShareDetailModel {
        return HttpService.getCommonApi().getShareDetailData(
            "22",
            currentTrackId
        ).await().data!!
    }

    fun loadShareInfo(trackId: String) {
        launch {
            val data = HttpService.getCommonApi().getShareDetailDataNew(
                "6",
                "22",
                trackId
            ).data
            // A null data field leaves the previously posted share detail in place.
            data?.let {
                shareDetailLiveData.postValue(data)
            }
        }
    }

    fun selectTrack(trackId: String) {
        // A hit reuses the list entry and only refreshes share info; a miss fetches the full
        // track, which also updates menuFlag and albumId.
        val foundTrack = albumTracks.value?.find { it.id == trackId }
        if (foundTrack != null) {
            currentTrack.postValue(foundTrack)
            currentTrackId = trackId
            loadShareInfo(trackId)

        } else {
            currentTrackId = trackId
            loadTrackFromServer(trackId)
        }
    }

    /**
     * 返回所有的音频信息
     * @param albumId  返回的音频列表所属的专辑ID是什么
     */
    suspend fun loadAlbumList(albumId: String): Flow<List<TrackBean>> {
        // The async is awaited at once, so the sort lookup and the track request run one after the
        // other.
        val orderType = viewModelScope.async {
            getAlbumSort(albumId)
        }
        return orderType.await().let {
            logError("专辑排序 $it")
            repository.getAlbumAllTracks(
                albumId,
                it,
                sortDisabled
            )
        }
    }

    fun startDownload() {
        //检查当前的下载状态
        currentTrack.value?.let {
            // Because let is inline, the return below leaves startDownload itself, so a track
            // already downloading (state 2) or done (state 5) starts nothing new.
            DownloadCache.DOWNLOAD_INFO_HASHMAP[it.generateDownloadDBId()]?.let { downloadEntity ->
                if (downloadEntity.state == 2 ||
                    downloadEntity.state == 5
                ) {
                    if (downloadEntity.state == 2) {
                        showToast("下载中")
                    } else {
                        showToast("已下载")
                    }
                    return
                }
            }
            // An existing database record is reused; if there is none, or no database or DAO
            // instance is available, a new task is built.
            val dbDownloadEntity = run {
                it.albumId = albumId
                DownloadDatabase.getInstance()?.getDownloadDao()?.findRecord(it.generateDownloadDBId())
            } ?: run {
                createDownloadTask(it)
            }
            // Storing the entity in the shared map lets the listener and later startDownload calls
            // find it by its id.
            DownloadCache.DOWNLOAD_INFO_HASHMAP[dbDownloadEntity.id] = dbDownloadEntity
            // The listener removes itself once this track reaches status 5 or fails (6); until then
            // it stays registered.
            DownloadCache.getInstance().addListener(object : DownloadListener {
                override fun onDownloadUpdated(downloadId: Long) {
                    if (downloadId == it.generateDownloadDBId()) {
                        DownloadCache.DOWNLOAD_INFO_HASHMAP[downloadId]?.let { downloadEntity ->
                            if (downloadEntity.state == 5) {
                                // The downloaded track's album, not that of the track now shown.
                                it.let {
                                    it.subordinated_album?.let {
                                        val album = AlbumListResponse()
                                        album.id = it.id
                                        album.album_title = it.album_title
                                        album.cover_url_large = it.cover_url_large
                                        AudioManager.saveAlbum(album)
                                    }
                                }
                                // it.albumId was set before the record lookup,
                                // so the refresh uses the view model's album.
                                AudioManager.saveTrack(it.generateTrackDB())
                                AudioManager.markAlbumDownloaded(it.albumId, true)
                                showToast("已下载")
                                DownloadCache.getInstance().removeListener(this)
                            }
                            // A new try registers a new listener.
                            if (downloadEntity.state == 6) DownloadCache.getInstance().removeListener(this)
                        }
                    }
                }
            })
            showToast("开始下载")
            // The listener is registered before the download starts, so the first updates reach
            // it.
            DownloadCache.getInstance().startDownload(dbDownloadEntity.id)
        }
    }


    private fun createDownloadTask(trackBean: TrackBean): DownloadEntity {
        trackBean.albumId = albumId
        // The task id comes from the same generateDownloadDBId used for the cache and database
        // lookups, and the file goes into a subfolder named by albumId.
        return DownloadTaskBuilder()
            .id(trackBean.generateDownloadDBId()).url(trackBean.play_url_32)
            .dir("${AppConfig.getDownloadDir()}/${trackBean.albumId}")
            .title(trackBean.track_title)
            .build()
    }

    suspend fun getAlbumSort(albumId: String): String {
        // Every failure path yields "1": sortDisabled skips the request, a thrown request returns
        // early, and a null data, params or sort falls back below.
        var sort = "1"
        if (sortDisabled) {
            return sort
        }
        var response: HttpResponse<AlbumListResponse>
        try {
            response = repository.getAlbumDetail(albumId, "")
        } catch (ex: Exception) {
            return "1"
        }
        try {
            // A null data makes !! throw, and the empty catch swallows it, leaving sort at "1".
            sort = response.data!!.params?.sort ?: "1"
        } catch (exc: java.lang.Exception) {

        }
        return sort!!
    }
}
