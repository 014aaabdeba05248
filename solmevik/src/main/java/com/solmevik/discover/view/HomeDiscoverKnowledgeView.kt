/*
 * Shows up to two knowledge items in fixed slots with different backgrounds, plus a "more" link
 * that posts a tab-change event instead of navigating. bindData fills the slots from the first two
 * list entries and sets the link's visibility from the total count.
 */
package com.solmevik.discover.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.binding2.KnowledgeBinding
import app.resources4.DrawableIds2
import com.solmevik.common.bus.LiveDataBus
import com.solmevik.commonbusiness.model.pelrerel.MapInformationListVO

class HomeDiscoverKnowledgeView @JvmOverloads constructor(
    var mContext: Context,
    var attributeSet: AttributeSet? = null,
    var defaultInt: Int = 0
) : FrameLayout(mContext, attributeSet, defaultInt) {
    val binding = KnowledgeBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.firstKnowledge.bg = DrawableIds2.discover_know_bg1
        binding.secondKnowledge.bg = DrawableIds2.discover_know_bg2
        binding.moreLink.setOnClickListener(::onMoreClick)
    }

    private fun onMoreClick(view: View) {
        // Posts code 10 with an empty string on the event_discover_tab_change channel; observers
        // of that channel decide what happens next.
        val eventMessage = Pair(10, "")
        LiveDataBus.getInstance()
            .getChannel<Pair<Int, String>>("event_discover_tab_change").postValue(eventMessage)

    }

    fun bindData(dataList: List<MapInformationListVO>?, total: Long?) {
        // A null or empty list changes neither slot, so their earlier data and visibility stay as
        // they were.
        if (dataList != null && dataList.size >= 2) {
            binding.firstKnowledge.setData(dataList[0])
            binding.secondKnowledge.setData(dataList[1])
            binding.firstKnowledge.visibility = View.VISIBLE
            binding.secondKnowledge.visibility = View.VISIBLE
        } else if (dataList != null && dataList.size == 1) {
            binding.firstKnowledge.setData(dataList[0])
            binding.firstKnowledge.visibility = View.VISIBLE
            binding.secondKnowledge.visibility = View.GONE
        }
        // The link depends on total, not on the list size: a total of 3 shows it, while 2 or null
        // hides it.
        if (total != null && total > 2) {
            binding.moreLink.visibility = View.VISIBLE
        } else {
            binding.moreLink.visibility = View.GONE
        }

    }
}
