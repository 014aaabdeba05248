package com.solmevik.home.ui.studyroom

import com.alibaba.android.arouter.launcher.ARouter

/** Non-inline callback: navigate to study list activity. */
internal object OpenStudyList : () -> Unit {
    override fun invoke() {
        // Stateless, so one shared object serves every tap on this entry.
        ARouter.getInstance().build("/home/studyListActivity").navigation()
    }
}
