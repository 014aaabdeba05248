/*
 * Holds the stroke settings (width, miter limit, cap, join and an optional PathEffect) as a
 * DrawStyle value. Equality, hashing and text output each cover all five fields.
 */
package drawing.stub

import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin

/**
 * 描边绘制风格。
 */
public class Stroke(
    public val width: Float = 0.0f,
    public val miter: Float = 4.0f,
    public val cap: Int = DefaultCap,
    public val join: Int = DefaultJoin,
    public val pathEffect: PathEffect? = null,
) : DrawStyle() {

    public companion object {
        /** 默认线帽。 */
        public val DefaultCap: Int = StrokeCap.Companion.a()

        /** 默认转角。 */
        public val DefaultJoin: Int = StrokeJoin.Companion.b()
    }

    /**
     * Two strokes are equal only when every field matches. Width and miter are compared with Float
     * ==, and pathEffect is compared through its own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Stroke) return false
        return width == other.width &&
            miter == other.miter &&
            cap == other.cap &&
            join == other.join &&
            pathEffect == other.pathEffect
    }

    /**
     * Mixes the fields in the same order as equals, multiplying by 31 at each step. Cap and join
     * go through StrokeCap.h and StrokeJoin.h instead of their raw Int hash, and a null pathEffect
     * adds 0.
     */
    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + miter.hashCode()
        result = 31 * result + StrokeCap.h(cap)
        result = 31 * result + StrokeJoin.h(join)
        result = 31 * result + (pathEffect?.hashCode() ?: 0)
        return result
    }

    /**
     * Cap and join are printed through StrokeCap.i and StrokeJoin.i rather than as their raw Int
     * values.
     */
    override fun toString(): String =
        "Stroke(" +
            "width=$width, " +
            "miter=$miter, " +
            "cap=${StrokeCap.i(cap)}, " +
            "join=${StrokeJoin.i(join)}, " +
            "pathEffect=$pathEffect" +
            ")"
}
