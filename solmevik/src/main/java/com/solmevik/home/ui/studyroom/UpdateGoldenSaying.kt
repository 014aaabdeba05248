/*
 * Copies the golden saying text from a response into the fragment's message state, or sets it to
 * an empty string when the response has no data.
 */
package com.solmevik.home.ui.studyroom

import com.solmevik.home.model.GoldenSayingRespVOData

/**
 * Non-inline callback for updating golden saying text.
 */
internal class UpdateGoldenSaying(
    private val response: GoldenSayingRespVOData,
    private val fragment: StudyRoomFragment2
) : () -> Unit {
    override fun invoke() {
        if (response.data == null) {
            fragment.message.value = ""
        } else {
            fragment.message.value = response.data!!.glodenSayingContent.toString()
        }
    }
}
