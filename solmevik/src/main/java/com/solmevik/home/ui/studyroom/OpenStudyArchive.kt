/*
 * Records a statistics event for the archive icon tap, then opens the archive screen by its
 * ARouter path; logging runs first.
 */
package com.solmevik.home.ui.studyroom

import com.alibaba.android.arouter.launcher.ARouter
import com.solmevik.statistics.StatisticsTracker

/** Non-inline callback: open StudyArchiveRevampActivity2 and log event. */
internal object OpenStudyArchive : () -> Unit {
    override fun invoke() {
        StatisticsTracker.logEvent("ROOM", "2", "icon", "学习档案")
        ARouter.getInstance().build("/studyroom/StudyArchiveRevampActivity2").navigation()
    }
}
