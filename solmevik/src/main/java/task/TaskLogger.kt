/*
 * Logs a task's queue, label and name through the shared logger. It also formats nanosecond
 * durations into short strings.
 */
package task

/** Records information about a runnable task. */
internal fun log(task: Task, queue: TaskQueue, label: String) {
  logTask(task, queue, label)
}

/**
 * Rounds to the nearest unit, moving away from zero for negative values. For example, 1,499,999 ns
 * gives 1 ms, 999,600 ns gives 1 ms rather than 1000 µs, and -1,500 ns gives -2 µs.
 */
internal fun formatNanos(ns: Long): String {
  val s = when {
    ns <= -999500000L -> "${(ns - 500000000) / 1000000000} s "
    ns <= -999500L -> "${(ns - 500000) / 1000000} ms"
    ns <= 0 -> "${(ns - 500) / 1000} \u00B5s"
    ns < 999500L -> "${(ns + 500) / 1000} \u00B5s"
    ns < 999500000L -> "${(ns + 500000) / 1000000} ms"
    else -> "${(ns + 500000000) / 1000000000} s "
  }
  // Left-pad to a width of six characters.
  return String.format("%6s", s)
}

internal fun logTask(task: Task, queue: TaskQueue, label: String) {
  // Writes at FINE level with the label left-aligned in 22 characters so that task names line up.
  Loggers.holder.logger().fine(queue.name()+ ' ' + String.format("%-22s", label) + ": "+task.name)
}
