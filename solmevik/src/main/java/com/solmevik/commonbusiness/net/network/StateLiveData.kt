package com.solmevik.commonbusiness.net.network

import androidx.lifecycle.MutableLiveData
import com.solmevik.commonbusiness.model.HttpResponse

/** The answer of a request with its DataState, as BaseRepository.requestHttp posts it. */
class StateLiveData<T> : MutableLiveData<HttpResponse<T>>()
