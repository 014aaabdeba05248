package com.solmevik.youxihua

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * The system bars' insets over [view] for a web page's safe area (window.g_JsHandle.setsafearea):
 * left, top, right, bottom, in dp (the page's CSS pixels). All 0 while the view is not attached.
 */
fun getBarInsets(view: View): IntArray {
    val insets = ViewCompat.getRootWindowInsets(view)?.getInsets(WindowInsetsCompat.Type.systemBars())
        ?: return IntArray(4)
    val density = view.resources.displayMetrics.density
    return intArrayOf(insets.left, insets.top, insets.right, insets.bottom)
        .map { (it / density).toInt() }.toIntArray()
}
