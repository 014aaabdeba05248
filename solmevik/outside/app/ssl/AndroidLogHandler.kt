/*
 * A java.util.logging handler that passes each record's logger name, mapped level, message and
 * throwable to Logger2, and keeps no state to flush or close.
 */
package app.ssl

import java.util.logging.Handler
import java.util.logging.LogRecord

object AndroidLogHandler : Handler() {
    override fun publish(record: LogRecord) {
        val logger = Logger2
        val tag = record.loggerName
        val level: Int = LevelMapper.toLevel(record)
        val message = record.message
        val t = record.thrown
        logger.log(tag, level, message, t)
    }

    override fun flush() {
    }

    override fun close() {
    }
}
