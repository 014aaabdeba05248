/*
 * Shows each GameMain row of a load-more list, with its title and either the current season's name
 * and date range or a no-season message. Taps on a row's season button go through dispatchClick to
 * the one registered SeasonClickListener. When no listener has been set, a tap does nothing.
 */
package app.competition;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmevik.battle.model.GameMain;
import com.solmevik.battle.model.SeasonInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.res.LayoutIds;
import app.res.StringResources;
import app.res.ViewIds;
import app.version.DateFormat;
import app.version.DateUtils;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class GameMainAdapter extends BaseQuickAdapter<GameMain, BaseViewHolder> implements LoadMoreModule {
    /**
     * May stay null; dispatchClick checks it on each tap. A later setSeasonClickListener call
     * replaces it, so only one receiver ever gets clicks.
     */
    public SeasonClickListener listener;

    public interface SeasonClickListener {
        void onSeasonClick(GameMain gameMain);
    }

    public GameMainAdapter(List<GameMain> data) {
        super(LayoutIds.item_game_main, data);
    }

    @Override
    public void convert(BaseViewHolder helper, GameMain item) {
        helper.setText(ViewIds.tv_title, item.getTitle());
        View toSeason = helper.getView(ViewIds.to_season);
        SeasonInfo seasonInfo = item.getSeasonInfo();
        // A season counts only when the info is non-null and has a non-empty title. A season whose
        // title is empty falls into the no-season branch, whatever its timestamps hold.
        if (seasonInfo != null && !TextUtils.isEmpty(seasonInfo.getTitle())) {
            helper.setText(ViewIds.tv_season, seasonInfo.getTitle());
            // Both timestamps are scaled by 1000 before formatting, so stored values are treated
            // as seconds (1700000000 becomes 1700000000000). Both are formatted with the same
            // pattern and joined by "~".
            helper.setText(ViewIds.tv_time, DateUtils.formatTimestamp(seasonInfo.getStartTimeStamp() * 1000L, DateFormat.YYYY_MM_DD_CN.getPattern()) + "~" + DateUtils.formatTimestamp(seasonInfo.getEndTimeStamp() * 1000L, DateFormat.YYYY_MM_DD_CN.getPattern()));
            // Visibility is set in both branches because rows are recycled; a row that last showed
            // no season would otherwise keep its time hidden.
            helper.setGone(ViewIds.tv_time, false);
        } else {
            helper.setText(ViewIds.tv_season, getContext().getResources().getString(StringResources.str_no_season_in_progress));
            helper.setGone(ViewIds.tv_time, true);
        }
        // The listener is set again on every bind, so a recycled view dispatches the item now
        // bound to it rather than an earlier one.
        toSeason.setOnClickListener((v) -> {
            dispatchClick(item, v);
        });
    }

    public final void dispatchClick(GameMain item, View view) {
        if (this.listener != null) {
            this.listener.onSeasonClick(item);
        }
    }

    public void setSeasonClickListener(SeasonClickListener listener) {
        this.listener = listener;
    }
}
