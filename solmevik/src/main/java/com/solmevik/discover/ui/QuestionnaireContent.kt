/*
 * Draws a WenjuanView from the questionnaire on a task-details response, passing its id as text,
 * its URL, its title and the tag "task".
 */
package com.solmevik.discover.ui

import androidx.compose.runtime.Composable
import com.solmevik.commonbusiness.equi.WenjuanView
import com.solmevik.commonbusiness.model.HttpResponse
import com.solmevik.discover.model.TaskDetailsBean

internal class QuestionnaireContent(private val response: HttpResponse<TaskDetailsBean>) {
    @Composable
    fun drawContent() {
        // Needs data and is_setup_questionnaire non-null, otherwise composition throws.
        WenjuanView(
            response.data!!.is_setup_questionnaire!!.questionnaire_id.toString(),
            response.data!!.is_setup_questionnaire!!.questionnaire_url,
            response.data!!.is_setup_questionnaire!!.questionnaire_title, "task"
        )
    }
}
