package com.solmevik.home.ui.studyroom

import java.util.Calendar

/**
 * Non-inline callback for updating daytime flag based on hour of day.
 */
internal class UpdateDaytimeFlag(
    private val fragment: StudyRoomFragment2
) : () -> Unit {
    override fun invoke() {
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        // The range is inclusive: 07:00 through 19:59 gives true, and 20:00 gives false.
        fragment.isDaytime.value = hour in 7..19
    }
}
