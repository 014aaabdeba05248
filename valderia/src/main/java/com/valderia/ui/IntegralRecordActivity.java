/*
 * Shows the user's exchange records as a list that grows by pages of 10 and can be reloaded with a
 * pull-to-refresh gesture. onCreate finds the views, then builds the list and adapter and requests
 * the first page, then attaches the listeners, in that order. The fields offset, total and
 * integralList are shared by the first load, the refresh handler and the scroll listener. Each
 * response lands in one callback on the UI thread. That callback replaces or extends the list,
 * stores the server total and advances offset, and then picks either the list or the empty tip.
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
import com.valderia.adapter.IntegralRecordAdapter;
import com.valderia.base.BaseActivity;
import com.valderia.util.UserUtils;
import com.valderia.view.CustomSwipeRefreshLayout;
import com.valderia.view.EndlessRecyclerViewScrollListener;
import com.peldavan.mediaplayer.view.DefaultToast;
import com.peldavan.net.abs.AbsIntegralExchangeData;
import com.peldavan.net.bean.IntegralRecordListBean;
import com.peldavan.net.factory.ExternalFactory;

import java.util.ArrayList;

import gallanix.utils.SystemUtils;

/**
 * 积分兑换记录
 */
public class IntegralRecordActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    // 积分兑换记录
    private ArrayList<IntegralRecordListBean> integralList;
    /**
     * Start index of the next page request; 0 means the next response replaces the list instead of
     * extending it, and each response adds 10, so after two pages it is 20.
     */
    private int offset = 0;
    /**
     * Record count reported by the last response; the scroll listener only asks for more while
     * fewer items than this are shown.
     */
    private int total = 0;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private View ivLeft;
    public CustomSwipeRefreshLayout swipeLayout;
    private IntegralRecordAdapter adapter;
    private View rlEmpty;//提示页
    private TextView tvEmptyTips;//提示文本
    private TextView tvMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(getResources().getColor(R.color.color_F));
        setStatusBarMode(this, 1);
        // initView must run before initData because initData uses recyclerView, and initListener
        // must run last because it uses the layoutManager created in initData.
        setContentView(R.layout.activity_integral_exchange);
        initView();
        initData();
        initListener();

    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "消息界面");
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "消息界面");
    }
    @Override
    public void initView() {
        tvMore = findViewById(R.id.tv_public_right);
        tvMore.setVisibility(View.GONE);
        TextView tvTitle = findViewById(R.id.tv_public_title);
        tvTitle.setText(getResources().getString(R.string.text_exchange_record));
        ivLeft = findViewById(R.id.ll_public_left);
        recyclerView = findViewById(R.id.rcv_integral_exchange);
        rlEmpty = findViewById(R.id.rl_exchange_empty);
        tvEmptyTips = findViewById(R.id.tv_empty_tips);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Score handed in by the starting activity, 0 when the extra is absent; it is only passed
        // on to the adapter.
        int totalScore = intent.getIntExtra("intent_total_score", 0);
        // The refresh layout is looked up here rather than in initView, and it must be set before
        // getIntegralList because the request receives it.
        swipeLayout = findViewById(R.id.swipe_layout_integral);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.color_D13B3B, R.color.color_D13B3B, R.color.color_D13B3B, R.color.color_D13B3B);
        swipeLayout.setDistanceToTriggerSync(160);
        integralList = new ArrayList<>();
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new IntegralRecordAdapter(this);
        adapter.setTotalScore(totalScore);
        recyclerView.setAdapter(adapter);
        // Without a connection no request is sent and only a toast is shown; a later
        // pull-to-refresh retries.
        if (SystemUtils.checkAllNet(this)) {
            getIntegralList();
        } else {
            DefaultToast.makeText(this, getString(R.string.net_error), Toast.LENGTH_SHORT).show();
        }
    }

    //获取兑换记录
    private void getIntegralList() {
        // Asks for 10 records starting at offset; the response arrives through the
        // AbsIntegralExchangeData callback, whose UI work is posted with runOnUiThread.
        ExternalFactory.getInstance().createIntegralExchangeReq().getPrizeRecordList(UserUtils.getAccessTokenHeader(),
                10, offset, swipeLayout, new AbsIntegralExchangeData() {
                    @Override
                    public void getPrizeRecordList(ArrayList<IntegralRecordListBean> listBean, int totals) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (integralList == null) {
                                    integralList = new ArrayList<>();
                                }
                                // offset is 0 on the first load and after onRefresh, so old
                                // records are dropped here instead of being shown twice.
                                if (offset == 0) {
                                    integralList.clear();
                                }
                                if (listBean != null && listBean.size() > 0) {
                                    integralList.addAll(listBean);
                                }
                                total = totals;
                                // offset moves by 10 whatever the page size returned; with a total
                                // of 25 the requests use offsets 0, 10 and 20.
                                offset += 10;
                                if (integralList != null && integralList.size() > 0) {
                                    if (integralList.size() > 0) {
                                        rlEmpty.setVisibility(View.GONE);
                                        recyclerView.setVisibility(View.VISIBLE);
                                    } else {
                                        rlEmpty.setVisibility(View.VISIBLE);
                                        recyclerView.setVisibility(View.GONE);
                                        tvEmptyTips.setText(getResources().getString(R.string.text_no_integral_record));
                                    }
                                    // The adapter is given the same list instance each time, then
                                    // told to redraw everything.
                                    adapter.setListData(integralList);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    // Reached when no records have been collected at all, so the
                                    // empty tip replaces the list.
                                    rlEmpty.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                    tvEmptyTips.setText(getResources().getString(R.string.text_no_integral_record));
                                }
                            }
                        });
                    }
                });
    }

    @Override
    public void initListener() {
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // totalItemsCount is the count the scroll listener sees; with 20 shown and total
                // 25 another page is requested, and at 25 loading stops.
                if (totalItemsCount < total) {
                    getIntegralList();
                }
            }
        });


        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public void onRefresh() {
        if (SystemUtils.checkAllNet(this)) {
            // Resetting offset makes the callback clear the list before adding the fresh first
            // page.
            offset = 0;
            getIntegralList();
        } else {
            // No request is made on this path, so the spinner has to be stopped here.
            swipeLayout.setRefreshing(false);
            com.valderia.toast.DefaultToast.makeText(this, R.string.net_error, Toast.LENGTH_SHORT).show();
        }
    }

}
