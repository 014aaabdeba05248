package com.solmevik.home.ui.studyroom

/** Non-inline callback: forwards to the click action. */
internal class ClickHandler(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        // Forwards each call to the wrapped action with no extra logic.
        onClick()
    }
}
