package dimen

import android.content.Context
import android.util.TypedValue

/** Sizes in pixels for the style adapters' score spans. */
object DimensionUtils {
    /** [sp] scaled pixels in pixels, by the context's display metrics. */
    @JvmStatic
    fun spToPx(context: Context, sp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), context.resources.displayMetrics).toInt()
}
