/*
 * Adds spacing to the right and bottom of each item, but only under a GridLayoutManager; other
 * layout managers keep the offsets RecyclerView passed in.
 */
package app.recycler

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(
    private val spacing: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        when (parent.layoutManager) {
            is GridLayoutManager -> {
                // Left and top get nothing, so the first column and first row sit flush against
                // the list edge.
                outRect.right = spacing
                outRect.bottom = spacing
            }
            else -> {}
        }
    }
}
