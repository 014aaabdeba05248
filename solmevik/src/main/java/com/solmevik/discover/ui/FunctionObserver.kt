/*
 * Adapts a Kotlin function to an Observer and exposes that function as its delegate, so equality
 * and hashing follow the wrapped function.
 */
package com.solmevik.discover.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T : Any>(private val function: Function1<T?, Unit>):
    Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        // A separate wrapper around the same function compares equal.
        return other is Observer<*> && other is FunctionAdapter &&
                functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        // Hashes only the delegate, matching equals.
        return functionDelegate.hashCode()
    }

    override fun onChanged(value: T) {
        function.invoke(value)
    }

}
