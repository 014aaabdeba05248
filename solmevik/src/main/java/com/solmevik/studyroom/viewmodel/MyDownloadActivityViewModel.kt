/*
 * Holds a download flag, created on first access and starting at false.
 */
package com.solmevik.studyroom.viewmodel

import androidx.lifecycle.MutableLiveData
import com.solmevik.commonbusiness.base.BaseViewModel

class MyDownloadActivityViewModel : BaseViewModel() {
    val downloadState by lazy { MutableLiveData<Boolean>().apply { value = false } }
}
