package com.solmevik.home.ui.studyroom

import com.alibaba.android.arouter.launcher.ARouter

/** Non-inline callback: navigate to AdjustTarget activity. */
internal object OpenAdjustTarget : () -> Unit {
    override fun invoke() {
        // Stateless, so one shared object serves every click on this entry.
        ARouter.getInstance().build("/home/adjustTargetActivity").navigation()
    }
}
