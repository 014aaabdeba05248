/*
 * Shows each reviewed question as one row of the skill option layout, setting only its title text;
 * the list it is given is handed straight to BaseQuickAdapter.
 */
package adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmevik.battle.model.GameReviewResponse;

import java.util.List;

import app.res.LayoutIds;
import app.res.ViewIds;

/** Rows of the reviewed questions, each showing the question's text. */
public class ReviewAdapter extends BaseQuickAdapter<GameReviewResponse, BaseViewHolder> {

    public ReviewAdapter(List<GameReviewResponse> data) {
        super(LayoutIds.item_skill_option, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GameReviewResponse item) {
        holder.setText(ViewIds.tvOption, item.title);
    }
}
