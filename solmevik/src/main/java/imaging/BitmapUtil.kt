package imaging

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

/** Draws views into bitmaps (share cards). */
object BitmapUtil {

    /** The view drawn as it is laid out; a view never laid out is measured first at the screen's width. */
    @JvmStatic
    fun createBitmapFromView(view: View): Bitmap {
        if (view.width == 0 || view.height == 0) {
            view.measure(
                View.MeasureSpec.makeMeasureSpec(view.resources.displayMetrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
