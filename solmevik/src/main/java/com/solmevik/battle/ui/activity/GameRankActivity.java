/*
 * Loads a season ranking page by page and splits each first page between the three podium slots
 * and the list adapter. Swipe refresh resets the offset to 0 and load-more advances it by
 * pageSize; both then call loadRank, whose response goes to onRankLoaded. The page field is shared
 * state that onRankLoaded reads to choose between replacing and appending. It then tells the
 * load-more module whether another page may follow.
 */
package com.solmevik.battle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.solmevik.R;
import com.solmevik.battle.model.GameRankResponse;
import com.solmevik.commonbusiness.base.BaseActivity;
import com.solmevik.commonbusiness.manager.BaseObserver;
import com.solmevik.commonbusiness.model.HttpResponse;

import java.util.ArrayList;
import java.util.List;

import app.competition.GameRankAdapter;
import app.databinding2.RankingBinding;
import app.res.DrawableRes;
import app.res.LayoutIds;
import app.schedulers.RxSchedulers;
import app.version.DateFormat;
import app.version.DateUtils;
import dimen.AppBarOffsetListener;
import util.CompetitionRepository;

/**
 * A season's ranking ("params_season_id"), loaded by offset in pages of pageSize: the first three
 * on the podium, the others in the list, the player's place. Its history link lists the
 * competition's past seasons ("params_competition_id"); opened from that list
 * ("params_season_from_history") it shows none.
 */
public class GameRankActivity extends BaseActivity {
    /**
     * Set in onCreate before any listener or request can read it.
     */
    public RankingBinding binding;
    /**
     * Starts with no data; its load-more module drives every request after the first.
     */
    public GameRankAdapter adapter = new GameRankAdapter(null);
    public String seasonId;
    public String competitionId;
    /**
     * page counts rows, not pages: with pageSize 20 it goes 0, 20, 40 and is passed unchanged to
     * getSeasonRankDetail.
     */
    public int pageSize = 20, page = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_game_rank);
        seasonId = getIntent().getStringExtra("params_season_id");
        competitionId = getIntent().getStringExtra("params_competition_id");
        // Defaults to false, so the history link shows unless the caller sets the extra.
        boolean fromHistory = getIntent().getBooleanExtra("params_season_from_history", false);

        binding.tvBack.setOnClickListener(v -> finish());
        binding.tvHistory.setVisibility(fromHistory ? View.GONE : View.VISIBLE);
        // The history screen gets only the competition id, never the season id.
        binding.tvHistory.setOnClickListener(v -> startActivity(new Intent(this, GameHistoryRankActivity.class)
                .putExtra("params_competition_id", competitionId)));
        binding.rvRank.setLayoutManager(new LinearLayoutManager(this));
        binding.rvRank.setAdapter(adapter);
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The offset goes back to 0 so that onRankLoaded takes the replace path and redraws
            // the podium.
            page = 0;
            loadRank();
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // The offset is advanced before the request, so onRankLoaded sees a nonzero page and
            // appends.
            page += pageSize;
            loadRank();
        });
        // The season line shows in the title bar once the podium is scrolled away.
        binding.appBar.addOnOffsetChangedListener(new AppBarOffsetListener() {
            @Override
            public void onStateChanged(AppBarLayout layout, int state) {
                binding.llSeasonFold.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
            }
        });
        // The first load runs with page still 0.
        loadRank();
    }

    public void loadRank() {
        // A response with null data is ignored, and the views keep whatever they showed before.
        CompetitionRepository.getApi().getSeasonRankDetail(seasonId, page, pageSize)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<HttpResponse<GameRankResponse>>(this, binding.swipeRefreshLayout) {
                    @Override
                    public void onSuccess(HttpResponse<GameRankResponse> t) {
                        if (t.getData() != null) onRankLoaded(t.getData());
                    }
                });
    }

    /** Offset 0 fills the season, the player's place and the podium and replaces the list; later pages append. */
    public void onRankLoaded(GameRankResponse rank) {
        // A null result list is treated as empty, so a null first page blanks the podium, empties
        // the list and ends load-more.
        List<GameRankResponse.RankUser> list = rank.results == null ? new ArrayList<>() : rank.results;
        if (page == 0) {
            if (rank.season_info != null) {
                binding.tvPublicTitle.setText(rank.season_info.title);
                binding.tvSeasonNameFold.setText(rank.season_info.title);
                String pattern = DateFormat.YYYY_MM_DD_CN.getPattern();
                // The times are in seconds; multiplying by 1000L turns them into milliseconds in
                // long arithmetic, so large values cannot overflow an int.
                binding.tvSeasonTimeFold.setText(DateUtils.formatTimestamp(rank.season_info.start_time * 1000L, pattern)
                        + "~" + DateUtils.formatTimestamp(rank.season_info.end_time * 1000L, pattern));
            }
            if (rank.self_rank_num != null) {
                // Only set when present, so a missing place keeps the text the layout or an
                // earlier load gave it.
                binding.tvMyRank.setText(getString(R.string.game_rank_mine, rank.self_rank_num));
            }
            // Rows 0 to 2 fill places 1 to 3; a list shorter than three blanks the places it
            // cannot fill.
            showPlace(list, 0, binding.tvRankName1, binding.ivRankHead1, binding.tvLevel1, binding.tvScore1);
            showPlace(list, 1, binding.tvRankName2, binding.ivRankHead2, binding.tvLevel2, binding.tvScore2);
            showPlace(list, 2, binding.tvRankName3, binding.ivRankHead3, binding.tvLevel3, binding.tvScore3);
            // A copy of the rows after the podium: 20 rows give 17 list items, ranks 4 to 20, and
            // 3 or fewer rows give an empty list.
            adapter.setList(list.size() > 3 ? new ArrayList<>(list.subList(3, list.size())) : new ArrayList<>());
        } else if (!list.isEmpty()) {
            adapter.addData(list);
        }
        // A short page ends loading: 12 rows with pageSize 20 ends it, while exactly 20 allows one
        // more request, which may come back empty.
        if (list.size() < pageSize) {
            adapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    private void showPlace(List<GameRankResponse.RankUser> list, int index, TextView name, ImageView head, TextView level, TextView score) {
        // An index past the end gives a null user, which clears the texts and loads a null model,
        // so the head shows the default drawable.
        GameRankResponse.RankUser user = index < list.size() ? list.get(index) : null;
        name.setText(user == null ? "" : user.nickname);
        level.setText(user == null ? "" : user.level_title);
        // The score gets the 分 suffix, so 95 shows as "95分".
        score.setText(user == null ? "" : user.score + "分");
        Glide.with(this).load(user == null ? null : user.avatar).circleCrop()
                .error(DrawableRes.common_ic_user_head_default).into(head);
    }
}
