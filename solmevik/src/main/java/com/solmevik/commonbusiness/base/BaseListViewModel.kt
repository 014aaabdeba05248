/*
 * Keeps a paged list in LiveData and loads one page per loadData call, in a coroutine of
 * viewModelScope. refresh resets pageSize and offset and starts over, and later loadData calls
 * append the next page. Subclasses supply each page through getData or fetchPage. The result goes
 * into items, a numeric code goes into loadState, and offset moves on by pageSize after each
 * non-null page.
 */
package com.solmevik.commonbusiness.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solmevik.common.ktextends.logError
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class BaseListViewModel<T> : BaseViewModel() {

    /**
     * Starts as an empty list; each page is added into this same ArrayList, which is then posted
     * again so observers fire.
     */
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

    /**
     * The page at offset. Most lists give it as getData (null: nothing to load); fetchPage hands
     * on to it unless a list overrides fetchPage itself.
     */
    open suspend fun fetchPage(): Deferred<List<T>?> = getData() ?: CompletableDeferred(null)

    open suspend fun getData(): Deferred<List<T>?>? = null

    /** The page size and the page that offset has reached (1 for the first), for page-numbered requests. */
    fun pageSizeOf(): Int = pageSize

    /**
     * This is exact because offset only grows by pageSize: offset 20 with pageSize 10 gives page
     * 3.
     */
    fun pageNumberOf(): Int = offset / pageSize + 1

    open fun initialOffset() = 0

    open fun refresh() {
        pageSize = defaultPageSize()
        offset = initialOffset()
        loadData()
    }

    open fun loadData() {
        //状态管理
        if ((loadJob?.isCompleted == false)) {
            // Only one load runs at a time, so a newer call drops the unfinished one.
            loadJob?.cancel()
        }

        loadJob = viewModelScope.launch {
            try {
                val items = fetchPage().await()
                // An offset at initialOffset marks a first page, whose arrival sets 4 and clears
                // the old list.
                if (offset == initialOffset()) {
                    loadState.value = 4
                }
                //需要刷新时先清除
                if (offset == initialOffset()) {
                    this@BaseListViewModel.items.value?.clear()
                }
                if (offset == initialOffset() && (items == null || items.isEmpty())) {
                    loadState.postValue(5)
                } else if (items == null) {
                    loadState.value = 1
                }
                if (items != null) {
                    this@BaseListViewModel.items.value!!.addAll(items)
                    this@BaseListViewModel.items.postValue(this@BaseListViewModel.items.value!!)
                    // Moves by pageSize even when the page is shorter, which keeps pageNumberOf a
                    // whole division.
                    offset += pageSize
                    if (items.isEmpty()) {
                        loadState.value = 1
                    } else {
                        loadState.postValue(0)
                    }
                }
            } catch (e: Exception) {
                coroutineExceptionHandler.handleException(coroutineContext, e)
                if (offset == initialOffset()) {
                    loadState.value = 5
                }
                // A cancelled load, such as one dropped by a later loadData, does not post 3.
                if (e !is CancellationException) {
                    loadState.postValue(3)
                }
                logError(this, e.toString())
            }
        }
    }
}
