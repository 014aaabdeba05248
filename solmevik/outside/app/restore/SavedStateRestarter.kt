/*
 * Binds a SavedStateRegistry to a SavedStateOwner's lifecycle and moves bundles into and out of
 * it. create makes one per owner. performAttach must run while the owner is still INITIALIZED.
 * performRestore runs it first when the restored flag is unset, so a first restore in CREATED
 * fails inside performAttach. saveState forwards the outgoing bundle to the registry.
 */
package app.restore

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistry

class SavedStateRestarter private constructor(
    private val owner: SavedStateOwner,
) {

    val savedStateController: SavedStateRegistry = SavedStateRegistry()

    private var restored = false

    fun performAttach() {
        val lifecycle = owner.lifecycle
        if (lifecycle.currentState != Lifecycle.State.INITIALIZED) {
            throw IllegalStateException("Restarter must be created only during owner's initialization stage")
        }
        lifecycle.a(Recreator(owner))
        savedStateController.e(lifecycle)
        restored = true
    }

    fun performRestore(savedInstanceState: Bundle?) {
        if (!restored) {
            performAttach()
        }
        val lifecycle = owner.lifecycle

        // States below STARTED, such as INITIALIZED or CREATED, accept a restore; STARTED or
        // RESUMED throw.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED).not()) {
            savedStateController.f(savedInstanceState)
        } else {
            throw IllegalStateException("performRestore cannot be called when owner is ${lifecycle.currentState}")
        }
    }

    fun saveState(outBundle: Bundle) {
        savedStateController.g(outBundle)
    }

    companion object {
        @JvmStatic
        fun create(owner: SavedStateOwner): SavedStateRestarter = SavedStateRestarter(owner)
    }
}
