/*
 * Binds each SkillInfo to an item_skill_other_create row, setting its title and description text;
 * implementing LoadMoreModule gives the adapter its load-more module.
 */
package com.solmevik.battle.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmevik.battle.model.SkillInfo;

import app.res.LayoutIds;
import app.res.ViewIds;

import java.util.List;

/** The contests in progress: title, description, the rank (tvRank) and result (tvLook) links. */
public class SkillOtherAdapter extends BaseQuickAdapter<SkillInfo, BaseViewHolder> implements LoadMoreModule {

    public SkillOtherAdapter(List<SkillInfo> data) {
        super(LayoutIds.item_skill_other_create, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SkillInfo item) {
        helper.setText(ViewIds.tvTitle, item.getTitle());
        helper.setText(ViewIds.tvDesc, item.getCreate_desc());
    }
}
