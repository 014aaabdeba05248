// Stand-in for czxing (me.devilsen.czxing.util.BarCodeUtil): the dp-to-pixel helper callers size codes with.
package me.devilsen.czxing.util

import android.content.Context

object BarCodeUtil {
    @JvmStatic
    fun dp2px(context: Context?, dpValue: Float): Int {
        val density = context?.resources?.displayMetrics?.density ?: 1f
        return (dpValue * density + 0.5f).toInt()
    }
}
