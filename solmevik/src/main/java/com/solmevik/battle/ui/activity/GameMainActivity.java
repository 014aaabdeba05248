/*
 * Runs the battle home screen, which has three parts. The header shows the cached user's name and
 * avatar, plus a level bar re-fetched on every resume. The middle is a paged competition list that
 * uses the same offset scheme as the history screen. The notice strip auto-scrolls every four
 * seconds when there is more than one notice. Tapping a competition row, or a season inside one,
 * hands the item to SeasonEnrollPresenter.enroll. onCreate builds the presenter before the adapter
 * that triggers it, and onDestroy cancels the notice timer and releases the presenter.
 */
package com.solmevik.battle.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.solmevik.battle.model.BattleExp;
import com.solmevik.battle.model.GameMain;
import com.solmevik.battle.model.GameMainBean;
import com.solmevik.battle.model.GameNoticeBean;
import com.solmevik.commonbusiness.base.BaseActivity;
import com.solmevik.commonbusiness.manager.BaseObserver;
import com.solmevik.commonbusiness.model.HttpResponse;
import com.solmevik.commonbusiness.model.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.res.LayoutIds;
import app.res.DrawableRes;
import app.databinding2.UserProfileBinding;
import app.competition.GameMainAdapter;
import app.competition.GameNoticeAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import util.CompetitionRepository;
import util.CommonUtils;
import util.BorderTransformation;
import statusbar.StatusBarUtils;
import app.schedulers.RxSchedulers;
import app.battle.enroll.SeasonEnrollPresenter;
import app.user.UserManager;
import com.bumptech.glide.request.RequestOptions;
import com.alibaba.android.arouter.launcher.ARouter;

import androidx.databinding.DataBindingUtil;

@Route(path = "/battle/battleMainActivity")
public class GameMainActivity extends BaseActivity {
    public UserProfileBinding binding;
    /**
     * Created in onCreate before any list click can reach enroll, and released in onDestroy.
     */
    public SeasonEnrollPresenter matchManager;
    public GameMainAdapter adapter;
    public GameNoticeAdapter bannerAdapter;
    /**
     * Holds at most one running banner timer. startBannerScroll replaces it, while
     * stopBannerScroll and onDestroy cancel it and clear the field.
     */
    public Timer scrollTimer;
    // page is the offset of the first item to load
    public int pageSize = 10, page = 0;

    /**
     * Pull-to-refresh reloads the notices as well as the first page. Load-more only pages the
     * competition list.
     */
    private void refresh() {
        page = 0;
        loadMainPage();
        loadNotices();
    }

