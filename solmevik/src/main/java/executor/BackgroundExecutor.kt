package executor

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** One shared thread pool for work off the main thread. */
object BackgroundExecutor {

    private val executor: ExecutorService by lazy { Executors.newCachedThreadPool() }

    @JvmStatic
    fun get(): ExecutorService = executor
}
