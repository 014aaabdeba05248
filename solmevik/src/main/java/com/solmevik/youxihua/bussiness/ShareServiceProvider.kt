package com.solmevik.youxihua.bussiness

import com.solmevik.commonbusiness.route.routeservice.ShareSrevice
import com.alibaba.android.arouter.launcher.ARouter as a_2

object ShareServiceProvider : () -> ShareSrevice {
    override fun invoke(): ShareSrevice {
        return a_2.getInstance().build("/login/shareService")
            .navigation() as ShareSrevice
    }
}
