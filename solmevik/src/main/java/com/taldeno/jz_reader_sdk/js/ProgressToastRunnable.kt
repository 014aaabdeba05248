/*
 * Re-shows the shared progress Toast with the current text, then reposts this same instance on the
 * Handler so it repeats every 2000 ms.
 */
package com.taldeno.jz_reader_sdk.js

import android.os.Handler
import android.widget.Toast

internal class ProgressToastRunnable(
    private val progressToastHolder: Array<Toast?>,
    private val progressTextHolder: Array<String>,
    private val mainHandler: Handler
) : Runnable {
    override fun run() {
        progressToastHolder[0]?.setText(progressTextHolder[0])
        progressToastHolder[0]?.show()
        mainHandler.postDelayed(this, 2000L)
    }
}
