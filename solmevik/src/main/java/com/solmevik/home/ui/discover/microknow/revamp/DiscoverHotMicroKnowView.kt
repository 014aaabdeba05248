/*
 * Shows micro-knowledge items in a horizontal list of pages, with up to three items on each page.
 * A "more" link opens the hot list screen by its ARouter path. setData rebuilds listData in place.
 * listData is the same list the adapter was built with, so setData then passes it back to the
 * adapter.
 */
package com.solmevik.home.ui.discover.microknow.revamp

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.DiscoverHotMicroKnowViewBinding
import com.solmevik.commonbusiness.model.pelrerel.MicroKnowBean
import com.alibaba.android.arouter.launcher.ARouter

class DiscoverHotMicroKnowView @JvmOverloads constructor(
    var mContext: Context,
    var attributeSet: AttributeSet? = null,
    var defaultInt: Int = 0
) : FrameLayout(mContext, attributeSet, defaultInt) {
    val binding =
        DiscoverHotMicroKnowViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * This same list object is given to listAdapter, so it is cleared and refilled rather than
     * reassigned.
     */
    var listData = ArrayList<ArrayList<MicroKnowBean>>()
    val listAdapter = MicroKnowListAdapter(listData)

    init {
        binding.listView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = listAdapter
        }
        binding.moreText.setOnClickListener {
            openHotActivity(it)
        }
    }

    private fun openHotActivity(view: View) {
        ARouter.getInstance().build("/home/MicroKnowHotActivity").navigation()
    }

    /**
     * The list is replaced, not appended to: for example, 7 items become pages of 3, 3 and 1, and
     * empty input leaves no pages.
     */
    fun setData(dataList: ArrayList<MicroKnowBean>) {
        if (listData.isNotEmpty()) {
            listData.clear()
        }
        if (dataList.isNotEmpty()) {
            // Group the items into pages of three for the horizontal list
            listData.addAll(dataList.chunked(3).map {
                ArrayList(it)
            })
        }
        listAdapter.setList(listData)
    }
}
