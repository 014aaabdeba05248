/*
 * Fetches the average score of one resource for one user into a Compose state that starts at 0.0.
 * The constructor creates that state before calling loadScore, so the coroutine has a state to
 * write into. Exceptions from the request are passed to the handler built around errorLiveData.
 */
package com.solmevik.commonbusiness.equi

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solmevik.commonbusiness.api.CommonApi
import com.solmevik.commonbusiness.net.ApiService
import com.solmevik.commonbusiness.net.CustomNetCoroutineExceptionHandler
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class PingFenViewModel : ViewModel {
    var score: MutableState<Double>
    val userId: Int
    val resourceId: Int
    private val errorLiveData: MutableLiveData<Exception> by lazy { MutableLiveData() }
    private val exceptionHandler: CoroutineExceptionHandler = CustomNetCoroutineExceptionHandler(errorLiveData)

    constructor(userId: Int, resourceId: Int) {
        score = mutableStateOf(0.0)
        this.userId = userId
        this.resourceId = resourceId
        loadScore()
    }

    fun loadScore() {
        viewModelScope.launch(exceptionHandler) {
            val response = ApiService.getEQRetrofit()
                .create(CommonApi::class.java)
                .getResourceAverageScore(userId,resourceId)
                .await()
            // When data or avgScore is null, score keeps its previous value, which is 0.0 on the
            // first load.
            if(response.data?.avgScore != null) {
                score.value =  response.data!!.avgScore!!
            }
        }
    }
}
