/*
 * Replaces the fragment's stage list with a new Compose state list built from the response data.
 */
package com.solmevik.home.ui.studyroom

import androidx.compose.runtime.toMutableStateList
import com.solmevik.commonbusiness.model.HttpResponse
import com.solmevik.home.model.LearningCapacityStageRespListAppVO

/**
 * Non-inline callback for updating learning capacity stages data.
 */
internal class UpdateLearningStages(
    private val fragment: StudyRoomFragment2,
    private val response: HttpResponse<MutableList<LearningCapacityStageRespListAppVO>>
) : () -> Unit {
    override fun invoke() {
        // Clearing the old list first means that a null data leaves the stages empty rather than
        // stale; otherwise the reference is swapped for a new list.
        fragment.learningCapacityStages.clear()
        response.data?.let { fragment.learningCapacityStages = it.toMutableStateList() }
    }
}
