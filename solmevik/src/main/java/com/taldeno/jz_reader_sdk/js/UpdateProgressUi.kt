/*
 * Pushes the latest progress text to whichever progress UI exists; an empty holder slot makes that
 * update a no-op.
 */
package com.taldeno.jz_reader_sdk.js

import android.widget.TextView
import android.widget.Toast

internal fun updateProgressUi(
    progressTextViewHolder: Array<TextView?>,
    progressTextHolder: Array<String>,
    progressToastHolder: Array<Toast?>
) {
    progressTextViewHolder[0]?.text = progressTextHolder[0]
    progressToastHolder[0]?.setText(progressTextHolder[0])
    progressToastHolder[0]?.show()
}
