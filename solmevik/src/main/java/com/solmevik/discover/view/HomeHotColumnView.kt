/*
 * Renders recommended columns as a horizontal list with nested scrolling turned off. setData
 * copies at most the first six entries into columnlist, the same list object the adapter was built
 * with, then tells the adapter to redraw.
 */
package com.solmevik.discover.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.solmevik.discover.adapter.DiscoverHotColumnAdapter
import com.solmevik.discover.model.RecommendColumn
import app.binding2.HotColumnBinding

class HomeHotColumnView @JvmOverloads constructor(
    var mContext: Context, var attributeSet: AttributeSet? = null, var defaultInt: Int = 0
) :
    FrameLayout(mContext, attributeSet, defaultInt) {

    val binding = HotColumnBinding.inflate(LayoutInflater.from(context), this, true)
    val columnlist = arrayListOf<RecommendColumn>()
    val columnAdapter = DiscoverHotColumnAdapter(columnlist)

    init {
        val linearLayoutManager=LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
        binding.rankList.layoutManager = linearLayoutManager
        binding.rankList.isNestedScrollingEnabled= false
        binding.rankList.adapter = columnAdapter
    }

    fun setData(list: List<RecommendColumn>) {
        // An empty list is ignored, so the columns already shown stay in place instead of being
        // cleared.
        if (list.isNotEmpty()) {
            // index <= 5 keeps indices 0 to 5: a list of 10 yields 6 items, and a list of 4 keeps
            // all 4.
            columnlist.clear()
            // Only the first six columns are shown
            columnlist.addAll(list.filterIndexed { index, _ ->
                index <= 5
            })
            columnAdapter.notifyDataSetChanged()
        }
    }


}
