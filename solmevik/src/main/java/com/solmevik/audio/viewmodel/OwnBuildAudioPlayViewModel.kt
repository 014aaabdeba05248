/*
 * Drives playback of one track looked up by `trackId` and fetches its share details.
 * `loadAudioInfo` fetches the track, wraps it in a one-item playlist and hands it to
 * `AudioPlayerManager`, then posts the track to `audioInfo`. Share details are requested the first
 * time `shareDetailLiveData` is read, using whatever `trackId` holds then, so `trackId` has to be
 * set before either is touched.
 */
package com.solmevik.audio.viewmodel

import androidx.lifecycle.MutableLiveData
import com.solmevik.audio.AlbumRepository
import com.solmevik.audio.manager.AudioPlayerManager
import com.solmevik.commonbusiness.api.HttpService
import com.solmevik.commonbusiness.base.BaseViewModel
import com.solmevik.commonbusiness.model.audio.BaseAudioModle
import com.solmevik.commonbusiness.model.sharedetail.ShareDetailModel
import com.solmevik.commonbusiness.model.lorrovio.MusicBean

class OwnBuildAudioPlayViewModel : BaseViewModel() {

    val repository = AlbumRepository()
    val audioInfo = MutableLiveData<MusicBean>()

    // 首次访问时请求分享信息
    val shareDetailLiveData: MutableLiveData<ShareDetailModel> by lazy {
        MutableLiveData<ShareDetailModel>().also {
            // Reads `trackId` at the moment of first access, so an empty `trackId` here is sent as
            // it stands.
            requestShareInfo(trackId)
        }
    }

    private fun requestShareInfo(trackId: String) {
        launch {
            val shareBaseBean =
                HttpService.commonApi.getShareDetailDataNew(
                    "6",
                    "31",
                    trackId
                )
            // A response with null data posts nothing, so observers keep seeing no value rather
            // than a null.
            if (shareBaseBean.data != null) {
                shareDetailLiveData.postValue(shareBaseBean.data)
            }
        }
    }

    fun getShareDetail(): ShareDetailModel? {
        // Reading the property here also runs the lazy initializer on the first call, which starts
        // its own request.
        shareDetailLiveData.value?.let { return it }
        launch {
            requestShareInfo(trackId)
        }
        // Returns null until a response has been posted; callers needing the result must observe
        // `shareDetailLiveData`.
        return null
    }

    /**
     * 自建专辑id  trackId
     */
    var trackId: String = ""

    /**
     * 加载音频数据
     */
    fun loadAudioInfo() {
        launch {
            val bean = repository.getOwnBuildTrackInfo(trackId)
            val playlist = arrayListOf<BaseAudioModle>(bean)
            // The player is switched before `audioInfo` is posted, so observers see the track only
            // after it has become the current album.
            AudioPlayerManager.switchAlbum(bean.id, playlist)
            audioInfo.postValue(bean)
        }
    }
}
