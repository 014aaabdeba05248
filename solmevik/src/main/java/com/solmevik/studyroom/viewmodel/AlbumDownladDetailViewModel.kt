/*
 * Loads the downloaded tracks of one album from the AudioDownloadService found through ARouter and
 * publishes them in tracks. Each record's data JSON is parsed into a TrackBean with Gson.
 */
package com.solmevik.studyroom.viewmodel

import androidx.lifecycle.MutableLiveData
import com.solmevik.commonbusiness.base.BaseViewModel
import com.solmevik.commonbusiness.model.search.TrackBean
import com.solmevik.commonbusiness.route.routeservice.AudioDownloadService
import app.version.GsonHelper
import com.alibaba.android.arouter.launcher.ARouter

class AlbumDownladDetailViewModel : BaseViewModel() {

    val tracks = MutableLiveData<List<TrackBean>>()

    fun getAudioList(albumId: String){
        launch {
            val trackBeans = ARouter.getInstance().navigation(AudioDownloadService::class.java)
                .findDownloadAblumDetail(albumId)
                ?.map { GsonHelper.getInstance().fromJson(it.data, TrackBean::class.java) }
            // postValue is used because this runs inside the coroutine; a null result from the
            // service is posted as null.
            tracks.postValue(trackBeans)
        }
    }
}
