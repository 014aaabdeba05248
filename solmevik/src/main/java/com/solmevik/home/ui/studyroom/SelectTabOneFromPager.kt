/*
 * Behaves like SelectTabOne: sets the held Compose index state to 1 on each call.
 */
package com.solmevik.home.ui.studyroom

import androidx.compose.runtime.MutableState

/**
 * Non-inline callback for selecting tab 1.
 */
internal class SelectTabOneFromPager(
    private val currentItem: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        currentItem.value = 1
    }
}
