/*
 * Sets hasNewContent to true only when the response data is exactly true; null and false both give
 * false.
 */
package com.solmevik.home.ui.studyroom

import com.solmevik.commonbusiness.model.HttpResponse

/**
 * Non-inline callback for updating the visibility flag.
 */
internal class UpdateStudyResult(
    private val fragment: StudyRoomFragment2,
    private val response: HttpResponse<Boolean>
) : () -> Unit {
    override fun invoke() {
        fragment.hasNewContent.value = response.data == true
    }
}
