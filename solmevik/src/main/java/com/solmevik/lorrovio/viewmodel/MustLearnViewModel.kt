/*
 * Feeds BaseListViewModel pages of a plan's unfinished resources, using the inherited pageSize and
 * offset. planId must be set before a fetch.
 */
package com.solmevik.lorrovio.viewmodel

import androidx.lifecycle.viewModelScope
import api.StudyPlanApi
import com.solmevik.commonbusiness.base.BaseListViewModel
import com.solmevik.lorrovio.model.StudyPlanSource
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/** The plan's resources still to learn (not finished), a page at a time. */
class MustLearnViewModel : BaseListViewModel<StudyPlanSource>() {

    var planId: String? = null

    override suspend fun fetchPage(): Deferred<List<StudyPlanSource>> = viewModelScope.async {
        // With no planId, the page is empty and no request is made.
        val id = planId ?: return@async arrayListOf<StudyPlanSource>()
        StudyPlanApi.getStudyPlanService()
            .getNotFinishedResourceStudyPlans(id, pageSize, offset)
            .await()
            ?.results.orEmpty()
    }
}
