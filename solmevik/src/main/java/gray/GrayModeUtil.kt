package gray

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View

/**
 * Gray mode (days of mourning): the screens are drawn without colour while it is on.
 */
object GrayModeUtil {

    @Volatile
    var isGrayMode = false
        private set

    fun setGrayMode(gray: Boolean) {
        isGrayMode = gray
    }

    /** Draws the view (a window's decor view for a whole screen) gray or in colour, as the mode says. */
    fun applyGrayMode(view: View) {
        if (isGrayMode) {
            val paint = Paint()
            paint.colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
            view.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
        } else {
            view.setLayerType(View.LAYER_TYPE_NONE, null)
        }
    }
}
