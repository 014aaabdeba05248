/*
 * Turns a click into a LogBean and queues it with StatisticsManager; nothing is sent here. Every
 * other method forwards to onClickEvent and differs only in which argument fills which field.
 * LogBean's own init fills the user, device, network and time fields, so the recorded time is when
 * the click is logged, not when it is sent. @JvmStatic lets Java call these methods on
 * StatisticsTracker directly.
 */
package com.solmevik.statistics

import com.solmevik.statistics.model.LogBean

/**
 * 埋点统计：每次点击记成一条日志实体 LogBean（页面、目标、事件、事件类型、组件、名称，
 * 以及用户、渠道、网络、设备、时间），交给 StatisticsManager 排队，待其 flush 发往服务器。
 */
class StatisticsTracker {

    companion object EventLogger {
        /** 记一条点击日志。 */
        @JvmStatic
        fun onClickEvent(page: String?, to: String?, etype: String?, name: String?, element: String? = "", event: String = "click") {
            // Null text becomes an empty string, and event is "click" unless a caller passes
            // another.
            StatisticsManager.add(LogBean().also {
                it.page = page.orEmpty()
                it.to = to.orEmpty()
                it.event = event
                it.etype = etype.orEmpty()
                it.element = element.orEmpty()
                it.name = name.orEmpty()
            })
        }

        /**
         * The arguments map as follows: from to page, resourceId to to, resourceType to etype,
         * resourceTitle to name and descr to element.
         */
        @JvmStatic
        @JvmOverloads
        fun logEvent(from: String?, resourceId: String?, resourceType: String?, resourceTitle: String?, descr: String? = "") =
            onClickEvent(from, resourceId, resourceType, resourceTitle, descr)

        /**
         * Numbers become text, e.g. page 3 with resourceType null gives page "3" and etype "", and
         * from is stored in element.
         */
        @JvmStatic
        fun logEvent(page: Int, name: String?, resourceType: Int?, resourceId: String?, from: String?) =
            onClickEvent(page.toString(), resourceId, resourceType?.toString(), name, from)

        /**
         * Here event holds the number as text, e.g. 5 gives "5", while etype, name and element
         * stay empty.
         */
        @JvmStatic
        fun logAction(page: Int, event: Int, resourceId: String?) =
            onClickEvent(page.toString(), resourceId, "", "", "", event.toString())

        /**
         * Only name is filled; page, to and etype are empty.
         */
        @JvmStatic
        fun trackEvent(name: String?) = onClickEvent("", "", "", name)

        @JvmStatic
        fun trackEvent(page: String?, to: String?, etype: String?, name: String?) = onClickEvent(page, to, etype, name)

        @JvmStatic
        fun trackClick(page: String?, to: String?, etype: String?, name: String?) = onClickEvent(page, to, etype, name)

        @JvmStatic
        fun track(page: String?, to: String?, etype: String?, name: String?) = onClickEvent(page, to, etype, name)

        @JvmStatic
        fun logLearningModuleTabClick(page: String?, to: String?, etype: String?, name: String?) =
            onClickEvent(page, to, etype, name)

        @JvmStatic
        @JvmOverloads
        fun reportClick(page: String?, to: String?, etype: String?, name: String?, element: String? = "") =
            onClickEvent(page, to, etype, name, element)

        @JvmStatic
        @JvmOverloads
        fun logResourceClick(page: String?, resourceId: String?, resourceType: String?, title: String?, descr: String? = "") =
            onClickEvent(page, resourceId, resourceType, title, descr)

        @JvmStatic
        fun logClick(page: String?, resourceId: String?, resourceType: String?, title: String?, descr: String?) =
            onClickEvent(page, resourceId, resourceType, title, descr)

        @JvmStatic
        fun logClickEvent(page: String?, resourceId: String?, resourceType: String?, title: String?, descr: String?) =
            onClickEvent(page, resourceId, resourceType, title, descr)

        @JvmStatic
        fun onClickResource(page: String?, resourceId: String?, resourceType: String?, title: String?, descr: String?) =
            onClickEvent(page, resourceId, resourceType, title, descr)
    }
}
