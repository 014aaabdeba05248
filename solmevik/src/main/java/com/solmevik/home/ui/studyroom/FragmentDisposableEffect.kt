package com.solmevik.home.ui.studyroom

import androidx.compose.runtime.DisposableEffectResult
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import java.lang.ref.WeakReference

/**
 * Cleanup for the DisposableEffect: detaches the attach listener and removes the tracked
 * fragments.
 */
class FragmentDisposableEffect(
    private val manager: FragmentManager?,
    private val listener: FragmentOnAttachListener,
    private val fragments: MutableList<WeakReference<Fragment>>
) : DisposableEffectResult {
    override fun dispose() {
        manager?.removeFragmentOnAttachListener(listener)

        // Comparing with false also skips a null manager; nothing is popped or removed once state
        // is saved.
        if (manager?.isStateSaved == false) {
            // The back stack is popped only when the manager holds no fragment but the tracked
            // ones, so that its entries are theirs and not the host's.
            if (manager.fragments.all { held -> fragments.any { it.get() === held } }) {
                manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }

            // Fragments already being removed are skipped; the rest are removed newest first.
            fragments
                .filter { it.get()?.isRemoving == false }
                .reversed()
                .forEach { ref ->
                    manager.beginTransaction()
                        .remove(ref.get()!!)
                        .commitAllowingStateLoss()
                }
        }
    }
}
