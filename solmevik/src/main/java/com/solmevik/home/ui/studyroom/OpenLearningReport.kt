/*
 * Sends a click report event, then routes to the YouXiHua page with the message report path.
 */
package com.solmevik.home.ui.studyroom

import com.alibaba.android.arouter.launcher.ARouter
import com.solmevik.commonbusiness.viewmodel.CommonViewModel

/** Non-inline callback: open learning report. */
internal object OpenLearningReport : () -> Unit {
    override fun invoke() {
        // A fresh CommonViewModel is built only to send this event.
        CommonViewModel().reportEvent("click", "xiaoxi_open_xuexibaogao")
        ARouter.getInstance().build("/youxihua/YouXiHua")
            .withString("path", "/message/report")
            .navigation()
    }
}
