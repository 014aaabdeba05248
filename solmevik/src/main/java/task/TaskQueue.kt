package task

import java.util.logging.Logger

/** The queue that runs a task, known by its name. */
class TaskQueue(private val queueName: String) {
    fun name(): String = queueName
}

/** Where the task log goes. */
object Loggers {
    val holder = Holder()

    class Holder {
        fun logger(): Logger = Logger.getLogger(TaskQueue::class.java.name)
    }
}
