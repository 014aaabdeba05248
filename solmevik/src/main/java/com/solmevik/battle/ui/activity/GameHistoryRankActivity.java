/*
 * Lists the past seasons of one competition, page by page. page is an item offset: load-more
 * advances it by pageSize and pull-to-refresh resets it to 0. Each response goes to
 * onHistoryLoaded with the offset it was requested at, which replaces the rows for offset 0 and
 * appends them otherwise. Load-more is ended once a page comes back short. Tapping a row opens
 * GameRankActivity for that season, flagged as opened from history.
 */
package com.solmevik.battle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solmevik.battle.model.CompetitionHistoryRank;
import com.solmevik.battle.model.Rank;
import com.solmevik.commonbusiness.base.BaseActivity;
import com.solmevik.commonbusiness.manager.BaseObserver;
import com.solmevik.commonbusiness.model.HttpResponse;

import java.util.List;

import app.res.LayoutIds;
import app.res.DrawableRes;
import app.databinding2.ListWithTitleBinding;
import app.competition.CompetitionRankAdapter;
import util.CommonUtils;
import util.CompetitionRepository;
import statusbar.StatusBarUtils;
import app.schedulers.RxSchedulers;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;

import androidx.databinding.DataBindingUtil;

public class GameHistoryRankActivity extends BaseActivity {
    public ListWithTitleBinding binding;
    public CompetitionRankAdapter adapter;
    public String competitionId;
    // page is the offset of the first item to load
    public int pageSize = 10, page = 0;

    private void loadNextPage() {
        // With pageSize 10, successive load-mores request offsets 10, 20, 30 and so on.
        page += pageSize;
        loadHistory();
    }

    public void openSeasonRank(Rank season) {
        Intent intent = new Intent(this, GameRankActivity.class);
        intent.putExtra("params_season_from_history", true);
        intent.putExtra("params_season_id", String.valueOf(season.getId()));
        intent.putExtra("params_competition_id", competitionId);
        startActivity(intent);
    }

    public void loadHistory() {
        // The offset is captured now so the callback uses the value this request was made with.
        // For example, a load-more for offset 10 that returns after a refresh has reset page to 0
        // still appends instead of replacing.
        final int requestPage = page;
        CompetitionRepository.getApi().getSeasonRankHistory(competitionId, pageSize, requestPage)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new com.solmevik.commonbusiness.manager.BaseObserver<HttpResponse<CompetitionHistoryRank>>(this, binding.swipeRefresh) {
                    @Override
                    public void onSuccess(HttpResponse<CompetitionHistoryRank> t) {
                        // A null body or null results list is passed on as null, which
                        // onHistoryLoaded counts as zero rows.
                        onHistoryLoaded(t.getData() == null ? null : t.getData().getResults(), pageSize, requestPage);
                    }
                });
    }

    public void setupRecycler() {
        // Must be read before the loadHistory call below, since the id is that request's first
        // argument.
        competitionId = getIntent().getStringExtra("params_competition_id");

        adapter = new CompetitionRankAdapter(null);
        adapter.setEmptyView(CommonUtils.createEmptyView(this, DrawableRes.icon_game_empty, "暂无历史赛季"));

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);

        loadHistory();
    }

    public void bindListeners() {
        binding.swipeRefresh.setOnRefreshListener(this::resetAndLoad);
        adapter.getLoadMoreModule().setLoadMoreView(new SimpleLoadMoreView());
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::loadNextPage);
        adapter.setOnItemClickListener(this::onItemClick);
    }

    public final void resetAndLoad() {
        page = 0;
        loadHistory();
    }

    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast relies on the adapter holding only Rank rows, which is all onHistoryLoaded
        // supplies.
        Rank item = (Rank) adapter.getData().get(position);
        openSeasonRank(item);
    }

    public void onHistoryLoaded(List<Rank> list, int pageSize, int page) {
        // Example with pageSize 10: ten rows at offset 0 replace the list and call
        // loadMoreComplete, so scrolling can trigger the next page. Four rows at offset 10 are
        // appended and loadMoreEnd stops further loads. An empty later page appends nothing and
        // also ends loading.
        int loadedSize = list == null ? 0 : list.size();

        if (page == 0) {
            adapter.setList(list);
        } else {
            if (loadedSize > 0) adapter.addData(list);
        }

        if (loadedSize < pageSize) {
            adapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    public void setupToolbar() {
        binding.commonTitle.setOnLeftClickListener(v -> finish());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTransparentStatusBar(this);
        StatusBarUtils.setLightStatusBar(this, false);

        // binding has to be set first because every setup method below reads it.
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_game_history_rank);

        setupToolbar();
        setupRecycler();
        // Must follow setupRecycler, which creates the adapter these listeners are attached to.
        bindListeners();
    }
}
