/*
 * Builds a tab strip in code above a vertical list of recommended columns and keeps the tab choice
 * in step with a ColumnViewModel. The init block creates one custom tab view per entry in titles,
 * adds the TabLayout and the RecyclerView to this vertical layout, and passes the RecyclerView to
 * bindFloatView. Selecting a tab writes its index into columnViewModel.tabIndexLiveData, while
 * setTabPosition selects a tab from outside and asks the view model for the matching special list.
 * Every use of columnViewModel goes through a safe call, so these steps have no effect until it is
 * assigned.
 */
package com.solmevik.discover.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources4.ColorRes
import com.google.android.material.tabs.TabLayout
import com.solmevik.discover.adapter.DiscoverRecommendColumnAdapter
import com.solmevik.discover.model.RecommendColumn
import com.solmevik.discover.viewmodel.ColumnViewModel

class HomeDiscoverColumnView1 @JvmOverloads constructor(
    var mContext: Context,
    var attributeSet: AttributeSet? = null,
    var defaultInt: Int = 0
) : LinearLayout(
    mContext, attributeSet, defaultInt
), DiscoverAcitivtyFloatView.FloatViewCallback {
    /**
     * This backing list is shared with columnAdapter, and setColumnData refills it in place rather
     * than replacing it.
     */
    val columnList = arrayListOf<RecommendColumn>()
    val columnAdapter = DiscoverRecommendColumnAdapter(columnList)

    private var recyclerView = RecyclerView(mContext)
    private var tabView = TabLayout(mContext)
    val titles = arrayListOf("政治", "军事", "科技", "文化")
    var columnViewModel: ColumnViewModel? = null

    init {
        orientation = VERTICAL

        var layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        // 设置TabLayout的Fixed和Scrollable
        if (titles.size > 3) {
            // With the four fixed titles this branch is taken, so the tabs scroll horizontally
            // instead of sharing the width.
            tabView.tabMode = TabLayout.MODE_SCROLLABLE
        } else {
            tabView.tabMode = TabLayout.MODE_FIXED
        }
        //添加tab
        for (index in titles.indices) {
            tabView.addTab(tabView.newTab())
        }

        for (index in titles.indices) {
            // Tabs are added first and given custom views in a second pass; each custom view is a
            // HomeSpecialColumnView bound with its title and index.
            tabView.getTabAt(index)?.customView = makeTabView(titles[index], index)
        }
        tabView.tabGravity = TabLayout.GRAVITY_CENTER
        tabView.setTabIconTintResource(ColorRes.transparent)
        tabView.setTabRippleColorResource(ColorRes.transparent)
        // Resource id 0 sets no indicator drawable, so no indicator is drawn under the selected
        // tab.
        tabView.setSelectedTabIndicator(0)

        addView(tabView, layoutParams)
        addView(recyclerView, layoutParams)

        tabView.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The value is the zero-based tab index, and nothing is written while
                // columnViewModel is null.
                columnViewModel?.tabIndexLiveData?.value = tab.position
            }


            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

        })
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.adapter = columnAdapter
        // The cast throws ClassCastException unless this view is created with a FragmentActivity
        // context.
        bindFloatView(recyclerView, context as FragmentActivity)
    }

    private fun makeTabView(title: String, position: Int): View? {
        val headerView = HomeSpecialColumnView(mContext)
        headerView.bindTab(title, position)
        return headerView
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setColumnData(columnList: List<RecommendColumn>?) {
        this.columnList.clear()
        if (!columnList.isNullOrEmpty()) {
            this.columnList.addAll(columnList)
        }
        columnAdapter.notifyDataSetChanged()

        // Jumps back to the top so new data is not shown at the old scroll offset.
        recyclerView.scrollToPosition(0)
    }

    /**
     * select() fires onTabSelected only if the tab was not already selected, and that callback
     * writes the same index to tabIndexLiveData. The load uses a one-based id: position 0 requests
     * "1" and position 3 requests "4". A position with no tab still updates the adapter and
     * triggers the load.
     */
    fun setTabPosition(position: Int) {
        columnAdapter.selectedPosition = position
        var tabAt = tabView.getTabAt(position)
        tabAt?.select()
        columnViewModel?.loadSpecialList((columnAdapter.selectedPosition + 1).toString())
    }
}
