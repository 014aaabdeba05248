/*
 * Converts a dp length to pixels using the system display metrics; at density 2.0, 8 dp gives 16
 * px.
 */
package dimen

import android.content.res.Resources
import android.util.TypedValue

/**
 * dp转px工具类
 */
class DimenUtil {

    companion object DpConverter {

        //dp转px
        fun dpToPx(dp: Float): Float {
            return TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics)
        }
    }
}
