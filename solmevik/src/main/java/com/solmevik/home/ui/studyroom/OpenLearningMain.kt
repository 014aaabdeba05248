package com.solmevik.home.ui.studyroom

import com.alibaba.android.arouter.launcher.ARouter
import com.solmevik.commonbusiness.viewmodel.CommonViewModel

/** Non-inline callback: log the click and open the learning main page. */
internal object OpenLearningMain : () -> Unit {
    override fun invoke() {
        // A new view model is created on each click only to report the event first.
        CommonViewModel().reportEvent("click", "xxl_quchakan")
        ARouter.getInstance().build("/youxihua/YouXiHua")
            .withString("path", "/lea/main")
            .navigation()
    }
}
