package com.solmevik.home.ui.studyroom

import androidx.compose.runtime.MutableState

/**
 * Non-inline callback for setting currentItem to 0.
 */
internal class ResetCurrentItemToFirst(
    private val currentItem: MutableState<Int>
) : () -> Unit {
    /**
     * Writing the shared state moves the selection back to the first tab.
     */
    override fun invoke() {
        currentItem.value = 0
    }
}
