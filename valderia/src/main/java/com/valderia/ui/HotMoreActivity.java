/*
 * Shows the "今日热门" list of hot items, loaded in pages of 10, with pull-to-refresh and load-more on
 * scroll. onCreate calls initView, initData and initListener in that order, because each step uses
 * what the previous one created. getHot records the offset it requested, and the callback applies
 * a result only if it succeeded and that offset is still current. Each applied result replaces the
 * rows when offset is 0, appends otherwise, caps total at 50 and advances offset by 10.
 */
package com.valderia.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.valderia.R;
import com.valderia.adapter.RecommendChooseHotAdapter;
import com.valderia.base.BaseActivity;
import com.valderia.toast.DefaultToast;
import com.valderia.util.UserUtils;
import com.valderia.view.CustomSwipeRefreshLayout;
import com.valderia.view.EndlessRecyclerViewScrollListener;
import com.peldavan.net.abs.AbsRecommendReqData;
import com.peldavan.net.bean.HotBean;
import com.peldavan.net.bean.ResultBean;
import com.peldavan.net.factory.ExternalFactory;

import java.util.ArrayList;
import java.util.List;

import gallanix.utils.SystemUtils;

public class HotMoreActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private RecyclerView hotRcy;
    private View back;
    private TextView title;
    private LinearLayoutManager layoutManager;
    private RecommendChooseHotAdapter adapter; //热门推荐adapter
    private List<ResultBean> list;
    private CustomSwipeRefreshLayout swipeLayout;
    /**
     * offset is the next index to request; total is the server total, capped at 50.
     */
    private int offset = 0;
    private int total = 0;
    private TextView tvEmptyTips;
    private View rlEmpty;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(getResources().getColor(R.color.color_F));
        setStatusBarMode(this, 1);
        setContentView(R.layout.activity_hot_more);
        initView();
        initData();
        initListener();
    }


    @Override
    public void initView() {

        hotRcy = findViewById(R.id.rcy_hot_more);
        back = findViewById(R.id.ll_public_left);
        title = findViewById(R.id.tv_public_title);
        rlEmpty = findViewById(R.id.rl_hot_empty);
        tvEmptyTips = findViewById(R.id.tv_empty_tips);

        swipeLayout = findViewById(R.id.swipe_hot_more);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.color_D13B3B, R.color.color_D13B3B,
                R.color.color_D13B3B, R.color.color_D13B3B);
        swipeLayout.setDistanceToTriggerSync(160);


    }

    @Override
    public void initData() {
        title.setText("今日热门");
        list = new ArrayList<>();
        adapter = new RecommendChooseHotAdapter(this);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        hotRcy.setLayoutManager(layoutManager);
        // The adapter is given the empty list before the first load, so it never starts without
        // one.
        adapter.setTotalListRecommend(list);
        hotRcy.setAdapter(adapter);
        getHot();
    }

    @Override
    public void initListener() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Registered once; onRefresh only resets offset and leaves this listener in place.
        hotRcy.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // For example, with total capped at 50, loading stops after five pages, once 50
                // rows are shown.
                if (totalItemsCount < total) {
                    getHot();
                }
            }
        });
    }

    private void getHot() {
        // The offset this request was sent with, compared against offset when the response
        // arrives.
        final int requestOffset = offset;
        ExternalFactory.getInstance()
                .createRecommendReq().getHotInfo(UserUtils.getRequestTokenHeader(), 10, offset, swipeLayout, new AbsRecommendReqData() {
            @Override
            public void getRecommendHotInfo(final boolean suc, final HotBean mHotBean) {
                HotMoreActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failed response changes nothing. The error callbacks below are empty,
                        // so the current rows stay.
                        // A response for an offset that is no longer current (e.g. after a refresh) is ignored.
                        if (suc && requestOffset == offset) {
                            List<ResultBean> result = mHotBean.getResult();
                            adapter.notifyDataSetChanged();
                            if (list == null) {
                                list = new ArrayList<ResultBean>();
                            }
                            // Offset 0 means a first load or a refresh, so old rows are replaced.
                            if (offset == 0) {
                                list.clear();
                            }
                            if (result != null && result.size() > 0) {
                                list.addAll(result);
                            }
                            // For example, a reported total of 120 becomes 50, so at most five
                            // pages are requested.
                            if (mHotBean.getTotal() > 50) {
                                mHotBean.setTotal(50);
                            }
                            total = mHotBean.getTotal();

                            // Advances by the page size even when fewer than 10 results came back.
                            offset += 10;
                            if (list != null && list.size() > 0) {
                                rlEmpty.setVisibility(View.GONE);
                                hotRcy.setVisibility(View.VISIBLE);
                                adapter.setTotalListRecommend(list);
                                adapter.notifyDataSetChanged();

                            } else {
                                rlEmpty.setVisibility(View.VISIBLE);
                                hotRcy.setVisibility(View.GONE);
                                tvEmptyTips.setText(HotMoreActivity.this.getResources().getString(R.string.subscribe_str_empty));
                            }

                        }
                    }
                });
            }

            @Override
            public void getErrData(int errCode, String errMsg, String detail) {

            }

            @Override
            public void getExceptionData(int code, String message, String detail) {

            }

            @Override
            public void getParserErrData(int code, String message, String detail) {

            }
        });
    }

    @Override
    public void onRefresh() {
        // Only offset is reset; total keeps its last value until the next response replaces it.
        if (SystemUtils.checkAllNet(this)) {
            offset = 0;
            getHot();
        } else {
            swipeLayout.setRefreshing(false);
            DefaultToast.makeText(this, R.string.net_error, Toast.LENGTH_SHORT).show();
        }
    }
}
