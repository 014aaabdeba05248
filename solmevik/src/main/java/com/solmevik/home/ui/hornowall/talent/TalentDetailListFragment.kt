/*
 * Shows the full talent list for one honor plan in a three-column grid. The fragment reads the
 * plan ID and name from its arguments, sends the ID to the view model, and places a header with
 * the plan name and a back button on the root frame. It then moves the refresh layout down so the
 * grid starts below that header. Tapping a user item opens that user's profile, and the back
 * button removes this fragment from its parent's child fragment manager.
 */
package com.solmevik.home.ui.hornowall.talent

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.common.ktextends.dpToPx
import com.solmevik.commonbusiness.R as CommonR
import com.solmevik.commonbusiness.base.BaseListFragment2
import com.solmevik.commonbusiness.model.UserInfo
import com.solmevik.home.R

/**
 * description：荣誉墙-人才榜详情
 */
class TalentDetailListFragment : BaseListFragment2<Any, TalentDetailViewModel>() {

    /**
     * The click listener captures the same list instance it passes to the adapter, and
     * openUserProfile indexes it by the clicked position. The header is added to the frame rather
     * than to the adapter, so it does not offset these positions.
     */
    override fun createAdapter(): BaseQuickAdapter<Any, BaseViewHolder>? {
        val itemsLiveData = viewModel!!.items
        if (itemsLiveData.value != null) {
            val list = itemsLiveData.value as ArrayList<Any>
            val talentAdapter = TalentAdapter(list)
            //点击后跳转个人信息页面
            talentAdapter.setOnItemClickListener { _, _, position ->
                openUserProfile(position, list)
            }
            return talentAdapter
        }
        return null
    }

    override fun layoutManager(): LinearLayoutManager {
        return GridLayoutManager(requireContext(), 3)
    }

    /**
     * The view is inflated without a parent and then added to flRoot in onViewCreated. The back
     * button only works when this fragment was added through its parent fragment's
     * childFragmentManager, as TalentListFragment does.
     */
    private fun createHeaderView(title: String): View {
        val headerView = LayoutInflater
                .from(requireContext())
                .inflate(R.layout.home_view_honor_talentdetail_head, null)
        headerView.findViewById<ImageButton>(R.id.ibBack).setOnClickListener {
            parentFragment?.childFragmentManager?.beginTransaction()?.remove(this)?.commit()
        }
        headerView.findViewById<TextView>(R.id.tvTitle).text = title
        return headerView
    }

    /**
     * 点击跳转个人信息页
     */
    private fun openUserProfile(position: Int, list: ArrayList<Any>) {
        // Items that are not UserInfo are ignored when tapped.
        val teamInfo = list[position]
        if (teamInfo is UserInfo) {
            ARouter.getInstance()
                    .build("/my/UserInfoActivity")
                    .withString("user_id", teamInfo.user_id)
                    .navigation()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The white background covers whatever lies beneath it in the same container.
        view?.rootView?.setBackgroundColor(Color.WHITE)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing argument becomes an empty string, so planId is never null.
        val planId = arguments?.getString("params_key_planid") ?: ""
        val planName = arguments?.getString("params_key_planname") ?: ""
        // This has to be set before fetchFlow runs, because the request reads planId.
        viewModel!!.planId = planId
        view.findViewById<FrameLayout>(CommonR.id.flRoot).apply {
            addView(createHeaderView(planName))
        }
        (refreshLayout?.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // This pushes the refresh layout down by 78dp so the grid is not drawn under the
            // header added to flRoot.
            setMargins(0, dpToPx(78), 0, 0)
        }
        super.onViewCreated(view, savedInstanceState)
    }

    companion object
}
