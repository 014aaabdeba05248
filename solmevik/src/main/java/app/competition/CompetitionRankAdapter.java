/*
 * Binds each Rank to one row of the competition rank list, showing its title, a date range built
 * from start and end times in seconds, its level title and its star count, with load-more paging
 * from the base adapter.
 */
package app.competition;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmevik.battle.model.Rank;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.res.LayoutIds;
import app.res.ViewIds;
import app.version.DateFormat;
import app.version.DateUtils;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class CompetitionRankAdapter extends BaseQuickAdapter<Rank, BaseViewHolder> implements LoadMoreModule {

    public CompetitionRankAdapter(List<Rank> data) {
        // Every row uses the same layout, and the list passed in becomes the adapter's initial
        // data.
        super(LayoutIds.item_competition_rank, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Rank item) {
        helper.setText(ViewIds.title, item.getTitle());
        // Times are in seconds and are scaled to milliseconds. The text can be "start~end",
        // "start~" with no end, "~end" with no start, or a bare "~" when neither is positive.
        String startTime = "~";
        if (item.getStartTime() > 0) {
            // Multiplying by 1000L makes the arithmetic long, so second values above about
            // 2,147,483 do not overflow int.
            startTime = DateUtils.formatTimestamp(item.getStartTime() * 1000L, DateFormat.YYYY_MM_DD_CN.getPattern()) + "~";
            if (item.getEndTime() > 0) {
                startTime += DateUtils.formatTimestamp(item.getEndTime() * 1000L, DateFormat.YYYY_MM_DD_CN.getPattern());
            }
        } else if (item.getEndTime() > 0) {
            startTime += DateUtils.formatTimestamp(item.getEndTime() * 1000L, DateFormat.YYYY_MM_DD_CN.getPattern());
        }

        helper.setText(ViewIds.time, startTime);
        helper.setText(ViewIds.military, item.getLevelTitle());
        // The star count is shown as plain digits, so 12 is shown as "12".
        helper.setText(ViewIds.star_num, item.getStars().toString());
    }
}
