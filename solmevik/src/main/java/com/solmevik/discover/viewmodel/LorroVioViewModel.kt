package com.solmevik.discover.viewmodel

import app.service.ServiceFactory
import com.solmevik.commonbusiness.base.BaseListViewModel2
import com.solmevik.commonbusiness.model.lorrovio.LorroVio
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The discover page's study projects: the recommended study plans, a page at a time. */
class LorroVioViewModel : BaseListViewModel2<LorroVio>() {

    override suspend fun getData(): Flow<List<LorroVio>> = flow {
        emit(ServiceFactory.createService().getStudyPlanProjects(offset, pageSize).data.orEmpty())
    }
}
