/*
 * Holds per-course download screen state as four Boolean LiveData flags plus a loading flag, all
 * starting false. The four flags are created lazily on first access, while loading is created with
 * the view model.
 */
package com.solmevik.course.viewmodel

import androidx.lifecycle.MutableLiveData
import com.solmevik.commonbusiness.base.BaseViewModel

class ZHSDownloadActivityViewModel(val courseId: String) : BaseViewModel() {

    val pauseFlag: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>().apply { value = false }
    }
    val finishFlag: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>().apply { value = false }
    }
    val errorFlag: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>().apply { value = false }
    }
    val cancelFlag: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>().apply { value = false }
    }
    val loading: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }


}
