package com.solmevik.discover.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding2.StudyPlanViewBinding
import app.user.UserManager

/**
 * The study plan card at the top of the AI and recommend pages. Its text is the value that
 * UserManager's page callback hands on; the pages register the card's updateData as that callback.
 */
class HomeDiscoverStudyPlanView @JvmOverloads constructor(
    var mContext: Context, var attributeSet: AttributeSet? = null, var defaultInt: Int = 0
) : FrameLayout(mContext, attributeSet, defaultInt) {

    val binding = StudyPlanViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun updateData(value: String) {
        binding.studyplanText.text = value
    }

    /** Shows UserManager's current value again. */
    fun refresh() {
        updateData(UserManager.getCurrentPageName())
    }
}
