/*
 * Shows a list handed in through taskList. fetchFlow emits it whole as one page, or an empty list
 * while it is null.
 */
package com.solmevik.discover.viewmodel

import com.solmevik.commonbusiness.base.BaseListViewModel2
import com.solmevik.discover.model.TaskDetailsBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class MutualTaskChooseViewModle : BaseListViewModel2<TaskDetailsBean>() {


    var taskList :ArrayList<TaskDetailsBean>?=null


    override suspend fun fetchFlow(): Flow<List<TaskDetailsBean>> = flow {
        emit(taskList?: emptyList())
    }
}
