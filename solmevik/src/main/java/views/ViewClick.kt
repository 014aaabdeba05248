package views

import android.view.View

/** Runs [action] with the view when it is clicked. */
fun <T : View> T.click(action: (T) -> Unit) = setOnClickListener { action(this) }
