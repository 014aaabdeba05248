// Stand-in for BRVAH 3.x com.chad.library.adapter.base.module.BaseDraggableModule: long-press a row to
// drag it; the adapter's data is reordered as it moves.
package com.chad.library.adapter.base.module

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.util.Collections

/**
 * Attaches an ItemTouchHelper that, while isDragEnabled, lets a long-pressed data row be dragged
 * in four directions. Entries are swapped one step at a time, and start, move and end are reported
 * with indices less the header count. Swiping, which BRVAH's module supports, is always off here.
 */
open class BaseDraggableModule(private val baseQuickAdapter: BaseQuickAdapter<*, *>) {

    var isDragEnabled = false
    private var mOnItemDragListener: OnItemDragListener? = null
    private var dragFrom = RecyclerView.NO_POSITION

    private val itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            if (!isDragEnabled || dataIndex(viewHolder) !in baseQuickAdapter.data.indices) return 0
            val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            return makeMovementFlags(dragFlags, 0)
        }

        override fun isLongPressDragEnabled(): Boolean = isDragEnabled

        override fun isItemViewSwipeEnabled(): Boolean = false

        override fun onMove(recyclerView: RecyclerView, source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            val from = dataIndex(source)
            val to = dataIndex(target)
            val data = baseQuickAdapter.data
            if (from !in data.indices || to !in data.indices) return false
            if (from < to) for (i in from until to) Collections.swap(data, i, i + 1)
            else for (i in from downTo to + 1) Collections.swap(data, i, i - 1)
            baseQuickAdapter.notifyItemMoved(source.bindingAdapterPosition, target.bindingAdapterPosition)
            mOnItemDragListener?.onItemDragMoving(source, from, target, to)
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            super.onSelectedChanged(viewHolder, actionState)
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
                dragFrom = dataIndex(viewHolder)
                mOnItemDragListener?.onItemDragStart(viewHolder, dragFrom)
            }
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            if (dragFrom != RecyclerView.NO_POSITION) {
                dragFrom = RecyclerView.NO_POSITION
                mOnItemDragListener?.onItemDragEnd(viewHolder, dataIndex(viewHolder))
            }
        }
    })

    private fun dataIndex(holder: RecyclerView.ViewHolder) = holder.bindingAdapterPosition - baseQuickAdapter.headerLayoutCount

    fun setOnItemDragListener(listener: OnItemDragListener?) {
        mOnItemDragListener = listener
    }

    internal fun attachToRecyclerView(recyclerView: RecyclerView) = itemTouchHelper.attachToRecyclerView(recyclerView)

}
