/*
 * Carries a questionnaire's URL, title, id and completion flag; @Parcelize generates its
 * Parcelable code, and omitted arguments default to empty strings or 0.
 */
package com.solmevik.commonbusiness.model.lorrovio

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StudyPlanDetailWenJuan(
        var questionnaire_url: String = "",
        var questionnaire_title: String = "",
        var questionnaire_id: Int = 0,
        var is_complete_task: String = "") : Parcelable
