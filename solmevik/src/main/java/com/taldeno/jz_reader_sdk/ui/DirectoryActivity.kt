package com.taldeno.jz_reader_sdk.ui

import android.content.Context

/**
 * The result is truncated: 3 at density 2.75 gives 8, not 8.25.
 */
private fun Int.dp(context: Context): Int = (this * context.resources.displayMetrics.density).toInt()
