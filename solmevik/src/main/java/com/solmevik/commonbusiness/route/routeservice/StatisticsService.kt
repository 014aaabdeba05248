package com.solmevik.commonbusiness.route.routeservice

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/** The click log that the modules reach through ARouter (route /statistics/log). */
interface StatisticsService : IProvider {
    override fun init(context: Context) {}

    /** One click: the page it came from, its target, the target's type and name. */
    fun onClickEvent(page: String?, to: String?, etype: String?, name: String?)
}
