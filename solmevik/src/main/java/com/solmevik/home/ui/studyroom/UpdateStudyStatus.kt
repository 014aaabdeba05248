/*
 * Writes the total score, the total study count and a formatted sum of seven content counts into
 * the fragment's text states.
 */
package com.solmevik.home.ui.studyroom

import app.util.TextFormatter
import com.solmevik.home.model.StudyStatusBean

/**
 * Non-inline callback for updating study status UI data.
 */
internal class UpdateStudyStatus(
    private val fragment: StudyRoomFragment2,
    private val response: StudyStatusBean
) : () -> Unit {
    override fun invoke() {
        fragment.dateText2.value = "${response.total_score}"
        fragment.errorText.value = "${response.study_total_count}"
        // The seven counts are added before formatting, so formatWanOrQian sees one total, e.g. 3
        // courses plus 2 ebooks give 5.
        fragment.adjustTargetText.value = "${TextFormatter.formatWanOrQian(
            response.course_cnt + response.micro_course + response.periodical +
                    response.article + response.baike + response.track_count + response.ebook
        )}"
    }
}
