package com.solmevik.discover.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.service.ServiceFactory
import com.solmevik.commonbusiness.base.BaseViewModel
import com.solmevik.commonbusiness.model.HttpResponse

/**
 * The task centre's guide: whether the user has seen it (GET /api/mobile/task_system/lp/, data
 * a Boolean) and the report that he has (POST on the same path).
 */
class TaskDetailViewModel : BaseViewModel() {

    private val guideRead = MutableLiveData<HttpResponse<Boolean>>()

    fun guideReadStatus(): LiveData<HttpResponse<Boolean>> {
        launch {
            guideRead.postValue(ServiceFactory.createService().getTaskLpStatus())
        }
        return guideRead
    }

    fun reportGuideRead() {
        launch {
            ServiceFactory.createService().submitTaskLp()
        }
    }
}
