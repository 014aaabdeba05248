/*
 * Shows recently learned books in a three-column vertical grid and opens the one the user taps.
 * The view inflates its layout into itself, then wires the grid to a RecentlyLearnAdapter that
 * shares listData, so setData only refills that list and refreshes the adapter. A tap on a jiangou
 * book logs an event and routes to the dedicated detail screen with the book's fields as extras.
 * Any other book is logged through StatisticsTracker and opened by ResourceNavigator.
 */
package com.solmevik.home.ui.discover.ebook.revamp

import com.chad.library.adapter.base.BaseQuickAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.DiscoverRecentlyLearnBinding
import com.solmevik.commonbusiness.constants.LogEventConstants
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.model.search.EBookBean
import com.solmevik.commonbusiness.viewmodel.CommonViewModel
import com.solmevik.statistics.StatisticsTracker
import com.alibaba.android.arouter.launcher.ARouter

/**
 * JvmOverloads generates the one-, two- and three-argument constructors, so the view can be built
 * from code or inflated from XML with an AttributeSet.
 */
class DiscoverRecentlyLearnView @JvmOverloads constructor(
    var mContext: Context,
    var attributeSet: AttributeSet? = null,
    var defaultInt: Int = 0
) : FrameLayout(mContext, attributeSet, defaultInt) {
    /**
     * Inflating with attachToParent true adds the layout's root as a child of this FrameLayout
     * during construction.
     */
    val binding: DiscoverRecentlyLearnBinding =
        DiscoverRecentlyLearnBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Declared before listAdapter because property initializers run in order, and the adapter
     * needs this list to exist when it is built.
     */
    var listData = arrayListOf<EBookBean>()

    /**
     * The adapter is built on listData itself, so setData refills that same list instead of
     * swapping in a new one.
     */
    val listAdapter = RecentlyLearnAdapter(listData)

    /**
     * Replaces the shown books with the contents of dataList, and an empty list leaves the grid
     * empty. The caller's list is copied, not kept.
     */
    fun setData(dataList: ArrayList<EBookBean>) {
        if (listData.isNotEmpty()) {
            listData.clear()
        }
        if (dataList.isNotEmpty()) {
            listData.addAll(dataList)
        }
        // Called even though listData was already refilled in place, so the adapter is told the
        // contents changed and redraws the grid.
        listAdapter.setList(listData)
    }

    /**
     * Runs after binding and listAdapter are set, since they are declared above it.
     */
    init {
        //初始化列表
        val gridLayoutManager: GridLayoutManager = GridLayoutManager(context, 3, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = gridLayoutManager
        binding.recyclerView.adapter = listAdapter
        // Click handling is routed through onItemClick, which receives the adapter, the tapped
        // view and its position.
        listAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Guards the lookup when no items are loaded.
        if (adapter.data.isNotEmpty()) {
            // The position indexes the adapter's own data, which is listData.
            adapter.data[position].apply {
                // The adapter is star-typed here, so the element is cast back to EBookBean.
                val item = this as EBookBean
                // Jiangou books log their own click event and open the dedicated detail route,
                // carrying the book's fields as extras. The resource type is fixed at 5.
                if (item.isjiangou) {
                    CommonViewModel().logEvent(
                        "click", "zyjg_jgebook_start_001", item._resourceId, "DiscoverRecentlyLearn"
                    )
                    ARouter.getInstance().build("/ebook/ebookDetailJGActivity")
                        .withString("params_ebook_id", item._resourceId)
                        .withInt("params_resource_type", 5)
                        .withInt("recommendCount", item.recommendCount)
                        .withString("JianGouID", item.jianGouID.toString())
                        .withString("title", item.title)
                        .withString("picture", item.picture)
                        .withString("writer", item.writer)
                        .withString("cate", item.cate)
                        .withString("recommend_word", item.recommend_word)
                        .withString("description", item.description)
                        .withString("pub_date", item.pub_date)
                        .withString("isbn", item.isbn)
                        .withString("word_count", item.word_count.toString())
                        .withString("filesize", item.filesize)
                        .navigation()
                } else {
                    // The log point is the type's entry in typeLogPointMap joined to the id with
                    // "#".
                    StatisticsTracker.logResourceClick(
                        "DISCOVER",
                        item._resourceId,
                        item._resourceType.toString(),
                        item.title,
                        LogEventConstants.typeLogPointMap[item._resourceType] + "#" + item._resourceId
                    )
                    ResourceNavigator.openResource(item)
                }
            }
        }
    }
}
