/*
 * Loads, page by page, the study-plan resources marked as passed for planId, using the base
 * class's pageSize and offset.
 */
package com.solmevik.lorrovio.viewmodel

import androidx.lifecycle.viewModelScope
import api.StudyPlanApi
import com.solmevik.commonbusiness.base.BaseListViewModel
import com.solmevik.lorrovio.model.StudyPlanSource
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

class ChoseLearnViewModel : BaseListViewModel<StudyPlanSource>() {

    var planId: String? = null

    override suspend fun fetchPage(): Deferred<List<StudyPlanSource>> {
        val ret = viewModelScope.async {
            // Without a planId no request is made and an empty page is returned; a null response
            // also becomes an empty list through orEmpty.
            planId?.let {
                return@async StudyPlanApi.getStudyPlanService()
                    .getPassedResourceStudyPlans(
                        it,
                        pageSize,
                        offset,
                    )
                    .await()
                    ?.results.orEmpty()
            }
            return@async arrayListOf<StudyPlanSource>()
        }
        return ret
    }
}
