/*
 * Lists skill contests with a transparent background and routes taps to three screens. A tap on
 * the whole row opens the begin screen, but only when the contest's `is_enroll` is 0. Taps on
 * `tvRank` open the rank screen with the id as `tournament_id`. Taps on `tvLook` open the result
 * screen with the id as `params_resource_id`. After data loads, the empty view gets this screen's
 * icon and title.
 */
package com.solmevik.battle.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solmevik.battle.fragment.SkillOtherAdapter
import app.res.DrawableRes
import app.res.ViewIds
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.battle.model.SkillInfo
import com.solmevik.battle.viewModel.SkillOtherCreateViewModel
import com.solmevik.commonbusiness.base.BaseListFragment2

class SkillOtherCreateFragment : BaseListFragment2<SkillInfo, SkillOtherCreateViewModel>() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        flRoot.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun createAdapter(): BaseQuickAdapter<SkillInfo, BaseViewHolder>? {
        return viewModel?.items?.value?.let {
            SkillOtherAdapter(it).apply {
                // Row clicks and child clicks are separate listeners, so a tap on a registered
                // child view goes to `onItemChildClick` instead.
                setOnItemClickListener { adapter, view, position ->
                    onBeginItemClick(adapter, view, position)
                }
                // Both ids share one child listener, which tells them apart by `view.id`.
                addChildClickViewIds(ViewIds.tvRank,ViewIds.tvLook)
                setOnItemChildClickListener { adapter, view, position ->
                    onItemChildClick(adapter, view, position)
                }
            }
        }
    }

    override fun onDataLoaded() {
        // Set on every load so the empty state shows this screen's icon and text.
        emptyView.setEmptyIcon(DrawableRes.ic_skill_being_empty)
        emptyView.setTitle("当前没有正在进行的比武")
    }

    private fun onBeginItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int){
        val skillInfo = adapter.data[position] as SkillInfo
        // Any other `is_enroll` value leaves the row tap without effect.
        if (skillInfo.is_enroll==0){
            ARouter.getInstance().build("/battle/beginSkillActivity")
                .withString("params_resource_id",skillInfo.id)
                .navigation()
        }
    }

    /**
     * A child id registered but matched by neither branch would be ignored.
     */
    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int){
        val skillInfo = adapter.data[position] as SkillInfo
        if (view.id== ViewIds.tvRank){// 排名
            // The rank screen takes the id under `tournament_id`, while the result screen below
            // takes it under `params_resource_id`.
            ARouter.getInstance().build("/battle/SkillRankActivity")
                .withString("tournament_id",skillInfo.id)
                .navigation()
        }else if (view.id== ViewIds.tvLook){// 查看结果
            ARouter.getInstance().build("/battle/skillResultActivity")
                .withString("params_resource_id",skillInfo.id)
                .navigation()
        }
    }
}