    private void loadMore() {
        // With pageSize 10, offsets run 0, 10, 20 and so on.
        page += pageSize;
        loadMainPage();
    }

  
    /**
     * Rows whose item is null are ignored instead of being passed to the presenter.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        GameMain item = (GameMain) adapter.getData().get(position);
        if (item != null) {
            matchManager.enroll(item);
        }
    }

    public void openCompetitionDetails(String competitionId) {
        Intent intent = new Intent(this, CompetitionDetailsActivity.class);
        intent.putExtra("params_competition_id", competitionId);
        startActivity(intent);
    }

    public final void loadMainPage() {
        // The offset is captured so a late response is still placed by the offset it was requested
        // at, even if refresh has since reset page.
        final int requestPage = page;
        CompetitionRepository.getApi().getCompetitions(pageSize, requestPage)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<HttpResponse<GameMainBean>>(this, binding.swipeRefresh) {
                    @Override
                    public void onSuccess(HttpResponse<GameMainBean> t) {
                        GameMainBean gameMainBean = t.getData();
                        // A null body is passed on as a null list and counted as zero rows.
                        onMainLoaded(gameMainBean == null ? null : gameMainBean.getResults(), pageSize, requestPage);
                    }
                });
    }

    public void loadBattleExp() {
        CompetitionRepository.getApi().getUserExp()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<HttpResponse<BattleExp>>(GameMainActivity.this) {
                    @Override
                    public void onSuccess(HttpResponse<BattleExp> t) {
                        BattleExp battleExp = t.getData();
                        if (battleExp != null) {
                            // The max is set before progress, so the bar shows progress within the
                            // current level; for example, a max of 200 with 50 exp fills a quarter
                            // of it.
                            binding.tvLevel.setText("Lv." + battleExp.level);
                            binding.pbLevel.setMax(battleExp.current_level_max_exp);
                            binding.pbLevel.setProgress(battleExp.current_level_exp);
                        }
                    }
                });
    }
    public final void loadNotices() {
        CompetitionRepository.getApi().getNotices()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<HttpResponse<GameNoticeBean>>(GameMainActivity.this) {
                    @Override
                    public void onSuccess(HttpResponse<GameNoticeBean> t) {
                        GameNoticeBean noticeBean = t.getData();
                        // The strip is shown only for a non-empty results list. A null or empty
                        // response hides the whole notice container.
                        if (noticeBean != null && noticeBean.getResults() != null && noticeBean.getResults().size() > 0) {
                            binding.conNotify.setVisibility(View.VISIBLE);
                            // Each successful load builds a fresh adapter and layout manager,
                            // replacing those of the previous load.
                            bannerAdapter = new GameNoticeAdapter(GameMainActivity.this);
                            bannerAdapter.setNotices((ArrayList) t.getData().getResults());
                            binding.rcyNotice.setLayoutManager(new LinearLayoutManager(GameMainActivity.this, RecyclerView.VERTICAL, false));
                            binding.rcyNotice.setAdapter(bannerAdapter);
                            binding.rcyNotice.setNestedScrollingEnabled(false);
                            // Scrolling is only useful with two or more notices. With just one,
                            // any timer left from an earlier load is stopped.
                            if (noticeBean.getResults().size() > 1) {
                                startBannerScroll();
                            }else {
                                stopBannerScroll();
                            }
                        }else {
                            binding.conNotify.setVisibility(View.GONE);
                        }
                    }
                });
    }
    public void setupAdapter() {
        // Fills the header from user info already held by UserManager; no request is sent.
        loadUserInfo();
        adapter = new GameMainAdapter(null);
        adapter.getLoadMoreModule().setLoadMoreView(new SimpleLoadMoreView());
        // Season taps inside a row follow the same enroll path as whole-row clicks.
        adapter.setSeasonClickListener(new GameMainAdapter.SeasonClickListener() {
            @Override
            public void onSeasonClick(GameMain bean) {
                if (bean != null) {
                    matchManager.enroll(bean);
                }
            }
        });

        adapter.setEmptyView(CommonUtils.createEmptyView(this, DrawableRes.icon_game_empty,"当前没有正在进行的竞赛"));

        binding.rcyBrum.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.rcyBrum.setAdapter(adapter);

        // These first loads start at offset 0 because page has its initial value.
        loadMainPage();
        loadNotices();
    }

    public void bindListeners() {
        binding.swipeRefresh.setOnRefreshListener(this::refresh);
        // The listeners are attached here because the adapter only exists after setupAdapter.
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMore);
        adapter.setOnItemClickListener(this::onItemClick);
    }

    public void setupClicks() {
        binding.commonTitle.setOnLeftClickListener(v -> finish());

        // Opens the skill main screen by route, with no extras.
        binding.tvToSkill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/battle/skillMainActivity").navigation();
            }
        });
    }

    public void onMainLoaded(List<GameMain> list, int pageSize, int page) {
        // Example with pageSize 10: ten rows at offset 0 replace the list and keep load-more open.
        // Three rows at offset 20 are appended and end load-more for good, until a refresh starts
        // again at 0.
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
    public void loadUserInfo(){
        UserInfo userInfo = UserManager.INSTANCE.getUserInfo();
        // With no cached user, the name and avatar keep whatever the layout defines.
        if (userInfo != null) {
            binding.tvName.setText(userInfo.getName());
            // The avatar is cropped to a circle with a white border of width 2. The default head
            // image is shown while loading and if loading fails.
            Glide.with(this)
                    .load(userInfo.getAvatar())
                    .apply(new RequestOptions()
                            .error(DrawableRes.common_ic_user_head_default)
                            .placeholder(DrawableRes.common_ic_user_head_default)
                            .circleCrop()
                            .transform(new BorderTransformation(2, Color.parseColor("#FFFFFF"))))
                    .into(binding.imgUserHeader);
        }
    }
    public void startBannerScroll() {
        // The existing timer is cancelled first so repeated notice loads never leave two timers
        // scrolling the list.
        if (scrollTimer != null) {
            scrollTimer.cancel();
            scrollTimer = null;
        }
        scrollTimer = new Timer();
        // The first run happens immediately and then repeats every 4000 ms. Timer tasks run on the
        // timer's own thread, so the scroll is posted to the UI thread.
        scrollTimer.schedule(new TimerTask() {
            @Override
            public void run() {
              runOnUiThread(new Runnable() {
                  @Override
                  public void run() {
                      // scroll one notice further, first finishing a partly scrolled one
                      int scrollY = binding.rcyNotice.computeVerticalScrollOffset();
                      if(scrollY%bannerAdapter.getSpacing() == 0){
                          binding.rcyNotice.smoothScrollBy(0,bannerAdapter.getSpacing());
                      }else {
                          // Example with spacing 100: at scrollY 200 the list scrolls 100, to 300.
                          // At scrollY 250, mod is 2 and off is 300 − 250 = 50, so it scrolls 150,
                          // landing on 400.
                          int mod = scrollY/bannerAdapter.getSpacing();
                          int off = (mod+1)*bannerAdapter.getSpacing() - scrollY;
                          binding.rcyNotice.smoothScrollBy(0,off + bannerAdapter.getSpacing());
                      }
                  }
              });
            }
        }, 0, 4000);
    }

    public void stopBannerScroll() {
        if (scrollTimer != null) {
            scrollTimer.cancel();
            scrollTimer = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTransparentStatusBar(this);
        StatusBarUtils.setLightStatusBar(this, false);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_game_main);

        // Built before setupAdapter so both click paths find a presenter.
        matchManager = new SeasonEnrollPresenter(this);

        setupClicks();
        // Runs after setupClicks and before bindListeners, which needs the adapter created here.
        setupAdapter();
        bindListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer so no further scroll tasks are posted to this destroyed screen's views.
        if (scrollTimer != null) {
            scrollTimer.cancel();
            scrollTimer = null;
        }
        matchManager.release();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreate on first start and again on every return, so the level bar is
        // re-fetched each time the screen comes back.
        loadBattleExp();
    }
}
