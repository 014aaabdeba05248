/*
 * Sets the held Compose index state to 2, so readers of that state recompose.
 */
package com.solmevik.home.ui.studyroom

import androidx.compose.runtime.MutableState

/**
 * Non-inline callback for selecting tab 2.
 */
internal class SelectTabTwo(
    private val currentItem: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        currentItem.value = 2
    }
}
