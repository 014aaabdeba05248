/*
 * Lists skill contests with a transparent background. The adapter wraps the view model's current
 * `items` and reacts only to taps on the `tvRank` child view, which open the rank screen with the
 * tapped contest's id as `tournament_id`. After data loads, the empty view gets its own icon and
 * title.
 */
package com.solmevik.battle.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import app.competition.SkillMyCreateAdapter
import app.res.DrawableRes
import app.res.ViewIds
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.battle.model.SkillInfo
import com.solmevik.battle.viewModel.SkillMyCreateViewModel
import com.solmevik.commonbusiness.base.BaseListFragment2

class SkillMyCreateFragment : BaseListFragment2<SkillInfo, SkillMyCreateViewModel>() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        flRoot.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun createAdapter(): BaseQuickAdapter<SkillInfo, BaseViewHolder>? {
        // No adapter is built while `items` has no value.
        return viewModel?.items?.value?.let {
            SkillMyCreateAdapter(it).apply {
                // Child clicks are delivered only for ids registered here, so taps elsewhere in
                // the row do nothing.
                addChildClickViewIds(ViewIds.tvRank)
                setOnItemChildClickListener { adapter, view, position ->
                    openSkillRank(adapter, view, position)
                }
            }
        }
    }

    override fun onDataLoaded() {
        // Set on every load so the empty state shows this screen's icon and text.
        emptyView.setEmptyIcon(DrawableRes.ic_skill_my_create_empty)
        emptyView.setTitle("当前没有已发起的比武")
    }

    private fun openSkillRank(adapter: BaseQuickAdapter<*, *>, view: View, position: Int){
        // The cast relies on the adapter holding `SkillInfo` items; `position` indexes the
        // adapter's current data.
        val skillInfo = adapter.data[position] as SkillInfo
        ARouter.getInstance().build("/battle/SkillRankActivity")
            .withString("tournament_id",skillInfo.id)
            .navigation()
    }
}
