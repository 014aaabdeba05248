package com.solmevik.common.utils


/** dp lengths as pixels, for the callers that reach them through a class. */
object DensityUtils {
    @JvmStatic
    fun dp(value: Int): Int = com.solmevik.common.ktextends.dp(value)

    @JvmStatic
    fun dp2px(value: Int): Int = dp(value)

    @JvmStatic
    fun dpToPx(value: Int): Int = dp(value)
}
