package com.solmevik.statistics

import com.solmevik.commonbusiness.route.routeservice.StatisticsService

/** The provider of route /statistics/log: each click goes to the app's click log. */
class StatisticsServiceImpl : StatisticsService {
    override fun onClickEvent(page: String?, to: String?, etype: String?, name: String?) =
        StatisticsTracker.onClickEvent(page, to, etype, name)
}
