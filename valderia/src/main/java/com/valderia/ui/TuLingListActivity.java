/*
 * Lists search results for a keyword passed in the Intent, loading 30 per page with
 * pull-to-refresh and endless scrolling. onRefresh resets to page 1, bumps requestGeneration and
 * calls refresh2Net. The scroll listener calls refresh2Net for the next page while fewer than
 * total items are shown. Each request captures the page and generation it was made for: page 1
 * replaces the list, later pages append, and results of requests made before the latest refresh
 * are dropped. onCreate must run initData before initListener, because the layout manager the
 * scroll listener needs is created in initData.
 */
package com.valderia.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.valderia.R;
import com.valderia.adapter.TuLingListAdapter;
import com.valderia.base.BaseActivity;
import com.valderia.toast.DefaultToast;
import com.valderia.util.UserUtils;
import com.valderia.view.CustomSwipeRefreshLayout;
import com.valderia.view.EndlessRecyclerViewScrollListener;
import com.peldavan.net.abs.AbsSearchResultData;
import com.peldavan.net.bean.SearchListBean;
import com.peldavan.net.bean.TuLingBean;
import com.peldavan.net.factory.ExternalFactory;

import java.util.ArrayList;

import gallanix.utils.SystemUtils;

/**
 * 图灵列表
 */
public class TuLingListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    private LinearLayoutManager layoutManager;
    private TuLingListAdapter adapter;
    /**
     * Accumulated results across pages. It is handed whole to the adapter after every accepted
     * response.
     */
    private ArrayList<TuLingBean> tuLingBeans = new ArrayList<>();
    private RecyclerView recyclerView;
    /**
     * Starts from the count passed in the Intent and is then overwritten by each accepted
     * response's total.
     */
    private int total = 0;
    private TextView tvTitle;
    private View ivLeft;
    public CustomSwipeRefreshLayout swipeLayout;
    private String strKeyword = "";
    private boolean isVague;
    private int currentPage = 1;
    /**
     * Bumped by onRefresh so that responses to requests made before it are ignored.
     */
    private int requestGeneration = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(getResources().getColor(R.color.color_F));
        setStatusBarMode(this, 1);
        setContentView(R.layout.activity_tuling_list);
        getIntentData();
        initView();
        initData();
        initListener();

    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            total = intent.getIntExtra("intent_key_total", 0);
            strKeyword = intent.getStringExtra("intent_key_search_keyword");
            // isVague is read from the precise key and turned into the request's vag argument: "0"
            // when true, "1" when false.
            isVague = intent.getBooleanExtra("intent_key_search_precise",false);
        }
    }

    @Override
    public void initView() {
        TextView tvRight = findViewById(R.id.tv_public_right);
        tvRight.setVisibility(View.INVISIBLE);
        tvTitle = findViewById(R.id.tv_public_title);
        tvTitle.setText(getString(R.string.text_tuling_knowledge));
        ivLeft = findViewById(R.id.ll_public_left);
        recyclerView = findViewById(R.id.rcv_course);
        swipeLayout = this.findViewById(R.id.swipe_layout);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.color_D13B3B, R.color.color_D13B3B, R.color.color_D13B3B, R.color.color_D13B3B);
        swipeLayout.setDistanceToTriggerSync(160);// 设置手指在屏幕下拉多少距离会触发下拉刷新
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(TuLingListActivity.this, "图灵列表界面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(TuLingListActivity.this, "图灵列表界面");
    }

    @Override
    public void initData() {
        // A total of 0 shows the plain title; otherwise the count is formatted into the tips
        // string.
        tvTitle.setText(total == 0 ? getString(R.string.text_tuling_knowledge) : String.format(getString(R.string.text_tuling_knowledge_tips),
                String.valueOf(total)));
        // The first request starts before the adapter exists. Its response runs later on the main
        // thread and checks adapter for null before using it.
        onRefresh();
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TuLingListAdapter(this);
        recyclerView.setAdapter(adapter);
        setScrollFolating(recyclerView);

    }

    @Override
    public void initListener() {
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Unlike onRefresh, this leaves requestGeneration alone, so the page it requests
                // is still accepted. With total 75, pages of 30 give 30, 60 and 75 items, and
                // loading stops at 75.
                if (totalItemsCount < total) {
                    refresh2Net();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        if (SystemUtils.checkAllNet(this)) {
            currentPage = 1;
            requestGeneration++;
            swipeLayout.setRefreshing(true);
            refresh2Net();
        } else {
            swipeLayout.setRefreshing(false);
            DefaultToast.makeText(this, R.string.net_error, Toast.LENGTH_SHORT).show();
        }
    }

    private void refresh2Net() {
        String vag =isVague?"0":"1";
        // Page and generation are captured now because both fields may change before the response
        // arrives.
        final int requestedPage = currentPage;
        final int generation = requestGeneration;
        ExternalFactory.getInstance().createSearchResult().getSearchResult(UserUtils.getRequestTokenHeader(),
                swipeLayout, strKeyword, "13", vag ,currentPage, 30, new AbsSearchResultData() {
                    @Override
                    public void getSuccData(final SearchListBean listBean) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (generation != requestGeneration) {
                                    return;
                                }
                                // Only a response for page 1 clears earlier results, so a refresh
                                // replaces the list while later pages append.
                                if (requestedPage == 1) {
                                    tuLingBeans.clear();
                                }
                                if (listBean != null) {
                                    if (listBean.getTulingList()!=null) {
                                        tuLingBeans.addAll(listBean.getTulingList());
                                    }
                                    total = listBean.getTulingTotal();
                                }
                                if (adapter != null) {
                                    adapter.setTulingList(tuLingBeans);
                                    adapter.notifyDataSetChanged();
                                }
                                // currentPage advances even when the response was null or carried
                                // no items.
                                currentPage++;
                            }
                        });
                    }

                    @Override
                    public void getErrData(int errorCode, String method, String errMsg) {
                        // Failures only stop the spinner. They skip the generation check and leave
                        // currentPage unchanged, so the next scroll retries the same page.
                        endUIRefresh();
                    }

                    @Override
                    public void getParserErrData(int errorCode, String method, String errMsg) {
                        endUIRefresh();
                    }


                    @Override
                    public void getExceptionData(int errorCode, String method, String errMsg) {
                        endUIRefresh();
                    }


                });

    }
    /**
     * Posts the spinner stop to the main thread, as the success path does for its own UI work.
     */
    private void endUIRefresh(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                swipeLayout.setRefreshing(false);
            }
        });

    }

}
