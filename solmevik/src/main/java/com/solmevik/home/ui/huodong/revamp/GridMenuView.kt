/*
 * A FrameLayout shows a horizontal list of six fixed menu entries. Tapping an entry logs a click
 * event through a new CommonViewModel and then routes with ARouter. After the first layout pass,
 * the width of each item is computed from the list's measured width and handed to the adapter.
 * setData can swap in other entries through listData, the list the adapter was built with.
 */
package com.solmevik.home.ui.huodong.revamp

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.binding.GridMenuBinding
import app.context.AppUtils
import app.resource2.DrawableIds2

import com.solmevik.commonbusiness.viewmodel.CommonViewModel
import com.solmevik.home.model.GridMenuBean

import com.chad.library.adapter.base.BaseQuickAdapter

import com.alibaba.android.arouter.launcher.ARouter

class GridMenuView @JvmOverloads constructor(
    var mContext: Context,
    var attributeSet: AttributeSet? = null,
    var defaultInt: Int = 0
) : FrameLayout(mContext, attributeSet, defaultInt) {

    val binding: GridMenuBinding =
        GridMenuBinding.inflate(LayoutInflater.from(context), this, true)

    var listData: ArrayList<GridMenuBean> = ArrayList()
    val listAdapter = GridMenuAdapter(listData)
    private val columnCount = 4
    /**
     * Subtracted from the list width before it is split into columns.
     */
    private val padding = AppUtils.dp2px(40)

    init {
        binding.rvListView.layoutManager =
            LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false)
        binding.rvListView.adapter = listAdapter
        binding.rvListView.setHasFixedSize(true)
        listAdapter.replaceData(
            arrayListOf(
                GridMenuBean("创建活动", DrawableIds2.iv_create_activity),
                GridMenuBean("活动管理", DrawableIds2.iv_activity_manage),
                GridMenuBean("加入的活动", DrawableIds2.iv_activity_square),
                GridMenuBean("挑战大厅", DrawableIds2.iv_challenge_hall),
                GridMenuBean("名言金句", DrawableIds2.iv_famous_quotes),
                GridMenuBean("荣誉墙", DrawableIds2.iv_honor_wall)
            )
        )
        // Targets are chosen by position, so they match the labels only while the entries keep the
        // order set above.
        listAdapter.setOnItemClickListener { adapter, view, position ->
            onMenuItemClick(adapter, view, position)
        }
        // Before layout, measuredWidth is 0. The listener removes itself on its first call, so the
        // width is computed only once.
        binding.rvListView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.rvListView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                updateItemWidth()
            }
        })
    }

    private fun onMenuItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (position) {
            0 -> {
                // Each branch records the click event before it navigates.
                CommonViewModel().addEQLogEvent("click", "hdgj_fqhd_start_1", "创建活动")
                ARouter.getInstance().build("/youxihua/YouXiHua").withString("path", "/huodong/create").navigation()
            }
            1 -> {
                CommonViewModel().addEQLogEvent("click", "hdgj_hddl_start_1", "活动管理")
                ARouter.getInstance().build("/youxihua/YouXiHua").withString("path", "/huodong/list").navigation()
            }
            2 -> {
                CommonViewModel().addEQLogEvent("click", "hdgj_join_activity_start_1", "加入的活动")
                ARouter.getInstance().build("/home/ActivityJoinList").navigation()
            }
            3 -> {
                CommonViewModel().addEQLogEvent("click", "hdgj_tzdt_start_1", "挑战大厅")
                ARouter.getInstance().build("/youxihua/YouXiHua").withString("path", "/jili/main").navigation()
            }
            4 -> {
                CommonViewModel().addEQLogEvent("click", "hd_myjj_start_1", "名言金句")
                // The resource id is passed as a string extra.
                ARouter.getInstance().build("/discover/RecommendSpecialListActivity").
                withString("params_resource_id", "39443").navigation()
            }
            5 -> {
                CommonViewModel().addEQLogEvent("click", "hdgj_honor_start_1", "荣誉墙")
                ARouter.getInstance().build("/hornor/home").navigation()
            }
        }
    }

    // Splits the list width into four items, capped at 100dp each
    @SuppressLint("NotifyDataSetChanged")
    private fun updateItemWidth() {
        val rvWidth = binding.rvListView.measuredWidth
        val count = listAdapter.data.size
        // If the list is not yet measured or has no items, the adapter keeps its previous item
        // width.
        if (rvWidth > 0 && count > 0) {
            // For example, a 1080px list at density 3 loses 120px of padding: (1080 − 120) / 4 =
            // 240px, which is 80dp and is kept. A 1600px list at density 2 gives 1520 / 4 = 380px,
            // which is 190dp and is cut to 200px.
            var itemWidth = (rvWidth - padding) / columnCount
            if (AppUtils.px2dp(itemWidth.toFloat()) > 100) {
                itemWidth = AppUtils.dp2px(100)
            }
            listAdapter.itemWidth = itemWidth
            // Every row is rebound so that each one picks up the new width.
            listAdapter.notifyDataSetChanged()
        }
    }

    fun setData(dataList: ArrayList<GridMenuBean>) {
        // An empty input leaves the menu empty, because the old entries are cleared either way.
        if (listData.isNotEmpty()) listData.clear()
        if (dataList.isNotEmpty()) listData.addAll(dataList)
        listAdapter.setNewData(listData)
    }
}
