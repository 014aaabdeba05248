package com.solmevik.course.viewmodel

import androidx.lifecycle.MutableLiveData
import com.solmevik.commonbusiness.base.BaseViewModel

/**
 * The course download page's state, shared with its list: downloadAllEvent asks the list to start
 * (true) or pause all its downloads; downloadingState tells whether one runs.
 */
class NewXtCourseDownloadActivityViewModel : BaseViewModel() {
    val downloadAllEvent = MutableLiveData<Boolean>()
    val downloadingState = MutableLiveData<Boolean>()
}
