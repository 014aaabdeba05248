/*
 * Keeps a paged list in LiveData and loads pages from a Flow that subclasses supply through
 * getData or fetchFlow. loadData cancels any unfinished load, runs the flow's upstream on
 * Dispatchers.IO and collects on the main thread, so collected pages can set LiveData values
 * directly. Each emitted list is appended to items, and offset moves on by that list's size, so
 * currentPage has to round up after a short page. Errors from the flow are handled in catch, which
 * sets codes in loadState and ends the collection without throwing.
 */
package com.solmevik.commonbusiness.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solmevik.common.ktextends.logError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn

abstract class BaseListViewModel2<T> : BaseViewModel() {

    val items = MutableLiveData<ArrayList<T>>()
    val loadState = MutableLiveData<Int>()
    var offset = 0
    var pageSize = 10
    protected var loadJob: Job? = null

    init {
        items.value = ArrayList()
    }

    open fun defaultPageSize(): Int {
        return 10
    }

    /** The page at offset; most lists give it as getData, which fetchFlow hands on to (null: nothing). */
    open suspend fun fetchFlow(): Flow<List<T>?> = getData() ?: flowOf(null)

    open suspend fun getData(): Flow<List<T>?>? = null

    /** The page after the items offset counts, for page-numbered requests: 1 for the first, and a
     *  short last page still counts as one. */
    val currentPage: Int
        get() = (offset + pageSize - 1) / pageSize + 1

    open fun initialOffset() = 0

    open fun refresh() {
        pageSize = defaultPageSize()
        offset = initialOffset()
        loadData()
    }

    open fun loadData() {
        //状态管理
        if ((loadJob?.isCompleted == false)) {
            loadJob?.cancel()
        }
        loadJob = viewModelScope.launch(Dispatchers.Main) {
            fetchFlow()
                .flowOn(Dispatchers.IO)
                .catch {

                    coroutineExceptionHandler.handleException(coroutineContext, it)
                    if (offset == initialOffset()) {
                        loadState.value = 5
                    }
                    loadState.postValue(3)
                    logError(this, it.toString())
                }
                .collect {
                    // Every emission while offset is still at initialOffset counts as a first
                    // page: it sets 4, clears the list and, when the page is null or empty, sets
                    // 5.
                    if (offset == initialOffset()) {
                        loadState.value = 4
                        //加载类型有刷新时先清除List
                        items.value?.clear()
                        if (it.isNullOrEmpty()) {
                            loadState.value = 5
                        }
                    }
                    if (it != null) {
                        items.value!!.addAll(it)
                        items.postValue(items.value!!)
                        offset += it.size
                        if (it.isEmpty()) {
                            // An empty first page leaves 5 in place rather than overwriting it
                            // with 1.
                            if (offset != initialOffset()) loadState.  value = 1
                        } else {
                            loadState.postValue(0)
                        }
                    }

                }
        }
    }
}
