package com.solmevik.home.ui.studyroom

import com.alibaba.android.arouter.launcher.ARouter

/** Non-inline callback: navigate to score detail activity. */
internal object OpenScoreDetail : () -> Unit {
    override fun invoke() {
        ARouter.getInstance().build("/studyroom/scoreDetailActivity").navigation()
    }
}
