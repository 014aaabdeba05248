/*
 * Shows one row per ranked player with name, level title and score. Implementing LoadMoreModule
 * gives the adapter BaseQuickAdapter's load-more support for further pages at the end of the list.
 */
package app.competition;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmevik.battle.model.GameRankResponse;

import java.util.List;

import app.res.LayoutIds;
import app.res.ViewIds;

/** A season's ranked players below the podium: name, level and score. */
public class GameRankAdapter extends BaseQuickAdapter<GameRankResponse.RankUser, BaseViewHolder> implements LoadMoreModule {

    public GameRankAdapter(List<GameRankResponse.RankUser> data) {
        super(LayoutIds.item_game_rank, data);
    }

    @Override
    public void convert(BaseViewHolder helper, GameRankResponse.RankUser item) {
        helper.setText(ViewIds.tvName, item.nickname);
        helper.setText(ViewIds.tvLevel, item.level_title);
        // The score is joined to the 分 suffix as text, so a score of 120 shows as 120分.
        helper.setText(ViewIds.tvScore, item.score + "分");
    }
}
