/*
 * Spaces list items evenly and draws a light grey divider in the gap below each one.
 * getItemOffsets reserves the same padding on all four sides of every child. onDraw runs before
 * the children are drawn and places each divider where two adjacent offsets meet. It also insets
 * the divider from both edges of the list.
 */
package app.recycler

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.solmevik.common.utils.DensityUtils

class DividerDecoration : RecyclerView.ItemDecoration() {

    private val padding = DensityUtils.dpToPx(15)

    private val lineInset = DensityUtils.dpToPx(15)

    private val dividerPaint = Paint().apply {
        color = Color.parseColor("#E2E2E2")
        strokeWidth = 1f
        isAntiAlias = true
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Each neighbour adds its own padding, so two rows sit 2 × 15 dp apart, which is 60 px at
        // density 2.
        outRect.set(
            padding,
            padding,
            padding,
            padding,
        )
    }

    // Draws a one-pixel line below every item except the last one of the adapter.
    override fun onDraw(
        canvas: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.onDraw(canvas, parent, state)

        val childCount = parent.childCount
        val itemCount = parent.adapter?.itemCount ?: 0
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val adapterPosition = parent.getChildAdapterPosition(child)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val left = parent.paddingLeft
            // Take child.bottom at 200 px, with no margin, no translation and padding at 30 px.
            // The line then lands at y = 230, the seam between this child's bottom offset and the
            // next child's top offset. translationY keeps the line moving with an animating item.
            val top = child.bottom + params.bottomMargin +
                Math.round(child.translationY) + padding
            val right = parent.width - parent.paddingRight
            val bottom = top + 1
            if (adapterPosition != itemCount - 1) {
                canvas.drawLine(
                    (left + lineInset).toFloat(),
                    top.toFloat(),
                    (right - lineInset).toFloat(),
                    bottom.toFloat(),
                    dividerPaint,
                )
            }
        }
    }
}
