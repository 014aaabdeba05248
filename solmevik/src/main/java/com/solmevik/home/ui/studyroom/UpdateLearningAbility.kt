/*
 * Shows the learning ability score as text in scoreText, using "--" as the placeholder.
 */
package com.solmevik.home.ui.studyroom

import com.solmevik.commonbusiness.model.HttpResponse
import com.solmevik.home.model.LearningAbilityVO

/**
 * Non-inline callback for updating learning ability UI data.
 */
internal class UpdateLearningAbility(
    private val response: HttpResponse<LearningAbilityVO>?,
    private val fragment: StudyRoomFragment2
) : () -> Unit {
    override fun invoke() {
        // The safe-call chain sends a null response, null data or null score alike to the
        // placeholder.
        if (response?.data?.learningAbilitySore == null) {
            fragment.scoreText.value = "--"
        } else {
            fragment.scoreText.value = "${response.data?.learningAbilitySore}"
        }
    }
}
