/*
 * Supplies pages of micro-knowledge entries to the shared list logic, fetching one page from the
 * service on each call.
 */
package com.solmevik.home.ui.discover.microknow

import com.solmevik.commonbusiness.base.BaseListViewModel2
import com.solmevik.commonbusiness.model.pelrerel.MicroKnowBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.service.ServiceFactory

/**
 *
 * 微知识
 */

class MicroKnowChildViewModel : BaseListViewModel2<MicroKnowBean>() {
    override suspend fun fetchFlow(): Flow<ArrayList<MicroKnowBean>> {
        return flow {
            // offset and pageSize select the page; only the response's results are emitted.
            val response =
                ServiceFactory.createService().getPelreRelList(offset,pageSize)

            emit(response.results)
        }
    }
}
