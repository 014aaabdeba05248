/*
 * View model that fetches one value of type M through the repository's request and posts it to
 * dataLiveData.
 */
package com.solmevik.commonbusiness.base

import androidx.lifecycle.MutableLiveData

/**
 * BaseVmViewModel
 *
 */
abstract class BaseVmViewModel<M>(id: String, kind: Int) : BaseResourceViewModel(id, kind) {
    var modelId: String = id
    var kind: Int = kind
    /**
     * Lazy, so createRepository first runs from loadInitialData, not during construction.
     */
    val repository: BaseRepository by lazy { createRepository() }
    val dataLiveData = MutableLiveData<M>()

    abstract fun createRepository(): BaseRepository
    abstract val requestBlock: suspend () -> M

    fun loadInitialData() {
        launchUI {
            val data = repository.request(requestBlock)
            dataLiveData.postValue(data)
        }
    }
}
