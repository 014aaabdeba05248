package com.solmevik.common.ktextends

import android.content.res.Resources

/** A length in dp as pixels on this screen. */
fun dp(value: Int): Int = (value * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/** The same as dp, under the name the older screens call it by. */
fun dp2px(value: Int): Int = dp(value)
