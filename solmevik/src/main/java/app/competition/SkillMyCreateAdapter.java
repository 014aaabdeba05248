/*
 * Binds each SkillInfo to a row built from item_skill_my_create, filling the title and description
 * views, while LoadMoreModule adds the library's paged loading to the list.
 */
package app.competition;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmevik.battle.model.SkillInfo;

import app.res.LayoutIds;
import app.res.ViewIds;

import java.util.List;

/** The contests the user started: title, description and the rank link (tvRank). */
public class SkillMyCreateAdapter extends BaseQuickAdapter<SkillInfo, BaseViewHolder> implements LoadMoreModule {

    public SkillMyCreateAdapter(List<SkillInfo> data) {
        super(LayoutIds.item_skill_my_create, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SkillInfo item) {
        helper.setText(ViewIds.tvTitle, item.getTitle());
        // Only these two texts change per item; every other view in the row keeps what the layout
        // defines.
        helper.setText(ViewIds.tvDesc, item.getCreate_desc());
    }
}
