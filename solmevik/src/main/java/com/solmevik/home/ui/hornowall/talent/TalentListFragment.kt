/*
 * Shows the honor-wall talent ranking in a three-column grid with a tip line about random ordering
 * as its header. Plan entries and strings take a full row, and user items take one column each.
 * More items load only when the user taps the "查看更多" load-more view. Tapping a plan with successes
 * opens TalentDetailListFragment on top of this view, and tapping a user opens that user's
 * profile.
 */
package com.solmevik.home.ui.hornowall.talent

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.common.ktextends.putAnyToBundle
import com.solmevik.common.utils.DensityUtils
import com.solmevik.commonbusiness.base.BaseListFragment
import com.solmevik.commonbusiness.model.UserInfo
import com.solmevik.home.R
import com.solmevik.home.model.HonorRollResponse
import com.solmevik.resource.widget.CustomCompleteLoadMoreView
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView

/**
 * description：荣誉墙-人才列表展示
 */
class TalentListFragment : BaseListFragment<Any, TalentViewModel>() {

    /**
     * The view is created once and reused as the adapter header each time createAdapter runs.
     */
    private val randomTipView: View by lazy { createEmptyView() }

    override fun loadMoreView(): BaseLoadMoreView {
        return CustomCompleteLoadMoreView("查看更多")
    }

    override fun createAdapter(): BaseQuickAdapter<Any, BaseViewHolder>? {
        val itemsLiveData = viewModel!!.items
        if (itemsLiveData?.value != null) {
            val talentAdapter = TalentAdapter(itemsLiveData.value as ArrayList<Any>)
            // The header takes adapter position 0, so every data item sits one position later. The
            // span lookup accounts for this.
            talentAdapter.addHeaderView(randomTipView)

            //点击组件后出现排行榜完整数据
            talentAdapter.setOnItemClickListener { _, _, position ->
                onItemClicked(talentAdapter, position)
            }
            return talentAdapter
        }
        return null
    }

    private fun createEmptyView(): View {
        return TextView(requireContext()).apply {
            text = "排名随机显示"
            gravity = Gravity.CENTER
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    DensityUtils.dp2px(30))
        }
    }

    override fun layoutManager(): LinearLayoutManager {
        return GridLayoutManager(requireContext(), 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Example: position 0 is the header, so the index is -1 and it spans 3. A
                // HonorRollResponse at position 1 spans 3, and a UserInfo at position 2 spans 1.
                // Positions past the data, such as the load-more footer, also span 3.
                override fun getSpanSize(position: Int): Int {
                    val index = position - 1
                    // The current items are read on every call, so span sizes follow the latest
                    // data.
                    val data = viewModel!!.items.value
                    if (null != data
                            && index >= 0
                            && index < data.size) {
                        val obj = data[index]
                        if (obj is HonorRollResponse || obj is String) {
                            return 3
                        }
                    } else {
                        return 3
                    }
                    return 1
                }
            }
        }
    }

    /**
     * Turning off automatic loading means a new page is requested only when the user taps the
     * load-more view.
     */
    override fun isAutoLoadMore(): Boolean {
        return false
    }

    private fun onItemClicked(adapter: TalentAdapter, position: Int) {
        val item = adapter.data[position]
        //进入人才榜详情
        if (item is HonorRollResponse) {
            // A detail page opens only when the plan has at least one success and a non-empty ID.
            // The detail is added to flRoot through childFragmentManager, which is the manager its
            // back button removes it from.
            if (item.success_nums > 0 && item.id.isNotEmpty()) {
                TalentDetailListFragment().apply {
                    arguments = Bundle()
                            .putAnyToBundle("params_key_planid", item.id)
                            .putAnyToBundle("params_key_planname", item.plan_name)
                }.let { fragment ->
                    childFragmentManager
                            .beginTransaction()
                            .add(R.id.flRoot, fragment)
                            .commit()
                }
            }
        }
        //跳转个人信息的
        if (item is UserInfo) {
            // The profile is opened by router path, and the user ID is passed under "user_id".
            ARouter.getInstance()
                    .build("/my/UserInfoActivity")
                    .withString("user_id", item.user_id)
                    .navigation()
        }
    }

}
