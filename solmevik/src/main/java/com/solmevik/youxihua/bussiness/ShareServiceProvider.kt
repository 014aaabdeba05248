/*
 * Resolves the share service from the ARouter route "/login/shareService"; being a () ->
 * ShareSrevice, it can be passed to lazy.
 */
package com.solmevik.youxihua.bussiness

import com.solmevik.commonbusiness.route.routeservice.ShareSrevice
import com.alibaba.android.arouter.launcher.ARouter

object ShareServiceProvider : () -> ShareSrevice {
    override fun invoke(): ShareSrevice {
        return ARouter.getInstance().build("/login/shareService")
            .navigation() as ShareSrevice
    }
}
