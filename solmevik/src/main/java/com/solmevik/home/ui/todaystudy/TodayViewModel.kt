/*
 * Exposes today's study data and an icon URL as LiveData whose first read starts the matching load
 * through the repository.
 */
package com.solmevik.home.ui.todaystudy

import androidx.lifecycle.MutableLiveData
import com.solmevik.common.ktextends.logError
import com.solmevik.commonbusiness.base.BaseViewModel
import com.solmevik.home.model.TodayStudyData
import com.solmevik.home.repository.TodayStudyRepository
import kotlinx.coroutines.flow.catch

class TodayViewModel : BaseViewModel() {
    private val repository = TodayStudyRepository()


    /**
     * Reading this property the first time triggers loadData.
     */
    val studyDataLiveData by lazy {
        MutableLiveData<TodayStudyData>().also {
            loadData()
        }
    }

    val iconLiveData by lazy {
        MutableLiveData<String>().apply {
            loadTodayStudyIcon()
        }
    }

    /**
     * On failure the error is only logged and the LiveData keeps its previous value.
     */
    fun loadData() {
        launch(tryBlock = {
            val data = repository.getTodayStudy()
            studyDataLiveData.value = data
        }, catchBlock = {
            logError(it.toString())
        })
    }

    /**
     * Any error from the icon flow posts an empty string instead of a URL.
     */
    fun loadTodayStudyIcon() {
        launch(tryBlock = {
            repository.getTodayStudyIcon().catch { throwable ->
                iconLiveData.value = ""
            }.collect {
                iconLiveData.value = it.img_url
            }
        })
    }
}
