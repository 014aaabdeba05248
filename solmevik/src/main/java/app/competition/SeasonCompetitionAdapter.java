/*
 * Shows each level of a season schedule: its title, its big icon loaded by Glide with a
 * placeholder, a status badge or a lock, and a row of stars. Each branch sets every view it
 * touches, because recycled rows must not keep the previous level's state. The level whose number
 * equals the loaded item count shows a single star with a number. Every other level shows earned
 * stars followed by empty stars, up to its upgrade threshold. The last-level test relies on level
 * numbers matching list positions, so five levels are numbered 1 to 5.
 */
package app.competition;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmevik.battle.model.CompetitionDetails;
import com.solmevik.common.ktextends.DensityKt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.res.ColorRes;
import app.res.DrawableRes;
import app.res.LayoutIds;
import app.res.ViewIds;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class SeasonCompetitionAdapter extends BaseQuickAdapter<CompetitionDetails.SeasonInfo.Schedule,
        BaseViewHolder> implements LoadMoreModule {

    public SeasonCompetitionAdapter(List<CompetitionDetails.SeasonInfo.Schedule> data) {
        super(LayoutIds.item_season_competition, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CompetitionDetails.SeasonInfo.Schedule item) {
        helper.setText(ViewIds.tv_military, item.getLevelTitle());
        Glide.with(getContext())
                .load(item.getLevelImageBigIcon())
                .placeholder(DrawableRes.ic_game_rank_level_holder)
                .into((ImageView) helper.getView(ViewIds.img_military));

        // Completion takes precedence: isEnter is only consulted when the level is not complete. A
        // complete level shows the complete badge and hides the lock.
        if (item.getIsComplete() == 1) {
            // 已完成
            helper.setGone(ViewIds.ll_lock, true);
            helper.setGone(ViewIds.img_status, false);
            helper.setImageResource(ViewIds.img_status, DrawableRes.icon_competition_complete);
        } else {
            // The back icon is set before branching so it replaces a complete icon left by a
            // recycled row. In the locked case the badge is hidden but still carries the correct
            // image.
            helper.setImageResource(ViewIds.img_status, DrawableRes.icon_back_competition);
            if (item.getIsEnter() == 1) {
                // 可参与
                helper.setGone(ViewIds.ll_lock, true);
                helper.setGone(ViewIds.img_status, false);
            } else {
                // 未开锁
                helper.setGone(ViewIds.ll_lock, false);
                helper.setGone(ViewIds.img_status, true);
            }
        }

        // 最后一级只显示星星数量
        if (item.getLevel() == getData().size()) {
            showStarCount(helper.getView(ViewIds.ll_rating), item.getStars());
        } else {
            // 其他等级显示星级评定
            showStarRating(helper.getView(ViewIds.ll_rating), item.getStars(), item.getUpgradeStars());
        }
    }

    /**
     * Clears the container, then adds one star and a number. A count of 0 uses the white star and
     * any other value uses the coloured one. For example, 3 gives the coloured star followed by
     * "3".
     */
    public final void showStarCount(LinearLayout container, Integer count) {
        container.setVisibility(View.VISIBLE);
        container.removeAllViews();
        ImageView imageView = new ImageView(getContext());
        if (count == 0) {
            imageView.setImageResource(DrawableRes.icon_star_white);
        } else {
            imageView.setImageResource(DrawableRes.ic_battle_season_rank_star);
        }
        container.addView(imageView);

        TextView textView = new TextView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // An 8dp left margin separates the number from the star, and 2dp on the right keeps it off
        // the container edge.
        params.setMargins(DensityKt.dp2px(8), 0, DensityKt.dp2px(2), 0);
        textView.setLayoutParams(params);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        textView.setTextColor(getContext().getResources().getColor(ColorRes.white));
        textView.setText(String.valueOf(count));
        container.addView(textView);
    }

    /**
     * Shows sol filled stars followed by total minus sol white stars. For example, sol 2 and total
     * 5 gives 2 filled and 3 white. When sol exceeds total, the second loop runs zero times and
     * only the filled stars appear.
     */
    public final void showStarRating(LinearLayout container, int sol, int total) {
        // A total of zero or less hides the whole row. Existing children are left in place but are
        // invisible.
        if (total <= 0) {
            container.setVisibility(View.GONE);
        } else {
            container.setVisibility(View.VISIBLE);
            // Children are removed first because the container is reused across bindings;
            // otherwise stars would accumulate.
            container.removeAllViews();
            for (int i = 0; i < sol; i++) {
                ImageView imageView = new ImageView(getContext());
                imageView.setImageResource(DrawableRes.ic_battle_season_rank_star);
                container.addView(imageView);
            }
            for (int i = 0; i < total - sol; i++) {
                ImageView imageView = new ImageView(getContext());
                imageView.setImageResource(DrawableRes.icon_star_white);
                container.addView(imageView);
            }
        }
    }
}
