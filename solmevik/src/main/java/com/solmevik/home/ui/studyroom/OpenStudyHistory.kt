/*
 * Records a statistics event for the history icon tap, then opens the history screen by its
 * ARouter path; logging runs first.
 */
package com.solmevik.home.ui.studyroom

import com.alibaba.android.arouter.launcher.ARouter
import com.solmevik.statistics.StatisticsTracker

/** Non-inline callback: open StudyHistoryRevampActivity and log event. */
internal object OpenStudyHistory : () -> Unit {
    override fun invoke() {
        StatisticsTracker.logEvent("ROOM", "2", "icon", "学习记录")
        ARouter.getInstance().build("/studyroom/StudyHistoryRevampActivity").navigation()
    }
}
