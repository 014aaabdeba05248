package com.solmevik.home.ui.studyroom

import com.solmevik.home.model.TodayStudyData

/**
 * Non-inline callback for updating today's study data.
 */
internal class UpdateTodayStudy(
    private val fragment: StudyRoomFragment2,
    private val todayStudy: TodayStudyData
) : () -> Unit {
    override fun invoke() {
        // Replaces the whole value; fields are not merged with the old data.
        fragment.todayStudyData.value = todayStudy
    }
}
