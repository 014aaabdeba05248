@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.internal.resumeCancellableWith

/**
 * Resumes [completion] with [exception] and then rethrows it.
 */
fun resumeWithExceptionAndThrow(completion: Continuation<*>, exception: Throwable) {
    // Completion receives the failure first; the caller then gets the same exception.
    completion.resumeWith(Result.failure(exception))
    throw exception
}

/**
 * Creates a coroutine from this block with [receiver] and resumes it through its interceptor
 * in a cancellable way; failures are reported to [completion] and rethrown.
 */
fun <R, T> (suspend R.() -> T).startCoroutineCancellable(
    receiver: R,
    completion: Continuation<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null
) {
    try {
        // Creation, interception and the first resume share one try, so a failure in any of them,
        // the dispatcher included, reaches completion.
        createCoroutineUnintercepted(receiver, completion).intercepted()
            .resumeCancellableWith(Result.success(Unit), onCancellation)
    } catch (e: Throwable) {
        resumeWithExceptionAndThrow(completion, e)
    }
}

/**
 * Resumes this continuation through its interceptor in a cancellable way;
 * failures are reported to [completion] and rethrown.
 */
fun Continuation<Unit>.startCoroutineUndispatchedCancellable(
    completion: Continuation<*>
) {
    try {
        // Resumes through the interceptor, so the dispatcher decides where the body runs.
        intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        resumeWithExceptionAndThrow(completion, e)
    }
}
