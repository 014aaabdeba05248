package com.solmevik.statistics

import android.util.Log

/**
 * 埋点日志队列：StatisticsTracker 记下的点击日志在此排队，首页空闲时 flush 一次，
 * 按记录顺序写入系统日志（标签 StatisticsTracker）后清空。
 */
object StatisticsManager {
    private const val TAG = "StatisticsTracker"

    private val pending = ArrayList<Map<String, String>>()

    fun add(log: Map<String, String>) {
        synchronized(pending) { pending.add(log) }
    }

    @JvmStatic
    fun flush() {
        val logs = synchronized(pending) { pending.toList().also { pending.clear() } }
        logs.forEach { Log.i(TAG, it.toString()) }
    }
}
