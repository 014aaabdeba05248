package com.solmevik.common.ktextends

import android.content.res.Resources

/** A length in dp as pixels on this screen. */
fun dp(value: Int): Int = (value * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/** The same as dp, under the name the older screens call it by. */
fun dp2px(value: Int): Int = dp(value)

/** [dp] as a property, the form `150.dp` of its callers. */
val Int.dp: Int get() = dp(this)

val Float.dp: Int get() = dpToPx(this)


/** dp under the other names the screens call it by (dpToPx, dip2px, 10.dpToPx()). */
fun dpToPx(value: Int): Int = dp(value)

fun dpToPx(value: Float): Int = (value * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun dip2px(value: Int): Int = dp(value)

@JvmName("intDpToPx")
fun Int.dpToPx(): Int = dp(this)

val Int.dpToPx: Int get() = dp(this)

/** A text size in sp as pixels, for setTextSize(COMPLEX_UNIT_PX, ...). */
fun spToPx(value: Int): Float = value * Resources.getSystem().displayMetrics.scaledDensity

/** dpToPx(Float) under the name the knowledge page calls it by. */
fun floatToPx(value: Float): Int = dpToPx(value)

/** A text size in sp as whole pixels, under the names the tab views call it by. */
fun sizeToPx(value: Int): Int = (spToPx(value) + 0.5f).toInt()

fun toPx(value: Int): Int = sizeToPx(value)

/** [spToPx] as a property, the form `14.sp` of its callers. */
val Int.sp: Float get() = spToPx(this)
