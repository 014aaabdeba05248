/*
 * Exposes the navigation tabs as a cold flow: each collection fetches the tab sorts with argument
 * 1 and emits them, or an empty list when data is null.
 */
package com.solmevik.discover.viewmodel

import com.solmevik.commonbusiness.base.BaseViewModel
import com.solmevik.discover.model.TabSortBean
import com.solmevik.discover.request.TabSortRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DiscoverMiddleViewModel : BaseViewModel() {

    val repository = TabSortRepository()


    /**
     * 获取导航tabSort
     */
    fun tabSortFlow(): Flow<List<TabSortBean>> = flow {
        val sortResponse = repository.fetchTabSorts(1)
        emit(sortResponse.data.orEmpty())
    }
}
