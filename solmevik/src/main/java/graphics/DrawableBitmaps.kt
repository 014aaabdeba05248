/*
 * Renders a Drawable into a Bitmap of the given size, which defaults to the intrinsic size.
 */
package graphics

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

fun Drawable.toBitmap(
    width: Int = intrinsicWidth,
    height: Int = intrinsicHeight,
    useOfValue: Bitmap.Config? = null
): Bitmap {
    if (this is BitmapDrawable) {
        if (this.bitmap == null) {
            throw IllegalArgumentException("bitmap is null")
        }
        // When no config is requested or the configs match, a BitmapDrawable's own bitmap is
        // returned as is if the size matches. Changes to the result then also show through the
        // drawable.
        if (useOfValue == null || this.bitmap.config == useOfValue) {
            if (width == this.bitmap.width && height == this.bitmap.height) {
                return this.bitmap
            }
            // Otherwise the bitmap is scaled with filtering to the requested size.
            return Bitmap.createScaledBitmap(this.bitmap, width, height, true)
        }
    }
    val resultBitmap: Bitmap
    val oldBound: Rect = getBounds()
    val oldLeft = oldBound.left
    val oldTop = oldBound.top
    val oldRight = oldBound.right
    val oldBottom = oldBound.bottom
    resultBitmap = Bitmap.createBitmap(
        width,
        height,
        useOfValue ?: Bitmap.Config.ARGB_8888
    )
    // The bounds are changed only for this draw call and restored after it, so the drawable's
    // layout elsewhere is unaffected. A width or height of 0 or less makes createBitmap throw.
    setBounds(0, 0, width, height)
    draw(
        Canvas(
            resultBitmap
        )
    )
    setBounds(oldLeft, oldTop, oldRight, oldBottom)
    return resultBitmap
}
