package com.solmevik.home.ui.studyroom

import com.alibaba.android.arouter.launcher.ARouter

/** Non-inline callback: open resource card list page. */
internal object OpenResourceCardList : () -> Unit {
    override fun invoke() {
        // Stateless, so one shared object serves every tap on this entry.
        ARouter.getInstance().build("/youxihua/YouXiHua")
            .withString("path", "/ziyuan/cardlist")
            .navigation()
    }
}
