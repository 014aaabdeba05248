/*
 * Lets RecyclerView rows be dragged and swiped to the left only, and passes the adapter position
 * of each swiped row to the given ItemSwipeListener.
 */
package com.solmevik.setting.ui.controller

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class SwipeCallback(var mAdapter: ItemSwipeListener) : ItemTouchHelper.Callback() {
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // The position can be RecyclerView.NO_POSITION (-1) if the row's data is no longer bound.
        mAdapter.onItemSwiped(viewHolder.adapterPosition)
    }
    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        val swipeFlags = ItemTouchHelper.LEFT
        return makeMovementFlags(ItemTouchHelper.LEFT, swipeFlags)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Accepts every drag but changes no data.
        return true
    }
}
