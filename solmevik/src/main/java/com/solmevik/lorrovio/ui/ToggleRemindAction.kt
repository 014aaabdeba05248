/*
 * Flips the plan's check-in reminder. It builds a JSON body holding the plan ID and the inverted
 * flag, sends it through the view model, and then dismisses the popup if one was given.
 */
package com.solmevik.lorrovio.ui

import com.google.gson.Gson
import com.solmevik.lorrovio.window.ClockRemindPop
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

internal class ToggleRemindAction(
    private val activity: LorroVioActivity,
    private val clockRemindPop: ClockRemindPop?
) : () -> Unit {
    override fun invoke() = toggleRemind()

    private fun toggleRemind() {
        // A missing plan or flag counts as off, so true is sent in that case; a current value of
        // true sends false.
        val isActive = !(activity.studyPlan?.user_subscribe_checkin_remind ?: false)
        val params = hashMapOf(
            "studyplan_id" to activity.lorroVioId,
            "is_active" to isActive
        )
        val json = Gson().toJson(
            params
        )
        val requestBody = json.toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        activity.viewModel.updateCheckinRemind(requestBody)
        clockRemindPop?.dismiss()
    }
}
