/*
 * Wraps reflective access to Throwable's suppressed-exception methods and supplies a default
 * TraceSink, and subclasses may replace either behaviour. The reflective lookup runs once, when
 * the private MethodCache object is first touched, and every instance shares its results.
 */
package app.exceptions

import app.trace.DefaultTraceSink
import app.trace.TraceSink
import java.lang.reflect.Method

open class ThrowableHelper {
    /**
     * Adds [exception] to the list of suppressed exceptions of [cause] via reflection,
     * if the platform provides `Throwable.addSuppressed`.
     */
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        MethodCache.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun createStrategy(): TraceSink {
        return DefaultTraceSink()
    }

    /**
     * Each field stays null when Throwable exposes no method by that name.
     */
    private object MethodCache {
        val getSuppressedMethod: Method?
        val addSuppressedMethod: Method?
        init {
            var getSuppressed: Method? = null
            var addSuppressed: Method? = null
            val methods: Array<Method> = Throwable::class.java.methods
            for (m in methods) {
                if (m.name == "addSuppressed") {
                    val p = m.parameterTypes
                    // single() throws if the method has zero parameters or more than one, so such
                    // an overload would fail this initializer instead of being skipped.
                    if (p.single() == Throwable::class.java) {
                        addSuppressed = m
                    }
                } else if (m.name == "getSuppressed") {
                    getSuppressed = m
                }
            }
            getSuppressedMethod = getSuppressed
            addSuppressedMethod = addSuppressed
        }
    }
}
