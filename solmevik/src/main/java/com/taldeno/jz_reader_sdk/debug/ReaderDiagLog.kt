/*
 * Keeps the newest log entries in memory, each formatted as "time level/tag: message", with the
 * stack trace appended when a throwable is given. d, w and e all funnel into append. getAllText
 * joins the entries with newlines and clear empties them, all under one lock.
 */
package com.taldeno.jz_reader_sdk.debug

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 内存环形缓冲：保存最近的调试日志行，超过上限时丢弃最旧的一行。
 */
object ReaderDiagLog {
    private const val MAX_LINES = 2000
    private val lock = Any()
    private val lines = ArrayDeque<String>(MAX_LINES)
    private val timeFormat = SimpleDateFormat("HH:mm:ss.SSS", Locale.US)

    fun d(tag: String, message: String) {
        append("D", tag, message, null)
    }

    fun w(tag: String, message: String, throwable: Throwable? = null) {
        append("W", tag, message, throwable)
    }

    fun e(tag: String, message: String, throwable: Throwable? = null) {
        append("E", tag, message, throwable)
    }

    private fun append(level: String, tag: String, message: String, throwable: Throwable?) {
        // SimpleDateFormat is not thread-safe, so formatting shares the lock, while the
        // stack-trace string is built outside it.
        val ts = synchronized(lock) { timeFormat.format(Date()) }
        var line = "$ts $level/$tag: $message"
        if (throwable != null) {
            line += "\n${throwable.stackTraceToString()}"
        }
        synchronized(lock) {
            // A multi-line stack trace still counts as one entry. With 2000 stored, the next call
            // drops the oldest before adding.
            while (lines.size >= MAX_LINES) {
                lines.removeFirst()
            }
            lines.addLast(line)
        }
    }

    fun getAllText(): String {
        synchronized(lock) {
            return lines.joinToString("\n")
        }
    }

    fun clear() {
        synchronized(lock) {
            lines.clear()
        }
    }
}
