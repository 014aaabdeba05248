/*
 * Binds each RankListBean to one row of the battle_item_rank layout, writing the nickname and the
 * total score as text into two views. Implementing LoadMoreModule turns on the library adapter's
 * load-more support for this list.
 */
package app.ranking;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmevik.battle.model.RankDeatilsBean;

import app.res.LayoutIds;
import app.res.ViewIds;

import java.util.List;

/** A tournament's ranked players below the podium: nickname and total score. */
public class RankListAdapter extends BaseQuickAdapter<RankDeatilsBean.RankListBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * The given list becomes the adapter's data, and every row is drawn with the battle_item_rank
     * layout.
     */
    public RankListAdapter(List<RankDeatilsBean.RankListBean> data) {
        super(LayoutIds.battle_item_rank, data);
    }

    @Override
    public void convert(BaseViewHolder helper, RankDeatilsBean.RankListBean item) {
        helper.setText(ViewIds.tvName, item.nickname);
        helper.setText(ViewIds.tvScore, String.valueOf(item.total_score));
    }
}
