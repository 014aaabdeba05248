/*
 * Supplies one page of micro-profession items to the list base class as a flow that emits a single
 * list. The page is read from one of two service calls picked by the debug flag.
 */
package com.solmevik.home.ui.discover.micrlprofession

import app.service.ServiceFactory
import app.version.AppConfig
import com.solmevik.commonbusiness.base.BaseListViewModel2
import com.solmevik.commonbusiness.model.MicroProfession
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class MicroKnowProfessionViewModel : BaseListViewModel2<MicroProfession>() {

    override suspend fun getData(): Flow<List<MicroProfession>> {
        return flow {
            // Release builds use getSpecializedCourses and debug builds use
            // getMicroProfessionsNew, both paged by pageSize and offset.
            val cf = if (!AppConfig.debugEnabled) {
                ServiceFactory.createService().getSpecializedCourses(pageSize, offset)
            } else {
                ServiceFactory.createService().getMicroProfessionsNew(pageSize, offset)
            }
            // A null results field is emitted as an empty list, so the flow never emits null.
            emit(cf.results ?: emptyList())
        }
    }
}
