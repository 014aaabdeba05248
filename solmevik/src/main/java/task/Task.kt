package task

/** A unit of work that can be scheduled for execution. */
abstract class Task (val name: String, val daemon: Boolean = true) {

    /**
     * The queue that executes this task. Null until the task is scheduled. May not be changed
     * after the task is scheduled!
     */
    var queue: TaskQueue? = null
        private set

    fun initQueue(queue: TaskQueue) {
        val oldQueue = this.queue
        // Setting the same queue again does nothing; any other queue once set throws, so a task
        // has one queue.
        if (oldQueue === queue) return // No change.
        if (oldQueue != null) throw IllegalStateException("task is in multiple queues")
        this.queue = queue
    }

    /**
     * The next time to execute the task, or -1L while none is set.
     */
    var nextExecuteTime = -1L

    /**
     * Runs the task once.
     */
    abstract fun execute(): Long

    override fun toString(): String = name
}
