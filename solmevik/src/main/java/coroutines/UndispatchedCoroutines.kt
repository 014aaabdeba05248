/*
 * Starts a suspend block in the calling thread, with no dispatch, and hands its outcome to a
 * continuation or back to the caller. runUndispatched reports each outcome to its completion. The
 * two scope variants instead fold the outcome into a ScopeCoroutine through makeCompletingOnce and
 * return its final state or COROUTINE_SUSPENDED. They differ only in how a timeout of the scope
 * itself is treated, and the suppression lets them use internal kotlinx members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

/**
 * Runs [block] with [receiver] in the current thread without dispatching and
 * resumes [completion] with its result unless it suspended.
 */
fun <R, T> runUndispatched(
    block: suspend R.() -> T,
    receiver: R,
    completion: Continuation<T>
) {
    // Gives debug probes a hook on the new coroutine; every later resume goes through the returned
    // continuation.
    val actualCompletion = probeCoroutineCreated(completion)
    val value = try {
        val context = completion.context
        // Installs the context's thread-local elements for the synchronous run; the finally
        // restores them even if the block throws.
        val oldValue = updateThreadContext(context, null)
        try {
            block.startCoroutineUninterceptedOrReturn(receiver, actualCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        // A failure while starting is delivered to the completion rather than thrown to the
        // caller.
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    // A block that suspended resumes the completion itself later, so resuming here too would
    // complete it twice.
    if (value !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        actualCompletion.resumeWith(Result.success(value as T))
    }
}

/**
 * Runs [block] in [scope] without dispatching and returns its final state,
 * or [COROUTINE_SUSPENDED] if it has not completed yet.
 */
internal fun <T, R> runUndispatchedOrReturn(
    scope: ScopeCoroutine<in T>,
    receiver: R,
    block: suspend R.() -> T
): Any? {
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, scope)
    } catch (e: Throwable) {
        // Wrapping the exception lets makeCompletingOnce record it as the scope's failure.
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = scope.makeCompletingOnce(result)
    // Children are still running, so the scope finishes later and resumes its caller; this counts
    // as a suspension.
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    if (state is CompletedExceptionally) throw state.cause
    return state.unboxState()
}

/**
 * Like [runUndispatchedOrReturn], but a timeout of [scope] itself does not throw
 * unless the block itself failed.
 */
internal fun <T, R> runUndispatchedCancellable(
    scope: ScopeCoroutine<in T>,
    receiver: R,
    block: suspend R.() -> T
): Any? {
    var result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, scope)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = scope.makeCompletingOnce(result)
    return when (state) {
        is CompletedExceptionally -> {
            val cause = state.cause
            when {
                // The scope's own timeout fired. For example, if the block returned 5 as the
                // deadline passed, 5 is returned instead of the timeout, and only a failure of the
                // block itself is rethrown.
                cause is TimeoutCancellationException && cause.coroutine === scope -> {
                    if (result is CompletedExceptionally) throw result.cause
                    result
                }
                else -> throw cause
            }
        }
        COMPLETING_WAITING_CHILDREN -> COROUTINE_SUSPENDED
        else -> state.unboxState()
    }
}
