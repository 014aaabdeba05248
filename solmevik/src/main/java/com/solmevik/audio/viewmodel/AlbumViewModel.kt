/*
 * Loads an album's detail and its paged track list, publishes both through LiveData, and records a
 * download entry for each track in the shared DownloadCache map. loadAlbumInfo or refreshData
 * fetches the detail, sets currentPage, totalPage and latestPage, then calls getAlbumList, which
 * replaces the track list. loadMore then appends later pages. All three mutate the single
 * trackList held by tracksLiveData in place and re-post it. loadState carries integer codes: 0 and
 * 4 after a successful fetch, 1 when no pages remain, 3 on failure, and 5 when a list fetch
 * returns no tracks.
 */
package com.solmevik.audio.viewmodel

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.schedulers.RxSchedulers
import app.util.RequestBodies
import com.solmevik.audio.AlbumRepository
import com.solmevik.audio.AlbumService
import com.solmevik.audio.manager.AudioManager
import com.solmevik.common.bus.LiveDataBus
import com.solmevik.common.ktextends.logError
import com.solmevik.common.ktextends.showToast
import com.solmevik.commonbusiness.api.HttpService
import com.solmevik.commonbusiness.base.BaseResourceViewModel
import com.solmevik.commonbusiness.model.audio.AlbumListResponse
import com.solmevik.commonbusiness.model.search.TrackBean
import com.solmevik.commonbusiness.model.sharedetail.ShareDetailModel
import com.solmevik.commonbusiness.net.ApiService
import com.solmevik.download.db.DownloadDatabase
import org.json.JSONObject
import app.version.AppConfig
import download.DownloadCache
import download.DownloadEntity
import download.DownloadTaskBuilder

class AlbumViewModel(albumId: String) : BaseResourceViewModel(albumId, 21) {
    val albumKey = albumId
    val albumRepository = AlbumRepository()
    /**
     * Next page to request; both list loaders increment it after each non-empty page.
     */
    var currentPage = 1
    var totalPage = 0

    val loadState = MutableLiveData<Int>()
    //最新页的前一页
    var latestPage = 1
    /**
     * Passed to getAlbumList by both loaders, and to getAlbumDetail by refreshData.
     */
    var sortOrder = "1"
    private var trackList: ArrayList<TrackBean> = arrayListOf()
    val tracksLiveData: MutableLiveData<ArrayList<TrackBean>> by lazy {
        MutableLiveData()
    }

    val albumLiveData: MutableLiveData<AlbumListResponse> by lazy {
        MutableLiveData()
    }

    init {
        // Seeding the LiveData with trackList keeps tracksLiveData.value non-null, so the loaders'
        // clear and addAll calls all act on this one list instance.
        tracksLiveData.value = trackList
    }

    /**
     * Returns null when the track has no play_url_32, so cacheTrack stores nothing for that track.
     */
    private fun buildDownloadEntity(track: TrackBean): DownloadEntity? {
        if (TextUtils.isEmpty(track.play_url_32)) {
            return null
        }
        // The folder is named after track.albumId, which the list loaders set before calling
        // cacheTrack.
        val entity = DownloadTaskBuilder().id(track.generateDownloadDBId())
            .url(track.play_url_32)
            .dir(AppConfig.getBaseUrl() + "/${track.albumId}")
            .title(track.track_title)
            .build()
        return entity
    }


    /**
     * An existing cache entry is left as is; otherwise a stored database record is preferred over
     * a newly built entity, and if both are null the cache is unchanged.
     */
    fun cacheTrack(track: TrackBean) {
        val id = track.generateDownloadDBId()
        val entity = DownloadCache.DOWNLOAD_INFO_HASHMAP[id]
        if (entity != null) {
            return
        }

        var downloadEntity = findDownloadEntity(track)
        if (null == downloadEntity) {
            downloadEntity = buildDownloadEntity(track)
        }
        if (downloadEntity != null) {
            DownloadCache.DOWNLOAD_INFO_HASHMAP.put(id, downloadEntity)
        }
    }

    /**
     * The first list page comes from latest_page: for example, latest_page 3 gives currentPage 3
     * and latestPage 2. A null data field throws at !! and reaches errorCallBack.
     */
    fun loadAlbumInfo(s: String, errorCallBack: ((Exception) -> Unit)?) {
        launchWithError(tryBlock = {
            val albumResultBean = albumRepository.getAlbumDetail(albumKey, s)
            val albumData = albumResultBean.data!!
            albumData.id = albumData.album_id.toString()
            albumLiveData.postValue(albumData)
            currentPage = albumData.latest_page
            totalPage = albumData.total_page
            latestPage = currentPage - 1
            getAlbumList()
            AudioManager.saveAlbum(albumData)
        }, catchBlock = {
            errorCallBack?.invoke(it)
        })
    }

