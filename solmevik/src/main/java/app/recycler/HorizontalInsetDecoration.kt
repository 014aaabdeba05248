/*
 * Indents every list item by the same horizontal inset on its left and right, with no vertical gap
 * between items.
 */
package app.recycler

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solmevik.common.utils.DensityUtils

class HorizontalInsetDecoration : RecyclerView.ItemDecoration() {

    private val inset = DensityUtils.dpToPx(15)

    private val edgeInset = DensityUtils.dpToPx(15)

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
        // With inset at 15 dp, a match_parent item in a 360 dp wide list ends up 330 dp wide, the
        // same for every position.
        outRect.set(
            inset,
            0,
            inset,
            0,
        )
    }
}
