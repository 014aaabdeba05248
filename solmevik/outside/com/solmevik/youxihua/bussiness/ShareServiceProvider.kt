package com.solmevik.youxihua.bussiness

import com.solmevik.commonbusiness.route.routeservice.ShareSrevice
import v3.a_2

object ShareServiceProvider : () -> ShareSrevice {
    override fun invoke(): ShareSrevice {
        return a_2.c().a("/login/shareService")
            .navigation() as ShareSrevice
    }
}
