/*
 * Turns HomeRepository calls into LiveData for the home screen. Each method builds a fresh
 * MutableLiveData, starts a coroutine with launch to fetch, and fills it with postValue. Nothing
 * is cached, so callers must observe the object each call returns. Several methods post only when
 * a condition holds, so their LiveData may never emit.
 */
package com.solmevik.home.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solmevik.commonbusiness.base.BaseViewModel
import com.solmevik.commonbusiness.model.HttpResponse
import com.solmevik.commonbusiness.model.lorrovio.StudyPlan
import com.solmevik.home.model.AlertMsgBean
import com.solmevik.home.model.DailyReadBean
import com.solmevik.home.model.MedalBean
import com.solmevik.home.model.MedalListBean
import com.solmevik.home.model.StudyCompletion
import com.solmevik.home.repository.HomeRepository
import okhttp3.RequestBody
import preference.PreferenceStore
import app.user.UserManager

class HomeViewModel:BaseViewModel() {
    /**
     * One repository per view model instance, shared by all methods.
     */
    private val repository = HomeRepository()

    fun getAlertMsg(): LiveData<AlertMsgBean> {
        val msgResult=MutableLiveData<AlertMsgBean>()
        launch {
            val data=repository.getAlertMsg()
            // Posts only when the image or title is non-empty, then marks that alert read by its
            // id; an empty alert is neither posted nor marked read.
            if (data.alert_img.length>0 || data.alert_title.length>0){
                msgResult.postValue(data)
                repository.postAlertMsgRead(data.id)
            }
        }
        return msgResult
    }

    fun getDailyReading(): LiveData<DailyReadBean>? {
        // Returns null, with no fetch, when logged out or when readTimeLast equals today's date as
        // yyyyMMdd; this method reads that key but never writes it.
        if (!UserManager.isLogin()) return null
        val lastReadTime = PreferenceStore.getInstance().getString("readTimeLast","")
        val readTimeNow = app.version.DateUtils.formatNow("yyyyMMdd")
        if (lastReadTime == readTimeNow) return null
        val result=MutableLiveData<DailyReadBean>()
        launch {
            val data=repository.getDailyReading()
            // Posts the response's inner data field, not the whole response.
            result.postValue(data.data)
        }
        return result
    }

    fun getSpecialMedal():LiveData<ArrayList<MedalListBean>>{
        val result=MutableLiveData<ArrayList<MedalListBean>>()
        launch {
            val data=repository.getSpecialMedal()
            result.postValue(data.list)
        }
        return result
    }

    fun getStudyPlanCompletion():LiveData<ArrayList<StudyPlan>>{
        val result=MutableLiveData<ArrayList<StudyPlan>>()
        launch {
            val data=repository.getStudyPlanCompletion()
            // Posts the message list only when is_pop is 1; otherwise the LiveData stays empty.
            if (data.is_pop==1){
                result.postValue(data.message)
            }
        }
        return result
    }

    fun postCheckTime(body: RequestBody): LiveData<HttpResponse<Any>> {
        val result=MutableLiveData<HttpResponse<Any>>()
        launch {
            val data=repository.postCheckTime(body)
            // The whole HttpResponse is posted, so the caller must inspect its result itself.
            result.postValue(data)
        }
        return result
    }
}
