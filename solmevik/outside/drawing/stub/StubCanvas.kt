/*
 * Implements Canvas so that each overridden member throws UnsupportedOperationException, with no
 * message, through one private helper. The class holds no state and records nothing. An instance
 * fits anywhere a Canvas type is required, but the first call made on it fails. Any code path that
 * might draw, clip, transform or save through this canvas has to be kept from reaching it.
 */
package drawing.stub

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import geometry.Rect

/**
 * 所有绘制操作都抛出 [UnsupportedOperationException] 的 [Canvas] 实现。
 */
internal class StubCanvas : Canvas {
    override fun a(left: Float, top: Float, right: Float, bottom: Float, mode: Int) = unsupported()
    override fun clipPath(path: Path, mode: Int) = unsupported()
    override fun c(x: Float, y: Float) = unsupported()
    override fun f(x: Float, y: Float) = unsupported()
    override fun rotate(degrees: Float) = unsupported()
    override fun j(left: Float, top: Float, right: Float, bottom: Float, paint: Paint) = unsupported()
    override fun drawImageRect(image: ImageBitmap, srcOffset: Long, srcSize: Long, dstOffset: Long, dstSize: Long, paint: Paint) = unsupported()
    override fun l() = unsupported()
    override fun m() = unsupported()
    /**
     * Even a pure matrix concat throws here, so code that only transforms must not get this canvas
     * either.
     */
    override fun concat(matrix: FloatArray) = unsupported()
    override fun saveLayer(bounds: Rect, paint: Paint) = unsupported()
    override fun drawPath(path: Path, paint: Paint) = unsupported()
    override fun q() = unsupported()
    override fun drawCircle(center: Long, radius: Float, paint: Paint) = unsupported()
    override fun drawArc(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        startAngle: Float,
        sweepAngle: Float,
        useCenter: Boolean,
        paint: Paint,
    ) = unsupported()
    override fun u() = unsupported()
    override fun drawRoundRect(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        radiusX: Float,
        radiusY: Float,
        paint: Paint,
    ) = unsupported()

    /**
     * The helper is declared to return Nothing. That lets every expression-bodied override above
     * compile whatever return type its Canvas member declares.
     */
    private fun unsupported(): Nothing =
        throw UnsupportedOperationException()
}