    /**
     * Returns null when the database or DAO is unavailable or no record matches the track's
     * download id.
     */
    fun findDownloadEntity(trackBean: TrackBean): DownloadEntity? {
        val db = DownloadDatabase.getInstance()
        val downloadDao = db?.getDownloadDao()
        val realmResults = if (db != null && downloadDao != null) {
            val downloadRecord = downloadDao.findRecord(trackBean.generateDownloadDBId())
            downloadRecord
        } else {
            null
        }
        //状态为2或3时重置为4
        if (realmResults != null && (realmResults.state == 2 || realmResults.state == 3)) {
            realmResults.state = 4
        }
        return realmResults
    }

    fun loadMore() {//加载下一页

        // Pages run from 1 to totalPage. Once currentPage passes totalPage, no request is made and
        // 1 is posted.
        if (currentPage > totalPage) {
            loadState.postValue(1)
            return
        }

        launchWithError(tryBlock = {
            val albumResultBean = albumRepository.getAlbumList(albumKey, currentPage, sortOrder)
            val albumData = albumResultBean.data!!
            loadState.postValue(0)
            if (albumData.tracks?.isEmpty() == true && currentPage > 1)
                loadState.postValue(1)//没有数据啦
            if (albumData.tracks?.isNotEmpty() == true) {
                // With totalPage 5 and currentPage 5, this posts 1 and still appends. currentPage
                // then becomes 6, so the next call stops at the guard above.
                if (currentPage >= totalPage) loadState.postValue(1)//没有数据啦
                // Each track receives the album id and an id taken from dataId before caching,
                // because the download id and folder depend on them.
                albumData.tracks?.forEach {
                    it.albumId = (albumData.album_id).toString()
                    it.id = it.dataId.toString()
                    cacheTrack(it)
                }
                currentPage++
                tracksLiveData.value?.addAll(albumData.tracks!!)
                // Re-posting the same instance notifies observers of the in-place addAll.
                tracksLiveData.postValue(tracksLiveData.value)
            }
        }, catchBlock = {
            logError(this, it.toString())
            loadState.postValue(3)
        })
    }

    /**
     * Sends a JSON body with type "2" and pk set to the album key. On success it shows the
     * server's msg, and on error a fixed toast.
     */
    fun postShield() {
        val reportObject = JSONObject()
        reportObject.put("type", "2")
        reportObject.put("pk", albumKey)

        ApiService.getRetrofit().create(AlbumService::class.java)
            .postShield(RequestBodies.factory.create(reportObject))
            .compose(RxSchedulers.applySchedulers())
            .subscribe({ liveData ->
                liveData?.let {
                    showToast(liveData.msg)
                }
            }, {
                logError(this, it.toString())
                showToast("屏蔽失败")
            })
    }

    /**
     * Fetches currentPage and replaces the whole list instead of appending to it.
     */
    fun getAlbumList() {//刷新入口

        launchWithError(tryBlock = {
            val albumResultBean = albumRepository.getAlbumList(albumKey, currentPage, sortOrder)
            val albumData = albumResultBean.data!!
            loadState.postValue(4)
            if (albumData.tracks.isNullOrEmpty()) {
                loadState.postValue(5)
            } else {
                tracksLiveData.value?.clear()
                albumData.tracks?.forEach {
                    it.albumId = albumData.album_id.toString()
                    it.id = it.dataId.toString()
                    cacheTrack(it)
                }
                currentPage++
                tracksLiveData.value?.addAll(albumData.tracks!!)
                tracksLiveData.postValue(tracksLiveData.value)
                //最新声音id不为空且不为"0"时才通知
                val lTid = albumLiveData.value?.latest_track_id ?: "0"
                // The latest track id goes to the bus channel only when it is non-empty and not
                // "0". A missing value falls back to "0" and is skipped.
                if (albumLiveData.value?.latest_track_id?.isNotEmpty() == true && lTid != "0") {
                    LiveDataBus.getInstance().getChannel<Any>("event_discover_child_list_count")
                        .postValue(albumLiveData.value?.latest_track_id)
                }
            }
        }, catchBlock = {
            logError(this, it.toString())

            loadState.postValue(3)
        })
    }

    /**
     * Unlike loadAlbumInfo, this resets currentPage to 1, so getAlbumList reloads from the first
     * page, while latestPage is still derived from latest_page.
     */
    fun refreshData() {
        launchWithError(tryBlock = {
            val albumResultBean = albumRepository.getAlbumDetail(albumKey, sortOrder)
            val albumData = albumResultBean.data!!
            albumLiveData.postValue(albumData)
            currentPage = 1
            totalPage = albumData.total_page
            latestPage = albumData.latest_page - 1
            tracksLiveData.value?.clear()
            getAlbumList()
            loadState.postValue(4)//刷新成功
        }, catchBlock = {
            logError(this, it)
            loadState.postValue(3)
        })
    }

    /**
     * Each call returns a new LiveData, which is filled when the share request for this album key
     * completes. No catch block is supplied.
     */
    fun getShareInfo(): LiveData<ShareDetailModel> {
        val liveData = MutableLiveData<ShareDetailModel>()
        launch(tryBlock = {
            val withContext = HttpService.getCommonApi().getShareDetailDataNew("6", "21",albumKey)
            liveData.postValue(withContext.data)
        })
        return liveData
    }
}
