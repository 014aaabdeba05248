/*
 * Fetches album pages, album details and single tracks, either from the network through
 * AlbumService or, for offline content, from the local track table and download records. Network
 * methods that return Deferred are awaited inside the inherited request wrapper, while
 * getAllTrackList is a suspend endpoint called directly inside a flow. Local tracks are stored as
 * JSON and decoded with Gson. Their play_url_32 is then rewritten to the downloaded file found
 * through DownloadDatabase, matched by generateDownloadDBId.
 */
package com.solmevik.audio

import app.version.GsonHelper
import com.solmevik.audio.db.AudioDatabase
import com.solmevik.audio.manager.AudioManager
import com.solmevik.commonbusiness.base.BaseRepository
import com.solmevik.commonbusiness.model.search.TrackBean
import com.solmevik.commonbusiness.net.ApiService
import com.solmevik.download.db.DownloadDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AlbumRepository : BaseRepository() {

    /**
     * By default this asks for sort "1" and 10 items, and pageOffset is sent as the "page" query
     * parameter.
     */
    suspend fun getAlbumList(
        albumId: String,
        pageOffset: Int,
        sort: String = "1",
        pagesize: Int = 10
    ) = request {
        ApiService.getEQRetrofit().create(AlbumService::class.java)
            .getAlbumPage(albumId, pageOffset, sort, pagesize).await()
    }

    suspend fun getAlbumDetail(albumId: String, sort: String) = request {
        ApiService.getEQRetrofit().create(AlbumService::class.java)
            .getAlbumDetail(albumId, sort).await()
    }

    suspend fun getAlbumDetailNew(albumId: String, sort: String, trackId: String) = request {
        ApiService.getEQRetrofit().create(AlbumService::class.java)
            .getAlbumDetailNew(albumId, sort, trackId).await()
    }


    /**
     * For local audio, the track comes from AudioManager and play_url_32 becomes the matching
     * download record's downloadPath and fileName joined by a slash. Otherwise the remote
     * response's data is returned, and a null data throws NullPointerException.
     */
    suspend fun getTrackInfo(id: String, localAudio: Boolean): TrackBean {
        return if (localAudio) {
            val trackBean = AudioManager.getTrack(id)
            val downloadRecordDb = DownloadDatabase.getInstance()?.getDownloadDao()?.findRecord(trackBean.generateDownloadDBId())
            trackBean.play_url_32 =
                "${downloadRecordDb?.downloadPath}/${downloadRecordDb?.fileName}"
            trackBean
        } else {
            ApiService.getEQRetrofit().create(AlbumService::class.java).getTrack(id).await().data!!
        }
    }

    suspend fun getAlbumAllTracks(
        albumId: String,
        sort: String = "1",
        offline: Boolean,
        pageOffset: Int = 1
    ): Flow<List<TrackBean>> {
        // The flow is cold, so the database or network work runs only when it is collected. It
        // emits exactly one list, which is empty when the source yields null.
        return flow {
            val tracks = if (offline) getLocalTracks(albumId) else
                ApiService.getEQRetrofit()
                    .create(AlbumService::class.java)
                    .getAllTrackList(albumId, pageOffset, sort).data?.tracks
            emit(tracks ?: arrayListOf())
        }
    }

    /**
     * Returns null when AudioDatabase or its trackDao is unavailable. Each stored row's data field
     * holds one TrackBean as JSON.
     */
    suspend fun getLocalTracks(albumId: String): List<TrackBean>? {
        return AudioDatabase.getInstance()?.trackDao?.getTracks(albumId)?.map {
            GsonHelper.getInstance().fromJson(it.data, TrackBean::class.java)
        }?.apply {
            //修改每一个trackBean的url，其实这里得获取到对应的下载信息进行组装
            forEach { trackBean ->
                val downloadRecordDb = DownloadDatabase.getInstance()?.getDownloadDao()?.findRecord(trackBean.generateDownloadDBId())
                // Tracks flagged asyncFromXimaData use downloadPath alone as the play URL, and all
                // others append fileName to it.
                trackBean.play_url_32 =
                    if (trackBean.asyncFromXimaData) "${downloadRecordDb?.downloadPath}"
                    else "${downloadRecordDb?.downloadPath}/${downloadRecordDb?.fileName}"
            }
        }
    }

    /**
     * Built from getRetrofit rather than getEQRetrofit, so this call goes through a different
     * Retrofit instance than the rest of the class.
     */
    suspend fun getOwnBuildTrackInfo(trackId: String) = request {
        ApiService.getRetrofit()
            .create(AlbumService::class.java)
            .getClickDetail(trackId).await()
    }
}
