/*
 * Logs are taken out under the lock and sent one by one in a background coroutine; an exception
 * ends that batch, whose entries are already removed.
 */
package com.solmevik.statistics

import com.solmevik.commonbusiness.api.HttpService
import com.solmevik.statistics.model.LogBean
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 埋点日志队列：StatisticsTracker 记下的点击日志在此排队，首页空闲时 flush 一次，
 * 按记录顺序逐条发往服务器（api/mobile/logs/）后清空。
 */
object StatisticsManager {
    private val pending = ArrayList<LogBean>()

    fun add(log: LogBean) {
        synchronized(pending) { pending.add(log) }
    }

    @JvmStatic
    fun flush() {
        // Copying and clearing under one lock means logs added during sending wait for the next
        // flush.
        val logs = synchronized(pending) { pending.toList().also { pending.clear() } }
        if (logs.isEmpty()) return
        GlobalScope.launch {
            runCatching { logs.forEach { HttpService.getCommonApi().postLog(it).await() } }
        }
    }
}
