/*
 * Loads the user's certificate list from MyModelRepository and exposes its results through one
 * LiveData, which observers read after loadCertificateData runs.
 */
package com.solmevik.my.viewmodel

import androidx.lifecycle.MutableLiveData
import com.solmevik.commonbusiness.base.BaseViewModel
import com.solmevik.my.model.CertificateBean
import com.solmevik.my.repository.MyModelRepository

class HonorViewModel : BaseViewModel() {

    private val repository = MyModelRepository()

    val certificateData: MutableLiveData<ArrayList<CertificateBean.ResultsBean>> by lazy {
        MutableLiveData<ArrayList<CertificateBean.ResultsBean>>()
    }

    fun loadCertificateData() {
        launch {
            // The same fixed arguments are sent on every call, so repeated loads repeat one
            // request.
            val certificateBean = repository.getCertificateData(1000, 0)
            certificateData.postValue(certificateBean.results)

        }
    }
}
